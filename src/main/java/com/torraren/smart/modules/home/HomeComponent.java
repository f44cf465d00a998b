/*
 * Declares a fragment-scoped component for HomeFragment that takes its shared services from
 * AppComponent and its view from HomePresenterModule.
 */
package com.torraren.smart.modules.home;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = HomePresenterModule.class)
public interface HomeComponent extends InjectComponent<HomeFragment> {
}
