/*
 * Dagger component that injects MineFragment. MinePresenterModule provides the view, and
 * AppComponent provides the app-wide dependencies.
 */
package com.torraren.smart.modules.home.mine;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

/**
 * Fragment scope lets this component reuse one MinePresenter.
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = MinePresenterModule.class)
public interface MinePresenterComponent extends InjectComponent<MineFragment> {
}
