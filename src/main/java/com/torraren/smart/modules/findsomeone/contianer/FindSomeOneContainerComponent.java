/*
 * Declares the Dagger component that injects FindSomeOneContainerActivity, taking app-wide objects
 * from AppComponent and the view from FindSomeOneContainerPresenterModule.
 */
package com.torraren.smart.modules.findsomeone.contianer;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = FindSomeOneContainerPresenterModule.class)
public interface FindSomeOneContainerComponent extends InjectComponent<FindSomeOneContainerActivity> {
}
