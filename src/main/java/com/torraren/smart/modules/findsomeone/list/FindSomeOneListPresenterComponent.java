/*
 * Declares a fragment-scoped Dagger component that takes its app-wide bindings from AppComponent
 * and its view binding from FindSomeOneListPresenterModule, typed to FindSomeOneListFragment.
 */
package com.torraren.smart.modules.findsomeone.list;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FindSomeOneListPresenterModule.class)
public interface FindSomeOneListPresenterComponent extends InjectComponent<FindSomeOneListFragment> {

}
