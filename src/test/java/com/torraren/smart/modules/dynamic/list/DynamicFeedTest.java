/*
 * Tests the community feed pages and per-post actions, and supplies static helpers that
 * DynamicDetailTest reuses. feeds, post and detail call the server through the app's
 * DynamicService and block on the first result. openCommunityPage reaches a loaded DynamicFragment
 * through the home screen, and row lays the list out so a row's view exists. indexOf and
 * moreOptions find a post by id because rows shift as data changes. Each test logs in new users,
 * creates posts, acts on a row or its dialog, then checks the local list at once and the server
 * after waiting.
 */
package com.torraren.smart.modules.dynamic.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.SendDynamicDataBeanV2;
import com.torraren.smart.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.torraren.smart.modules.dynamic.detail.DynamicDetailActivity;
import com.torraren.smart.modules.follow.FollowListActivity;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.home.dynamic.DynamicViewPagerFragment;
import com.torraren.smart.modules.report.ReportActivity;
import com.torraren.smart.net.DynamicService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The community's feed pages and what a post's tool row and more-options dialog do. */
@RunWith(RobolectricTestRunner.class)
public class DynamicFeedTest extends AppTestBase {

    public static DynamicService feeds() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getDynamicService();
    }

    /** Publishes a text post as the logged-in user through the app's service. */
    public static DynamicDetailBeanV2 post(String text) {
        Map<String, Object> body = new HashMap<>();
        body.put("feed_content", text);
        // Blocks until the service answers and returns the created post, including its id.
        return feeds().sendDynamic(body).toBlocking().first().getData();
    }

    public static DynamicDetailBeanV2 detail(long id) {
        return feeds().getDynamicDetail(id).toBlocking().first().getData();
    }

    /** Home (logged in) → bottom nav "community" → the page at index (0 new, 1 hot, 2 follow), loaded. */
    public static DynamicFragment openCommunityPage(int index) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_common).performClick();
        // The community pager exists only after the nav tap has been handled, so its lookup is
        // waited on.
        waitUntil(() -> pager(home) != null);
        DynamicViewPagerFragment community = pager(home);
        ViewPager pages = community.getView().findViewById(R.id.vp_fragment);
        // Passing false switches pages without smooth scrolling.
        pages.setCurrentItem(index, false);
        // Picks the child fragment whose type string matches index. findFirst().get() throws if
        // none matches.
        DynamicFragment page = (DynamicFragment) community.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DynamicFragment && ((DynamicFragment) f).getDynamicType()
                        .equals(new String[]{"new", "hot", "follow"}[index])).findFirst().get();
        // Waits for the page's first load.
        waitUntil(() -> !page.getListDatas().isEmpty());
        return page;
    }

    private static DynamicViewPagerFragment pager(HomeActivity home) {
        // Searches two levels deep: the home screen's fragments, then their children. A pager
        // counts only once it has a view. Returning null keeps the caller's waitUntil false.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c instanceof DynamicViewPagerFragment && c.getView() != null) return (DynamicViewPagerFragment) c;
            }
        }
        return null;
    }

    /** The view of the page's row at position, laid out. */
    public static View row(DynamicFragment page, int position) {
        RecyclerView list = page.getView().findViewById(R.id.swipe_target);
        // Same layout step as the detail tests, so the holder at position is bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int indexOf(DynamicFragment page, long feedId) {
        List<DynamicDetailBeanV2> list = page.getListDatas();
        // Boxing feedId and calling equals on it compares safely with a null id. Returns -1 when
        // the post isn't listed.
        for (int i = 0; i < list.size(); i++) if (Long.valueOf(feedId).equals(list.get(i).getId())) return i;
        return -1;
    }

    private static Dialog moreOptions(DynamicFragment page, long feedId) {
        // indexOf must find the post. The dialog returned is the one the more icon just opened.
        row(page, indexOf(page, feedId)).findViewById(R.id.iv_more).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newPageListsPostsNewestFirstPagesRefreshesAndKeepsUnsentPostsOnTop() {
        logInNewUser("13900070001", "secret1");
        List<Long> ids = new ArrayList<>();
        // Posts are created oldest first, so ids.get(15) is the newest.
        for (int i = 0; i < 16; i++) ids.add(post("t12 feed " + i).getId());
        // This post is stored only in the local table and is never sent.
        new SendDynamicDataBeanV2GreenDaoImpl(RuntimeEnvironment.getApplication()).insertOrReplace(unsent("t12 unsent"));

        DynamicFragment page = openCommunityPage(0);
        waitUntil(() -> page.getListDatas().size() > 1);
        // The unsent post sits on top, with its resend control visible.
        assertEquals("t12 unsent", page.getListDatas().get(0).getFeed_content());
        assertEquals(View.VISIBLE, row(page, 0).findViewById(R.id.tv_resend).getVisibility());
        // Row 1 is the newest server post.
        assertEquals(ids.get(15), page.getListDatas().get(1).getId());
        int first = page.getListDatas().size();

        page.onLoadMore(null);
        waitUntil(() -> page.getListDatas().size() > first);
        // The oldest post, ids[0], is the first row the second page adds.
        assertEquals(first, indexOf(page, ids.get(0)));

        long newer = post("t12 newer").getId();
        page.onRefresh(null);
        // After the refresh the newer post takes row 1, under the unsent row, which stays on top.
        waitUntil(() -> Long.valueOf(newer).equals(page.getListDatas().get(1).getId()));
    }

    private static SendDynamicDataBeanV2 unsent(String text) {
        SendDynamicDataBeanV2 unsent = new SendDynamicDataBeanV2();
        // feed_mark comes from the current time.
        unsent.setFeed_mark(System.currentTimeMillis());
        unsent.setFeed_content(text);
        return unsent;
    }

    @Test
    public void followPageShowsOnlyPostsOfPeopleIFollow() {
        long author = logInNewUser("13900070002", "secret1").getUser_id();
        long followedPost = post("t12 by someone I follow").getId();
        logInNewUser("13900070003", "secret1");
        post("t12 by someone else");
        // The second user follows the author via followersUser.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .followersUser(author).toBlocking().first();

        FollowListActivity activity = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        DynamicFragment page = (DynamicFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitUntil(() -> !page.getListDatas().isEmpty());
        // Exactly one post is shown, the followed author's; this user's own post is absent.
        assertEquals(1, page.getListDatas().size());
        assertEquals(followedPost, (long) page.getListDatas().get(0).getId());
    }

    @Test
    public void likeAndUnlikeFromTheToolRow() {
        logInNewUser("13900070004", "secret1");
        long id = post("t12 like me").getId();
        DynamicFragment page = openCommunityPage(0);

        row(page, indexOf(page, id)).findViewById(R.id.tv_like).performClick();
        // The label reads 1 right after the tap, before any server wait. The row is looked up by
        // id again on every use.
        assertEquals("1", ((android.widget.TextView) row(page, indexOf(page, id)).findViewById(R.id.tv_like)).getText().toString());
        // The server then confirms the like.
        waitUntil(() -> detail(id).getHas_like());
        assertEquals(1, detail(id).getLike_count());

        row(page, indexOf(page, id)).findViewById(R.id.tv_like).performClick();
        waitUntil(() -> !detail(id).getHas_like());
        assertEquals(0, detail(id).getLike_count());
    }

    @Test
    public void collectAndUncollectSomeoneElsesPost() {
        logInNewUser("13900070005", "secret1");
        long id = post("t12 collect me").getId();
        logInNewUser("13900070006", "secret1");
        DynamicFragment page = openCommunityPage(0);

        // On another user's post, tv_item2 toggles collect. Each moreOptions call opens a new
        // dialog.
        moreOptions(page, id).findViewById(R.id.tv_item2).performClick();
        waitUntil(() -> detail(id).isHas_collect());
        moreOptions(page, id).findViewById(R.id.tv_item2).performClick();
        waitUntil(() -> !detail(id).isHas_collect());
    }

    @Test
    public void shareToWechatReportsSuccess() {
        logInNewUser("13900070007", "secret1");
        long id = post("t12 share me").getId();
        DynamicFragment page = openCommunityPage(0);

        moreOptions(page, id).findViewById(R.id.iv_wechat).performClick();
        // The toast is checked right after the tap.
        assertEquals(page.getString(R.string.share_sccuess), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteMyPostAfterConfirming() {
        logInNewUser("13900070008", "secret1");
        long id = post("t12 delete me").getId();
        DynamicFragment page = openCommunityPage(0);

        // On the user's own post, tv_item3 leads to a confirm dialog that deletes it.
        moreOptions(page, id).findViewById(R.id.tv_item3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        // The post leaves the local list at once.
        assertEquals(-1, indexOf(page, id));
        // The server's new list, asked for 1000 entries, eventually stops holding the id.
        waitUntil(() -> feeds().getDynamicList("new", 1000, 0L).toBlocking().first().getData().stream()
                .noneMatch(f -> f.getId() == id));
    }

    @Test
    public void reportSomeoneElsesPostOpensTheReportScreen() {
        logInNewUser("13900070009", "secret1");
        long id = post("t12 report me").getId();
        logInNewUser("13900070010", "secret1");
        DynamicFragment page = openCommunityPage(0);

        // The same tv_item3 on another user's post opens the report screen instead.
        moreOptions(page, id).findViewById(R.id.tv_item3).performClick();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tappingAPostOpensItsDetail() {
        logInNewUser("13900070011", "secret1");
        long id = post("t12 open me").getId();
        DynamicFragment page = openCommunityPage(0);

        row(page, indexOf(page, id)).performClick();
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), next.getComponent().getClassName());
        // With 0 as the default, a missing extra fails the check.
        assertEquals(id, next.getLongExtra(DynamicDetailActivity.EXTRA_FEED_ID, 0));
    }
}
