package com.torraren.smart.modules.device.feeder.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.modules.device.feeder.FeederTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.camera.FeederCamera;

/** J19 the feeder's live video (snapshot, record, talk) and J17 (b) an extra meal from it. */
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
        System.setProperty("jjhome.master.url", server.baseUrl());
        FeederVideoActivity video = Robolectric.buildActivity(FeederVideoActivity.class,
                feederIntent(FeederVideoActivity.class)).setup().get();
        waitUntil(() -> video.findViewById(R.id.iv_loading).getVisibility() == View.GONE); // the first picture

        click(video.findViewById(R.id.tv_camera));
        waitUntil(() -> video.findViewById(R.id.layout_short).getVisibility() == View.VISIBLE);

        click(video.findViewById(R.id.tv_record));
        assertEquals(View.VISIBLE, video.findViewById(R.id.layout_record).getVisibility());
        click(video.findViewById(R.id.tv_record));
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast())
                .startsWith(video.getString(R.string.feeder_video_save_video_success)));

        View talk = video.findViewById(R.id.tv_take);
        long t = SystemClock.uptimeMillis();
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(View.VISIBLE, video.findViewById(R.id.tv_take_show).getVisibility());
        talk.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(View.GONE, video.findViewById(R.id.tv_take_show).getVisibility());

        click(video.findViewById(R.id.tv_add_feed));
        Dialog meal = ShadowDialog.getLatestDialog();
        meal.findViewById(R.id.tv_confirm).performClick(); // now, one packet
        waitUntil(() -> "加餐成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
