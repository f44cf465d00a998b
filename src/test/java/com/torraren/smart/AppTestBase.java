package com.torraren.smart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.BeforeClass;

import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;

/** Starts the backend stand-in once and points the app's base-URL setting at it. */
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startStandIns() {
        if (server == null) {
            server = new BackendServer(0);
            server.start();
        }
        System.setProperty("smart.api.url", server.baseUrl());
    }

    /** Runs the main looper until the condition holds: the app's background calls post their results to it. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
