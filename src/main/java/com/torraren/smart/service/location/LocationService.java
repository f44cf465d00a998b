/*
 * Runs a foreground service that keeps background location going, with a silent looping audio
 * track used only while the screen is off. onCreate reads the screen state into isPause.
 * onStartCommand creates the muted player once, registers both receivers and starts the foreground
 * notification. It then hands the same notification and id to LocationManager. ScreenStateReceiver
 * toggles isPause and playback, and onDestroy unregisters the receivers and releases the player.
 */
package com.torraren.smart.service.location;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.TextUtils;

import com.torraren.smart.R;
import com.torraren.smart.receiver.NotificationClickReceiver;
import com.torraren.smart.receiver.OnepxReceiver;
import com.torraren.smart.tool.LocationManager;
import com.torraren.smart.utils.NotificationUtils;

public class LocationService extends Service {
    /**
     * The same id goes to startForeground and to LocationManager, so both refer to one
     * notification.
     */
    private static final int NOTIFICATION_ID = 2019;
    private MediaPlayer mediaPlayer;


    // 一像素Activity
    private OnepxReceiver mOnepxReceiver;
    public final static String ACTION_SCREEN_ON = "ACTION_SCREEN_ON";
    public final static String ACTION_SCREEN_OFF = "_ACTION_SCREEN_OFF";

    /**
     * True while the screen is on; when false, the completion listener restarts the track, so it
     * keeps looping with the screen off.
     */
    private boolean isPause = true;
    private ScreenStateReceiver screenStateReceiver;
    private Handler handler;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // A service created with the screen on gets isPause true, so the first track plays once
        // and does not loop.
        isPause = powerManager.isScreenOn();
        if (handler == null) {
            handler = new Handler();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(this, R.raw.no_notice);
            // Zero volume on both channels keeps the playback inaudible.
            mediaPlayer.setVolume(0, 0);
            mediaPlayer.setOnCompletionListener(mp -> {
                if (!isPause) {
                    play();
                }
            });
            // This first start ignores isPause; only later restarts from the completion listener
            // depend on it.
            play();
        }

        // 一像素Activity的注册
        if (mOnepxReceiver == null) {
            mOnepxReceiver = new OnepxReceiver();
        }
        IntentFilter mScreenOnOffFilter = new IntentFilter();
        mScreenOnOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
        mScreenOnOffFilter.addAction(Intent.ACTION_SCREEN_ON);
        mScreenOnOffFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(mOnepxReceiver, mScreenOnOffFilter);


        if (screenStateReceiver == null) {
            screenStateReceiver = new ScreenStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // These are the class's own action strings, not the system ones, so this receiver reacts
        // only to broadcasts sent with exactly these strings.
        filter.addAction(ACTION_SCREEN_OFF);
        filter.addAction(ACTION_SCREEN_ON);
        registerReceiver(screenStateReceiver, filter);

        // 点击通知时发送的广播
        Intent dianjiintent = new Intent(getApplicationContext(), NotificationClickReceiver.class);
        dianjiintent.setAction("CLICK_NOTIFICATION");
        Notification notification = NotificationUtils.createNotification(this, getString(R.string.device_leash_status_walking), "开启遛弯模式", R.mipmap.icon, dianjiintent);
        startForeground(NOTIFICATION_ID, notification);
        // Called after startForeground so the location manager reuses the notification already
        // shown.
        LocationManager.getInstance().enableBackgroundLocation(NOTIFICATION_ID, notification);

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mOnepxReceiver != null) {
            unregisterReceiver(mOnepxReceiver);
        }

        if (screenStateReceiver != null) {
            unregisterReceiver(screenStateReceiver);
        }

        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the field lets a later onStartCommand build a fresh player.
            mediaPlayer = null;
        }

    }

    private void play() {
        // The isPlaying checks make repeated play or pause calls harmless.
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
        }
    }

    private void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }


    private class ScreenStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Screen off clears isPause and starts playback; screen on sets it and pauses, so the
            // loop stops.
            if (TextUtils.equals(intent.getAction(), ACTION_SCREEN_OFF)) {
                isPause = false;
                play();
            } else if (TextUtils.equals(intent.getAction(), ACTION_SCREEN_ON)) {
                isPause = true;
                pause();
            }
        }
    }
}
