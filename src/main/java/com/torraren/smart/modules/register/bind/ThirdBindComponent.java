/*
 * Declares a fragment-scoped injector for ThirdBindActivity that draws shared objects from
 * AppComponent and the view from ThirdBindPresenterModule.
 */
package com.torraren.smart.modules.register.bind;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ThirdBindPresenterModule.class)
public interface ThirdBindComponent extends InjectComponent<ThirdBindActivity> {
}
