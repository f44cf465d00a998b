// Stand-in for the zhiyicx framework's ToastUtils (not served by any registry).
package com.zhiyicx.common.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.zhiyicx.baseproject.base.TSApplication;

public class ToastUtils {

    public static void showToast(String message) {
        showToast(TSApplication.getContext(), message);
    }

    public static void showToast(int resId) {
        showToast(TSApplication.getContext(), resId);
    }

    public static void showToast(Context context, int resId) {
        if (context != null) showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) return;
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
