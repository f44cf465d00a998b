/*
 * Fragment-scoped Dagger component that combines AppComponent's bindings with the view module and
 * injects FindSomeOneNearbyListFragment through InjectComponent.
 */
package com.torraren.smart.modules.findsomeone.list.nearby;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FindSomeOneNearbyListPresenterModule.class)
public interface FindSomeOneNearbyListPresenterComponent extends InjectComponent<FindSomeOneNearbyListFragment> {

}
