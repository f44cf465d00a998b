/*
 * Declares the fragment-scoped component that combines PetInfoPresenterModule with AppComponent
 * dependencies and injects PetInfoActivity, implemented by DaggerPetInfoComponent.
 */
package com.torraren.smart.modules.pet.info;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(
    modules = PetInfoPresenterModule.class,
    dependencies = AppComponent.class
)
public interface PetInfoComponent extends InjectComponent<PetInfoActivity> {
}
