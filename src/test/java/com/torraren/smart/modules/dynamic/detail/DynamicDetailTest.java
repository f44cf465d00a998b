/*
 * Exercises a post's detail screen. Each test logs in one or more new users, publishes a post
 * through DynamicFeedTest.post, opens DynamicDetailActivity by feed id and acts on its
 * DynamicDetailFragment. Comments are sent by filling the input and tapping send, and rows are
 * tapped to reply, delete or resend. Results are checked both on the fragment's in-memory list,
 * whose index 0 is the newest comment, and on the server through serverComments. Switching users
 * with logInNewUser and opening the screen again lets a test act on another account's comments and
 * likes.
 */
package com.torraren.smart.modules.dynamic.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.modules.dynamic.detail.dig_list.DigListActivity;
import com.torraren.smart.modules.dynamic.detail.dig_list.DigListFragment;
import com.torraren.smart.modules.dynamic.list.DynamicFeedTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** A post's detail, its comments (send, reply, delete, resend) and its likers. */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailTest extends AppTestBase {

    /** The detail as the feed opens it (DynamicDetailActivity.startDynamicDetailActivity). */
    private static DynamicDetailFragment open(long feedId) {
        // The only extra is the feed id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                .putExtra(DynamicDetailActivity.EXTRA_FEED_ID, feedId);
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        // The activity's first fragment is the detail.
        DynamicDetailFragment detail = (DynamicDetailFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Waits for the post's text, so the returned fragment has already loaded the post.
        waitUntil(() -> text(detail, R.id.tv_content).length() > 0);
        return detail;
    }

    private static String text(DynamicDetailFragment detail, int id) {
        return ((TextView) detail.getView().findViewById(id)).getText().toString();
    }

    private static void comment(DynamicDetailFragment detail, String text) {
        ((EditText) detail.getView().findViewById(R.id.et_comment)).setText(text);
        detail.getView().findViewById(R.id.tv_send_comment).performClick();
    }

    private static View commentRow(DynamicDetailFragment detail, int position) {
        RecyclerView list = detail.getView().findViewById(R.id.rv_comments);
        // Lays the list out 1080 wide and up to 100000 tall. A RecyclerView binds no view holders
        // until it is laid out, and the tall bound lets many rows bind. Without this,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<DynamicCommentBean> serverComments(long feedId) {
        // Reads the post's comments from the server through the feed tests' service, blocking for
        // the first result.
        return DynamicFeedTest.feeds().getCommentList("feed", feedId, 100, 0L).toBlocking().first().getData();
    }

    /** The state of the newest comment on the screen (-1 while none is shown yet). */
    private static int firstState(DynamicDetailFragment detail) {
        // Returning -1 keeps a waitUntil condition false on an empty list instead of throwing.
        return detail.getComments().isEmpty() ? -1 : detail.getComments().get(0).getState();
    }

    @Test
    public void detailShowsThePostAndItsCommentsNewestFirst() {
        logInNewUser("13900070020", "secret1");
        long id = DynamicFeedTest.post("t12 detail post").getId();
        DynamicDetailFragment detail = open(id);
        comment(detail, "first");
        waitUntil(() -> firstState(detail) == DynamicCommentBean.SEND_SUCCESS);
        comment(detail, "second");
        // The content check is needed because index 0 already holds "first" in SEND_SUCCESS while
        // "second" is still sending.
        waitUntil(() -> firstState(detail) == DynamicCommentBean.SEND_SUCCESS
                && "second".equals(detail.getComments().get(0).getComment_content()));

        // A second screen for the same post must list both comments, newest first.
        DynamicDetailFragment again = open(id);
        waitUntil(() -> again.getComments().size() == 2);
        assertEquals("t12 detail post", text(again, R.id.tv_content));
        assertEquals("second", again.getComments().get(0).getComment_content());
        assertEquals("first", again.getComments().get(1).getComment_content());
    }

    @Test
    public void commentReplyAndDeleteMyComment() {
        // The author's id is kept to check the reply's target later.
        long author = logInNewUser("13900070021", "secret1").getUser_id();
        long id = DynamicFeedTest.post("t12 comment on me").getId();
        DynamicDetailFragment mine = open(id);
        comment(mine, "by the author");
        waitUntil(() -> firstState(mine) == DynamicCommentBean.SEND_SUCCESS);

        logInNewUser("13900070022", "secret1");
        DynamicDetailFragment detail = open(id);
        waitUntil(() -> detail.getComments().size() == 1);
        // Tapping another user's comment makes the next send a reply to it.
        commentRow(detail, 0).performClick();
        comment(detail, "a reply");
        waitUntil(() -> serverComments(id).size() == 2);
        // The newest server comment is the reply, and it targets the author.
        assertEquals(author, serverComments(id).get(0).getReply_to_user_id());
        waitUntil(() -> firstState(detail) == DynamicCommentBean.SEND_SUCCESS);

        // Row 0 is now this user's own reply; tapping it brings up the dialog whose confirm
        // deletes it.
        commentRow(detail, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // Checked with no wait: the comment leaves the local list before the server catches up.
        assertEquals(1, detail.getComments().size());
        waitUntil(() -> serverComments(id).size() == 1);
        // Only the author's comment is left.
        assertEquals("by the author", serverComments(id).get(0).getComment_content());
    }

    @Test
    public void aCommentThatFailsIsKeptAndCanBeResent() {
        logInNewUser("13900070023", "secret1");
        long id = DynamicFeedTest.post("t12 flaky").getId();
        DynamicDetailFragment detail = open(id);
        // Makes the next send request to the server fail.
        server.failNextCall("api/1/comment/send_comment");
        comment(detail, "lost once");
        waitUntil(() -> firstState(detail) == DynamicCommentBean.SEND_ERROR);
        // The failed row shows its state view.
        assertEquals(View.VISIBLE, commentRow(detail, 0).findViewById(R.id.tv_state).getVisibility());
        // The failed comment is kept in the local GreenDao cache.
        assertTrue(new DynamicCommentBeanGreenDaoImpl(RuntimeEnvironment.getApplication()).getMultiDataFromCache().stream()
                .anyMatch(c -> "lost once".equals(c.getComment_content())));

        // The new screen lists the comment although the server has none; tapping its row resends
        // it.
        DynamicDetailFragment reopened = open(id);
        waitUntil(() -> reopened.getComments().size() == 1);
        commentRow(reopened, 0).performClick();
        waitUntil(() -> serverComments(id).size() == 1);
        assertEquals("lost once", serverComments(id).get(0).getComment_content());
        // The same entry then turns to SEND_SUCCESS.
        waitUntil(() -> firstState(reopened) == DynamicCommentBean.SEND_SUCCESS);
    }

    @Test
    public void aReplyThatFailsIsResentAsAReply() {
        long author = logInNewUser("13900070027", "secret1").getUser_id();
        long id = DynamicFeedTest.post("t12 flaky reply").getId();
        DynamicDetailFragment mine = open(id);
        comment(mine, "by the author");
        waitUntil(() -> firstState(mine) == DynamicCommentBean.SEND_SUCCESS);

        logInNewUser("13900070028", "secret1");
        DynamicDetailFragment detail = open(id);
        waitUntil(() -> detail.getComments().size() == 1);
        // The reply target is chosen before the send that fails.
        commentRow(detail, 0).performClick();
        server.failNextCall("api/1/comment/send_comment");
        comment(detail, "a reply lost once");
        waitUntil(() -> firstState(detail) == DynamicCommentBean.SEND_ERROR);

        // Tapping the failed reply resends it.
        commentRow(detail, 0).performClick();
        waitUntil(() -> serverComments(id).size() == 2);
        assertEquals("a reply lost once", serverComments(id).get(0).getComment_content());
        // Still addressed to the author, so the resend kept the reply target.
        assertEquals(author, serverComments(id).get(0).getReply_to_user_id());
    }

    @Test
    public void likersRowOpensTheLikersListWhereICanFollowThem() {
        logInNewUser("13900070024", "secret1");
        long id = DynamicFeedTest.post("t12 like list").getId();
        // The second login switches the current user, so the liker's profile is fetched while
        // logged in as the liker.
        UserInfoBean liker = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .getUserInfo(logInNewUser("13900070025", "secret1").getUser_id()).toBlocking().first().getData();
        DynamicDetailFragment likerView = open(id);
        // The like comes from the liker's account.
        likerView.getView().findViewById(R.id.tv_like).performClick();
        waitUntil(() -> DynamicFeedTest.detail(id).getLike_count() == 1);

        logInNewUser("13900070026", "secret1");
        DynamicDetailFragment detail = open(id);
        // A third user sees the likers row once it turns visible.
        waitUntil(() -> detail.getView().findViewById(R.id.tv_dig_users).getVisibility() == View.VISIBLE);
        detail.getView().findViewById(R.id.tv_dig_users).performClick();
        // The tap starts DigListActivity; the captured intent is used to build that screen.
        Intent next = shadowOf(detail.getActivity()).getNextStartedActivity();
        assertEquals(DigListActivity.class.getName(), next.getComponent().getClassName());

        DigListActivity digs = Robolectric.buildActivity(DigListActivity.class, next).setup().get();
        DigListFragment list = (DigListFragment) digs.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> list.getListDatas().size() == 1);
        RecyclerView rv = list.getView().findViewById(R.id.swipe_target);
        // Same layout step as commentRow, so row 0's holder exists.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 100000);
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_follow).performClick();
        // Waits until the liker's profile, read as the third user, reports isFollower.
        waitUntil(() -> AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .getUserInfo(liker.getUser_id()).toBlocking().first().getData().isFollower());
    }
}
