/*
 * Declares the fragment-scoped injector for DeviceHomeFragment. It draws Application and
 * ServiceManager from AppComponent and the view from DeviceHomePresenterModule.
 */
package com.torraren.smart.modules.home.device;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = DeviceHomePresenterModule.class)
public interface DeviceHomeComponent extends InjectComponent<DeviceHomeFragment> {

}
