/*
 * addBytes gathers byte counts under the lock. After at least 1000 ms it turns them into KB/s and
 * starts a new window. It posts the event outside the lock.
 */
package com.example.jjhome.network;

import android.os.Bundle;

import de.greenrobot.event.EventBus;

/** Counts received stream bytes and posts "com.auvilink.flow.rate" (flowRate in KB/s) about once a second. */
public class StatsTracker {
    private static final StatsTracker INSTANCE = new StatsTracker();
    private long bytes;
    private long since = System.currentTimeMillis();

    public static StatsTracker getInstance() {
        return INSTANCE;
    }

    public void addBytes(int n) {
        int rate;
        synchronized (this) {
            bytes += Math.max(0, n);
            long now = System.currentTimeMillis();
            if (now - since < 1000) {
                return;
            }
            // 2048000 bytes over 2000 ms gives 2048000*1000/2000/1024 = 1000 KB/s.
            rate = (int) (bytes * 1000 / (now - since) / 1024);
            bytes = 0;
            since = now;
        }
        TestEvent event = new TestEvent("com.auvilink.flow.rate");
        Bundle b = new Bundle();
        b.putInt("flowRate", rate);
        event.set_bundle(b);
        EventBus.getDefault().post(event);
    }
}
