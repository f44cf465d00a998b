/*
 * Declares the fragment-scoped component that injects MessageLikeActivity, using AppComponent
 * bindings and MessageLikePresenterModule for the view.
 */
package com.torraren.smart.modules.home.message.like;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MessageLikePresenterModule.class)
public interface MessageLikeComponent extends InjectComponent<MessageLikeActivity> {
}
