/*
 * Component scoped per fragment that takes app-wide bindings from AppComponent and the list view
 * from MyFriendsListPresenterModule.
 */
package com.torraren.smart.modules.home.mine.friends;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MyFriendsListPresenterModule.class)
public interface MyFriendsListComponent extends InjectComponent<MyFriendsListFragment> {

}
