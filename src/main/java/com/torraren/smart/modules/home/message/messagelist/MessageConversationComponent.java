/*
 * Dagger component, scoped to a fragment, that injects MessageConversationFragment using shared
 * objects from AppComponent and the view from MessageConversationPresenterModule.
 */
package com.torraren.smart.modules.home.message.messagelist;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageConversationPresenterModule.class)
public interface MessageConversationComponent extends InjectComponent<MessageConversationFragment> {


}
