/*
 * Dagger component for this screen, fragment-scoped, that takes bindings from AppComponent,
 * DynamicDetailPresenterModule and ShareModule and injects DynamicDetailActivity through
 * InjectComponent.
 */
package com.torraren.smart.modules.dynamic.detail;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.baseproject.impl.share.ShareModule;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {DynamicDetailPresenterModule.class, ShareModule.class})
public interface DynamicDetailComponent extends InjectComponent<DynamicDetailActivity> {
}
