/*
 * Declares the component whose generated DaggerHomepageComponent needs an AppComponent and a
 * HomepagePresenterModule, and injects HomepageActivity under fragment scope.
 */
package com.torraren.smart.modules.homepage;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = HomepagePresenterModule.class)
public interface HomepageComponent extends InjectComponent<HomepageActivity> {

}
