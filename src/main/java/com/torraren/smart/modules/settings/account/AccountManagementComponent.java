/*
 * Dagger component marked FragmentScoped that draws its bindings from AppComponent and
 * AccountManagementPresenterModule to inject an AccountManagementActivity.
 */
package com.torraren.smart.modules.settings.account;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AccountManagementPresenterModule.class)
public interface AccountManagementComponent extends InjectComponent<AccountManagementActivity> {
}
