/*
 * Checks the message tab of HomeActivity for two cases: a user who has been followed, liked,
 * commented on and @-named by a second user, and a new user with no messages. Native graphics mode
 * and the fixed screen qualifiers let the tab view be drawn into a real bitmap at a known size.
 * hasBadgeColour scans that bitmap for the badge colour. The entries are also clicked one by one
 * to check that each opens its list screen.
 */
package com.torraren.smart.modules.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.modules.SocialTestBase;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.home.message.at.MessageAtActivity;
import com.torraren.smart.modules.home.message.comment.MessageCommentActivity;
import com.torraren.smart.modules.home.message.like.MessageLikeActivity;
import com.torraren.smart.modules.home.message.system.MessageSystemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/** The message tab of home — its entries, the conversation list and the unread badge. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MessageTabTest extends SocialTestBase {

    @Test
    public void unreadMessagesShowOnTheEntriesAndAsBadgeOnTheTab() {
        AuthBean me = newUser("13900080001", "t13tab1");
        // me posts, then the second user, now acting, follows, likes and comments with an @ of me;
        // actAs switches back so the counts are read as me.
        long feed = post("hello");
        newUser("13900080002", "t13tab2");
        follow(me.getUser_id());
        like(feed);
        comment(feed, "nice @t13tab1 ");
        actAs(me);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation_bottom)).setSelectedItemId(R.id.navigation_message);
        TextView at = home.findViewById(R.id.tv_at_count);
        // Only the first count is waited for; the others are read once it shows. Each is expected
        // to be 1, from the single follow, like, comment and @.
        waitUntil(() -> at.getVisibility() == View.VISIBLE);
        assertEquals("1", at.getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_comment_count)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_like_count)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tv_system_count)).getText().toString());
        assertTrue("badge drawn on the message tab", hasBadgeColour(home.findViewById(R.id.navigation_message)));
    }

    @Test
    public void entriesOpenTheListsAndConversationsShowAnEmptyList() {
        newUser("13900080003", "t13tab3");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation_bottom)).setSelectedItemId(R.id.navigation_message);
        // Pairs of view id and expected screen; the id is unboxed from Integer before the lookup.
        Object[][] entries = {{R.id.ll_message_system, MessageSystemActivity.class}, {R.id.ll_message_comment, MessageCommentActivity.class},
                {R.id.ll_message_like, MessageLikeActivity.class}, {R.id.ll_message_at, MessageAtActivity.class}};
        for (Object[] entry : entries) {
            home.findViewById((Integer) entry[0]).performClick();
            assertEquals(((Class<?>) entry[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        View conversations = home.findViewById(R.id.fl_conversation_container);
        // A new user has no conversations, so the conversation list shows its search view and zero
        // rows.
        assertTrue(conversations.findViewById(R.id.searchView).isShown());
        assertEquals(0, ((RecyclerView) conversations.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    /**
     * The tab must already have a non-zero width and height, since Bitmap.createBitmap throws
     * IllegalArgumentException otherwise. Every pixel is compared to one exact ARGB value and the
     * first match returns true, so a pixel blended with its background does not count.
     */
    private static boolean hasBadgeColour(View tab) {
        Bitmap bitmap = Bitmap.createBitmap(tab.getWidth(), tab.getHeight(), Bitmap.Config.ARGB_8888);
        tab.draw(new Canvas(bitmap));
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) == 0xFFE84E40) {
                    return true;
                }
            }
        }
        return false;
    }
}
