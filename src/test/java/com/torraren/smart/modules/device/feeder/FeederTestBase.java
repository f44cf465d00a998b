package com.torraren.smart.modules.device.feeder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.mqtt.IMqttCallback;
import com.torraren.smart.mqtt.MqttManager;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;

import standin.feeder.Feeder;

/**
 * Feeder tests: per test, a new user whose pet has a feeder bound on the backend, answering on the broker stand-in
 * (AppTestBase starts it), with the app's MQTT connection up as the home tab makes it.
 * Accounts 139000500nn / feeder uids 10AA0000000000nn: each test passes its own nn.
 */
public abstract class FeederTestBase extends AppTestBase {
    protected Feeder feeder;
    protected PetInfoBean pet;
    protected PetDeviceBean device;

    @After
    public void feederDown() throws Exception {
        if (feeder != null) {
            feeder.close();
        }
    }

    protected static String account(int n) {
        return String.format("139000500%02d", n);
    }

    protected static ServiceManager services() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager();
    }

    /** A new logged-in user with one pet (no device yet); returns the pet as the app reads it. */
    protected static PetInfoBean userWithPet(int n) {
        AuthBean auth = logInNewUser(account(n), "secret" + n);
        services().getPetService().addPet(1, "Feeder" + n, 1, null, "2020-01-01", "5", null, null, null, null, null)
                .toBlocking().first();
        return services().getPetService().getPetInfoList(auth.getUser_id(), 20, 0).toBlocking().first().getData().get(0);
    }

    /**
     * The app connects to the broker as a new process's device tab does (HomeFragment.connect, then the feeder's
     * topic), with Paho's service bound under Robolectric (AppTestBase).
     */
    protected static void connectApp(String feederUid) {
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        MqttManager.getInstance().init(String.valueOf(auth.getUser_id()), auth.getToken());
        if (feederUid != null) {
            MqttManager.getInstance().subscribeDevice(feederUid); // kept until connected, then subscribed
        }
        waitUntil(() -> MqttManager.getInstance().getMqttAndroidClient().isConnected());
    }

    /** User, pet, feeder n bound to it on the backend and online on the broker; the app subscribed to it. */
    protected void feederUp(int n) throws Exception {
        PetInfoBean p = userWithPet(n);
        String uid = String.format("10AA0000000000%02d", n);
        services().getDeviceService().addDevice(2, "torraren", uid, p.getId(), "3132333435363738").toBlocking().first();
        pet = services().getPetService().getPetInfoList(AppApplication.getmCurrentLoginAuth().getUser_id(), 20, 0)
                .toBlocking().first().getData().get(0);
        device = pet.getDevices().get(0);
        feeder = new Feeder(uid).connect(System.getProperty("smart.mqtt.uri"));
        connectApp(uid);
        waitUntil(() -> MqttManager.getInstance().isConnected(uid));
    }

    /** The feeder already keeps these plans (set as the app sets them, Cmd 90). */
    protected void feederHasPlans(String plans) {
        AtomicBoolean done = new AtomicBoolean();
        MqttManager.getInstance().publishToDevice(90, device.getMac(), "{\"Cmd\":90,\"Plans\":" + plans + "}",
                new IMqttCallback() {
                    @Override
                    public void onSuccess(String response) {
                        done.set(true);
                    }
                });
        waitUntil(done::get);
        MqttManager.getInstance().removePublicCallback(device.getMac(), 90);
    }

    /** The extras the app's screens pass on for this feeder. */
    protected Intent feederIntent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra(IntentExtra.PET_INFO_DATA, (android.os.Parcelable) pet)
                .putExtra(IntentExtra.PET_DEVICE_DATA, (android.os.Parcelable) device);
    }

    /** Clicks the first view under v showing this text (pickers have no ids). */
    protected static boolean clickText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (clickText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
