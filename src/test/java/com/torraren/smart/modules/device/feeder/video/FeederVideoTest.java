/*
 * Exercises the feeder's live-video screen and the home screen's feeder rows under Robolectric.
 * The first test installs FeederCamera, waits for the first picture, then goes through snapshot,
 * recording, push-to-talk and an extra meal, checking each through view visibility or the latest
 * toast. The other two tests bind feeders to a pet through the device service and connect them to
 * the broker named by the smart.mqtt.uri system property. They then poll the home RecyclerView,
 * finding each feeder's row by the text in its food-left view.
 */
package com.torraren.smart.modules.device.feeder.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.feeder.FeederTestBase;
import com.torraren.smart.modules.home.HomeActivity;

import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.camera.FeederCamera;
import standin.feeder.Feeder;

/**
 * The feeder's live video (snapshot, record, talk) and an extra meal from it; two feeders' rows opening
 * it, and a feeder's row after it went offline.
 */
@RunWith(RobolectricTestRunner.class)
public class FeederVideoTest extends FeederTestBase {

    private static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        v.performClick();
    }

    @Test
    public void liveVideoWithSnapshotRecordTalkAndExtraMeal() throws Exception {
        feederUp(41);
        FeederCamera.install();
        FeederVideoActivity video = Robolectric.buildActivity(FeederVideoActivity.class,
                feederIntent(FeederVideoActivity.class)).setup().get();
        waitUntil(() -> video.findViewById(R.id.iv_loading).getVisibility() == View.GONE); // the first picture

        click(video.findViewById(R.id.tv_camera));
        // The snapshot is taken once layout_short becomes visible, which is the state waited for
        // here.
        waitUntil(() -> video.findViewById(R.id.layout_short).getVisibility() == View.VISIBLE);

        // The first tap starts recording and shows the recording bar at once; the second stops it,
        // and saving is confirmed only by a later toast.
        click(video.findViewById(R.id.tv_record));
        assertEquals(View.VISIBLE, video.findViewById(R.id.layout_record).getVisibility());
        click(video.findViewById(R.id.tv_record));
        // String.valueOf turns a missing toast into the text null, so startsWith can be called
        // safely on every poll before any toast exists.
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast())
                .startsWith(video.getString(R.string.feeder_video_save_video_success)));

        View talk = video.findViewById(R.id.tv_take);
        long t = SystemClock.uptimeMillis();
        // Talk is held with raw touch events: ACTION_DOWN shows the talking hint, and ACTION_UP
        // 500 ms later hides it again.
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_take_show).getVisibility());
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, video.findViewById(R.id.tv_take_show).getVisibility());

        click(video.findViewById(R.id.tv_add_feed));
        Dialog meal = ShadowDialog.getLatestDialog();
        RecyclerView amounts = meal.findViewById(R.id.recycler_feed_amount);
        shadowOf(Looper.getMainLooper()).idle(); // the dialog lays out its list
        // Adapter position 2 is the third choice, 3 packets; at 0.01 kg a packet the dialog shows
        // 3 portions, about 0.03 kg.
        amounts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_item).performClick(); // 3 packets
        assertEquals("3份（约0.03kg）", ((TextView) meal.findViewById(R.id.text_feed_amount)).getText().toString());
        meal.findViewById(R.id.tv_confirm).performClick(); // now
        // The extra meal counts as done once the success toast appears.
        waitUntil(() -> "加餐成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The device tab's row whose food-left text is this. */
    private static View feederRow(ViewGroup list, String foodLeft) {
        // Scans only the rows currently attached to the RecyclerView and returns null when none
        // matches, so callers poll it through waitUntil.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView remark = list.getChildAt(i).findViewById(R.id.tv_feed_remake);
            // Rows without a food-left view are skipped; contentEquals compares the CharSequence
            // without first turning it into a String.
            if (remark != null && foodLeft.contentEquals(remark.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Two feeders on one pet each show their own food left and plan, and a row's slider opens that feeder's video. */
    @Test
    public void twoFeedersOnOnePetShowTheirOwnFoodAndVideo() throws Exception {
        PetInfoBean pet = userWithPet(42);
        Feeder b = new Feeder("10AA000000000043");
        feeder = new Feeder("10AA000000000042");
        // Both feeders are bound to the same pet with device type 2 and connected before any food
        // level is set.
        for (Feeder f : new Feeder[] {feeder, b}) {
            services().getDeviceService().addDevice(2, "torraren", f.uid, pet.getId(), "3132333435363738").toBlocking().first();
            f.connect(System.getProperty("smart.mqtt.uri"));
        }
        // Distinct levels, 33 and 88, make the rows show different food-left texts so each row can
        // be told apart.
        feeder.setFoodLevel(33);
        b.setFoodLevel(88);
        // the feeder keeps a plan of 35 packets, set as the app sets plans (Cmd 90), from another phone
        feeder.messageArrived("dev/" + feeder.uid, new MqttMessage(
                "{\"Cmd\":90,\"Plans\":[{\"Week\":127,\"Hour\":8,\"Minute\":0,\"Packet\":35,\"On-Off\":1}]}".getBytes()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView devices = home.findViewById(R.id.recycler_device);
        try {
            // The second feeder is closed in finally, whether or not both rows appeared, so the
            // rest of the test works with the first feeder only.
            waitUntil(() -> feederRow(devices, "余粮33%") != null && feederRow(devices, "余粮88%") != null);
        } finally {
            b.close();
        }
        View row = feederRow(devices, "余粮33%");
        waitUntil(() -> row.findViewById(R.id.tv_feeding_weight) != null); // its plan's chip, 0.01 kg a packet
        // The plan's 35 packets at 0.01 kg a packet give 0.35 kg, shown after the ≈ sign.
        assertEquals("≈ 0.35kg", ((TextView) row.findViewById(R.id.tv_feeding_weight)).getText().toString());
        View slider = row.findViewById(R.id.seek_bar);
        long t = SystemClock.uptimeMillis(); // released at 90 %
        // Down and up both land at 90 % of the slider's width, 300 ms apart, which opens the video
        // screen with the row's device as a Parcelable extra.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.9f, 1, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, slider.getWidth() * 0.9f, 1, 0));
        PetDeviceBean shown = shadowOf(home).getNextStartedActivity().getParcelableExtra(IntentExtra.PET_DEVICE_DATA);
        // The device handed on has the first feeder's uid as its MAC, not b's, so the row opened
        // its own feeder.
        assertEquals(feeder.uid, shown.getMac());
    }

    /** A feeder that left the broker shows offline on its row after a pull, as the feeder cloud answers for it. */
    @Test
    public void aFeederThatLeftShowsOfflineAfterAPull() throws Exception {
        PetInfoBean pet = userWithPet(43);
        feeder = new Feeder("10AA000000000044");
        services().getDeviceService().addDevice(2, "torraren", feeder.uid, pet.getId(), "3132333435363738").toBlocking().first();
        feeder.connect(System.getProperty("smart.mqtt.uri")).setFoodLevel(33);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView devices = home.findViewById(R.id.recycler_device);
        waitUntil(() -> feederRow(devices, "余粮33%") != null);
        // The field is cleared after closing, so the feeder is not used again.
        feeder.close();
        feeder = null;
        SmartRefreshLayout pull = home.findViewById(R.id.refresh_layout);
        // autoRefresh returns false when a refresh cannot start yet, so waitUntil keeps calling it
        // until one starts; it is called with no delay, 250 ms and a drag rate of 1.2.
        waitUntil(() -> pull.autoRefresh(0, 250, 1.2f)); // once the home's own refresh has ended
        // After the pull the row is found by the offline text in place of its food-left text.
        waitUntil(() -> feederRow(devices, home.getString(R.string.device_offline)) != null);
    }
}
