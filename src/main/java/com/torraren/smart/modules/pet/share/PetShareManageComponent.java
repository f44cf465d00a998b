/*
 * Declares the fragment-scoped component for the sharing screen, which takes app-wide objects from
 * AppComponent and the view from PetShareManagePresenterModule.
 */
package com.torraren.smart.modules.pet.share;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = PetShareManagePresenterModule.class)
public interface PetShareManageComponent extends InjectComponent<PetShareManageActivity> {
}
