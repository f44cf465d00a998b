/*
 * Tests the MQTT manager against a broker set up through FeederTestBase. The first test reads
 * MqttManager's private mainHandler by reflection and watches its message queue across three
 * keep-alive rounds, advancing the clock 10 s to start each next round. The second test sends two
 * device requests at once and shows that the answer to one does not satisfy the other's wait.
 */
package com.torraren.smart.mqtt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.torraren.smart.exception.OutTimeException;
import com.torraren.smart.modules.device.feeder.FeederTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** The app's keep-alive ("timeout" looped back on app/<phone mac> every 10 s) keeps the connection. */
@RunWith(RobolectricTestRunner.class)
public class MqttKeepAliveTest extends FeederTestBase {

    @Test
    public void theLoopedBackKeepAliveKeepsTheConnection() throws Exception {
        userWithPet(61);
        connectApp(null);
        // Reflection is needed because the handler field is private; the test only reads it.
        Field field = MqttManager.class.getDeclaredField("mainHandler");
        field.setAccessible(true);
        Handler loop = (Handler) field.get(MqttManager.getInstance());
        // Three rounds show the cycle repeats rather than only the first reply arriving.
        for (int i = 0; i < 3; i++) {
            // "timeout" came back: the restart (0) is called off and the next round (1) is due in 10 s
            waitUntil(() -> loop.hasMessages(1) && !loop.hasMessages(0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the next round publishes again
        }
        assertTrue(MqttManager.getInstance().getMqttAndroidClient().isConnected());
    }

    @Test
    public void aRequestWithoutAnswerTimesOutThoughAnotherOneWasAnswered() throws Exception {
        feederUp(62);
        AtomicReference<Throwable> unanswered = new AtomicReference<>();
        AtomicBoolean answered = new AtomicBoolean();
        // Cmd 99 gets no reply from the feeder while Cmd 85 does, so the second request's success
        // arrives while the first is still pending.
        MqttManager.getInstance().publishToDevice(99, device.getMac(), "{\"Cmd\":99}", new IMqttCallback() {
            @Override
            public void onError(Throwable e) {
                unanswered.set(e);
            }
        });
        MqttManager.getInstance().publishToDevice(85, device.getMac(), "{\"Cmd\":85}", new IMqttCallback() {
            @Override
            public void onSuccess(String response) {
                answered.set(true);
            }
        });
        waitUntil(answered::get);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)); // the feeder never answers Cmd 99
        // The unanswered request must fail with OutTimeException after the 10 s even though
        // another request was answered meanwhile.
        assertTrue(unanswered.get() instanceof OutTimeException);
    }
}
