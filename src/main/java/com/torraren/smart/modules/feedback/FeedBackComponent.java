/*
 * Declares the feedback component: it depends on AppComponent, uses FeedBackPresenterModule for
 * the view, and injects FeedBackActivity.
 */
package com.torraren.smart.modules.feedback;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FeedBackPresenterModule.class)
public interface FeedBackComponent extends InjectComponent<FeedBackActivity> {
}
