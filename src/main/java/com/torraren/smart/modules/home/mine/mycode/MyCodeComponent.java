/*
 * Declares the fragment-scoped component that injects MyCodeActivity. It draws on the
 * AppComponent, MyCodePresenterModule and ShareModule, and DaggerMyCodeComponent implements it.
 */
package com.torraren.smart.modules.home.mine.mycode;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.baseproject.impl.share.ShareModule;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {MyCodePresenterModule.class,ShareModule.class})
public interface MyCodeComponent extends InjectComponent<MyCodeActivity> {
}
