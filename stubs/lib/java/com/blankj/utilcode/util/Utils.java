// Stand-in for utilcode's Utils (the served com.blankj:utilcode is AndroidX-bound): finds the running Application
// and tracks its activities (seeded from ActivityThread, then kept in resume order by lifecycle callbacks).
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class Utils {
    private static Application sTracked;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    private Utils() {
    }

    public static Application getApp() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            // When the Application can't be found, this stub returns null, whereas utilcode's
            // getApp throws.
            app = null;
        }
        if (app != null) {
            track(app);
        }
        return app;
    }

    /** Live activities, the most recently resumed last. */
    static List<Activity> activities() {
        getApp();
        synchronized (ACTIVITIES) {
            List<Activity> list = new ArrayList<>();
            for (Activity a : ACTIVITIES) {
                if (!a.isFinishing() && !a.isDestroyed()) {
                    list.add(a);
                }
            }
            return list;
        }
    }

    private static synchronized void track(Application app) {
        if (sTracked == app) {
            return;
        }
        sTracked = app;
        synchronized (ACTIVITIES) {
            ACTIVITIES.clear();
            try {
                Object thread = Class.forName("android.app.ActivityThread").getMethod("currentActivityThread").invoke(null);
                Field records = thread.getClass().getDeclaredField("mActivities");
                records.setAccessible(true);
                for (Object record : ((Map<?, ?>) records.get(thread)).values()) {
                    Field activity = record.getClass().getDeclaredField("activity");
                    activity.setAccessible(true);
                    Activity a = (Activity) activity.get(record);
                    if (a != null) {
                        ACTIVITIES.add(a);
                    }
                }
            } catch (Exception ignored) {
                // no ActivityThread records: only activities seen from now on are known
            }
        }
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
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
                synchronized (ACTIVITIES) {
                    ACTIVITIES.remove(activity);
                }
            }
        });
    }

    private static void moveToTop(Activity activity) {
        synchronized (ACTIVITIES) {
            ACTIVITIES.remove(activity);
            ACTIVITIES.add(activity);
        }
    }
}
