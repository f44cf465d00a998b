/*
 * Adds a feeder from the add-device screen to the binding screen, in two cases. In one, Wi-Fi is
 * set up over Bluetooth and the feeder is bound on the server. In the other, a wrong Wi-Fi
 * password adds nothing. setUp walks AddDeviceActivity, ConfigNetWorkActivity and
 * BindFeederActivity in order, and builds each from the intent its predecessor started. The result
 * is checked on the server through serverDevices, not from the app's screens.
 */
package com.torraren.smart.modules.device.feeder.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.add.AddDeviceActivity;
import com.torraren.smart.modules.device.confignet.ConfigNetWorkActivity;
import com.torraren.smart.modules.device.feeder.FeederTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.feeder.Feeder;
import standin.feeder.FeederBle;

/** Adding a feeder: Wi-Fi set-up over Bluetooth, then is-bound/add on the server; and a wrong Wi-Fi password. */
@RunWith(RobolectricTestRunner.class)
public class BindFeederTest extends FeederTestBase {

    /** From the add-device screen (pet chosen on the device tab) through the Wi-Fi form to the binding screen. */
    private BindFeederActivity setUp(PetInfoBean pet, String ssid, String password) {
        LocationManager location = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // GPS is on before the add screen is built, so the next started activity after the feeder
        // click is expected to be the Wi-Fi form.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AddDeviceActivity add = Robolectric.buildActivity(AddDeviceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddDeviceActivity.class)
                        .putExtra(IntentExtra.DATA, (android.os.Parcelable) pet)).setup().get();
        add.findViewById(R.id.ll_add_feeder).performClick();
        ConfigNetWorkActivity wifi = Robolectric.buildActivity(ConfigNetWorkActivity.class,
                shadowOf(add).getNextStartedActivity()).setup().get();
        ((EditText) wifi.findViewById(R.id.edit_wifi)).setText(ssid);
        ((EditText) wifi.findViewById(R.id.edit_password)).setText(password);
        // Runs the main looper's queued work from the two setText calls before btn_next is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();
        wifi.findViewById(R.id.btn_next).performClick();
        return Robolectric.buildActivity(BindFeederActivity.class, shadowOf(wifi).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads the first pet's devices fresh from the server for the logged-in user. The list may be
     * null when nothing is bound.
     */
    private static List<PetDeviceBean> serverDevices() {
        return services().getPetService().getPetInfoList(AppApplication.getmCurrentLoginAuth().getUser_id(), 20, 0)
                .toBlocking().first().getData().get(0).getDevices();
    }

    @Test
    public void aFeederSetUpOverBluetoothIsAddedToThePet() {
        PetInfoBean pet = userWithPet(31);
        // userWithPet(31) logs in account 13900050031. The advertised feeder's uid follows the
        // same nn scheme ("10AA0000000000%02d" gives 10AA000000000031), and its network and
        // password match what the form enters.
        new FeederBle(new Feeder("10AA000000000031"), "AA:BB:CC:00:00:31").network("HomeNet", "pw123456").advertise();
        BindFeederActivity bind = setUp(pet, "HomeNet", "pw123456");
        // The binding screen finishing is the success signal; the toast and the server's device
        // list are checked after it.
        waitUntil(bind::isFinishing);
        assertEquals(bind.getString(R.string.feeder_bind_device_add_feeder_success), ShadowToast.getTextOfLatestToast());
        PetDeviceBean feeder = serverDevices().get(0);
        // Type 2 is the same type that FeederTestBase.feederUp uses when it adds a feeder on the
        // backend.
        assertEquals(2, feeder.getType().intValue());
        assertEquals("10AA000000000031", feeder.getMac());
        assertEquals("3132333435363738", feeder.getPassword()); // the feeder's password, for the camera
    }

    @Test
    public void aWrongWifiPasswordAddsNothing() {
        PetInfoBean pet = userWithPet(32);
        new FeederBle(new Feeder("10AA000000000032"), "AA:BB:CC:00:00:32").network("HomeNet", "pw123456").advertise();
        // The form sends "wrong-pw" while the feeder expects "pw123456".
        BindFeederActivity bind = setUp(pet, "HomeNet", "wrong-pw");
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(bind.getString(R.string.feeder_bind_device_wifi_password_error),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        // Null and empty are both accepted as "no device on the server".
        assertTrue(serverDevices() == null || serverDevices().isEmpty());
    }
}
