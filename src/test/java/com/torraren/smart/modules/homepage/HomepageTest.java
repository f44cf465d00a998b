/*
 * Checks a user's homepage as seen by another account and by its owner. Tests create accounts with
 * SocialTestBase helpers. They rely on the last created account being the one that posts, likes
 * and follows. open() then builds the screen from the server's UserInfoBean for that user. A
 * follow change is checked twice: on the button label, which changes at once on a tap, and in the
 * server's stored follows, which change later. Tab contents are found by fragment class among
 * child fragments.
 */
package com.torraren.smart.modules.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.SocialTestBase;
import com.torraren.smart.modules.follow_fans.FollowFansListActivity;
import com.torraren.smart.modules.follow_fans.FollowFansListFragment;
import com.torraren.smart.modules.homepage.dynamic.HomepageDynamicFragment;
import com.torraren.smart.modules.homepage.pet.HomepagePetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A user's homepage — header and counts, follow / unfollow, posts tab, pets tab; fans count → fans list. */
@RunWith(RobolectricTestRunner.class)
public class HomepageTest extends SocialTestBase {

    /** Opens the homepage of user with the extras HomepageActivity.startToHomepage gives (e.g. from a follow list row). */
    static HomepageActivity open(long uid) {
        // Fetches the user as the account now logged in; that bean is what the screen starts from.
        UserInfoBean user = services().getUserService().getUserInfo(uid).toBlocking().first().getData();
        // The cast selects the Serializable overload of putExtra; the screen reads it back from
        // IntentExtra.DATA.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomepageActivity.class).putExtra(IntentExtra.DATA, (java.io.Serializable) user);
        return Robolectric.buildActivity(HomepageActivity.class, intent).setup().get();
    }

    private static String text(HomepageActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void headerShowsTheUsersCountsAndFansOpenTheFansList() {
        // Worked setup: owner posts once and likes that post, then visitor follows owner, so the
        // posts, fans and likes counts are each 1 for the visitor viewing.
        AuthBean owner = newUser("13900080021", "t13owner");
        like(post("first"));
        newUser("13900080022", "t13visitor");
        follow(owner.getUser_id());
        HomepageActivity page = open(owner.getUser_id());
        // The header fills from the server, so counts are read only after the name has arrived.
        waitUntil(() -> text(page, R.id.tv_user_name).equals("t13owner"));
        assertEquals("1", text(page, R.id.tv_feed_count));
        assertEquals("1", text(page, R.id.tv_fans_count));
        assertEquals("1", text(page, R.id.tv_be_liked_count));
        // The visitor already follows the owner, so the button shows the followed text.
        assertEquals(page.getString(R.string.followed), text(page, R.id.tv_follow));

        page.findViewById(R.id.tv_fans_count).performClick();
        Intent fans = shadowOf(page).getNextStartedActivity();
        assertEquals(FollowFansListActivity.class.getName(), fans.getComponent().getClassName());
        // The fans list gets the owner's id and TYPE_FANS; the defaults 0 and -1 make a missing
        // extra fail.
        assertEquals(owner.getUser_id(), fans.getLongExtra(FollowFansListFragment.USER_ID, 0));
        assertEquals(FollowFansListFragment.TYPE_FANS, fans.getIntExtra(FollowFansListFragment.PAGE_TYPE, -1));
    }

    @Test
    public void ownHomepageHasNoFollowButton() {
        AuthBean me = newUser("13900080023", "t13self");
        HomepageActivity page = open(me.getUser_id());
        waitUntil(() -> text(page, R.id.tv_user_name).equals("t13self"));
        // On one's own page the whole follow container is gone, not just the button.
        assertEquals(View.GONE, page.findViewById(R.id.ll_follow).getVisibility());
    }

    @Test
    public void followButtonFollowsTheUser() {
        AuthBean owner = newUser("13900080024", "t13followed");
        AuthBean visitor = newUser("13900080025", "t13follower2");
        HomepageActivity page = open(owner.getUser_id());
        // Waiting for the follow label means the page has loaded the follow state before the tap.
        waitUntil(() -> text(page, R.id.tv_follow).equals(page.getString(R.string.follow)));
        page.findViewById(R.id.tv_follow).performClick();
        // The label flips at once on the tap, before the server answers.
        assertEquals(page.getString(R.string.followed), text(page, R.id.tv_follow));
        // The server must then store a row with visitor as user_id and owner as target_id; the
        // check matches JSON text with the fields in that order.
        waitUntil(() -> server.stored("follows").contains("{\"user_id\":" + visitor.getUser_id() + ",\"target_id\":" + owner.getUser_id()));
    }

    @Test
    public void followButtonOnAFollowedUserUnfollows() {
        AuthBean owner = newUser("13900080026", "t13unfollowed");
        AuthBean visitor = newUser("13900080027", "t13unfollower");
        follow(owner.getUser_id());
        HomepageActivity page = open(owner.getUser_id());
        waitUntil(() -> text(page, R.id.tv_follow).equals(page.getString(R.string.followed)));
        page.findViewById(R.id.tv_follow).performClick();
        assertEquals(page.getString(R.string.follow), text(page, R.id.tv_follow));
        // After the unfollow, no stored row may hold that pair.
        waitUntil(() -> !server.stored("follows").contains("{\"user_id\":" + visitor.getUser_id() + ",\"target_id\":" + owner.getUser_id()));
    }

    @Test
    public void postsTabShowsOnlyThatUsersPosts() {
        AuthBean owner = newUser("13900080028", "t13poster");
        // The owner posts first, then a second account posts, so the page must filter by author.
        post("owner's post");
        newUser("13900080029", "t13other");
        post("someone else's post");
        HomepageActivity page = open(owner.getUser_id());
        View posts = tab(page, HomepageDynamicFragment.class);
        waitUntil(() -> hasText(posts, "owner's post"));
        // Checked only after the owner's post appears, so the list has loaded before the absence
        // is asserted.
        assertFalse(hasText(posts, "someone else's post"));
    }

    @Test
    public void petsTabShowsThatUsersPets() {
        AuthBean owner = newUser("13900080030", "t13petowner");
        // Adds a pet named t13Mimi while the owner is still logged in; the other arguments are
        // left null.
        services().getPetService().addPet(1, "t13Mimi", 1, null, null, null, null, null, null, null, null).toBlocking().first();
        newUser("13900080031", "t13petvisitor");
        HomepageActivity page = open(owner.getUser_id());
        ((ViewPager) page.findViewById(R.id.vp_fragment)).setCurrentItem(1, false);
        View pets = tab(page, HomepagePetFragment.class);
        waitUntil(() -> hasText(pets, "t13Mimi"));
    }

    /** The view of the homepage's tab fragment of that class. */
    private static View tab(HomepageActivity page, Class<? extends Fragment> type) {
        // Both the fragment and its view must exist; find runs again for the return value.
        waitUntil(() -> find(page, type) != null && find(page, type).getView() != null);
        return find(page, type).getView();
    }

    private static Fragment find(HomepageActivity page, Class<? extends Fragment> type) {
        // Searches one level down: the tab fragments sit in the child managers of the activity's
        // fragments. Returns the first match, or null if none is found.
        for (Fragment f : page.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return c;
        return null;
    }
}
