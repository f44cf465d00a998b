package com.torraren.smart.modules.dynamic.detail.dig_list;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

/**
 * Declares the dig list component, taking shared objects from AppComponent and the view from
 * DigListPresenterModule; inject is inherited from InjectComponent.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = DigListPresenterModule.class)
public interface DigListPresenterComponent extends InjectComponent<DigListActivity> {
}
