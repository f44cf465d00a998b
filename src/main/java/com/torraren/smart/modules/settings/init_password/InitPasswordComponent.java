/*
 * Declares the component that injects InitPasswordActivity, using AppComponent's bindings plus
 * InitPasswordPresenterModule.
 */
package com.torraren.smart.modules.settings.init_password;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = InitPasswordPresenterModule.class)
public interface InitPasswordComponent extends InjectComponent<InitPasswordActivity> {
}
