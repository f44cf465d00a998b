/*
 * Broadcast receiver declaring the CLICK_NOTIFICATION action name; onReceive takes no action on
 * any intent it gets.
 */
package com.torraren.smart.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class NotificationClickReceiver extends BroadcastReceiver {
    public static final String CLICK_NOTIFICATION = "CLICK_NOTIFICATION";

    @Override
    public void onReceive(Context context, Intent intent) {

    }
}
