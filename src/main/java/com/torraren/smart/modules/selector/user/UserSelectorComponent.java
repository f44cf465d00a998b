/*
 * Dagger component that depends on AppComponent, takes UserSelectorPresenterModule, and injects
 * UserSelectorActivity under FragmentScoped.
 */
package com.torraren.smart.modules.selector.user;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = UserSelectorPresenterModule.class)
public interface UserSelectorComponent extends InjectComponent<UserSelectorActivity>{

}
