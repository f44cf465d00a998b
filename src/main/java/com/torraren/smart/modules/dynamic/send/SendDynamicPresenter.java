/*
 * Turns the form input into a local DynamicDetailBeanV2 plus an extra map holding the title, topic
 * ids and @user ids. It then runs send(), which uploads local pictures and posts everything to the
 * dynamic service. On success the server's copy is stored in the detail DAO. On failure the local
 * post and its extra map are saved in the send cache. Both outcomes end in done(), which hides
 * loading, broadcasts the post on EVENT_SEND_DYNAMIC_TO_LIST and completes the view.
 */
package com.torraren.smart.modules.dynamic.send;

import android.text.TextUtils;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.QiNiuUploadBean;
import com.torraren.smart.data.beans.SendDynamicDataBeanV2;
import com.torraren.smart.data.beans.TopicListBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.net.BaseResponse;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;
import com.zhiyicx.common.utils.TimeUtils;

import org.simple.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads the photos, then sends the post; the sent post goes to the top of the feed. A post that fails is kept
 * unsent (its text, pictures, title, topics and @users in the send cache) and shown on the feed with a resend button.
 */
public class SendDynamicPresenter extends AppBasePresenter<SendDynamicContract.View> implements SendDynamicContract.Presenter {
    /**
     * EventBus tag. Subscribers must use the same string to receive both sent and unsent posts.
     */
    public static final String EVENT_SEND_DYNAMIC_TO_LIST = "event_send_dynamic_to_list";

    /**
     * May be null for send(), which then builds its own uploader.
     */
    @Inject
    UpLoadRepository mIUploadRepository;
    @Inject
    DynamicDetailBeanV2GreenDaoImpl mDynamicDetailBeanV2GreenDao;

    @Inject
    public SendDynamicPresenter(SendDynamicContract.View rootView) {
        super(rootView);
    }

    @Override
    public void sendDynamic(String title, String content, List<ImageBean> photos, List<TopicListBean> topics,
                            List<UserInfoBean> atUsers) {
        // Example: content of only spaces with no photos is refused. The same content with one
        // photo goes ahead and is sent as empty text.
        if (TextUtils.isEmpty(content == null ? null : content.trim()) && (photos == null || photos.isEmpty())) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.dynamic_send_empty));
            return;
        }
        // Checked after the empty-post test; a true result stops the send.
        if (handleTouristControl()) return;
        DynamicDetailBeanV2 post = new DynamicDetailBeanV2();
        // The current time in milliseconds marks the post. The same mark is stored in the unsent
        // cache and sent as feed_mark.
        post.setFeed_mark(System.currentTimeMillis());
        post.setUser_id(AppApplication.getMyUserIdWithdefault());
        post.setUserInfoBean(mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault()));
        // The trimmed text is what gets shown, sent and cached.
        post.setFeed_content(content == null ? "" : content.trim());
        post.setCreated_at(TimeUtils.getStandardTimeWithYeay(System.currentTimeMillis()));
        List<DynamicDetailBeanV2.ImagesBean> images = new ArrayList<>();
        if (photos != null) {
            for (ImageBean photo : photos) {
                DynamicDetailBeanV2.ImagesBean image = new DynamicDetailBeanV2.ImagesBean();
                // Local file paths are put in netUrl. send() uploads the ones that exist on disk
                // and sends the resulting URLs, without changing this bean.
                image.setNetUrl(photo.getImgUrl());
                images.add(image);
            }
        }
        post.setImages(images);
        // Holds fields that DynamicDetailBeanV2 does not carry. send() copies them into the
        // request body, and keepUnsent stores them with the unsent post.
        HashMap<String, Object> extra = new HashMap<>();
        extra.put("feed_title", title == null ? "" : title);
        List<Long> topicIds = new ArrayList<>();
        // A null topic or @user list gives an empty id list rather than a missing key.
        if (topics != null) for (TopicListBean topic : topics) topicIds.add(topic.getId());
        extra.put("topics", topicIds);
        List<Long> userIds = new ArrayList<>();
        if (atUsers != null) for (UserInfoBean user : atUsers) userIds.add(user.getUser_id());
        extra.put("at_users", userIds);
        mRootView.showCenterLoading(mContext.getString(R.string.dynamic_sending));
        // Registered through addSubscrebe. The callbacks cover a server answer, a server error and
        // a thrown exception.
        addSubscrebe(send(mIUploadRepository, post, extra).subscribe(new BaseSubscribeForV2<DynamicDetailBeanV2>() {
            @Override
            protected void onSuccess(DynamicDetailBeanV2 sent) {
                // Stores the server's returned copy, not the local post.
                mDynamicDetailBeanV2GreenDao.insertOrReplace(sent);
                done(sent, mContext.getString(R.string.dynamic_send_success));
            }

            @Override
            protected void onFailure(String message, int code) {
                // On a server refusal, the server's message is shown and the post is kept unsent.
                keepUnsent(post, extra, message);
            }

            @Override
            protected void onException(Throwable throwable) {
                // Any other error shows a generic failure text.
                keepUnsent(post, extra, mContext.getString(R.string.dynamic_send_fail));
            }
        }));
    }

    /**
     * Saves the post for a later resend and still finishes the screen. The failed post therefore
     * reaches the feed through the same event as a sent one, but without an id.
     */
    private void keepUnsent(DynamicDetailBeanV2 post, HashMap<String, Object> extra, String message) {
        SendDynamicDataBeanV2 unsent = new SendDynamicDataBeanV2();
        unsent.setFeed_mark(post.getFeed_mark());
        unsent.setFeed_content(post.getFeed_content());
        unsent.setImages(post.getImages());
        unsent.setExtra(extra);
        new SendDynamicDataBeanV2GreenDaoImpl(mContext).insertOrReplace(unsent);
        done(post, message);
    }

    /**
     * The shared end of all three outcomes. The event is posted before the view is told to
     * complete.
     */
    private void done(DynamicDetailBeanV2 post, String message) {
        mRootView.hideCenterLoading();
        mRootView.showMessage(message);
        EventBus.getDefault().post(post, EVENT_SEND_DYNAMIC_TO_LIST);
        mRootView.sendDynamicComplete();
    }

    /** Uploads the local pictures of post (one by one), then sends it; emits the post as the server stored it. */
    public static Observable<DynamicDetailBeanV2> send(UpLoadRepository upload, DynamicDetailBeanV2 post, HashMap<String, Object> extra) {
        // Reaches the service manager through the app component, so send() needs the application
        // to be set up but needs no presenter.
        ServiceManager services = AppApplication.AppComponentHolder.getAppComponent().serviceManager();
        // A null uploader is replaced with one built on the same service manager.
        UpLoadRepository uploader = upload != null ? upload : new UpLoadRepository(services);
        // With no pictures, toList still emits an empty list, so the post is sent with an empty
        // images list.
        List<DynamicDetailBeanV2.ImagesBean> images = post.getImages() == null ? new ArrayList<>() : post.getImages();
        // concatMap uploads one picture at a time, in picture order. A path that exists as a file
        // is uploaded and replaced by its net URL; anything else, such as a remote address, passes
        // through unchanged. Any upload error ends the chain, so nothing is posted.
        return Observable.from(images)
                .concatMap(image -> new File(image.getNetUrl()).exists()
                        ? uploader.uploadFile(image.getNetUrl()).map(QiNiuUploadBean::getNetUrl)
                        : Observable.just(image.getNetUrl()))
                .toList()
                .flatMap(urls -> {
                    // The extra map is copied, so the caller's map, which keepUnsent also stores,
                    // is left unchanged. The three keys set next override any keys of the same
                    // name in extra.
                    HashMap<String, Object> body = extra != null ? new HashMap<>(extra) : new HashMap<>();
                    body.put("feed_content", post.getFeed_content());
                    body.put("feed_mark", post.getFeed_mark());
                    body.put("images", urls);
                    // The post request itself is subscribed on the io scheduler.
                    return services.getDynamicService().sendDynamic(body).subscribeOn(Schedulers.io());
                })
                .map(BaseResponse::getData)
                .map(sent -> {
                    // handleData is run on the returned bean before it is emitted. observeOn then
                    // delivers the result or error on the main thread.
                    sent.handleData();
                    return sent;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
