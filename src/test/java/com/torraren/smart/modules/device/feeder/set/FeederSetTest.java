/*
 * Drives the feeder settings screen under Robolectric against a running feeder and the app's
 * server services from the shared feeder base. Each test starts a feeder with feederUp and opens
 * the screen through open, which waits for the firmware version to be read back. It then clicks
 * rows and confirms dialogs, waiting for the switches or the right-hand texts to change as the
 * feeder answers. The first test opens a second screen to show the settings were stored on the
 * feeder, then factory-resets them; the second checks that rename and delete reach the server by
 * reading the pet back.
 */
package com.torraren.smart.modules.device.feeder.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.feeder.FeederTestBase;
import com.torraren.smart.modules.home.HomeActivity;
import com.zhiyicx.baseproject.widget.button.CombinationButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Feeder settings: what the feeder reports and keeps (MQTT), and rename / delete on the server. */
@RunWith(RobolectricTestRunner.class)
public class FeederSetTest extends FeederTestBase {

    /**
     * Builds the activity with the current feeder's intent and returns after waitUntil sees the
     * version row read 1.0.0, so checks on other rows start after the feeder's first answer has
     * been shown.
     */
    private FeederSetActivity open() {
        FeederSetActivity set = Robolectric.buildActivity(FeederSetActivity.class, feederIntent(FeederSetActivity.class))
                .setup().get();
        waitUntil(() -> text(set, R.id.tv_device_version).equals(set.getString(R.string.device_feeder_setting_firmware_version_format, "1.0.0")));
        return set;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean checked(Activity a, int id) {
        return ((CheckBox) a.findViewById(id)).isChecked();
    }

    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per looper turn
        a.findViewById(id).performClick();
    }

    @Test
    public void settingsAreReadFromAndKeptByTheFeeder() throws Exception {
        feederUp(21);
        FeederSetActivity set = open();
        assertEquals(set.getString(R.string.device_online), text(set, R.id.tv_device_online));
        // The desiccant row is a CombinationButton whose second child holds its text, here 90
        // formatted into the remaining-life string.
        assertEquals(set.getString(R.string.feeder_setting_desiccant_remaining_life, "90"),
                ((TextView) ((CombinationButton) set.findViewById(R.id.bt_desiccant_remaining_life)).getChildAt(1)).getText().toString());
        assertTrue(checked(set, R.id.switch_indicator_light));

        click(set, R.id.ll_indicator_light); // LED off (Cmd 91)
        waitUntil(() -> !checked(set, R.id.switch_indicator_light));
        click(set, R.id.ll_manual_feeding); // key lock on (Cmd 91)
        waitUntil(() -> checked(set, R.id.switch_manual_feeding));
        click(set, R.id.bt_food_calibration); // calibration 3 (Cmd 93)
        // The calibration picker is added as the last child of the activity's content view rather
        // than shown as a dialog, so it is taken from there.
        ViewGroup content = set.findViewById(android.R.id.content);
        View picker = content.getChildAt(content.getChildCount() - 1);
        // Index 2 is the third entry of the wheel, which the row then shows as 3.
        wheel(picker).setCurrentItem(2);
        assertTrue(clickText(picker, set.getString(android.R.string.ok)));
        CombinationButton calibration = set.findViewById(R.id.bt_food_calibration);
        waitUntil(() -> calibration.getRightText().equals("3"));

        // A fresh screen reads the settings from the feeder again, so the same values here show
        // the feeder kept them and not the first screen.
        FeederSetActivity again = open(); // the feeder kept them
        assertTrue(!checked(again, R.id.switch_indicator_light) && checked(again, R.id.switch_manual_feeding));
        assertEquals("3", ((CombinationButton) again.findViewById(R.id.bt_food_calibration)).getRightText());

        click(again, R.id.bt_device_reset); // factory reset (Cmd 100)
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // After the reset the feeder's defaults return: light on, key lock off, and calibration
        // back to 6.
        waitUntil(() -> checked(again, R.id.switch_indicator_light) && !checked(again, R.id.switch_manual_feeding));
        assertEquals("6", ((CombinationButton) again.findViewById(R.id.bt_food_calibration)).getRightText());
    }

    @Test
    public void renameAndDeleteGoToTheServer() throws Exception {
        feederUp(22);
        FeederSetActivity set = open();
        click(set, R.id.bt_device_name);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit_content)).setText("Kitchen");
        rename.findViewById(R.id.tv_confirm).performClick();
        CombinationButton name = set.findViewById(R.id.bt_device_name);
        // The name row changes only after the rename call has returned, and only then is the
        // server copy read for the same name.
        waitUntil(() -> name.getRightText().equals("Kitchen"));
        assertEquals("Kitchen", serverPet().getDevices().get(0).getName());

        click(set, R.id.bt_delete_device);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Deleting finishes the screen and starts HomeActivity; the pet's device list may then
        // come back as null or empty, and both count.
        waitUntil(set::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(set).getNextStartedActivity().getComponent().getClassName());
        assertTrue(serverPet().getDevices() == null || serverPet().getDevices().isEmpty());
    }

    /**
     * Reads the logged-in user's pets from the pet service, blocking until the call answers, and
     * takes the first pet.
     */
    private static PetInfoBean serverPet() {
        return services().getPetService().getPetInfoList(AppApplication.getmCurrentLoginAuth().getUser_id(), 20, 0)
                .toBlocking().first().getData().get(0);
    }

    /**
     * Depth-first search of the view tree that returns the first WheelView found, or null when the
     * tree has none.
     */
    private static WheelView wheel(View v) {
        if (v instanceof WheelView) {
            return (WheelView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WheelView w = wheel(((ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
