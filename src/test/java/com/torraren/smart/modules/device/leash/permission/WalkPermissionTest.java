/*
 * Checks the path from a walk the system killed to the background-permission screen. A saved kill
 * time makes the walk screen show a dialog, and confirming it starts WalkPermissionActivity. That
 * same intent builds the permission screen, whose battery row opens the battery-optimization
 * request. Once the exemption is granted and the screen is paused and resumed, both the battery
 * row and the location row read as started. The saved kill time is reset to 0 at the end.
 */
package com.torraren.smart.modules.device.leash.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.Settings;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.leash.LeashTests;
import com.torraren.smart.modules.device.leash.walk.LeashWalkActivity;
import com.torraren.smart.tool.MMKVTool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** After a walk the system killed, the walk screen leads to the background-permission settings. */
@RunWith(RobolectricTestRunner.class)
public class WalkPermissionTest extends LeashTests {

    @Test
    public void aKilledWalkLeadsToTheBatteryExemption() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060040"), "C4:7F:51:00:60:40", "T11-perm");
        // One hour ago, in seconds.
        MMKVTool.saveWalkBeKilledTime(System.currentTimeMillis() / 1000 - 3600); // a walk the system ended
        LeashWalkActivity walk = Robolectric.buildActivity(LeashWalkActivity.class, new Intent()
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) pet)
                .putExtra("leash_device", (Parcelable) pet.getPetDeviceForType(1))).setup().get();
        // Lets the walk screen show its dialog before the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        Intent next = shadowOf(walk).getNextStartedActivity();
        assertEquals(WalkPermissionActivity.class.getName(), next.getComponent().getClassName());

        // The intent started by the walk screen builds the next screen, so its extras carry over;
        // the controller is kept so the screen can be paused and resumed later.
        ActivityController<WalkPermissionActivity> controller = Robolectric.buildActivity(WalkPermissionActivity.class, next).setup();
        WalkPermissionActivity screen = controller.get();
        TextView battery = screen.findViewById(R.id.tv_battery_set);
        assertEquals(screen.getString(R.string.walk_permission_setting_quick_settings), battery.getText().toString());
        battery.performClick();
        // Before the exemption the row offers quick settings, and a click starts the system's
        // request to ignore battery optimizations.
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(screen).getNextStartedActivity().getAction());

        PowerManager power = (PowerManager) screen.getSystemService(Context.POWER_SERVICE);
        shadowOf(power).setIgnoringBatteryOptimizations(screen.getPackageName(), true); // the user allowed it
        // The labels are checked only after a pause and resume, once the exemption has been set on
        // the power manager.
        controller.pause().resume();
        assertEquals(screen.getString(R.string.walk_permission_setting_started), battery.getText().toString());
        assertEquals(screen.getString(R.string.walk_permission_setting_started),
                ((TextView) screen.findViewById(R.id.tv_location_set)).getText().toString());
        // Clears the kill time so later tests do not start from a killed walk.
        MMKVTool.saveWalkBeKilledTime(0L);
    }
}
