/*
 * Declares the Dagger component for UserInfoActivity that combines UserInfoPresenterModule with
 * what AppComponent exposes, under the FragmentScoped scope.
 */
package com.torraren.smart.modules.edit_userinfo;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = {AppComponent.class}, modules = {UserInfoPresenterModule.class})
public interface UserInfoComponent extends InjectComponent<UserInfoActivity> {
}
