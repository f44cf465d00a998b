/*
 * Declares the Dagger component that injects a MessageAtActivity, drawing shared objects from
 * AppComponent and the view from MessageAtPresenterModule.
 */
package com.torraren.smart.modules.home.message.at;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageAtPresenterModule.class)
public interface MessageAtComponent extends InjectComponent<MessageAtActivity> {
}
