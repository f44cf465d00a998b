/*
 * Dagger component for the feeder settings screen, scoped as a fragment, taking its view module
 * locally and its application-wide objects from AppComponent.
 */
package com.torraren.smart.modules.device.feeder.set;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(modules = FeederSetPresenterModule.class,
        dependencies = AppComponent.class)
public interface FeederSetComponent extends InjectComponent<FeederSetActivity> {
}
