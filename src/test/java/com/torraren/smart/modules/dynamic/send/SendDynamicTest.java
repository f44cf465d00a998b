/*
 * Drives the post-sending flow under Robolectric, from the community tab through the photo picker,
 * topic search, user mention, picture toll and gallery screens. Each test logs in a fresh user
 * through the base class and builds every screen from the intent the app recorded. For-result
 * requests are answered by building the target activity, acting on it and feeding its result back
 * to the requester. Results are checked against the live feed list, data read back from the test
 * server, or toasts. The nested content provider serves a static photo table that a test fills
 * before registering it, so the picker screens read their albums from it.
 */
package com.torraren.smart.modules.dynamic.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.data.source.local.db.CommonCacheImpl;
import com.torraren.smart.modules.dynamic.detail.DynamicDetailActivity;
import com.torraren.smart.modules.dynamic.list.DynamicFeedTest;
import com.torraren.smart.modules.dynamic.list.DynamicFragment;
import com.torraren.smart.modules.dynamic.send.picture_toll.PictureTollActivity;
import com.torraren.smart.modules.dynamic.send.picture_toll.PictureTollFragment;
import com.torraren.smart.modules.gallery.GalleryActivity;
import com.torraren.smart.modules.photopicker.PhotoAlbumDetailsActivity;
import com.torraren.smart.modules.photopicker.PhotoAlbumListActivity;
import com.torraren.smart.modules.photopicker.PhotoViewActivity;
import com.torraren.smart.modules.selector.user.UserSelectorActivity;
import com.torraren.smart.modules.topic.search.SearchTopicActivity;
import com.torraren.smart.widget.UserInfoInroduceInputView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/** Publishing a post with photos, topics and @users; picture toll; the photo picker (preview, albums); the gallery. */
@RunWith(RobolectricTestRunner.class)
public class SendDynamicTest extends AppTestBase {

    /** The device's media store: picture files {path, album}; a selection's argument asks for one album. */
    public static class Album extends ContentProvider {
        /**
         * Shared by every query and assigned by the tests before the provider is registered. Each
         * row is {file path, album name}. The loop in query reads it, so it must not be null when
         * a picker screen queries.
         */
        static String[][] photos;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor's columns are the caller's projection, and each row below carries exactly
            // one value. Only single-column projections can be served, because MatrixCursor
            // rejects a row whose length differs from its column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] photo : photos) {
                // With null args every photo matches; otherwise only rows whose album equals the
                // first argument match. A "_data" projection yields the path, any other yields the
                // album name. For example, {"_data"} with args {"Pets"} over the table in
                // anAlbumPickedFromTheAlbumListFillsTheGrid gives one row, "/sdcard/Pets/b.png".
                // Album rows are not merged, so two photos in one album give two rows.
                if (args == null || args[0].equals(photo[1])) cursor.addRow(new Object[]{"_data".equals(projection[0]) ? photo[0] : photo[1]});
            }
            return cursor;
        }

        /**
         * Nothing is written to this store: insert returns null, and delete and update report zero
         * rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Measures the list 1080 px wide and at most 100000 px tall, then lays it out, so RecyclerView
     * creates holders for the positions that fit. Without this, findViewHolderForAdapterPosition
     * returns null for an unlaid list and itemView would throw a NullPointerException.
     */
    private static View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 100000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static SendDynamicFragment fragment(SendDynamicActivity activity) {
        // Casts the first attached fragment, so the send activity's fragment manager must list the
        // send fragment first.
        return (SendDynamicFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    private static void write(SendDynamicActivity activity, String text) {
        ((UserInfoInroduceInputView) activity.findViewById(R.id.et_dynamic_content)).setText(text);
    }

    /** Community tab → publish button → the send screen. */
    private static SendDynamicActivity openSend(DynamicFragment page) {
        // The publish button lives in the parent fragment's view, not in the feed page's own view.
        page.getParentFragment().getView().findViewById(R.id.iv_send_dynamic).performClick();
        // Reading the next started activity also removes it from the shadow's record, so each
        // launch is checked once.
        Intent next = shadowOf(page.getActivity()).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs the activity through create, start and resume, so its views and fragment
        // exist before the helpers look them up.
        return Robolectric.buildActivity(SendDynamicActivity.class, next).setup().get();
    }

    /** Answers the request the screen started last with the activity that it started, finished by the test. */
    private static Activity answer(Activity from, Class<? extends Activity> type, java.util.function.Consumer<Activity> act) {
        // Consumes the most recent for-result launch of from, so that launch must not have been
        // read before. The target is built from that same intent, so its extras reach the new
        // screen.
        Intent request = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), request.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(type, request).setup().get();
        act.accept(screen);
        // Idling the main looper runs work the taps posted, such as a finish() posted after a
        // click, before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        // Delivers the screen's result code and intent to from, matched to the original request,
        // so its onActivityResult runs as on a device.
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /** Puts a picture file named name in the album and picks it on the send screen. */
    private static void pickAPhoto(SendDynamicActivity send, String name) throws Exception {
        // The file goes in the app cache dir, so the path the provider hands out exists on disk.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Four bytes are written so the picked file is not empty.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        Album.photos = new String[][]{{photo.getPath(), "Camera"}};
        // Registers the provider under the "media" authority, the authority of the platform media
        // store, so the picker's media queries reach Album.
        Robolectric.setupContentProvider(Album.class, "media");
        // Position 0 of the photo grid is the add-photo cell while no photo is picked.
        cell(fragment(send).getView().findViewById(R.id.rv_photo_list), 0).findViewById(R.id.iv_photo).performClick();
        // On the album screen: select the first photo, idle so the selection settles, then
        // confirm. The confirm returns the pick to the send screen.
        answer(send, PhotoAlbumDetailsActivity.class, album -> {
            cell(album.findViewById(R.id.rv_album_details), 0).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            album.findViewById(R.id.bt_complete).performClick();
        });
    }

    @Test
    public void publishTextAndAPhotoPickedFromTheAlbumPutsThePostOnTopOfTheFeed() throws Exception {
        logInNewUser("13900070040", "secret1");
        // An older post exists first, so the new post must be placed above it to pass.
        DynamicFeedTest.post("t12 older");
        DynamicFragment page = DynamicFeedTest.openCommunityPage(0);
        SendDynamicActivity send = openSend(page);

        pickAPhoto(send, "t12.png");
        write(send, "t12 my walk");
        send.findViewById(R.id.tv_toolbar_right).performClick();

        waitUntil(send::isFinishing);
        // The page is the instance opened before sending, so this checks that the new post was put
        // at index 0 of the live list.
        DynamicDetailBeanV2 top = page.getListDatas().get(0);
        assertEquals("t12 my walk", top.getFeed_content());
        // The post is read back from the server by id, so the image check covers what was stored,
        // not only what the client shows.
        DynamicDetailBeanV2 stored = DynamicFeedTest.detail(top.getId());
        assertEquals(1, stored.getImages().size());
        // The image URL points into the server's files/ path, which shows the photo was uploaded
        // before the post was sent.
        assertTrue(stored.getImages().get(0).getNetUrl().startsWith(server.baseUrl() + "files/"));
    }

    @Test
    public void aFailedPostResentAfterARestartKeepsItsPhotoAndTitle() throws Exception {
        logInNewUser("13900070047", "secret1");
        DynamicFeedTest.post("t17 older");
        SendDynamicActivity send = openSend(DynamicFeedTest.openCommunityPage(0));
        pickAPhoto(send, "t17.png");
        ((UserInfoInroduceInputView) send.findViewById(R.id.et_dynamic_title)).setText("t17 title");
        write(send, "t17 kept");
        // Only the send request fails; the photo upload before it still succeeds, and the post is
        // kept locally as a failed one.
        server.failNextCall("api/1/feed/send_feed");
        send.findViewById(R.id.tv_toolbar_right).performClick();
        waitUntil(send::isFinishing);

        // The app restarts: no login, connection or database session in memory, the home screen built anew.
        endProcessWideWork();
        // Clears the cached login, then nulls CommonCacheImpl's static sDaoSession by reflection
        // so the database session has to be reopened.
        AppApplication.setCurrentLoginAuth(null);
        java.lang.reflect.Field session = CommonCacheImpl.class.getDeclaredField("sDaoSession");
        session.setAccessible(true);
        session.set(null, null);
        DynamicFragment page = DynamicFeedTest.openCommunityPage(0);
        // The failed post, read back from local storage, still heads the rebuilt list.
        assertEquals("t17 kept", page.getListDatas().get(0).getFeed_content());
        DynamicFeedTest.row(page, 0).findViewById(R.id.tv_resend).performClick();

        // The id becomes non-null once the server accepts the resent post.
        waitUntil(() -> page.getListDatas().get(0).getId() != null);
        assertEquals(1, DynamicFeedTest.detail(page.getListDatas().get(0).getId()).getImages().size());
        // The title was only typed on the send screen, so finding it in the server's stored feeds
        // shows it survived the failure and the restart.
        assertTrue(server.stored("feeds").contains("\"feed_title\":\"t17 title\""));
    }

    /** A send screen whose add-photo cell was tapped, over a media store of these photos. */
    private static SendDynamicActivity tapAddPhoto(String[][] photos) {
        // The photo table is set before the provider is registered, so the screen's first query
        // sees these rows.
        Album.photos = photos;
        Robolectric.setupContentProvider(Album.class, "media");
        SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
        // Taps the add-photo cell and leaves the for-result request pending for the test to
        // answer.
        cell(fragment(send).getView().findViewById(R.id.rv_photo_list), 0).findViewById(R.id.iv_photo).performClick();
        return send;
    }

    @Test
    public void aPhotoUntickedInThePreviewIsLeftOutOfThePost() {
        logInNewUser("13900071647", "secret1");
        SendDynamicActivity send = tapAddPhoto(new String[][]{{"/sdcard/DCIM/a.png", "Camera"}, {"/sdcard/DCIM/b.png", "Camera"}});
        answer(send, PhotoAlbumDetailsActivity.class, album -> {
            // Selects both photos, a.png at position 0 and b.png at position 1.
            cell(album.findViewById(R.id.rv_album_details), 0).performClick();
            cell(album.findViewById(R.id.rv_album_details), 1).performClick();
            album.findViewById(R.id.tv_preview).performClick();
            answer(album, PhotoViewActivity.class, preview -> {
                // Unticks the photo the preview shows, a.png at position 0.
                preview.findViewById(R.id.rb_select_photo).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                // The preview's result goes to the album screen. The album screen gets no complete
                // tap here, yet the outer answer still requires it to be finishing once that
                // result arrives.
                preview.findViewById(R.id.bt_complete).performClick();
            });
        });

        // b.png and the add cell
        assertEquals(2, ((RecyclerView) fragment(send).getView().findViewById(R.id.rv_photo_list)).getAdapter().getItemCount());
    }

    @Test
    public void anAlbumPickedFromTheAlbumListFillsTheGrid() {
        logInNewUser("13900071648", "secret1");
        SendDynamicActivity send = tapAddPhoto(new String[][]{{"/sdcard/DCIM/a.png", "Camera"}, {"/sdcard/Pets/b.png", "Pets"}});
        // Answered by hand, because the album screen stays open after switching albums and answer
        // would require it to be finishing.
        Intent request = shadowOf(send).getNextStartedActivityForResult().intent;
        Activity album = Robolectric.buildActivity(PhotoAlbumDetailsActivity.class, request).setup().get();
        album.findViewById(R.id.tv_toolbar_right).performClick();
        // Album-list cell 1 is expected to be the second album of the table, Pets.
        answer(album, PhotoAlbumListActivity.class, list -> cell(list.findViewById(R.id.rv_photo_album_list), 1).performClick());

        // Pets holds only b.png, so the details grid has one item.
        assertEquals(1, ((RecyclerView) album.findViewById(R.id.rv_album_details)).getAdapter().getItemCount());
        assertEquals("Pets", ((TextView) album.findViewById(R.id.tv_toolbar_center)).getText().toString());
    }

    @Test
    public void anEmptyPostIsRefusedBeforeAnyRequest() {
        logInNewUser("13900070041", "secret1");
        // Counts up to 1000 newest posts before the attempt, to compare after it.
        int before = DynamicFeedTest.feeds().getDynamicList("new", 1000, 0L).toBlocking().first().getData().size();
        SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
        // Text of spaces only must count as empty.
        write(send, "   ");
        send.findViewById(R.id.tv_toolbar_right).performClick();

        assertEquals(send.getString(R.string.dynamic_send_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());
        // An unchanged count shows no post was created on the server.
        assertEquals(before, DynamicFeedTest.feeds().getDynamicList("new", 1000, 0L).toBlocking().first().getData().size());
    }

    @Test
    public void addATopicFoundBySearch() {
        logInNewUser("13900070042", "secret1");
        SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
        send.findViewById(R.id.tv_add_topic).performClick();
        answer(send, SearchTopicActivity.class, topics -> {
            RecyclerView list = topics.findViewById(R.id.swipe_target);
            // Waits for the initial topic list of three, so the search result is not confused with
            // the first load.
            waitUntil(() -> list.getAdapter().getItemCount() == 3);
            EditText search = topics.findViewById(R.id.fragment_info_search_edittext);
            search.setText("遛狗");
            // The search runs on the editor's search action, not on text change.
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            waitUntil(() -> list.getAdapter().getItemCount() == 1);
            cell(list, 0).performClick();
        });

        TagFlowLayout tags = send.findViewById(R.id.rv_topic_list);
        assertEquals(1, tags.getChildCount());
        // The chosen topic appears as a tag with the name wrapped in # characters.
        assertEquals("#遛狗打卡#", ((TextView) tags.getChildAt(0)).getText().toString());
    }

    @Test
    public void mentionSomeoneIFollowAndTheyAreTold() {
        // The first user's id is kept; the second login makes the second user current.
        long friend = logInNewUser("13900070043", "secret1").getUser_id();
        logInNewUser("13900070044", "secret1");
        // The current user follows the first one, so the first user is the one entry in the
        // mention selector.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .followersUser(friend).toBlocking().first();
        SendDynamicActivity send = Robolectric.buildActivity(SendDynamicActivity.class).setup().get();
        send.findViewById(R.id.layout_at_user).performClick();
        answer(send, UserSelectorActivity.class, selector -> {
            RecyclerView list = selector.findViewById(R.id.swipe_target);
            waitUntil(() -> list.getAdapter().getItemCount() == 1);
            cell(list, 0).performClick();
            selector.findViewById(R.id.tv_confirm).performClick();
        });
        write(send, "t12 hello friend");
        send.findViewById(R.id.tv_toolbar_right).performClick();
        waitUntil(send::isFinishing);

        // Logs back in as the mentioned user, sending the MD5 hash of the password to the login
        // service.
        AppApplication.setCurrentLoginAuth(AppApplication.AppComponentHolder.getAppComponent().serviceManager()
                .getUserService().login("13900070043", EncryptUtils.encryptMD5ToString("secret1")).toBlocking().first().getData());
        List<MessageBean> ats = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getMessageService()
                .getAtMessageList().toBlocking().first().getData();
        // Exactly one mention message proves the mention reached its target once.
        assertEquals(1, ats.size());
    }

    @Test
    public void tappingAPictureOfAPostShowsItFullScreen() throws Exception {
        logInNewUser("13900070046", "secret1");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t12-gallery.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Uploads and posts through the services directly, so only the detail and gallery screens
        // are driven by the UI.
        String url = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getCommonClient()
                .upLoadFile(okhttp3.MultipartBody.Part.createFormData("file", photo.getName(),
                        okhttp3.RequestBody.create(okhttp3.MediaType.parse("image/png"), photo)))
                .toBlocking().first().getData().getNetUrl();
        java.util.Map<String, Object> body = new java.util.HashMap<>();
        body.put("feed_content", "t12 with a picture");
        body.put("images", java.util.Collections.singletonList(url));
        long id = DynamicFeedTest.feeds().sendDynamic(body).toBlocking().first().getData().getId();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class)
                .putExtra(DynamicDetailActivity.EXTRA_FEED_ID, id);
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, open).setup().get();
        android.view.ViewGroup images = detail.findViewById(R.id.mil_images);
        // The image grid fills in asynchronously, so the test waits for its first child.
        waitUntil(() -> images.getChildCount() > 0);
        android.view.ViewGroup first = images;
        while (first.getChildAt(0) instanceof android.view.ViewGroup) first = (android.view.ViewGroup) first.getChildAt(0);
        first.getChildAt(0).performClick();

        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), next.getComponent().getClassName());
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, next).setup().get();
        android.support.v4.view.ViewPager pages = gallery.findViewById(R.id.vp_photos);
        // One gallery page per image in the post.
        assertEquals(1, pages.getAdapter().getCount());
    }

    @Test
    public void payingForATolledPictureAnswersUnpaidAndKeepsItBehindItsToll() {
        logInNewUser("13900070048", "secret1");
        com.zhiyicx.baseproject.impl.photoselector.ImageBean image = new com.zhiyicx.baseproject.impl.photoselector.ImageBean();
        // The image URL points into the server's file path.
        image.setImgUrl(server.baseUrl() + "files/1/t17.png");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putParcelableArrayListExtra(GalleryActivity.EXTRA_IMAGES, new java.util.ArrayList<>(java.util.Collections.singletonList(image)));
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, open).setup().get();
        View toll = gallery.findViewById(R.id.ll_toll);
        toll.setVisibility(View.VISIBLE); // a tolled picture
        gallery.findViewById(R.id.tv_to_pay).performClick();

        // Paying answers with the unpaid message.
        assertEquals(gallery.getString(R.string.gallery_pay_unpaid), ShadowToast.getTextOfLatestToast());
        // The toll overlay stays visible after that answer.
        assertEquals(View.VISIBLE, toll.getVisibility());
    }

    @Test
    public void pictureTollAnswersTheChosenWayAndAmountAndRefusesNoAmount() {
        PictureTollActivity toll = Robolectric.buildActivity(PictureTollActivity.class).setup().get();
        // Confirming with no amount chosen is refused with the amount hint, and the screen stays
        // open.
        toll.findViewById(R.id.bt_top).performClick();
        assertFalse(toll.isFinishing());
        assertEquals(toll.getString(R.string.picture_toll_money_hint), ShadowToast.getTextOfLatestToast());

        // Idles so work posted by the first tap runs before the next taps.
        shadowOf(Looper.getMainLooper()).idle();
        toll.findViewById(R.id.rb_ways_two).performClick();
        toll.findViewById(R.id.rb_two).performClick();
        toll.findViewById(R.id.bt_top).performClick();
        assertTrue(toll.isFinishing());
        android.os.Bundle chosen = shadowOf(toll).getResultIntent().getBundleExtra(PictureTollFragment.TOLL);
        // The second way and the second amount come back in the TOLL bundle as type 2 and money 5.
        assertEquals(2, chosen.getInt(PictureTollFragment.TOLL_TYPE));
        assertEquals(5, chosen.getInt(PictureTollFragment.TOLL_MONEY));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
