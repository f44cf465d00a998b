/*
 * Builds each message-list screen against the test server after other users have followed, liked,
 * commented or been sent notices. The tests then tap rows and delete buttons and check what opens
 * and what the server keeps. commentedPost prepares the shared case of a post liked and
 * @-commented by a second user, open builds a list screen and waits for rows, and nextStarted
 * reads the next started class name. Server state is checked as stored JSON text or through the
 * message service.
 */
package com.torraren.smart.modules.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.modules.SocialTestBase;
import com.torraren.smart.modules.dynamic.detail.DynamicDetailActivity;
import com.torraren.smart.modules.home.message.at.MessageAtActivity;
import com.torraren.smart.modules.home.message.comment.MessageCommentActivity;
import com.torraren.smart.modules.home.message.like.MessageLikeActivity;
import com.torraren.smart.modules.home.message.system.MessageSystemActivity;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.modules.pet.list.PetListActivity;
import com.torraren.smart.modules.settings.aboutus.CustomWEBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The @-me, comment, like and system message lists — tap opens the target and reads, delete asks first. */
@RunWith(RobolectricTestRunner.class)
public class MessageListsTest extends SocialTestBase {

    /**
     * Waits until the list has at least one row, so it suits only screens expected to show
     * messages.
     */
    private static RecyclerView open(Class<? extends Activity> screen) {
        Activity activity = Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
        RecyclerView list = activity.findViewById(R.id.swipe_target);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    private static String nextStarted() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when no activity has been started, instead of failing on a null intent.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** A post of a new user that another new user comments on, @-naming the author: the author is logged in. */
    private static long commentedPost(String phone, String name) {
        // Each newUser call makes that user the acting one. The author posts, then a second user
        // likes and comments; that user's phone has its tenth digit set to 9, so 13900080011
        // becomes 13900080091. The author's phone must not already have 9 there, or both users
        // would share a number.
        AuthBean author = newUser(phone, name);
        long feed = post("my pet");
        newUser(phone.substring(0, 9) + "9" + phone.substring(10), name + "x");
        like(feed);
        comment(feed, "cute @" + name + " ");
        actAs(author);
        return feed;
    }

    @Test
    public void atMessageOpensThePostAndIsMarkedRead() {
        long feed = commentedPost("13900080011", "t13at");
        RecyclerView list = open(MessageAtActivity.class);
        // Tapping the row body opens the post. The server record of the @ message must then reach
        // status 1, checked as exact JSON text whose content keeps the comment's trailing space.
        row(list, 0, R.id.cl_item).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(feed, detail.getLongExtra(DynamicDetailActivity.EXTRA_FEED_ID, 0));
        waitUntil(() -> server.stored("messages").contains("\"type\":\"at\",\"title\":\"at\",\"content\":\"cute @t13at \",\"status\":1"));
    }

    @Test
    public void commentMessageIsDeletedAfterConfirming() {
        commentedPost("13900080012", "t13comment");
        RecyclerView list = open(MessageCommentActivity.class);
        row(list, 0, R.id.btn_delete).performClick();
        // The delete button only opens a confirmation dialog; the message goes once tv_confirm in
        // the latest dialog is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // Checked after the list empties, so the server record is expected to be gone by then.
        assertFalse(server.stored("messages").contains("\"type\":\"comment\",\"title\":\"comment\",\"content\":\"cute @t13comment"));
    }

    @Test
    public void likeMessageStaysWhenDeleteIsCancelledAndOpensThePost() {
        long feed = commentedPost("13900080013", "t13like");
        RecyclerView list = open(MessageLikeActivity.class);
        row(list, 0, R.id.btn_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Cancelling closes the dialog and keeps both the row and the server's single like
        // message.
        confirm.findViewById(R.id.tv_cancel).performClick();
        assertFalse(confirm.isShowing());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, services().getMessageService().getLikeMessageList().toBlocking().first().getData().size());

        // The same row still opens the liked post afterwards.
        row(list, 0, R.id.cl_item).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(feed, detail.getLongExtra(DynamicDetailActivity.EXTRA_FEED_ID, 0));
    }

    @Test
    public void systemMessagesOpenTheFollowerThePetListAndTheWebPage() {
        AuthBean me = newUser("13900080014", "t13system");
        // Two notices are sent before the follow: a web notice with a url, then a pet notice that
        // names the follower. The follow then adds a third, so the list holds three with the
        // follow newest.
        server.systemMessage(me.getUser_id(), 0, "web", 0, "http://example.test/notice");
        AuthBean other = newUser("13900080015", "t13follower");
        server.systemMessage(me.getUser_id(), other.getUser_id(), "pet", 0, "");
        follow(me.getUser_id());
        actAs(me);
        RecyclerView list = open(MessageSystemActivity.class);
        assertEquals(3, list.getAdapter().getItemCount());
        row(list, 0, R.id.cl_item).performClick(); // newest first: the follow
        Intent homepage = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), homepage.getComponent().getClassName());
        // The middle row is the pet notice, which opens the pet list.
        row(list, 1, R.id.cl_item).performClick();
        assertEquals(PetListActivity.class.getName(), nextStarted());
        // The oldest row is the web notice, which opens the web screen with its url in the "url"
        // extra.
        row(list, 2, R.id.cl_item).performClick();
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("/notice"));
        waitUntil(() -> services().getMessageService().getSystemMessageList().toBlocking().first().getData().stream()
                .allMatch(m -> m.getStatus() == 1)); // each tap marks its notice read
    }
}
