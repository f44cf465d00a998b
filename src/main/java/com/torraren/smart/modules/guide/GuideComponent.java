/*
 * Declares the guide screen's injector, which depends on AppComponent, uses GuidePresenterModule
 * and has FragmentScoped scope.
 */
package com.torraren.smart.modules.guide;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = GuidePresenterModule.class)
public interface GuideComponent extends InjectComponent<GuideActivity> {
}
