// Stand-in for the zhiyicx framework's LogUtils (not served by any registry): writes to android.util.Log.
package com.zhiyicx.common.utils.log;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
