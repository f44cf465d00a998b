package com.torraren.smart.utils

import android.content.Context

/**
 * The name SettingsFragment uses for NotificationUtils.
 */
object NotificationUtil {
    @JvmStatic
    fun cancelAllNotification(context: Context?) {
        if (context != null) NotificationUtils.cancelAllNotification(context)
    }
}
