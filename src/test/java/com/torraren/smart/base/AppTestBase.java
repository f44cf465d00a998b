package com.torraren.smart.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.mqtt.MqttManager;
import com.torraren.smart.net.UserService;
import com.torraren.smart.service.backgroundtask.BackgroundTaskManager;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import standin.backend.BackendServer;
import standin.feeder.FeederBroker;
import standin.feeder.MqttServiceHost;

/**
 * Starts the backend and MQTT broker stand-ins once and points the app's settings at them: the base URL and the
 * camera server look-up (which the backend stand-in answers) at the backend, the broker URI at the broker.
 */
public abstract class AppTestBase {

    protected static BackendServer server;

    @BeforeClass
    public static void startStandIns() throws IOException {
        if (server == null) {
            server = new BackendServer(0);
            server.start();
            FeederBroker.startForApp();
        }
        System.setProperty("smart.api.url", server.baseUrl());
        System.setProperty("jjhome.master.url", server.baseUrl());
    }

    /**
     * Each test starts as a new process would: with no login in memory (the JVM keeps the app's statics between the
     * tests of a class), and with Paho's MqttService there to bind, as on a device.
     */
    @Before
    public void startAsANewProcess() {
        AppApplication.setCurrentLoginAuth(null);
        MqttServiceHost.bind(RuntimeEnvironment.getApplication());
    }

    /**
     * Runs what a test left queued on the main looper: ButterKnife re-enables clicks (a static flag, shared by all
     * tests in the JVM) from there, so a click left pending would drop every later test's clicks.
     */
    @After
    public void runPendingMainLooperTasks() throws ReflectiveOperationException {
        shadowOf(Looper.getMainLooper()).idle();
        endProcessWideWork();
    }

    /**
     * The process-wide MQTT connection and background-task worker end, as with the process: left running, they would
     * call back into the next test's app (or the next home screen's, for a test that restarts the app).
     */
    protected static void endProcessWideWork() throws ReflectiveOperationException {
        MqttAndroidClient client = MqttManager.getInstance().getMqttAndroidClient();
        if (client != null) {
            try {
                MqttManager.getInstance().destroy();
            } catch (IllegalArgumentException alreadyEnded) {
                // The app's own restart on a subscription time-out (MqttManager, seen by tests that run the looper's
                // clock far ahead) disconnected it, and the answer is still on its way: its handle is gone already.
            }
            // Its receiver stays on the process-wide LocalBroadcastManager with the same client handle as the next
            // client: until the answer to this disconnect (which a test's end may drop) reaches it, it would take
            // the next client's "connected" and ask its own service, which no longer knows the handle.
            client.unregisterResources();
        }
        BackgroundTaskManager.getInstance(RuntimeEnvironment.getApplication()).closeBackgroundTask();
        drop(MqttManager.class, "mInstance");
        drop(BackgroundTaskManager.class, "sInstance");
    }

    private static void drop(Class<?> singleton, String field) throws ReflectiveOperationException {
        Field instance = singleton.getDeclaredField(field);
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Registers a new account on the backend through the app's UserService and keeps its login as the app does
     * (AuthRepository), so that a test can start from a logged-in user. Returns the login.
     */
    protected static AuthBean logInNewUser(String account, String password) {
        UserService users = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService();
        users.getVerificationCode("sms", "phone", account).toBlocking().first();
        users.register("sms", server.lastCode(account), account, EncryptUtils.encryptMD5ToString(password))
                .toBlocking().first();
        AuthBean auth = users.login(account, EncryptUtils.encryptMD5ToString(password)).toBlocking().first().getData();
        ((AppApplication) RuntimeEnvironment.getApplication()).mAuthRepository.saveAuthBean(auth);
        return auth;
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
