package com.torraren.smart.mqtt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.torraren.smart.modules.device.feeder.FeederTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

/** J21 (d): the app's keep-alive ("timeout" looped back on app/<phone mac> every 10 s) keeps the connection. */
@RunWith(RobolectricTestRunner.class)
public class MqttKeepAliveTest extends FeederTestBase {

    @Test
    public void theLoopedBackKeepAliveKeepsTheConnection() throws Exception {
        userWithPet(61);
        connectApp(null);
        Field field = MqttManager.class.getDeclaredField("mainHandler");
        field.setAccessible(true);
        Handler loop = (Handler) field.get(MqttManager.getInstance());
        for (int i = 0; i < 3; i++) {
            // "timeout" came back: the restart (0) is called off and the next round (1) is due in 10 s
            waitUntil(() -> loop.hasMessages(1) && !loop.hasMessages(0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the next round publishes again
        }
        assertTrue(MqttManager.getInstance().getMqttAndroidClient().isConnected());
    }
}
