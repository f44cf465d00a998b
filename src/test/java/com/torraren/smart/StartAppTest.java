/*
 * Runs the app's start-up flows under Robolectric against the servers AppTestBase starts. One test
 * follows the guide to login on a fresh start and saves a PNG of the login screen. One shows that
 * a saved login sends the guide straight to home. One logs in through the form, opens home and
 * waits for the MQTT client to connect. Each test drives the main looper itself, since navigation
 * and background results are posted there.
 */
package com.torraren.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.modules.guide.GuideActivity;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.login.LoginActivity;
import com.torraren.smart.mqtt.MqttManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The launcher on a fresh start leads to the login screen, and a login there reaches the devices' broker. Also the
 * README's start command: it saves a screenshot of the screen reached to target/screenshots (or -Dscreenshot.dir).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest extends AppTestBase {

    @Test
    public void freshStartGoesFromTheGuideToLogin() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Two seconds of looper time lets the guide's queued navigation run. On a fresh start it
        // must open LoginActivity and finish the guide.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = login.getWindow().getDecorView();
        // The decor view takes its size from the configured 360x640dp xhdpi screen, so at density
        // 2 the bitmap is about 720x1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder comes from the screenshot.dir system property, with target/screenshots as the
        // default, and is created when missing.
        File out = new File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
    }

    @Test
    public void savedLoginGoesFromTheGuideToHome() {
        logInNewUser("13800000001", "secret1");
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(HomeActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loginLeadsHomeWhoseMqttConnectionReachesTheBrokerStandIn() {
        logInNewUser("13800000002", "secret2");
        // This updates the new user's profile on the server and blocks for the answer. The
        // in-memory login is then cleared so that the form below performs a real login.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .updateUserInfo("start-two", null, null, null, null, null, null).toBlocking().first();
        AppApplication.setCurrentLoginAuth(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_complete_input)).setText("13800000002");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("secret2");
        login.findViewById(R.id.bt_login_login).performClick();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the started intent. waitUntil keeps running
        // the looper until the login result starts an activity, and fails after 15 seconds.
        waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());

        Robolectric.buildActivity(HomeActivity.class, next[0]).setup();
        // The test passes once home's setup connects the process-wide MQTT client. AppTestBase
        // ends that connection after each test.
        waitUntil(() -> MqttManager.getInstance().getMqttAndroidClient().isConnected());
    }
}
