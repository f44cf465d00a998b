package com.torraren.smart.service.backgroundtask;

import android.content.Context;

import com.torraren.smart.data.beans.BackgroundRequestTaskBean;

/**
 * Runs queued background requests (follow, collect, push token, uploads …) one after another off
 * the main thread. Tasks are kept in the database until they are done, so the ones left over are
 * sent again at the next start. closeBackgroundTask() stops the worker (logout); adding a task
 * starts it again, so tasks queued after a new login are sent.
 */
public class BackgroundTaskManager {
    private static volatile BackgroundTaskManager sInstance;

    private final Context mContext;
    private BackgroundTaskHandler mHandler;

    private BackgroundTaskManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static BackgroundTaskManager getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BackgroundTaskManager.class) {
                if (sInstance == null) {
                    sInstance = new BackgroundTaskManager(context);
                }
            }
        }
        return sInstance;
    }

    /**
     * Starts the worker (if it is not running) and sends the tasks saved earlier.
     */
    public synchronized void startBackgroundTask() {
        if (mHandler == null) {
            mHandler = new BackgroundTaskHandler();
            mHandler.start();
        }
    }

    /**
     * Stops the worker; tasks not yet done stay saved.
     */
    public synchronized void closeBackgroundTask() {
        if (mHandler != null) {
            mHandler.stop();
            mHandler = null;
        }
    }

    /**
     * Saves the task and queues it, (re)starting the worker when needed.
     */
    public synchronized void addBackgroundRequestTask(BackgroundRequestTaskBean task) {
        startBackgroundTask();
        mHandler.addTask(task);
    }
}
