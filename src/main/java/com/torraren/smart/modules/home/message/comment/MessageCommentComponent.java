/*
 * Declares the scoped Dagger component that injects MessageCommentActivity, depending on
 * AppComponent and the presenter module.
 */
package com.torraren.smart.modules.home.message.comment;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageCommentPresenterModule.class)
public interface MessageCommentComponent extends InjectComponent<MessageCommentActivity> {
}
