package com.torraren.smart.narrator;

import android.content.Context;
import android.util.Log;

/**
 * Voice prompts of the walk (start, end, time, territory). On this build it is a plain stand-in:
 * it logs each prompt instead of speaking it.
 */
public class Narrator {
    private static final String TAG = "Narrator";
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * @param flush true to drop prompts still waiting and say this one now
     */
    public static void speak(boolean flush, String text) {
        if (sContext == null) {
            return;
        }
        Log.i(TAG, (flush ? "speak now: " : "speak: ") + text);
    }

    public static void release() {
        sContext = null;
    }
}
