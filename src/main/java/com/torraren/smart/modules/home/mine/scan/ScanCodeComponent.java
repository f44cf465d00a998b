/*
 * Declares the component that injects ScanCodeActivity, taking shared objects from AppComponent
 * and the view from ScanCodePresenterModule.
 */
package com.torraren.smart.modules.home.mine.scan;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(
    dependencies = AppComponent.class,
    modules = ScanCodePresenterModule.class
)
public interface ScanCodeComponent extends InjectComponent<ScanCodeActivity> {}
