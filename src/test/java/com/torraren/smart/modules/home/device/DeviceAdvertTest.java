/*
 * Logs in a user with a pet through FeederTestBase, builds HomeActivity and taps the first advert
 * on the device tab. It checks that the web screen opens with the advert's url on the test server.
 * The controller is kept so the activity can be torn down at the end.
 */
package com.torraren.smart.modules.home.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.torraren.smart.R;
import com.torraren.smart.modules.device.feeder.FeederTestBase;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.settings.aboutus.CustomWEBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


/** A device advert on the device tab opens its web page. */
@RunWith(RobolectricTestRunner.class)
public class DeviceAdvertTest extends FeederTestBase {

    @Test
    public void anAdvertOpensItsPage() {
        userWithPet(51);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RecyclerView adverts = home.findViewById(R.id.advert_view).findViewById(R.id.recycler);
        // Waits for the adapter, at least one item and a laid-out child, since
        // findViewHolderForAdapterPosition gives null for a position with no bound view.
        waitUntil(() -> adverts.getAdapter() != null && adverts.getAdapter().getItemCount() > 0 && adverts.getChildCount() > 0);

        adverts.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), web.getComponent().getClassName());
        // The url is the server's base url followed by the advert's path, passed in the "url"
        // extra.
        assertEquals(server.baseUrl() + "site/advert1", web.getStringExtra("url"));
        controller.pause().stop().destroy(); // leaves the app's event bus (home listens for "mqtt_connect")
    }
}
