/*
 * Opens FollowFansListActivity directly with a user id and a page type, the same extras the
 * homepage's fans count passes, and checks the fans and following pages against follows made on
 * the test server. open builds the activity from those extras, and list finds the RecyclerView of
 * the page whose type matches, one level below the activity's fragments. Follows come from
 * SocialTestBase and act as whichever user newUser or actAs made current.
 */
package com.torraren.smart.modules.follow_fans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.modules.SocialTestBase;
import com.torraren.smart.modules.homepage.HomepageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's fans and following lists, as the homepage's fans count opens them. */
@RunWith(RobolectricTestRunner.class)
public class FollowFansTest extends SocialTestBase {

    /** With the extras FollowFansViewPagerFragment.startFollowFansList gives (the homepage's fans count). */
    private static FollowFansListActivity open(long userId, int pageType) {
        // The page type doubles as the pager position the activity opens on, which the first test
        // checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FollowFansListActivity.class)
                .putExtra(FollowFansListFragment.USER_ID, userId).putExtra(FollowFansListFragment.PAGE_TYPE, pageType);
        return Robolectric.buildActivity(FollowFansListActivity.class, intent).setup().get();
    }

    /**
     * Searches only the child fragments of each top-level fragment. It fails the test with an
     * AssertionError instead of returning null, so a call made before the page exists fails at
     * once.
     */
    private static RecyclerView list(FollowFansListActivity lists, int pageType) {
        for (Fragment f : lists.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof FollowFansListFragment && ((FollowFansListFragment) c).getPageType() == pageType)
                    return c.getView().findViewById(R.id.swipe_target);
        throw new AssertionError("no page " + pageType);
    }

    @Test
    public void fansListShowsTheFansFollowBackAndRowOpensHomepage() {
        AuthBean me = newUser("13900080051", "t13star");
        AuthBean fan = newUser("13900080052", "t13fan");
        // Made while the fan is acting, so me gains exactly one fan; actAs then switches back so
        // the owner sees the lists.
        follow(me.getUser_id());
        actAs(me);
        FollowFansListActivity lists = open(me.getUser_id(), FollowFansListFragment.TYPE_FANS);
        assertEquals(FollowFansListFragment.TYPE_FANS, ((ViewPager) lists.findViewById(R.id.vp_fragment)).getCurrentItem());
        RecyclerView fans = list(lists, FollowFansListFragment.TYPE_FANS);
        waitUntil(() -> fans.getAdapter().getItemCount() == 1);
        assertEquals("t13fan", ((TextView) row(fans, 0, R.id.tv_name)).getText().toString());

        // Following a fan back turns the button into the mutual-follow label, and the server gains
        // a record from me to the fan, matched as exact JSON text.
        row(fans, 0, R.id.tv_follow).performClick();
        waitUntil(() -> lists.getString(R.string.followed_eachother).equals(((TextView) row(fans, 0, R.id.tv_follow)).getText().toString()));
        waitUntil(() -> server.stored("follows").contains("{\"user_id\":" + me.getUser_id() + ",\"target_id\":" + fan.getUser_id()));

        // The row view itself opens the homepage; this intent is read from the application's
        // shadow rather than the activity's.
        fans.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent homepage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), homepage.getComponent().getClassName());
    }

    @Test
    public void followingTabListsWhomTheUserFollows() {
        AuthBean other = newUser("13900080053", "t13followee");
        AuthBean me = newUser("13900080054", "t13followingme");
        // me is still the acting user after its newUser call, so no actAs is needed before the
        // follow or the opening.
        follow(other.getUser_id());
        FollowFansListActivity lists = open(me.getUser_id(), FollowFansListFragment.TYPE_FOLLOW);
        RecyclerView following = list(lists, FollowFansListFragment.TYPE_FOLLOW);
        waitUntil(() -> following.getAdapter().getItemCount() == 1);
        assertTrue(hasText(following, "t13followee"));
        // A followed user who does not follow back shows the plain followed label, not the mutual
        // one. The domain line is the user_domain string formatted with the followee's id as text.
        assertEquals(lists.getString(R.string.followed), ((TextView) row(following, 0, R.id.tv_follow)).getText().toString());
        assertEquals(lists.getString(R.string.user_domain, String.valueOf(other.getUser_id())),
                ((TextView) row(following, 0, R.id.tv_user_domain)).getText().toString());
    }
}
