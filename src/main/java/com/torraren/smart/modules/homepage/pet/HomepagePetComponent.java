/*
 * Dagger component for the pet list fragment: it takes its app-wide objects from AppComponent and
 * the view from HomepagePetPresenterModule.
 */
package com.torraren.smart.modules.homepage.pet;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(modules = HomepagePetPresenterModule.class,dependencies = AppComponent.class)
public interface HomepagePetComponent extends InjectComponent<HomepagePetFragment> {




}
