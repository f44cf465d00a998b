/*
 * Starts YeePushService with CMD set to RESET, but only when NetworkUtils2 reports an available
 * network; without one the broadcast is ignored.
 */
package com.example.jjhome.network.ddpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityAlarmReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!NetworkUtils2.isNetworkAvailable(context)) {
			return;
		} else {
			Intent i = new Intent(context, YeePushService.class);
			i.putExtra("CMD", "RESET");
			context.startService(i);
		}
	}

}
