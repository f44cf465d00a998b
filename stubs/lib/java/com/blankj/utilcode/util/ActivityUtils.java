// Stand-in for utilcode's ActivityUtils (the served com.blankj:utilcode is AndroidX-bound): top activity, start, finish.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Intent;

import java.util.List;

public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        List<Activity> list = Utils.activities();
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top != null) {
            top.startActivity(intent);
        } else {
            Utils.getApp().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity a : Utils.activities()) {
            if (a.getClass().equals(clz)) {
                // Only finish() is called here, whereas utilcode's finishActivity(Class) also
                // turns off the exit animation by default.
                a.finish();
            }
        }
    }
}
