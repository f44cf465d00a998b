/*
 * Declares the MessageSystemActivity component, built from AppComponent's exposed objects and
 * MessageSystemModule; inject comes from InjectComponent.
 */
package com.torraren.smart.modules.home.message.system;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageSystemModule.class)
public interface MessageSystemComponent extends InjectComponent<MessageSystemActivity> {
}
