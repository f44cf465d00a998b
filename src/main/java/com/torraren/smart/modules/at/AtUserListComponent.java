package com.torraren.smart.modules.at;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

/**
 * Takes Application and ServiceManager from AppComponent; the view comes from
 * AtUserListPresenterModule.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AtUserListPresenterModule.class)
public interface AtUserListComponent extends InjectComponent<AtUserActivity> {
}
