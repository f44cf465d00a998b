/*
 * Dagger component, scoped with FragmentScoped, that builds HeadPortraitViewActivity's graph from
 * AppComponent and HeadPortraitViewPresenterModule.
 */
package com.torraren.smart.modules.personal_center.portrait;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = HeadPortraitViewPresenterModule.class)
public interface HeadPortraitViewComponent extends InjectComponent<HeadPortraitViewActivity> {
}
