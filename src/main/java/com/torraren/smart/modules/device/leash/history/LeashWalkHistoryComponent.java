/*
 * Declares the activity's injector, which draws on AppComponent plus the presenter and share
 * modules under FragmentScoped, the scope that lets DoubleCheck cache the presenter.
 */
package com.torraren.smart.modules.device.leash.history;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.baseproject.impl.share.ShareModule;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {LeashWalkHistoryPresenterModule.class,
        ShareModule.class})
public interface LeashWalkHistoryComponent extends InjectComponent<LeashWalkHistoryActivity> {
}
