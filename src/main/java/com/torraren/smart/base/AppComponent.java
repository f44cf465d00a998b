/*
 * Singleton Dagger component that combines the app, HTTP service, service and image modules. It
 * exposes the upload manager, service manager, Gson, image loader and Application to callers. It
 * also injects a fragment and a background task handler. The inject(this) call in AppApplication
 * comes from the InjectComponent parent.
 */
package com.torraren.smart.base;

import android.app.Application;

import com.google.gson.Gson;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.modules.home.dynamic.DynamicViewPagerFragment;
import com.torraren.smart.service.backgroundtask.BackgroundTaskHandler;
import com.qiniu.android.storage.UploadManager;
import com.zhiyicx.common.dagger.module.AppModule;
import com.zhiyicx.common.dagger.module.ImageModule;
import com.zhiyicx.common.utils.imageloader.core.ImageLoader;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpServiceModule.class, ServiceModule.class, ImageModule.class})
public interface AppComponent extends InjectComponent<AppApplication>{
    UploadManager uploadManager();

    void inject(DynamicViewPagerFragment dynamicViewPagerFragment);

    void inject(BackgroundTaskHandler backgroundTaskHandler);

    ServiceManager serviceManager();

    Gson gson();

    ImageLoader imageLoader();

    Application Application();
}
