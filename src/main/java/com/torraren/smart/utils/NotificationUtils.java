/*
 * Builds and posts notifications on one default channel, where a tap fires the given intent as a
 * broadcast, and clears them all. sendNotification goes through createNotification, which on
 * Android 8 and later creates the channel on first use. Both counters are static, so each
 * notification and pending intent made in the process gets a fresh number.
 */
package com.torraren.smart.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Notifications of the app. The intents given are broadcasts (NotificationClickReceiver), sent when
 * the notification is tapped.
 */
public class NotificationUtils {
    private static final String CHANNEL_ID = "smart_default";
    private static final String CHANNEL_NAME = "通知";
    /**
     * This grows by one per sendNotification, so posted notifications get ids 1000, 1001 and so
     * on, and none replaces an earlier one.
     */
    private static int sNotificationId = 1000;
    /**
     * A distinct request code per call keeps each PendingIntent separate. With a single code,
     * FLAG_UPDATE_CURRENT would overwrite the extras of an earlier intent that otherwise matches.
     */
    private static int sRequestCode = 0;

    public static void sendNotification(Context context, String title, String msg, int icon, Intent intent) {
        Notification notification = createNotification(context, title, msg, icon, intent);
        manager(context).notify(sNotificationId++, notification);
    }

    public static Notification createNotification(Context context, String title, String msg, int icon, Intent intent) {
        NotificationManager manager = manager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sRequestCode++, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon)
                .setContentTitle(title)
                .setContentText(msg)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
    }

    public static void cancelAllNotification(Context context) {
        manager(context).cancelAll();
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
