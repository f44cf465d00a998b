/*
 * Drives the friends screen against the test server. It builds four accounts through the user
 * service and wires follows between them. It then opens the list as the first account and checks
 * three things: only the two-way follow appears, its row hides the follow button, and a row tap
 * and the toolbar's right button each start the expected screen. Every service call runs as
 * whichever account logged in last, so the order of logins and follows decides who follows whom.
 */
package com.torraren.smart.modules.home.mine.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.home.mine.friends.search.SearchFriendsActivity;
import com.torraren.smart.net.UserService;
import com.torraren.smart.base.AppApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My friends are the users I follow who follow me back; a row opens the friend's homepage. */
@RunWith(RobolectricTestRunner.class)
public class MyFriendsListTest extends AppTestBase {

    /**
     * Looks the service up again on every call, so each request goes out under whatever login the
     * app holds at that moment.
     */
    private static UserService users() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService();
    }

    /** A named user that follows whom (when not null); the login stays on it. */
    private static AuthBean namedUser(String phone, String name, Long follows) {
        // Logging in makes this account the current one, so the update and follow below are made
        // in its name, and the caller is left logged in as it.
        AuthBean auth = logInNewUser(phone, "secret1");
        // Sets the display name that the list rows show; the other six fields are passed as null.
        users().updateUserInfo(name, null, null, null, null, null, null).toBlocking().first();
        // toBlocking().first() waits for the server's answer, so the follow is stored before the
        // next account logs in.
        if (follows != null) users().followersUser(follows).toBlocking().first();
        return auth;
    }

    /** A tap on a ButterKnife-bound view, whose click guard is released by a post to the main looper. */
    private static void click(View view) {
        view.performClick();
        // Running the main looper's queued tasks executes the posted release now, so a later tap
        // in the same test is not ignored.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsMutualFollowsOnlyAndOpensAFriendsHomepage() {
        AuthBean me = namedUser("13900020070", "t8a-seventy", null);
        AuthBean friend = namedUser("13900020071", "t8a-friend", me.getUser_id());
        AuthBean followedOnly = namedUser("13900020072", "t8a-idol", null);
        namedUser("13900020074", "t8a-fan", me.getUser_id());
        // back to me: I follow the friend and the idol
        AppApplication.setCurrentLoginAuth(me);
        users().followersUser(friend.getUser_id()).toBlocking().first();
        users().followersUser(followedOnly.getUser_id()).toBlocking().first();

        // setup() takes the activity through create, start and resume, which starts the
        // asynchronous list load.
        MyFriendsListActivity screen = Robolectric.buildActivity(MyFriendsListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        // The list fills asynchronously; counting before this wait would see zero rows.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // Exactly one row: the idol is followed by me only, and the fan only follows me.
        assertEquals(1, list.getAdapter().getItemCount());
        // Gives the RecyclerView a size so it creates view holders; without a layout pass
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("t8a-friend", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // A friend is already followed both ways, so the row's follow button is hidden.
        assertEquals(View.GONE, row.findViewById(R.id.tv_follow).getVisibility());

        row.performClick();
        // The homepage start carries the friend's UserInfoBean as a Serializable under
        // IntentExtra.DATA.
        UserInfoBean opened = (UserInfoBean) shadowOf(screen).getNextStartedActivity().getSerializableExtra(IntentExtra.DATA);
        assertEquals((long) friend.getUser_id(), (long) opened.getUser_id());
        // The toolbar button goes through click() and must start the search screen.
        click(screen.findViewById(R.id.tv_toolbar_right));
        assertEquals(SearchFriendsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
