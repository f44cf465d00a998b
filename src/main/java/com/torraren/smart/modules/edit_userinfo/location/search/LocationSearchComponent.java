/*
 * Declares the injector for the location search activity; shared objects come from AppComponent
 * and the view from LocationSearchPresenterModule, and the inject method is inherited from
 * InjectComponent.
 */
package com.torraren.smart.modules.edit_userinfo.location.search;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = LocationSearchPresenterModule.class)
public interface LocationSearchComponent extends InjectComponent<LocationSearchActivity> {
}
