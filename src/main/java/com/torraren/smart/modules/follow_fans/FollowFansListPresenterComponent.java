/*
 * Dagger component in fragment scope. It takes shared objects from AppComponent and the view from
 * FollowFansListPresenterModule, and injects a FollowFansListFragment.
 */
package com.torraren.smart.modules.follow_fans;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FollowFansListPresenterModule.class)
public interface FollowFansListPresenterComponent extends InjectComponent<FollowFansListFragment> {
}
