/*
 * Declares the leash settings injector: it takes shared objects from AppComponent and gets the
 * view from LeashSetPresenterModule, under the fragment scope.
 */
package com.torraren.smart.modules.device.leash.set;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped@Component(dependencies = AppComponent.class,modules = LeashSetPresenterModule.class)
public interface LeashSetComponent extends InjectComponent<LeashSetActivity> {

}
