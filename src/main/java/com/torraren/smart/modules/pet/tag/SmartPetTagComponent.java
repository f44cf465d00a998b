package com.torraren.smart.modules.pet.tag;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.ActivityScoped;

import dagger.Component;

/**
 * Dagger component scoped to one activity that takes shared bindings from AppComponent and the
 * view from SmartPetTagPresenterModule to inject SmartPetTagActivity.
 */
@ActivityScoped
@Component(dependencies = AppComponent.class,
        modules = SmartPetTagPresenterModule.class)
public interface SmartPetTagComponent extends InjectComponent<SmartPetTagActivity> {
}
