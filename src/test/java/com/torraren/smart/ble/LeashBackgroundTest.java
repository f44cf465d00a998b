/*
 * Checks what the app does with a bound leash while no walk screen is open: reconnecting at
 * start-up and after a failed connect, signalling an incoming call, and starting and ending a walk
 * from the leash button. Each test builds its pet and leash through the LeashTests helpers and
 * drives the main looper's virtual clock. Each test then waits until the LeashDevice or the app's
 * singletons show the result. WalkManager is a process-wide singleton, so the walk test sets its
 * status back to STATUS_NONE at the end.
 */
package com.torraren.smart.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.clj.fastble.BleManager;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.leash.LeashTests;
import com.torraren.smart.modules.device.leash.walk.LeashWalkActivity;
import com.torraren.smart.modules.device.leash.walk.WalkManager;
import com.torraren.smart.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.leash.LeashDevice;

/** What the app does with a bound leash while no walk screen is open. */
@RunWith(RobolectricTestRunner.class)
public class LeashBackgroundTest extends LeashTests {

    /** The app starts (home) with the leash that the bind left on the auto-connect list. */
    private static void startApp(PetInfoBean pet, String mac) {
        // The MAC goes on the auto-connect list before HomeActivity is built, so the app's
        // start-up finds it there.
        FastBleManager.getInstance().addConnectDevice(mac);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits until home has loaded a pet list whose first pet is the one just bound. The null
        // and empty checks come first, so get(0) is never reached on a missing list.
        waitUntil(() -> AppApplication.getPetList() != null && !AppApplication.getPetList().isEmpty()
                && AppApplication.getPetList().get(0).getId().equals(pet.getId()));
    }

    @Test
    public void theLeashIsReconnectedAtStartAndAfterAFailedConnect() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060050"), "C4:7F:51:00:60:50", "T11-auto");
        // Built directly rather than through leash(), so it stays switched off until switchOn
        // below.
        LeashDevice leash = new LeashDevice("C4:7F:51:00:60:50", "T11-auto"); // out of range at first
        leashes.add(leash);
        startApp(pet, "C4:7F:51:00:60:50");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21)); // the first connect fails
        // The leash comes into range only after the first attempt has already failed.
        leash.switchOn();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21)); // the retry under way fails too
        // The test never calls connect itself, so a connected MAC here comes from the app's own
        // retry. A syncHour of zero or more is what the test waits for on the leash's side.
        waitUntil(() -> BleManager.getInstance().isConnected("C4:7F:51:00:60:50") && leash.syncHour >= 0);
    }

    @Test
    public void anIncomingCallIsSignalledOnTheLeash() {
        LeashDevice leash = leash("C4:7F:51:00:60:51", "T11-call");
        // Connects directly; no pet is bound and no screen is started for this case.
        FastBleManager.getInstance().connect("C4:7F:51:00:60:51");
        waitUntil(() -> leash.syncHour >= 0);
        TelephonyManager phone = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        // Robolectric's TelephonyManager shadow reports a ringing call. The leash's calling flag
        // should rise, then drop again once the state turns OFFHOOK.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING, "13900060099");
        waitUntil(() -> leash.calling);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "13900060099");
        waitUntil(() -> !leash.calling);
    }

    @Test
    public void theLeashButtonStartsAndEndsAWalkFromTheBackground() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060052"), "C4:7F:51:00:60:52", "T11-btn");
        LeashDevice leash = leash("C4:7F:51:00:60:52", "T11-btn");
        startApp(pet, "C4:7F:51:00:60:52");
        waitUntil(() -> leash.syncHour >= 0);

        leash.pressButton(1);
        // A method reference to WalkManager's IsWalking, polled until true.
        waitUntil(WalkManager.getInstance()::IsWalking);
        // The walk screen is started from the application context, so it is read from the
        // application's shadow, not from HomeActivity's.
        Intent walk = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LeashWalkActivity.class.getName(), walk.getComponent().getClassName());
        assertNotNull(walk.getParcelableExtra("ble_device"));

        // Button 2 ends the walk that button 1 started.
        leash.pressButton(2);
        waitUntil(() -> WalkManager.getInstance().getWalkStatus() == WalkManager.STATUS_WALK_FINISHED);
        // A second start of LeashWalkActivity, read after the first one was taken off the queue at
        // the start of the walk.
        assertEquals(LeashWalkActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName()); // to save the walk
        assertTrue(WalkManager.getInstance().getLeashWalkHistoryBean().getEndTime() > 0);
        // Sets the WalkManager singleton's status back to STATUS_NONE, so later tests in the same
        // process do not begin with a finished walk.
        WalkManager.getInstance().setWalkStatus(WalkManager.STATUS_NONE);
    }
}
