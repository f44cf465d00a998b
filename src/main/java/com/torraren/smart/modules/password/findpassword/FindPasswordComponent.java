/*
 * Declares a component that injects the find-password activity from the app component and the
 * presenter module, under fragment scope.
 */
package com.torraren.smart.modules.password.findpassword;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FindPasswordPresenterModule.class)
public interface FindPasswordComponent extends InjectComponent<FindPasswordActivity> {
}
