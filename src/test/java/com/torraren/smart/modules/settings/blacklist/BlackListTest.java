/*
 * Checks the blacklist screen against the test server. A first user is created only to be blocked,
 * then a second user logs in and blocks them through UserInfoClient. Settings then opens
 * BlackListActivity, whose single row's remove button must empty the list both in the adapter and
 * on the server.
 */
package com.torraren.smart.modules.settings.blacklist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.source.remote.UserInfoClient;
import com.torraren.smart.modules.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The blacklist: the blocked user is listed and removed from it on the server. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest extends AppTestBase {

    @Test
    public void aBlockedUserIsListedAndRemoved() {
        // Only the created user's id is kept; the next login makes the second user the current
        // one, who does the blocking.
        long blocked = logInNewUser("13900030030", "secret1").getUser_id();
        logInNewUser("13900030031", "secret1");
        UserInfoClient client = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserInfoClient();
        client.addBlackList(blocked).toBlocking().first();

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.bt_blacklis).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(BlackListActivity.class.getName(), next.getComponent().getClassName());
        BlackListActivity list = Robolectric.buildActivity(BlackListActivity.class, next).setup().get();
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // Rows appear only after the list request answers, so the test polls for exactly one
        // child.
        waitUntil(() -> rows.getChildCount() == 1);

        rows.getChildAt(0).findViewById(R.id.tv_remove_black_list).performClick();
        waitUntil(() -> rows.getAdapter().getItemCount() == 0);
        // Reads the server's first page (20 entries from offset 0) to confirm the removal was not
        // only local.
        assertTrue(client.getBlackList(20, 0L).toBlocking().first().getData().isEmpty());
    }
}
