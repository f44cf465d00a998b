/*
 * Dagger component in fragment scope that combines AccountBindPresenterModule with AppComponent's
 * bindings to inject AccountBindActivity.
 */
package com.torraren.smart.modules.settings.bind;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = AccountBindPresenterModule.class)
public interface AccountBindComponent extends InjectComponent<AccountBindActivity> {

}
