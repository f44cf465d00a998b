/*
 * Declares the fragment-scoped Dagger component for the pet food brand selector, built from the
 * presenter module and the AppComponent, which injects the activity.
 */
package com.torraren.smart.modules.pet.food;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@Component(
  modules = PetFoodBrandSelectorPresenterModule.class,
  dependencies = AppComponent.class
)
@FragmentScoped
public interface PetFoodBrandSelectorComponent extends InjectComponent<PetFoodBrandSelectorActivity> {}
