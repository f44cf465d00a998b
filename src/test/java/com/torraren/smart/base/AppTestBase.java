package com.torraren.smart.base;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.net.UserService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.RuntimeEnvironment;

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

    /** Each test starts as a new process would: with no login in memory (the JVM keeps the app's statics). */
    @Before
    public void forgetLoginInMemory() {
        AppApplication.setCurrentLoginAuth(null);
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
