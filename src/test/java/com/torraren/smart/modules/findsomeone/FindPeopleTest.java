/*
 * Drives the find-people screens through Robolectric against the test server from SocialTestBase:
 * each test registers users with newUser, adds follows or a stored location, then builds an
 * activity and waits for its lists to fill. The two static helpers find a list fragment inside the
 * container's pager and look for a user name in its loaded data. The nested AddressBook provider
 * answers the contacts queries so the contacts screen has numbers to match against registered
 * users. Started screens are read from the activity's shadow, where each getNextStartedActivity
 * call takes one intent off the queue.
 */
package com.torraren.smart.modules.findsomeone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.modules.SocialTestBase;
import com.torraren.smart.modules.findsomeone.contacts.ContactsActivity;
import com.torraren.smart.modules.findsomeone.contianer.FindSomeOneContainerActivity;
import com.torraren.smart.modules.findsomeone.list.FindSomeOneListFragment;
import com.torraren.smart.modules.findsomeone.list.nearby.FindSomeOneNearbyListFragment;
import com.torraren.smart.modules.findsomeone.search.name.SearchSomeOneActivity;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.modules.search.container.SearchContainerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;


/** Finding people — hot / new / recommended / nearby tabs, search by name, phone contacts, follow from a list. */
@RunWith(RobolectricTestRunner.class)
public class FindPeopleTest extends SocialTestBase {

    /**
     * Looks one level deep: each top-level fragment is tested before its own children, and the
     * first match wins. Fragments nested further down are never found, and null comes back when
     * nothing matches, which is what the waitUntil calls poll for.
     */
    private static Fragment page(android.support.v4.app.FragmentActivity screen, java.util.function.Predicate<Fragment> which) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (which.test(f)) return f;
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (which.test(c)) return c;
        }
        return null;
    }

    /**
     * Checks the fragment's loaded data, not the rendered rows, so it can turn true before the
     * RecyclerView lays them out. The cast fails for any fragment that is not a
     * FindSomeOneListFragment, and a null name would throw.
     */
    private static boolean listed(Fragment list, String name) {
        return ((FindSomeOneListFragment) list).getListDatas().stream().anyMatch(u -> name.equals(u.getName()));
    }

    @Test
    public void communityTabLeadsToFindPeopleAndToSearch() {
        newUser("13900080071", "t13community");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_common).performClick();
        home.findViewById(R.id.tv_find_someone).performClick();
        // getNextStartedActivity removes the intent it returns, so the second assertion sees only
        // the search screen started by the later click.
        assertEquals(FindSomeOneContainerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchContainerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsListOtherUsersAndFollowFromTheNewList() {
        // Each newUser call makes that user the acting one, so every follow in the loop comes from
        // a fresh fan and the star ends with three fans.
        AuthBean star = newUser("13900080072", "t13popular");
        for (String phone : new String[]{"13900080073", "13900080083", "13900080084"}) { // hot = most fans first
            newUser(phone, "t13fan" + phone);
            follow(star.getUser_id());
        }
        // The finder is registered after the fans and before the newest user, so t13newest is the
        // most recent account when the lists load.
        AuthBean me = newUser("13900080074", "t13finder");
        AuthBean newest = newUser("13900080075", "t13newest");
        actAs(me);
        FindSomeOneContainerActivity screen = Robolectric.buildActivity(FindSomeOneContainerActivity.class).setup().get();
        ViewPager tabs = screen.findViewById(R.id.vp_fragment);
        // Indexed by page type, so the loop requires TYPE_HOT, TYPE_NEW and TYPE_RECOMMENT to be
        // 0, 1 and 2 in that order; the same values serve as pager positions.
        String[] expected = {"t13popular", "t13newest", "t13newest"};
        for (int type = FindSomeOneListFragment.TYPE_HOT; type <= FindSomeOneListFragment.TYPE_RECOMMENT; type++) {
            tabs.setCurrentItem(type, false);
            // Copied into an effectively final local so the lambdas below can capture the current
            // type.
            int t = type;
            // The page fragment is waited for before it is fetched, and its data is waited for
            // after that.
            waitUntil(() -> page(screen, f -> f instanceof FindSomeOneListFragment && ((FindSomeOneListFragment) f).getPageType() == t) != null);
            Fragment list = page(screen, f -> f instanceof FindSomeOneListFragment && ((FindSomeOneListFragment) f).getPageType() == t);
            waitUntil(() -> listed(list, expected[t]));
            // The acting user must not appear in their own discovery lists, on any of the three
            // tabs.
            assertTrue(!listed(list, "t13finder"));
        }
        // The new-tab fragment is fetched and its view used without waiting, so it must still
        // exist from the loop.
        tabs.setCurrentItem(FindSomeOneListFragment.TYPE_NEW, false);
        RecyclerView rows = page(screen, f -> f instanceof FindSomeOneListFragment
                && ((FindSomeOneListFragment) f).getPageType() == FindSomeOneListFragment.TYPE_NEW).getView().findViewById(R.id.swipe_target);
        assertEquals("t13newest", ((TextView) row(rows, 0, R.id.tv_name)).getText().toString());
        row(rows, 0, R.id.tv_follow).performClick();
        // Two separate waits: the button label switching to the followed string, and the server's
        // follows store gaining a record with the acting user as user_id and the newest user as
        // target_id. The record is matched as exact JSON text, so its key order matters.
        waitUntil(() -> screen.getString(R.string.followed).equals(((TextView) row(rows, 0, R.id.tv_follow)).getText().toString()));
        waitUntil(() -> server.stored("follows").contains("{\"user_id\":" + me.getUser_id() + ",\"target_id\":" + newest.getUser_id()));
    }

    @Test
    public void nearbyTabListsAUserAroundTheLocation() {
        newUser("13900080901", "t13nearby");
        // One-element array so the subscriber lambda can set a flag that waitUntil polls. The
        // location must be stored before the second user is created, since newUser switches the
        // acting user.
        boolean[] stored = {false};
        new UserInfoRepository(services()).updateUserLocation(30.0, 120.0).subscribe(o -> stored[0] = true);
        waitUntil(() -> stored[0]);
        newUser("13900080902", "t13nearfinder");
        // Position 3 is the pager index of the nearby tab, the one after the three list tabs.
        FindSomeOneContainerActivity screen = Robolectric.buildActivity(FindSomeOneContainerActivity.class).setup().get();
        ((ViewPager) screen.findViewById(R.id.vp_fragment)).setCurrentItem(3, false);
        waitUntil(() -> page(screen, f -> f instanceof FindSomeOneNearbyListFragment) != null);
        FindSomeOneNearbyListFragment nearby = (FindSomeOneNearbyListFragment) page(screen, f -> f instanceof FindSomeOneNearbyListFragment);
        nearby.setLocation(new LatLonPoint(30.001, 120.0)); // what the container's one-shot location callback hands in
        RecyclerView rows = nearby.getView().findViewById(R.id.swipe_target);
        // No wait follows setLocation, so its rows must be in place by the time it returns.
        assertEquals("t13nearby", ((TextView) row(rows, 0, R.id.tv_name)).getText().toString());
        // The two points differ only by 0.001 degrees of latitude, about 111 metres, which is the
        // 111.0 the distance string is formatted with.
        assertEquals(screen.getString(R.string.find_nearby_distance, 111.0), ((TextView) row(rows, 0, R.id.tv_dig_count)).getText().toString());
        // Exactly one row, so no other user, the viewer included, is listed.
        assertEquals(1, rows.getAdapter().getItemCount());
        // Tapping the row itself, not a child view, opens that user's homepage.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(HomepageActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchByNameFindsTheUser() {
        newUser("13900080078", "t13namedzebra");
        newUser("13900080079", "t13seeker");
        SearchSomeOneActivity screen = Robolectric.buildActivity(SearchSomeOneActivity.class).setup().get();
        EditText box = screen.findViewById(R.id.fragment_info_search_edittext);
        // Part of a name is enough: the test expects "namedzeb" to match t13namedzebra but not
        // t13seeker.
        box.setText("namedzeb");
        // The search is started through the keyboard's search action rather than a button click.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView rows = screen.findViewById(R.id.swipe_target);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("t13namedzebra", ((TextView) row(rows, 0, R.id.tv_name)).getText().toString());
    }

    /** The phone's address book, as the contacts provider answers a query for phone numbers. */
    public static class AddressBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, projection, selection and sort, and answers every query with the same
         * two rows in a single NUMBER column. The first number is written with spaces while its
         * test user was registered as 13900080080; the second number belongs to none of the users
         * these tests create.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"139 0008 0080"});
            cursor.addRow(new Object[]{"+86 10086"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        /**
         * Nothing can be written: insert returns null, and delete and update report zero rows.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Test
    public void contactsListTheRegisteredFriends() {
        newUser("13900080080", "t13contact");
        newUser("13900080081", "t13withcontacts");
        // Registers the provider under the contacts authority so the activity's contact queries
        // reach AddressBook; the permission must also be granted, or the screen takes the path of
        // the next test.
        Robolectric.buildContentProvider(AddressBook.class).create(ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        ContactsActivity screen = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.swipe_target);
        // One row from two numbers: only the spaced number matches a registered user, so it must
        // be matched with its spaces removed, and the unmatched number adds no row.
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("t13contact", ((TextView) row(rows, 0, R.id.tv_name)).getText().toString());
    }

    @Test
    public void contactsWithoutPermissionAskForIt() {
        newUser("13900080082", "t13nopermission");
        // With READ_CONTACTS denied, the screen is expected to show the permission toast instead
        // of a list.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_CONTACTS);
        ContactsActivity screen = Robolectric.buildActivity(ContactsActivity.class).setup().get();
        // Advances the main looper by 100 ms so posted or delayed work, the toast included, runs
        // before the toast is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(screen.getString(R.string.find_contacts_permission), ShadowToast.getTextOfLatestToast());
    }
}
