package com.example.jjhome.network.ddpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The push service's repeating alarm: wakes YeePushService with CMD "TICK". */
public class TickAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, YeePushService.class);
        i.putExtra("CMD", "TICK");
        context.startService(i);
    }
}
