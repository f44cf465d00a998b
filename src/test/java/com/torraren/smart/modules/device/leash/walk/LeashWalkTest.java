/*
 * Drives a leash walk end to end on the walk screen under Robolectric. Each test binds a pet and
 * leash on the server, opens LeashWalkActivity, starts the walk with the switch, feeds GPS
 * positions through the location manager shadow, and ends the walk through the confirm dialog. The
 * at helper is the route's only input here: it keeps re-sending a position until WalkManager's
 * shared walk bean shows it was taken, so it must run after startWalk and in route order.
 * Assertions read both the WalkManager singleton and the server's territory and walk lists to
 * check distance, territory spacing and the one-minute upload rule.
 */
package com.torraren.smart.modules.device.leash.walk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.TerritoryLocationBean;
import com.torraren.smart.modules.device.leash.LeashTests;
import com.torraren.smart.modules.device.leash.history.LeashWalkHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import standin.leash.LeashDevice;

/** A walk with the leash on the walk screen; the territory and short-walk rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class LeashWalkTest extends LeashTests {

    /**
     * Start point of every route. at() offsets only the latitude, so all positions lie on one
     * north–south line and the distances between them are just the metre offsets.
     */
    private static final double LAT = 22.5400, LNG = 113.9500;

    private LeashWalkActivity openWalkScreen(PetInfoBean pet) {
        // The Parcelable casts pick the Parcelable overload of putExtra. The pet's type-1 device
        // goes under the leash_device key, and setup() takes the activity through create, start
        // and resume.
        LeashWalkActivity screen = Robolectric.buildActivity(LeashWalkActivity.class, new Intent()
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) pet)
                .putExtra("leash_device", (Parcelable) pet.getPetDeviceForType(1))).setup().get();
        View offline = screen.findViewById(R.id.tv_disconnect);
        waitUntil(() -> offline.getVisibility() == View.GONE); // the screen connected the leash
        return screen;
    }

    private static void startWalk(LeashWalkActivity screen) {
        tap(screen, R.id.iv_walk_switch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // countdown, then 0x87
        // The walk counts as started only once WalkManager reports walking; every later at() call
        // reads that manager's walk bean.
        waitUntil(WalkManager.getInstance()::IsWalking);
    }

    /**
     * The phone reports a GPS fix (through the location shadow) north of the start by the given metres; waits until
     * the walk has taken it (the location client answers on its own thread).
     */
    private static void at(double northMetres) {
        // The bean is read once. The loop then watches it for a start location on the first call,
        // or for the polyline count to grow on later calls, so each call waits for exactly the
        // change its position should cause.
        LeashWalkHistoryBean walk = WalkManager.getInstance().getLeashWalkHistoryBean();
        int before = walk.getPolylines() == null ? 0 : walk.getPolylines().size();
        boolean first = walk.getStartLocation() == null;
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Gives the walk 15 s of wall-clock time to take the position; the assert below fails the
        // test past that.
        long end = System.currentTimeMillis() + 15000;
        while (first ? walk.getStartLocation() == null : walk.getPolylines() == null || walk.getPolylines().size() == before) {
            assertTrue("fix not taken", System.currentTimeMillis() < end);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            // Uses 111320 m per degree of latitude, so 20 m north adds about 0.00018°. Longitude
            // never changes.
            fix.setLatitude(LAT + northMetres / 111320d);
            fix.setLongitude(LNG);
            fix.setAccuracy(5);
            fix.setAltitude(10);
            fix.setSpeed(1.2f);
            fix.setBearing(0);
            // A new Location on every pass is stamped with the current wall-clock and
            // elapsed-realtime times, so a resend is never an older reading replayed.
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            Bundle extras = new Bundle();
            extras.putInt("satellites", 9);
            fix.setExtras(extras);
            shadowOf(lm).simulateLocation(fix); // a GPS fix as the location client takes it
            try {
                // The real sleep lets the location client's own thread deliver. Idling the main
                // looper for 500 ms then runs what it posted before the loop checks again.
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** A tap on a screen view (ButterKnife takes one click per main-looper turn). */
    private static void tap(LeashWalkActivity screen, int id) {
        // Drains pending main-looper work first, so this click lands on a new looper turn as the
        // Javadoc requires.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
    }

    private static List<TerritoryLocationBean> territories(PetInfoBean pet) {
        // toBlocking().first() waits for the service's first emission, so the server's current
        // list can be read synchronously inside waitUntil conditions.
        return services().getTerritoryService().getTerritoryList(pet.getId()).toBlocking().first().getData();
    }

    private static List<LeashWalkHistoryBean> walks(PetInfoBean pet) {
        return services().getTrajectoryService().getWalkHistoryList(pet.getId(), null, null, null)
                .toBlocking().first().getData();
    }

    @Test
    public void aWalkGathersARouteMarksATerritoryAndIsUploaded() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060010"), "C4:7F:51:00:60:10", "T11-walk");
        LeashDevice leash = leash("C4:7F:51:00:60:10", "T11-walk");
        LeashWalkActivity screen = openWalkScreen(pet);
        startWalk(screen);
        // The leash object from leash(...) records that the start reached it.
        assertTrue(leash.walking);

        // The route runs 0, 20, 40, 60, 80 and 100 m, which is six points and 100 m in total. The
        // territory marker is placed at the 20 m point.
        at(0);
        at(20);
        tap(screen, R.id.iv_add_marker);
        waitUntil(() -> territories(pet).size() == 1);
        tap(screen, R.id.iv_light_switch);
        waitUntil(() -> leash.walkLight);
        // m takes 40, 60, 80 and 100.
        for (int m = 40; m <= 100; m += 20) {
            at(m);
        }
        // the walk's 1 s timer (an Rx interval) spaces its ticks by the real clock, which stands nearly still here:
        // 35 min of looper time hold more than 60 ticks
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(35));

        // Ending goes through the confirm dialog. The upload then opens the history screen with
        // the upload-image flag set.
        tap(screen, R.id.iv_walk_switch);
        confirmDialog();
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent history = shadowOf(screen).getNextStartedActivity();
        assertEquals(LeashWalkHistoryActivity.class.getName(), history.getComponent().getClassName());
        assertTrue(history.getBooleanExtra("upload_walk_history_img", false));
        assertFalse(leash.walking);
        LeashWalkHistoryBean walk = walks(pet).get(0);
        // The server stores the bound address without its colons.
        assertEquals("C47F51006010", walk.getMac());
        // A 100 m route, checked with a ±5 m margin.
        assertTrue(walk.getTotalDistance() >= 95 && walk.getTotalDistance() <= 105);
        // Over 60 holds only because of the 35-minute idle above.
        assertTrue(walk.getTime() > 60);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void shortStepsAddUpToTheWholeDistance() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060013"), "C4:7F:51:00:60:13", "T11-steps");
        leash("C4:7F:51:00:60:13", "T11-steps");
        LeashWalkActivity screen = openWalkScreen(pet);
        startWalk(screen);
        at(0);
        for (int step = 1; step <= 10; step++) {
            // 3.6 × step gives 3.6, 7.2 … 36 m. Each increment is short, yet the total must still
            // reach about 36 m, so every step has to count.
            at(3.6 * step); // ten steps of 3.6 m
        }
        long distance = WalkManager.getInstance().getLeashWalkHistoryBean().getTotalDistance();
        // The distance is a long, so 35 to 36 also accepts a sum just under 36 m.
        assertTrue("distance " + distance, distance >= 35 && distance <= 36);
        endWalk(screen);
    }

    @Test
    public void aTerritoryWithin50mOfAKnownOneIsRefusedLocally() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060011"), "C4:7F:51:00:60:11", "T11-near");
        leash("C4:7F:51:00:60:11", "T11-near");
        LeashWalkActivity screen = openWalkScreen(pet);
        startWalk(screen);
        at(0);
        at(20);
        tap(screen, R.id.iv_add_marker);
        waitUntil(() -> territories(pet).size() == 1);

        // This is 30 m from the territory at 20 m, inside the 50 m limit in the test's name.
        at(50); // 30 m on
        tap(screen, R.id.iv_add_marker);
        // One looper turn lets the toast show.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.leash_walk_add_territory_error), ShadowToast.getTextOfLatestToast());
        // The refusal happens on the phone; the server still has one territory.
        assertEquals(1, territories(pet).size());
        endWalk(screen);
    }

    @Test
    public void aWalkShorterThanAMinuteIsNotUploaded() {
        PetInfoBean pet = bindOnServer(userWithPet("13900060012"), "C4:7F:51:00:60:12", "T11-short");
        LeashDevice leash = leash("C4:7F:51:00:60:12", "T11-short");
        LeashWalkActivity screen = openWalkScreen(pet);
        startWalk(screen);
        // No looper time is advanced after the start, so the walk stays under a minute.
        at(0);
        at(30);

        endWalk(screen);
        assertFalse(leash.walking);
        // No history screen is started, and the next line shows nothing reached the server.
        assertNull(shadowOf(screen).peekNextStartedActivity());
        assertTrue(walks(pet).isEmpty());
    }

    /**
     * Ends a walk whose upload isn't checked, and returns only once WalkManager is back at
     * STATUS_NONE.
     */
    private static void endWalk(LeashWalkActivity screen) {
        tap(screen, R.id.iv_walk_switch);
        confirmDialog();
        waitUntil(() -> WalkManager.getInstance().getWalkStatus() == WalkManager.STATUS_NONE);
    }
}
