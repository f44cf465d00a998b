// Stand-in for the zhiyicx framework's ActivityHandler (not served by any registry): the stack of live activities,
// kept by TSApplication's lifecycle callbacks.
package com.zhiyicx.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityHandler {
    private static final ActivityHandler INSTANCE = new ActivityHandler();
    private final List<Activity> mActivities = new ArrayList<>();

    public static ActivityHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void addActivity(Activity activity) {
        mActivities.remove(activity);
        mActivities.add(activity);
    }

    /** Forgets the activity (it is going away). */
    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every live activity of that class. */
    public synchronized void removeActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity.getClass() == cls) {
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }

    public synchronized Activity currentActivity() {
        return mActivities.isEmpty() ? null : mActivities.get(mActivities.size() - 1);
    }

    public synchronized void finishAllActivityEcepteCurrent() {
        Activity current = currentActivity();
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (activity != current) {
                mActivities.remove(activity);
                activity.finish();
            }
        }
    }
}
