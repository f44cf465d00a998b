/*
 * Declares the register screen's injector: it depends on AppComponent, uses
 * RegisterPresenterModule, and injects RegisterActivity under fragment scope.
 */
package com.torraren.smart.modules.register;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = RegisterPresenterModule.class)
public interface RegisterComponent extends InjectComponent<RegisterActivity> {
}
