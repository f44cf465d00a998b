/*
 * Declares the activity-scoped injector for the plan editor, which combines the presenter module
 * with what the app component exposes; its inject method comes from InjectComponent.
 */
package com.torraren.smart.modules.device.feeder.plan.edit;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.ActivityScoped;

import dagger.Component;

@ActivityScoped
@Component(
        modules = FeederPlanEditPresenterModule.class,
        dependencies = AppComponent.class)
public interface FeederPlanEditComponent extends InjectComponent<FeederPlanEditActivity> {
}
