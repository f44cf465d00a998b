/*
 * Covers the feeder plan list: toggling and deleting plans, adding one through the edit screen,
 * plan weights in the editor, and the screen of a feeder that is offline. Every change is checked
 * by reopening the list, so the rows come from the feeder's new answer and not from the screen
 * that made the change. openList waits on the activity's mFeederPlanBean field, and row idles the
 * looper before reading a laid-out row.
 */
package com.torraren.smart.modules.device.feeder.plan.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.modules.device.feeder.FeederTestBase;
import com.torraren.smart.modules.device.feeder.plan.edit.FeederPlanEditActivity;
import com.torraren.smart.mqtt.MqttManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicInteger;

/** The plan list (toggle, delete), adding a plan, and the list of a feeder that is offline. */
@RunWith(RobolectricTestRunner.class)
public class FeederPlanListTest extends FeederTestBase {

    /** Opens the list and waits for the feeder's answer with this many plans. */
    private FeederPlanListActivity openList(int plans) {
        // Polls the activity's mFeederPlanBean directly. Its plans stay null until the feeder
        // answers, and the list is returned once their count matches.
        FeederPlanListActivity list = Robolectric.buildActivity(FeederPlanListActivity.class,
                feederIntent(FeederPlanListActivity.class)).setup().get();
        waitUntil(() -> list.mFeederPlanBean.getPlans() != null && list.mFeederPlanBean.getPlans().size() == plans);
        return list;
    }

    private static View row(Activity a, int position) {
        RecyclerView recycler = a.findViewById(R.id.recycler);
        // Idles so the RecyclerView binds its rows. A position that is not laid out would give a
        // null holder here.
        shadowOf(Looper.getMainLooper()).idle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    @Test
    public void togglingAndDeletingPlansChangesThemOnTheFeeder() throws Exception {
        feederUp(11);
        // The 18:30 plan comes before the 08:00 one, so 08:00 at row 0 shows the list is sorted by
        // time.
        feederHasPlans("[{\"Week\":127,\"Hour\":18,\"Minute\":30,\"Packet\":3,\"On-Off\":1},"
                + "{\"Week\":127,\"Hour\":8,\"Minute\":0,\"Packet\":2,\"On-Off\":1}]");
        FeederPlanListActivity list = openList(2);
        assertEquals(2, ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("08:00", text(row(list, 0), R.id.text_time)); // sorted by time

        // Kept by reference. The wait below ends when the answer puts a new bean object in place,
        // not when a value changes.
        Object shown = list.mFeederPlanBean;
        row(list, 0).findViewById(R.id.img_switch).performClick();
        waitUntil(() -> list.mFeederPlanBean != shown); // the feeder's answer replaces the list
        // Reopening reads the plans from the feeder again, so the off switch shows the toggle
        // reached the feeder.
        FeederPlanListActivity again = openList(2);
        assertEquals(R.drawable.ic_switch_off,
                shadowOf(((ImageView) row(again, 0).findViewById(R.id.img_switch)).getDrawable()).getCreatedFromResId());

        Object before = again.mFeederPlanBean;
        // Row 1 is the 18:30 plan, which leaves only the 08:00 plan.
        row(again, 1).findViewById(R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> again.mFeederPlanBean != before);
        FeederPlanListActivity third = openList(1);
        assertEquals(1, ((RecyclerView) third.findViewById(R.id.recycler)).getAdapter().getItemCount());
        assertEquals("08:00", text(row(third, 0), R.id.text_time));
    }

    @Test
    public void addingAPlanSendsItToTheFeeder() throws Exception {
        feederUp(12);
        FeederPlanListActivity list = openList(0);
        // With no plans, the empty-list text is shown.
        assertEquals("您还未设定喂食计划", ((TextView) list.findViewById(R.id.text_empty)).getText().toString());
        list.findViewById(R.id.btn_add).performClick();
        FeederPlanEditActivity edit = Robolectric.buildActivity(FeederPlanEditActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        assertFalse(edit.findViewById(R.id.btn_confirm).isEnabled()); // no time yet

        edit.findViewById(R.id.layout_feed_time).performClick(); // the time picker opens at the current time
        // The time picker is looked for as the last child of the activity's content view, and its
        // confirm is found by text. clickText returns false if no view shows that text.
        ViewGroup content = edit.findViewById(android.R.id.content);
        assertTrue(clickText(content.getChildAt(content.getChildCount() - 1), edit.getString(R.string.confirm)));
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView amounts = edit.findViewById(R.id.recycler_feed_amount);
        // Row n of the amount list is n + 1 packets, so position 2 is 3 packets.
        amounts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ll_item).performClick(); // 3 packets
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(edit.findViewById(R.id.btn_confirm).isEnabled());
        edit.findViewById(R.id.btn_confirm).performClick();
        waitUntil(edit::isFinishing);

        FeederPlanListActivity again = openList(1);
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter().getItemCount());
        // The new plan's packet count, read back from the feeder.
        assertEquals("3份", text(row(again, 0), R.id.text_packet));
    }

    /** Editing a plan: its amount and a newly picked one weigh 0.01 kg a packet, with two decimals. */
    @Test
    public void editingAPlanShowsItsWeightInHundredthsOfAKilo() throws Exception {
        feederUp(14);
        feederHasPlans("[{\"Week\":127,\"Hour\":8,\"Minute\":0,\"Packet\":35,\"On-Off\":1}]");
        FeederPlanListActivity list = openList(1);
        row(list, 0).findViewById(R.id.cl_item).performClick();
        FeederPlanEditActivity edit = Robolectric.buildActivity(FeederPlanEditActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // 35 packets × 0.01 kg = 0.35 kg, with two decimals.
        assertEquals("35份（约0.35kg）", ((TextView) edit.findViewById(R.id.text_feed_amount)).getText().toString());
        RecyclerView amounts = edit.findViewById(R.id.recycler_feed_amount);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 32 is 33 packets, so 33 × 0.01 = 0.33 kg.
        amounts.findViewHolderForAdapterPosition(32).itemView.findViewById(R.id.ll_item).performClick(); // 33 packets
        assertEquals("33份（约0.33kg）", ((TextView) edit.findViewById(R.id.text_feed_amount)).getText().toString());
    }

    @Test
    public void anOfflineFeederLeavesNoPlanToAdd() throws Exception {
        feederUp(13);
        // Nulled after closing so feederDown does not close the feeder a second time.
        feeder.close();
        feeder = null;
        AtomicInteger turns = new AtomicInteger(); // its "offline" is handled one looper turn after it arrived
        // The counter only increments once isConnected is false, because && short-circuits. The
        // wait therefore ends on the second poll that sees the feeder offline.
        waitUntil(() -> !MqttManager.getInstance().isConnected(device.getMac()) && turns.incrementAndGet() > 1);
        FeederPlanListActivity list = Robolectric.buildActivity(FeederPlanListActivity.class,
                feederIntent(FeederPlanListActivity.class)).setup().get();
        TextView empty = list.findViewById(R.id.text_empty);
        waitUntil(() -> list.getString(R.string.device_offline).contentEquals(empty.getText())); // the cloud's answer
        // With the feeder offline, the add button stays disabled.
        assertFalse(list.findViewById(R.id.btn_add).isEnabled());
    }
}
