package com.torraren.smart.modules.device.leash;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.modules.device.leash.walk.WalkManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.leash.LeashDevice;

/** Shared set-up of the leash tests: Bluetooth on, BLE and location permissions granted, GPS on; a user with a pet. */
public abstract class LeashTests extends AppTestBase {

    protected final List<LeashDevice> leashes = new ArrayList<>();

    @Before
    public void phoneReady() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The location client is a process-wide singleton bound to the first test's Application (and its location
        // service): rebuild it on this one and let the walk tracker listen to it, as at the app's start.
        com.torraren.smart.tool.LocationManager.getInstance().destroy();
        WalkManager.getInstance().init(RuntimeEnvironment.getApplication());
        // no walk, and no walk screen of an earlier test (never destroyed) listening to the walk tracker
        WalkManager.getInstance().removeWalkListener();
        WalkManager.getInstance().setWalkStatus(WalkManager.STATUS_NONE);
    }

    @After
    public void switchLeashesOff() {
        for (LeashDevice leash : leashes) {
            leash.switchOff();
        }
    }

    protected LeashDevice leash(String mac, String name) {
        LeashDevice leash = new LeashDevice(mac, name).switchOn();
        leashes.add(leash);
        return leash;
    }

    protected static ServiceManager services() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager();
    }

    /** Logs a new user in and gives it a dog, read back as the app reads pets. */
    protected static PetInfoBean userWithPet(String phone) {
        logInNewUser(phone, "secret1");
        services().getPetService().addPet(1, "Lucky", -1, null, null, null, null, null, null, null, null)
                .toBlocking().first();
        List<PetInfoBean> pets = services().getPetService().getPetInfoList(null, null, null).toBlocking().first().getData();
        return pets.get(pets.size() - 1);
    }

    /** Binds the leash to the pet on the server (as the add-device screen leaves it) and returns the pet as the app then reads it. */
    protected static PetInfoBean bindOnServer(PetInfoBean pet, String mac, String name) {
        services().getDeviceService().addDevice(1, name, mac.replace(":", ""), pet.getId(), null).toBlocking().first();
        PetInfoBean read = services().getPetService().getPetInfo(pet.getId()).toBlocking().first().getData();
        for (PetDeviceBean device : read.getDevices()) {
            device.handleDate();
        }
        return read;
    }
}
