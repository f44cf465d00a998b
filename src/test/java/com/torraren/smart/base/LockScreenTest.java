/*
 * Checks the walk's lock-screen panel from start to finish. Marking a walk as started makes the
 * app start LocationService, which the test then creates by hand. A screen-off broadcast then
 * starts LockScreenActivity, whose name, ticking time and distance are read. Sliding its seek bar
 * opens LeashWalkActivity with the pet and finishes the panel. The walk status is reset in a
 * finally block because WalkManager.getInstance() keeps its state for later tests.
 */
package com.torraren.smart.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.leash.walk.LeashWalkActivity;
import com.torraren.smart.modules.device.leash.walk.WalkManager;
import com.torraren.smart.service.location.LocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The screen going off during a walk shows the walk panel; sliding it open leads back to the walk. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest extends AppTestBase {

    @Test
    public void screenOffDuringAWalkShowsThePanelAndTheSlideOpensTheWalk() {
        Application app = RuntimeEnvironment.getApplication();
        PetInfoBean pet = new PetInfoBean();
        pet.setId(30L);
        pet.setName("T8B Bobo");
        WalkManager walk = WalkManager.getInstance();
        walk.setWalkPetData(pet, "00:11:22:33:44:55");
        // Setting the walking status is what makes the app request its services. Robolectric
        // records those start requests but does not run the services.
        walk.setWalkStatus(WalkManager.STATUS_WALKING);
        try {
            Intent keepAlive = shadowOf(app).getNextStartedService(); // the walk's keep-alive service (after any location service)
            // Recorded service starts are taken in order until LocationService is found, and any
            // services started before it are skipped.
            while (keepAlive != null && !LocationService.class.getName().equals(keepAlive.getComponent().getClassName())) {
                keepAlive = shadowOf(app).getNextStartedService();
            }
            assertEquals(LocationService.class.getName(), keepAlive.getComponent().getClassName());
            // the device plays the service's silent clip (Robolectric knows no media by itself)
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
            // Running create and a first start command brings the service up as the system would,
            // before the screen is turned off below.
            Robolectric.buildService(LocationService.class, keepAlive).create().startCommand(0, 1);

            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            shadowOf(Looper.getMainLooper()).idle();
            Intent panel = shadowOf(app).getNextStartedActivity();
            assertEquals(LockScreenActivity.class.getName(), panel.getComponent().getClassName());
            LockScreenActivity lock = Robolectric.buildActivity(LockScreenActivity.class, panel).setup().get();
            assertEquals("T8B Bobo", ((TextView) lock.findViewById(R.id.tv_name)).getText().toString());
            TextView time = lock.findViewById(R.id.tv_time);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            String first = time.getText().toString();
            // the walk's 1 s ticker keeps wall-clock time, so the next tick may need more than 1 s of looper time
            for (int i = 0; i < 10 && first.equals(time.getText().toString()); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
            // The first reading must have the form hh:mm:ss and must differ from the latest one,
            // which proves the time advanced.
            assertTrue(first, first.matches("\\d{2}:\\d{2}:\\d{2}") && !first.equals(time.getText().toString()));
            // No distance is recorded during the test, so the panel shows zero metres.
            assertEquals("0m", ((TextView) lock.findViewById(R.id.tv_distance)).getText().toString());

            SeekBar slider = lock.findViewById(R.id.seek_bar);
            // setProgress alone fires no end-of-drag event, so the test calls the listener's
            // onStopTrackingTouch directly to end the slide at 90.
            slider.setProgress(90);
            shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
            Intent back = shadowOf(lock).getNextStartedActivity();
            assertEquals(LeashWalkActivity.class.getName(), back.getComponent().getClassName());
            // The started intent carries the walk's pet, so the walk screen reopens for the same
            // pet.
            assertEquals("T8B Bobo", ((PetInfoBean) back.getParcelableExtra(IntentExtra.PET_INFO_DATA)).getName());
            assertTrue(lock.isFinishing());
        } finally {
            // STATUS_NONE is restored even when an assertion fails, so the shared manager does not
            // carry a walking state into later tests.
            walk.setWalkStatus(WalkManager.STATUS_NONE);
        }
    }
}
