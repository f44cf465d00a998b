/*
 * Checks the feeder day screen, FeederPlanActivity, and the extra-meal flow started from it. Each
 * test brings up its own feeder n with feederUp, sets its food level or plans, and opens the
 * screen with feederIntent. The test then waits for the text that the feeder's MQTT answers put on
 * screen. Weights are checked at 0.01 kg a packet. openExtraMeal drives the day screen's add
 * button, the edit screen and the delay dialog.
 */
package com.torraren.smart.modules.device.feeder.plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.modules.device.feeder.FeederTestBase;
import com.torraren.smart.modules.device.feeder.plan.edit.FeederPlanEditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The feeder's day and feeding history; an extra meal from it, and one the feeder refuses. */
@RunWith(RobolectricTestRunner.class)
public class FeederPlanTest extends FeederTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void todayAndHistoryComeFromTheFeeder() throws Exception {
        // feederUp(1) uses account 13900050001 and feeder uid 10AA000000000001, so no two tests
        // share a feeder.
        feederUp(1);
        feeder.setFoodLevel(60);
        FeederPlanActivity plan = Robolectric.buildActivity(FeederPlanActivity.class, feederIntent(FeederPlanActivity.class))
                .setup().get();
        waitUntil(() -> text(plan, R.id.text_remain_percent).equals("60%"));
        // No plan has been sent to this feeder, so the progress line shows the set-a-plan prompt.
        assertEquals(plan.getString(R.string.feeder_plan_please_set_feed_plan), text(plan, R.id.tv_feed_progress));
        // the Cmd 80 history marks today in the calendar and fills today's panel
        com.haibin.calendarview.CalendarView calendar = plan.findViewById(R.id.calendarView);
        // The calendar's selected day gets scheme "1" once the history answer arrives.
        waitUntil(() -> "1".equals(calendar.getSelectedCalendar().getScheme()));
        waitUntil(() -> plan.findViewById(R.id.frame_layout).getVisibility() == View.VISIBLE);
        // The executed-count text is formatted with "0" and "0", since nothing was fed.
        assertEquals(plan.getString(R.string.feeder_plan_executed_total_count, "0", "0"), text(plan, R.id.text_feed_executed));
    }

    /** Today's amount and the day's history weigh 0.01 kg a packet, as the other screens do. */
    @Test
    public void todaysWeightIsAHundredthOfAKiloAPacket() throws Exception {
        feederUp(4);
        // feederHasPlans publishes Cmd 90 and waits for the feeder's success before the screen
        // opens, so the first read already sees the plan.
        feederHasPlans("[{\"Week\":127,\"Hour\":0,\"Minute\":0,\"Packet\":35,\"On-Off\":1}]"); // 35 packets at 00:00
        FeederPlanActivity plan = Robolectric.buildActivity(FeederPlanActivity.class, feederIntent(FeederPlanActivity.class))
                .setup().get();
        waitUntil(() -> plan.findViewById(R.id.tv_feed_total).isShown() && plan.findViewById(R.id.frame_layout).isShown());
        // 35 packets × 0.01 kg = 0.35 kg, in both today's total and the day's history.
        assertEquals("今日喂食35份（约0.35kg）", text(plan, R.id.tv_feed_total));
        assertEquals("35份（约0.35kg）", text(plan, R.id.text_feed_history_total));
    }

    /** The food left shows its weight beside its percent: 60% left is 0.6 kg. */
    @Test
    public void foodLeftShowsItsWeight() throws Exception {
        feederUp(5);
        feeder.setFoodLevel(60);
        FeederPlanActivity plan = Robolectric.buildActivity(FeederPlanActivity.class, feederIntent(FeederPlanActivity.class))
                .setup().get();
        waitUntil(() -> text(plan, R.id.text_remain_percent).equals("60%"));
        assertEquals("0.6", text(plan, R.id.text_remain_weight));
    }

    /** From the day screen's extra-meal button: delay "now", one packet; the feeder feeds it (food left drops). */
    @Test
    public void extraMealIsFedByTheFeeder() throws Exception {
        feederUp(2);
        feeder.setFoodLevel(60);
        // openExtraMeal has already picked the first delay and left the amount at one packet.
        FeederPlanEditActivity edit = openExtraMeal();
        edit.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> edit.isFinishing());
        assertEquals("加餐成功", ShadowToast.getTextOfLatestToast());

        // A new day screen reads the level from the feeder again. One packet fed drops it from 60
        // to 59.
        FeederPlanActivity plan = Robolectric.buildActivity(FeederPlanActivity.class, feederIntent(FeederPlanActivity.class))
                .setup().get();
        waitUntil(() -> text(plan, R.id.text_remain_percent).equals("59%"));
    }

    @Test
    public void extraMealTheFeederRefusesShowsTheFailure() throws Exception {
        feederUp(3);
        feeder.setFoodLevel(101); // short of food
        FeederPlanEditActivity edit = openExtraMeal();
        edit.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> "加餐失败".equals(ShadowToast.getTextOfLatestToast()));
        // On failure the edit screen stays open, unlike the success case, where it finishes.
        assertTrue(!edit.isFinishing());
    }

    /**
     * Opens the edit screen from the day screen's add button. Confirm stays disabled until a delay
     * is picked, then it is enabled.
     */
    private FeederPlanEditActivity openExtraMeal() {
        FeederPlanActivity plan = Robolectric.buildActivity(FeederPlanActivity.class, feederIntent(FeederPlanActivity.class))
                .setup().get();
        plan.findViewById(R.id.btn_add_feed).performClick();
        Intent next = shadowOf(plan).getNextStartedActivity();
        FeederPlanEditActivity edit = Robolectric.buildActivity(FeederPlanEditActivity.class, next).setup().get();
        assertTrue(!edit.findViewById(R.id.btn_confirm).isEnabled()); // no delay chosen yet
        edit.findViewById(R.id.layout_feed_time).performClick();
        AlertDialog delays = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks the delay list's first row (position 0).
        delays.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after the looper ran
        assertTrue(edit.findViewById(R.id.btn_confirm).isEnabled());
        return edit;
    }
}
