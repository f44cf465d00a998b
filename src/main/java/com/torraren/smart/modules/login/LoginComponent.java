/*
 * Declares the login injector: it depends on AppComponent, uses LoginPresenterModule and injects
 * LoginActivity.
 */
package com.torraren.smart.modules.login;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = LoginPresenterModule.class)
public interface LoginComponent extends InjectComponent<LoginActivity> {

}
