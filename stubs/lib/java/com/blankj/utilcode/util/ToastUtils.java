// Stand-in for utilcode's ToastUtils (the served com.blankj:utilcode is AndroidX-bound): toasts on the main thread.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        // Toasts shown earlier are not cancelled here, so they queue up, whereas utilcode cancels
        // the previous toast first.
        Runnable r = () -> Toast.makeText(Utils.getApp(), text == null ? "null" : text, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
