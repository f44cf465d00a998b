/*
 * Drives the leash settings screen against a LeashDevice switched on through the shared leash
 * setup. open connects over BLE and waits for the link before building the activity, so the screen
 * starts with the leash connected. Each test acts on the screen and then polls the leash's own
 * fields, such as callRemind, light, lightMode and name. For rename and delete it also checks the
 * server through the pet and device services.
 */
package com.torraren.smart.modules.device.leash.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import com.clj.fastble.BleManager;
import com.torraren.smart.R;
import com.torraren.smart.ble.FastBleManager;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetLeashBean;
import com.torraren.smart.modules.device.leash.LeashTests;
import com.torraren.smart.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.leash.LeashDevice;

/** The leash settings screen reaches the leash and the server. */
@RunWith(RobolectricTestRunner.class)
public class LeashSetTest extends LeashTests {

    private LeashSetActivity open(PetInfoBean pet, String mac) {
        // The BLE link is made before the screen exists, and the screen is only built after the
        // manager reports the MAC connected.
        FastBleManager.getInstance().connect(mac);
        waitUntil(() -> BleManager.getInstance().isConnected(mac));
        LeashSetActivity screen = Robolectric.buildActivity(LeashSetActivity.class, new Intent()
                .putExtra(IntentExtra.DATA, (Parcelable) new PetLeashBean())
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) pet)
                .putExtra(LeashSetFragment.LEASH_DEVICE, (Parcelable) pet.getPetDeviceForType(1))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Confirms the latest dialog and then idles, so the work posted by the click runs before the
     * next check.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsReachTheLeashAndARenameTheServer() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060030"), "C4:7F:51:00:60:30", "T11-set");
        LeashDevice leash = leash("C4:7F:51:00:60:30", "T11-set");
        LeashSetActivity screen = open(pet, "C4:7F:51:00:60:30");

        // Each toggle is checked on the leash itself, waiting for the BLE write to arrive.
        screen.findViewById(R.id.ll_call_reminder).performClick();
        waitUntil(() -> leash.callRemind);
        screen.findViewById(R.id.ll_light_open).performClick();
        waitUntil(() -> leash.light);
        screen.findViewById(R.id.bt_device_light_mode).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 2, 2);
        waitUntil(() -> leash.lightMode == 2);
        assertTrue(leash.callRemind && leash.light); // the whole settings frame is written each time

        screen.findViewById(R.id.bt_device_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_content)).setText("Walker");
        confirm();
        // The new name reaches the leash first, and the server copy is polled afterwards because
        // it updates separately.
        waitUntil(() -> "Walker".equals(leash.name));
        waitUntil(() -> "Walker".equals(services().getPetService().getPetInfo(pet.getId()).toBlocking().first()
                .getData().getPetDeviceForType(1).getName()));

        screen.findViewById(R.id.bt_device_reset).performClick();
        confirm();
        // The reset brings back all three values: light off, call reminder off and light mode 0.
        waitUntil(() -> !leash.light && !leash.callRemind && leash.lightMode == 0);
    }

    @Test
    public void aNameOverTheLeashsByteLimitIsRefused() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060032"), "C4:7F:51:00:60:32", "T11-name");
        LeashDevice leash = leash("C4:7F:51:00:60:32", "T11-name");
        LeashSetActivity screen = open(pet, "C4:7F:51:00:60:32");

        screen.findViewById(R.id.bt_device_name).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.edit_content)).setText("小黑小黑小"); // 15 bytes
        confirm();
        // The name is refused with a toast, and the leash keeps its old name.
        assertEquals(screen.getString(R.string.device_leash_name_over_limit), ShadowToast.getTextOfLatestToast());
        assertEquals("T11-name", leash.name);
    }

    @Test
    public void deletingTheLeashUnbindsItAndGoesHome() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060031"), "C4:7F:51:00:60:31", "T11-del");
        leash("C4:7F:51:00:60:31", "T11-del");
        LeashSetActivity screen = open(pet, "C4:7F:51:00:60:31");

        screen.findViewById(R.id.bt_delete_device).performClick();
        confirm();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // isBind, called with the MAC without colons, answers 0 once the leash has been unbound.
        assertEquals(Integer.valueOf(0), services().getDeviceService().isBind(pet.getId(), "C47F51006031")
                .toBlocking().first().getData());
        // Lets the disconnect posted after the delete run before the BLE state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(BleManager.getInstance().isConnected("C4:7F:51:00:60:31"));
    }
}
