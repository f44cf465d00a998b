/*
 * Declares the FragmentScoped pet list component, which takes the Application and ServiceManager
 * from AppComponent and the view from PetListPresenterModule.
 */
package com.torraren.smart.modules.pet.list;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = PetListPresenterModule.class)
public interface PetListComponent extends InjectComponent<PetListActivity> {
}
