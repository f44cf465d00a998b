/*
 * Declares the feeder video component: it takes app-wide objects from AppComponent, uses the
 * presenter and share modules, and injects FeederVideoActivity in fragment scope.
 */
package com.torraren.smart.modules.device.feeder.video;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.baseproject.impl.share.ShareModule;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = {FeederVideoPresenterModule.class,
        ShareModule.class})
public interface FeederVideoComponent extends InjectComponent<FeederVideoActivity> {
}
