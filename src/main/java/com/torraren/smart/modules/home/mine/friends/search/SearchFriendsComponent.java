/*
 * Declares the friend-search injection component. It draws shared objects from AppComponent and
 * the screen's view from SearchFriendsPresenterModule, and its FragmentScoped scope ties scoped
 * bindings to one component instance.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(
        dependencies = AppComponent.class,
        modules = SearchFriendsPresenterModule.class
)
public interface  SearchFriendsComponent extends InjectComponent<SearchFriendsActivity> {
}
