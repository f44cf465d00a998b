/*
 * Dagger component that injects ChangePasswordActivity using bindings from AppComponent plus the
 * view supplied by ChangePasswordPresenterModule; both must be given to its builder.
 */
package com.torraren.smart.modules.password.changepassword;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ChangePasswordPresenterModule.class)
public interface ChangePasswordComponent extends InjectComponent<ChangePasswordActivity> {
}
