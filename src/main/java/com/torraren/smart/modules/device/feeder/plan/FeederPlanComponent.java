/*
 * Declares the injector for FeederPlanActivity, fed by FeederPlanPresenterModule and by what
 * AppComponent exposes, under FragmentScoped scope.
 */
package com.torraren.smart.modules.device.feeder.plan;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(modules = FeederPlanPresenterModule.class, dependencies = AppComponent.class)
public interface FeederPlanComponent extends InjectComponent<FeederPlanActivity> {
}
