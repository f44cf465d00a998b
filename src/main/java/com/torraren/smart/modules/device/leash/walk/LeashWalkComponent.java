package com.torraren.smart.modules.device.leash.walk;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

/**
 * 宠物遛狗组件
 */
@FragmentScoped
@Component(dependencies = AppComponent.class, modules = LeashWalkPresenterModule.class)
public interface LeashWalkComponent extends InjectComponent<LeashWalkActivity> {

}
