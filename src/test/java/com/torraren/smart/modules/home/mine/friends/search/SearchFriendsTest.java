/*
 * Searches for one account from a second account and toggles the follow button on the single
 * result row. Each toggle is checked against the server rather than the label alone. The target is
 * created and named first, then a second login becomes the searcher, so the search and both
 * follows run as that second account.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.net.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Find a user by name and follow, then unfollow them; the server keeps each change. */
@RunWith(RobolectricTestRunner.class)
public class SearchFriendsTest extends AppTestBase {

    /**
     * Looks the service up anew on each call, so requests run as whoever is logged in now.
     */
    private static UserService users() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService();
    }

    /** Whether the logged-in user follows uid, as the server says. */
    private static boolean iFollow(long uid) {
        // Fetches uid's info as the current account; isFollower answers for that viewer, and each
        // poll makes a fresh request.
        return users().getUserInfo(uid).toBlocking().first().getData().isFollower();
    }

    /** The first row as the list lays it out now. */
    private static View firstRow(RecyclerView list) {
        // A fixed 1000x2000 layout gives the first adapter position a view holder; calling it
        // again after a change picks up the rebound row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void findsAUserByNameAndFollowsThenUnfollows() {
        AuthBean other = logInNewUser("13900020080", "secret1");
        users().updateUserInfo("t8a-eighty", null, null, null, null, null, null).toBlocking().first();
        // This login replaces the first, so the searcher is the second account.
        logInNewUser("13900020081", "secret1");

        SearchFriendsActivity screen = Robolectric.buildActivity(SearchFriendsActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.fragment_info_search_edittext)).setText("t8a-eighty");
        RecyclerView list = screen.findViewById(R.id.swipe_target);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        View row = firstRow(list);
        assertEquals("t8a-eighty", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        TextView follow = row.findViewById(R.id.tv_follow);
        // Before any follow, the button shows the follow string.
        assertEquals(screen.getString(R.string.follow), follow.getText().toString());

        follow.performClick();
        // Waits on the server's answer, so the follow must actually be stored.
        waitUntil(() -> iFollow(other.getUser_id()));
        // Looks the button up again, since the row may be rebound after the change and the earlier
        // view reference may no longer be on screen.
        follow = firstRow(list).findViewById(R.id.tv_follow);
        assertEquals(screen.getString(R.string.followed), follow.getText().toString());

        // A second tap on the now-followed button must unfollow; the test ends once the server no
        // longer reports the follow.
        follow.performClick();
        waitUntil(() -> !iFollow(other.getUser_id()));
    }
}
