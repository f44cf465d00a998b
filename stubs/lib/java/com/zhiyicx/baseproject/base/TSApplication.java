// Stand-in for the zhiyicx framework's TSApplication (not served by any registry): the static context, the modules
// handed to the app's Dagger graph, and ActivityHandler kept current through activity lifecycle callbacks.
package com.zhiyicx.baseproject.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.zhiyicx.common.dagger.module.AppModule;
import com.zhiyicx.common.dagger.module.ImageModule;
import com.zhiyicx.common.net.listener.RequestInterceptListener;
import com.zhiyicx.common.utils.ActivityHandler;

public abstract class TSApplication extends Application {
    private static TSApplication sApplication;

    public static Context getContext() {
        return sApplication;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityHandler.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                ActivityHandler.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityHandler.getInstance().removeActivity(activity);
            }
        });
    }

    public AppModule getAppModule() {
        return new AppModule(this);
    }

    public ImageModule getImageModule() {
        return new ImageModule();
    }

    /** The hook that RequestIntercept hands every request and response to. */
    public abstract RequestInterceptListener getHttpHandler();
}
