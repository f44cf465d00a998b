/*
 * Declares a component that draws on AppComponent and SettingsPresenterModule and takes its
 * SettingsActivity injection method from InjectComponent.
 */
package com.torraren.smart.modules.settings;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SettingsPresenterModule.class)
public interface SettingsComponent extends InjectComponent<SettingsActivity> {
}
