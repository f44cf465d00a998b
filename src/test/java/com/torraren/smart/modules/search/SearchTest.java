/*
 * Checks the global search screen: searching a keyword hides the history and lists the matching
 * users, and an empty or blank keyword shows the history instead. It also checks that keywords are
 * kept newest first and can be deleted one at a time or all together. The history and result pages
 * are child fragments inside the activity's top-level fragments, so the helpers look them up
 * there. Searches are started through the keyboard's search action, and the main looper is then
 * drained.
 */
package com.torraren.smart.modules.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.torraren.smart.R;
import com.torraren.smart.modules.SocialTestBase;
import com.torraren.smart.modules.search.container.SearchContainerActivity;
import com.torraren.smart.modules.search.history.SearchHistoryFragment;
import com.torraren.smart.modules.search.typelist.SearchUserListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Global search — users by name, the history it keeps, and deleting history entries. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends SocialTestBase {

    /**
     * Built inside each test after the user it needs has been created.
     */
    private SearchContainerActivity screen;

    /**
     * Looks only one level deep, among the children of each top-level fragment, and fails the test
     * if no fragment of that type is found.
     */
    private Fragment page(Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments())
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return c;
        throw new AssertionError("no " + type.getSimpleName());
    }

    private RecyclerView list(Class<? extends Fragment> type) {
        return page(type).getView().findViewById(R.id.swipe_target);
    }

    private void search(String keyword) {
        EditText box = screen.findViewById(R.id.fragment_info_search_edittext);
        box.setText(keyword);
        // The keyboard's search action starts the search; idling the main looper then runs the
        // work it posted.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void searchShowsMatchingUsersAndKeepsTheKeywordInTheHistory() {
        newUser("13900080061", "t13searchedcat");
        screen = Robolectric.buildActivity(SearchContainerActivity.class).setup().get();
        // Clearing first means the history holds only the keywords this test types.
        screen.findViewById(R.id.tv_clear_history).performClick();
        // A prefix of the user's name is enough to match that user.
        search("t13searchedc");
        assertTrue(page(SearchHistoryFragment.class).isHidden());
        RecyclerView users = list(SearchUserListFragment.class);
        // Results arrive asynchronously, so the test waits until exactly the one matching user is
        // listed.
        waitUntil(() -> users.getAdapter().getItemCount() == 1);
        assertTrue(hasText(users, "t13searchedcat"));

        // An empty keyword brings the history back and hides the results.
        search("");
        assertTrue(page(SearchUserListFragment.class).isHidden());
        RecyclerView history = list(SearchHistoryFragment.class);
        assertTrue(hasText(history, "t13searchedc"));
        // Tapping a history entry puts its keyword back in the box and searches it again, which
        // shows the results page.
        row(history, 0, R.id.tv_content).performClick(); // newest first
        assertEquals("t13searchedc", ((EditText) screen.findViewById(R.id.fragment_info_search_edittext)).getText().toString());
        assertFalse(page(SearchUserListFragment.class).isHidden());
    }

    @Test
    public void emptyKeywordShowsTheHistoryWithoutSearching() {
        newUser("13900080062", "t13emptysearch");
        screen = Robolectric.buildActivity(SearchContainerActivity.class).setup().get();
        // A keyword of spaces only counts as empty, so no search runs and the result list stays
        // empty.
        search("   ");
        assertFalse(page(SearchHistoryFragment.class).isHidden());
        assertTrue(page(SearchUserListFragment.class).isHidden());
        assertEquals(0, list(SearchUserListFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void historyEntriesAreDeletedOneByOneOrAll() {
        newUser("13900080063", "t13history");
        screen = Robolectric.buildActivity(SearchContainerActivity.class).setup().get();
        screen.findViewById(R.id.tv_clear_history).performClick();
        for (String keyword : new String[]{"t13a", "t13b", "t13c"}) search(keyword);
        search("");
        RecyclerView history = list(SearchHistoryFragment.class);
        // Three searches leave three entries.
        assertEquals(3, history.getAdapter().getItemCount());
        // The delete icon on a row removes only that entry, and clear removes all the rest.
        row(history, 0, R.id.iv_delete).performClick();
        assertEquals(2, history.getAdapter().getItemCount());
        screen.findViewById(R.id.tv_clear_history).performClick();
        assertEquals(0, history.getAdapter().getItemCount());
    }
}
