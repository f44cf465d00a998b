package com.torraren.smart.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.LockScreenActivity;
import com.torraren.smart.service.location.LocationService;

/**
 * Registered by LocationService while walking. When the screen goes off it shows the walk lock
 * screen and lets the service keep itself alive; when the screen comes back it tells the service so.
 */
public class OnepxReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_SCREEN_OFF.equals(action)) {
            context.sendBroadcast(new Intent(LocationService.ACTION_SCREEN_OFF).setPackage(context.getPackageName()));
            context.startActivity(new Intent(context, LockScreenActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (Intent.ACTION_SCREEN_ON.equals(action) || Intent.ACTION_USER_PRESENT.equals(action)) {
            context.sendBroadcast(new Intent(LocationService.ACTION_SCREEN_ON).setPackage(context.getPackageName()));
        }
    }
}
