/*
 * Tests the leash walk-detail screen and what it changes on the home device tab, using the shared
 * leash setup for a user, a pet and a leash bound on the server. Both tests upload a walk through
 * the trajectory service, read it back as the app lists walks, and pass the pet, the leash device
 * and the walk to LeashWalkHistoryActivity as Parcelable extras. The first checks the distance row
 * and that sharing to the community starts the dynamic-posting screen. The second opens the screen
 * with the picture-upload flag set and polls the home tab until its row shows the walk's start
 * time and a map bitmap.
 */
package com.torraren.smart.modules.device.leash.history;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.leash.LeashTests;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.utils.UnitUtils;
import com.zhiyicx.common.utils.TimeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** One walk's detail, posted to the community; the device tab told of its picture. */
@RunWith(RobolectricTestRunner.class)
public class LeashWalkHistoryTest extends LeashTests {

    @Test
    public void aWalkShowsItsDetailAndGoesToTheCommunityAsAMapShot() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060020"), "C4:7F:51:00:60:20", "T11-hist");
        // Epoch seconds; the walk runs from 600 s ago until now, a span that matches the 600
        // passed after the distance of 111.
        long now = System.currentTimeMillis() / 1000;
        // The MAC is sent without colons, as bindOnServer binds it, and the two points make up the
        // track.
        services().getTrajectoryService().uploadWalkHistory(pet.getId(), "C47F51006020", now - 600, now,
                "22.54,113.95", "22.541,113.95", 111, 600,
                "[{\"latitude\":22.54,\"longitude\":113.95},{\"latitude\":22.541,\"longitude\":113.95}]")
                .toBlocking().first();
        // With a single walk uploaded, index 0 of the list is that walk.
        LeashWalkHistoryBean walk = services().getTrajectoryService().getWalkHistoryList(pet.getId(), null, null, null)
                .toBlocking().first().getData().get(0);

        LeashWalkHistoryActivity screen = Robolectric.buildActivity(LeashWalkHistoryActivity.class, new Intent()
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) pet)
                .putExtra("leash_device", (Parcelable) pet.getPetDeviceForType(1))
                .putExtra("leash_walk_history", (Parcelable) walk)).setup().get();
        // Runs the screen's posted work before the distance row is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The expected text comes from the app's own unit formatting, so the test does not fix the
        // unit text for 111.
        assertEquals(UnitUtils.getDistanceUnit(111), ((TextView) screen.findViewById(R.id.tv_distance)).getText().toString());

        screen.findViewById(R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_item1).performClick(); // share to the community
        // The check is on the class name as a string, so that class is not imported here.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals("com.torraren.smart.modules.dynamic.send.SendDynamicActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** The walk's picture, uploaded in the background as the screen opens after a walk, shows on the device tab. */
    @Test
    public void theDeviceTabShowsTheWalkOnceItsPictureIsUploaded() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060021"), "C4:7F:51:00:60:21", "T11-tab");
        // The home screen opens first and waits for its leash row, so the change made later by the
        // upload shows on a tab that is already loaded.
        RecyclerView devices = Robolectric.buildActivity(HomeActivity.class).setup().get().findViewById(R.id.recycler_device);
        waitUntil(() -> devices.findViewById(R.id.iv_map) != null);
        long now = System.currentTimeMillis() / 1000;
        services().getTrajectoryService().uploadWalkHistory(pet.getId(), "C47F51006021", now - 600, now,
                "22.54,113.95", "22.541,113.95", 111, 600, "[]").toBlocking().first();
        LeashWalkHistoryBean walk = services().getTrajectoryService().getWalkHistoryList(pet.getId(), null, null, null)
                .toBlocking().first().getData().get(0);

        // Only the activity's setup matters here, not the activity itself, as the change to check
        // shows on the home tab.
        Robolectric.buildActivity(LeashWalkHistoryActivity.class, new Intent()
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) pet)
                .putExtra("leash_device", (Parcelable) pet.getPetDeviceForType(1))
                .putExtra("leash_walk_history", (Parcelable) walk)
                .putExtra("upload_walk_history_img", true)).setup();
        // The expected row text uses the walk's start, now minus 600 s, turned into milliseconds
        // for TimeUtils.
        String lastWalk = devices.getContext().getString(R.string.device_leash_last_walk_time,
                TimeUtils.getStandardTimeWithYeay((now - 600) * 1000));
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the screen waits 2 s for the map
            // Passes only when the remark shows the walk time and the map image is a bitmap that
            // was not made from the ic_leash resource.
            return lastWalk.contentEquals(((TextView) devices.findViewById(R.id.tv_remark)).getText())
                    && ((ImageView) devices.findViewById(R.id.iv_map)).getDrawable() instanceof BitmapDrawable
                    && shadowOf(((ImageView) devices.findViewById(R.id.iv_map)).getDrawable()).getCreatedFromResId() != R.mipmap.ic_leash;
        });
    }
}
