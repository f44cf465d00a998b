/*
 * Declares a fragment-scoped component that depends on AppComponent and uses
 * BlackListPresenterModule to inject BlackListFragment.
 */
package com.torraren.smart.modules.settings.blacklist;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = BlackListPresenterModule.class)
public interface BlackListPresenterComponent extends InjectComponent<BlackListFragment> {
}
