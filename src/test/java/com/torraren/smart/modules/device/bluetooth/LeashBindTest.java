/*
 * Binds a leash through the Bluetooth search screen and checks the edge cases around it. One case
 * sees a leash already bound to another pet refused. One sends the user to the location settings
 * when GPS is off. One lists every leash again after a rescan. Screens are built one after another
 * from the intent that the previous screen started. The server's bind state is read back through
 * the app's own Retrofit services.
 */
package com.torraren.smart.modules.device.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.add.AddDeviceActivity;
import com.torraren.smart.modules.device.leash.LeashTests;
import com.torraren.smart.modules.device.leash.walk.LeashWalkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Bind a leash from the add-device screen: scan, pick, bind on the server, connect, open the walk screen; one bound elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class LeashBindTest extends LeashTests {

    @Test
    public void pickingAScannedLeashBindsItAndOpensTheWalkScreen() {
        PetInfoBean pet = userWithPet("13900060001");
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class,
                new Intent().putExtra(IntentExtra.DATA, (android.os.Parcelable) pet)).setup().get();
        add.findViewById(R.id.ll_add_leash).performClick();
        Intent search = shadowOf(add).getNextStartedActivity();
        assertEquals(BluetoothSearchActivity.class.getName(), search.getComponent().getClassName());

        BluetoothSearchActivity screen = Robolectric.buildActivity(BluetoothSearchActivity.class, search).setup().get();
        // The leash is created after the search screen is set up, so the scan already running has
        // to pick it up.
        leash("C4:7F:51:00:60:01", "T11-leash");
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Waits for the row to be laid out as well as counted; otherwise
        // findViewHolderForAdapterPosition would return null at the click.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent walk = shadowOf(screen).getNextStartedActivity();
        assertEquals(LeashWalkActivity.class.getName(), walk.getComponent().getClassName());
        assertTrue(walk.getBooleanExtra("bind_device", false));
        PetDeviceBean bound = walk.getParcelableExtra("leash_device");
        assertEquals("C4:7F:51:00:60:01", bound.getMac());
        // The server keeps the MAC without colons, so "C4:7F:51:00:60:01" is queried as
        // "C47F51006001". A value of 1 is what the test takes to mean bound to this pet.
        assertEquals(Integer.valueOf(1), services().getDeviceService().isBind(pet.getId(), "C47F51006001")
                .toBlocking().first().getData());
        assertTrue(com.clj.fastble.BleManager.getInstance().isConnected("C4:7F:51:00:60:01"));
    }

    @Test
    public void aLeashBoundToAnotherPetIsRefusedNotTakenAsThisPets() {
        // The leash is bound first for the pet of account 13900060002. The screen below runs for
        // the pet of 13900060003.
        bindOnServer(userWithPet("13900060002"), "C4:7F:51:00:60:02", "T11-taken");
        PetInfoBean pet = userWithPet("13900060003");
        BluetoothSearchActivity screen = Robolectric.buildActivity(BluetoothSearchActivity.class, new Intent() // as AddDeviceFragment starts it
                .putExtra(IntentExtra.PET_INFO_DATA, (android.os.Parcelable) pet).putExtra("device_type", 1)).setup().get();
        leash("C4:7F:51:00:60:02", "T11-taken");
        RecyclerView list = screen.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Waits for the server's refusal text as the latest toast.
        waitUntil(() -> "设备已被绑定".equals(ShadowToast.getTextOfLatestToast())); // the server's answer to the add
        // No activity was started, so the walk screen never opens for a taken leash.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void turningGpsOnInTheLocationSettingsGoesOnToTheLeashSearch() {
        PetInfoBean pet = userWithPet("13900060004");
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the leash button shows a confirmation dialog instead of opening the search
        // directly.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class,
                new Intent().putExtra(IntentExtra.DATA, (android.os.Parcelable) pet)).setup().get();
        add.findViewById(R.id.ll_add_leash).performClick();
        // Confirming the dialog starts the location settings for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.intent.getAction());

        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The settings screen answers RESULT_CANCELED even when GPS was turned on, so the app has
        // to go on from the provider's state, not from the result code.
        shadowOf(add).receiveResult(settings.intent, Activity.RESULT_CANCELED, null); // what the settings screen answers
        assertEquals(new ComponentName(add, BluetoothSearchActivity.class), shadowOf(add).getNextStartedActivity().getComponent());
    }

    @Test
    public void aRescanListsEveryLeashInRangeAgain() {
        PetInfoBean pet = userWithPet("13900060005");
        // Both leashes exist before the screen is built, so the first scan finds both.
        leash("C4:7F:51:00:60:05", "T11-one");
        leash("C4:7F:51:00:60:06", "T11-two");
        BluetoothSearchActivity screen = Robolectric.buildActivity(BluetoothSearchActivity.class, new Intent()
                .putExtra(IntentExtra.PET_INFO_DATA, (android.os.Parcelable) pet).putExtra("device_type", 1)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler);
        waitUntil(() -> list.getAdapter().getItemCount() == 2);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61)); // the scan ends
        TextView status = screen.findViewById(R.id.tv_status);
        assertEquals(screen.getString(R.string.leash_search_scanned_device_list), status.getText().toString());
        // The status changes to scanning as soon as iv_scan is clicked, before any result arrives.
        screen.findViewById(R.id.iv_scan).performClick();
        assertEquals(screen.getString(R.string.leash_search_status_scanning), status.getText().toString());
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // After the first row appears, the looper is idled so the rest of the scan's results land.
        // Exactly 2 rows then means neither leash is missing or listed twice.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
