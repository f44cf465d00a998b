/*
 * Declares the injector for SendDynamicActivity: Application and ServiceManager come from
 * AppComponent and the view from SendDynamicPresenterModule, under one scope.
 */
package com.torraren.smart.modules.dynamic.send;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,
        modules = SendDynamicPresenterModule.class)
public interface SendDynamicPresenterComponent extends InjectComponent<SendDynamicActivity> {
}
