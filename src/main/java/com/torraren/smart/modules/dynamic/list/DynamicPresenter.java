/*
 * Drives one feed page for its fragment. It loads pages from the dynamic repository, puts unsent
 * posts from the send cache at the top of the "new" page, and applies like, collect, delete,
 * resend and share actions to the view's list. Actions edit that list in place and then ask the
 * view to redraw. Posts with a null or zero id are local unsent posts, matched to their cache row
 * by feed mark. Event bus subscriptions add newly sent posts and drop posts deleted elsewhere.
 */
package com.torraren.smart.modules.dynamic.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.ListPageSubscriber;
import com.torraren.smart.config.BackgroundTaskRequestMethodConfig;
import com.torraren.smart.data.beans.BackgroundRequestTaskBean;
import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.SendDynamicDataBeanV2;
import com.torraren.smart.data.beans.report.ReportResourceBean;
import com.torraren.smart.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.BaseDynamicRepository;
import com.torraren.smart.modules.dynamic.send.SendDynamicPresenter;
import com.torraren.smart.modules.report.ReportActivity;
import com.torraren.smart.modules.report.ReportType;
import com.torraren.smart.service.backgroundtask.BackgroundTaskManager;
import com.torraren.smart.utils.ImageUtils;
import com.torraren.smart.widget.dialog.DynamicMoreOptDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhiyicx.baseproject.impl.share.UmengSharePolicyImpl;
import com.zhiyicx.baseproject.share.OnShareCallbackListener;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.baseproject.share.ShareContent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.ConvertUtils;

import org.simple.eventbus.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

/**
 * One feed page ("new", "hot" or "follow"): loads it, keeps unsent posts on top of "new", likes, collects, shares,
 * deletes and reports its posts. Comments are written on the detail page.
 */
@FragmentScoped
public class DynamicPresenter extends BaseDynamicPresenter<DynamicContract.View<DynamicContract.Presenter>, DynamicContract.Presenter>
        implements OnShareCallbackListener {
    public static final String TYPE_NEW = "new";
    public static final String TYPE_FOLLOW = "follow";

    private final DynamicDetailBeanV2GreenDaoImpl mDynamicDetailBeanV2GreenDao;
    /**
     * Cache of posts kept unsent; the unsent list, resend and delete all read or remove its rows
     * by feed mark.
     */
    private final SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanV2GreenDao;
    private final BaseDynamicRepository mBaseDynamicRepository;
    private UmengSharePolicyImpl mSharePolicy;
    /**
     * The post whose more-options sheet was opened last; onStart acts on it, and it is not cleared
     * afterwards.
     */
    private DynamicDetailBeanV2 mShareDynamic;

    @Inject
    @SuppressWarnings("unchecked")
    public DynamicPresenter(DynamicContract.View rootView, AllAdvertListBeanGreenDaoImpl allAdvertListBeanGreenDao,
                            DynamicDetailBeanV2GreenDaoImpl dynamicDetailBeanV2GreenDao,
                            DynamicCommentBeanGreenDaoImpl dynamicCommentBeanGreenDao,
                            SendDynamicDataBeanV2GreenDaoImpl sendDynamicDataBeanV2GreenDao,
                            BaseDynamicRepository baseDynamicRepository) {
        super(rootView);
        mDynamicDetailBeanV2GreenDao = dynamicDetailBeanV2GreenDao;
        mSendDynamicDataBeanV2GreenDao = sendDynamicDataBeanV2GreenDao;
        mBaseDynamicRepository = baseDynamicRepository;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    private boolean isNewFeed() {
        return TYPE_NEW.equals(mRootView.getDynamicType());
    }

    /** The unsent posts of the "new" page, kept in the send cache. */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Only a first load of the "new" page gets cached rows; a load-more, or any other page,
        // reports null. For example, scrolling to the bottom of "new" passes null rather than the
        // unsent posts again.
        mRootView.onCacheResponseSuccess(isLoadMore || !isNewFeed() ? null : unsentPosts(), isLoadMore);
    }

    private List<DynamicDetailBeanV2> unsentPosts() {
        List<DynamicDetailBeanV2> posts = new ArrayList<>();
        // With isLogin false no unsent posts are built, and the empty list is returned.
        if (!isLogin()) return posts;
        for (SendDynamicDataBeanV2 unsent : mSendDynamicDataBeanV2GreenDao.getMultiDataFromCache()) {
            // Inserting each one at index 0 reverses the cache order: rows A, B, C come out as C,
            // B, A.
            posts.add(0, unsentPost(unsent, mUserInfoBeanGreenDao));
        }
        return posts;
    }

    /**
     * Builds a display bean from a cached send request, credited to the current user with that
     * user's cached profile. The id is not set here, so the bean counts as unsent wherever the
     * code checks for a null or zero id, and the feed mark ties it back to its cache row.
     */
    static DynamicDetailBeanV2 unsentPost(SendDynamicDataBeanV2 unsent, UserInfoBeanGreenDaoImpl users) {
        DynamicDetailBeanV2 post = new DynamicDetailBeanV2();
        post.setFeed_mark(unsent.getFeed_mark());
        post.setFeed_content(unsent.getFeed_content());
        post.setImages(unsent.getImages());
        post.setUser_id(AppApplication.getMyUserIdWithdefault());
        post.setUserInfoBean(users.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault()));
        return post;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A logged-out user's follow page gets an empty page at once, without a request.
        if (TYPE_FOLLOW.equals(mRootView.getDynamicType()) && !isLogin()) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
            return;
        }
        // The first page always starts at cursor 0; load-more passes maxId, which the fragment
        // computes as the count of sent posts already listed.
        addSubscrebe(mBaseDynamicRepository.getDynamicList(mRootView.getDynamicType(), isLoadMore ? maxId : 0L)
                .subscribe(new ListPageSubscriber<DynamicDetailBeanV2>(mRootView, isLoadMore) {
                    @Override
                    protected void onSuccess(List<DynamicDetailBeanV2> data) {
                        // Unsent posts go in front only on a refresh of "new", so they stay on top
                        // and are not repeated on later pages. The fragment's maxId counts only
                        // posts with an id, so 3 unsent plus 20 sent still ask for offset 20.
                        if (!isLoadMore && isNewFeed()) data.addAll(0, unsentPosts());
                        super.onSuccess(data);
                    }
                }));
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBeanV2> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void handleLike(boolean isLike, Long feedId, int position) {
        // Unsent posts (null or zero id) are ignored, and the short-circuit runs the tourist check
        // only for real posts. The like is applied locally first: has_like is set and the count
        // moves by one, clamped at zero, so unliking a post that shows 0 likes leaves 0, not -1.
        // The bean is then cached, the repository is called and only that row is redrawn.
        if (feedId == null || feedId == 0 || handleTouristControl()) return;
        DynamicDetailBeanV2 bean = mRootView.getListDatas().get(position);
        bean.setHas_like(isLike);
        bean.setLike_count(Math.max(0, bean.getLike_count() + (isLike ? 1 : -1)));
        mDynamicDetailBeanV2GreenDao.insertOrReplace(bean);
        mBaseDynamicRepository.handleLike(isLike, feedId);
        mRootView.refreshData(position);
    }

    @Override
    public void deleteDynamic(DynamicDetailBeanV2 bean, int position) {
        // The bean is found again by indexOf, so the position argument is not used, and a bean no
        // longer in the list ends the call.
        int index = mRootView.getListDatas().indexOf(bean);
        if (index == -1) return;
        mRootView.getListDatas().remove(index);
        mRootView.refreshData();
        // Sent posts are deleted through the repository; unsent ones exist only in the send cache,
        // so their row there is removed by feed mark.
        if (bean.getId() != null && bean.getId() != 0) {
            mBaseDynamicRepository.deleteDynamic(bean.getId());
        } else {
            deleteUnsent(bean.getFeed_mark());
        }
    }

    /** The send cache's row of this post (feed_mark is unique there), or null. */
    private SendDynamicDataBeanV2 keptUnsent(Long feedMark) {
        // Scans the whole cache on each call and returns the first match; a null feedMark never
        // matches, because equals between a non-null mark and null is false.
        for (SendDynamicDataBeanV2 unsent : mSendDynamicDataBeanV2GreenDao.getMultiDataFromCache()) {
            if (unsent.getFeed_mark() != null && unsent.getFeed_mark().equals(feedMark)) {
                return unsent;
            }
        }
        return null;
    }

    private void deleteUnsent(Long feedMark) {
        SendDynamicDataBeanV2 kept = keptUnsent(feedMark);
        if (kept != null) mSendDynamicDataBeanV2GreenDao.deleteSingleCache(kept);
    }

    /** The list shows no comments: they are written and deleted on the detail page. */
    @Override
    public void deleteCommentV2(DynamicDetailBeanV2 dynamicDetailBeanV2, int position, long commentId, int replyId) {
    }

    @Override
    public void sendCommentV2(int position, long feedId, String commentStr) {
    }

    @Override
    public void reSendComment(DynamicCommentBean dynamicCommentBean, long needResendId) {
    }

    @Override
    public void reSendDynamic(int index) {
        // index is read against the list at call time; the matching cache row supplies the extra
        // data to send again, or null once that row is gone.
        DynamicDetailBeanV2 unsent = mRootView.getListDatas().get(index);
        SendDynamicDataBeanV2 kept = keptUnsent(unsent.getFeed_mark());
        mRootView.showSnackLoadingMessage(mContext.getString(R.string.dynamic_sending));
        addSubscrebe(SendDynamicPresenter.send(null, unsent, kept == null ? null : kept.getExtra())
                .subscribe(new BaseSubscribeForV2<DynamicDetailBeanV2>() {
                    @Override
                    protected void onSuccess(DynamicDetailBeanV2 sent) {
                        // On success the cache row is removed first. The unsent bean is then
                        // looked up again, because the list may have changed while sending, and
                        // replaced in place by the server's version.
                        deleteUnsent(unsent.getFeed_mark());
                        int at = mRootView.getListDatas().indexOf(unsent);
                        if (at != -1) mRootView.getListDatas().set(at, sent);
                        mRootView.refreshData();
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.dynamic_send_success));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // On failure or error the cache row and the unsent bean stay, so the post
                        // can be sent again later.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.dynamic_send_fail));
                    }
                }));
    }

    @Override
    public void handleCollect(DynamicDetailBeanV2 bean) {
        collect(mContext, mDynamicDetailBeanV2GreenDao, bean);
        mRootView.refreshData();
    }

    /** Toggles the collect state and queues the request (GET, feed_id). */
    public static void collect(Context context, DynamicDetailBeanV2GreenDaoImpl cache, DynamicDetailBeanV2 bean) {
        // The old state chooses the request: a collected post gets the cancel path, an uncollected
        // one gets the collect path. The bean and the cache change at once, and the request is
        // only queued with the background task manager, so the UI does not wait for it.
        boolean wasCollected = bean.isHas_collect();
        bean.setHas_collect(!wasCollected);
        cache.insertOrReplace(bean);
        HashMap<String, Object> params = new HashMap<>();
        params.put("feed_id", bean.getId());
        BackgroundRequestTaskBean task = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET, params);
        task.setPath(wasCollected ? "api/1/feed/cancel_collections_feed" : "api/1/feed/collections_feed");
        BackgroundTaskManager.getInstance(context).addBackgroundRequestTask(task);
    }

    @Override
    public void handleViewCount(Long feedId, int position) {
    }

    /** The feed pages show no banner. */
    @Override
    public void getDynamicBanner() {
    }

    @Override
    public void shareDynamic(DynamicDetailBeanV2 bean, Bitmap shareBitmap, SHARE_MEDIA platform) {
        shareDynamic(bean, shareBitmap);
    }

    @Override
    public void shareDynamic(DynamicDetailBeanV2 bean, Bitmap shareBitmap, List<UmengSharePolicyImpl.ShareBean> shareBeans) {
        shareDynamic(bean, shareBitmap);
    }

    @Override
    public void shareDynamic(DynamicDetailBeanV2 bean, Bitmap shareBitmap) {
        mShareDynamic = bean;
        // The view must be a support Fragment, or this cast throws ClassCastException.
        Activity activity = ((android.support.v4.app.Fragment) mRootView).getActivity();
        if (mSharePolicy == null) mSharePolicy = new UmengSharePolicyImpl(activity);
        showMoreOptions(activity, mSharePolicy, this, bean, shareBitmap);
    }

    /** Sets the share content and shows the more-options dialog (share row, collect, delete or report). */
    public static void showMoreOptions(Activity activity, UmengSharePolicyImpl policy, OnShareCallbackListener listener,
                                       DynamicDetailBeanV2 bean, Bitmap shareBitmap) {
        // The listener is set on every call, so callbacks go to whichever caller opened the sheet
        // last.
        policy.setOnShareCallbackListener(listener);
        ShareContent content = new ShareContent();
        String appName = activity.getString(R.string.app_name);
        content.setTitle(activity.getString(R.string.share_dynamic, appName));
        // Empty post text falls back to the default share text with the app name, and with no
        // bitmap the app icon drawn on white is shared instead.
        content.setContent(TextUtils.isEmpty(bean.getFeed_content()) ? activity.getString(R.string.share_default, appName) : bean.getFeed_content());
        content.setBitmap(shareBitmap != null ? shareBitmap
                : ConvertUtils.drawBg4Bitmap(Color.WHITE, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon)));
        content.setUrl(bean.getShareUrl());
        policy.setShareContent(content);
        // mine switches the menu: for the user's own post the collect item gets an empty label and
        // the third item deletes; for other posts it shows collect or uncollect, chosen from
        // has_collect, and report.
        boolean mine = bean.getUser_id() == AppApplication.getMyUserIdWithdefault();
        new DynamicMoreOptDialog.Builder(activity)
                .showShare(true, id -> {
                    // Each platform button maps to one Share value, and any other id does nothing.
                    // The collect, delete and report items also go through the policy as Share
                    // values, and onStart below handles those three.
                    if (id == R.id.iv_wechat) policy.shareForType(Share.WEIXIN);
                    else if (id == R.id.iv_moments) policy.shareForType(Share.WEIXIN_CIRCLE);
                    else if (id == R.id.iv_qq) policy.shareForType(Share.QQ);
                    else if (id == R.id.iv_qzone) policy.shareForType(Share.QZONE);
                    else if (id == R.id.iv_sina) policy.shareForType(Share.SINA);
                })
                .setItemStr2(mine ? "" : activity.getString(bean.isHas_collect() ? R.string.dynamic_list_uncollect_dynamic
                        : R.string.dynamic_list_collect_dynamic), () -> policy.shareForType(Share.COLLECT))
                .setItemStr3(activity.getString(mine ? R.string.dynamic_list_delete_dynamic : R.string.dynamic_list_report_dynamic),
                        () -> policy.shareForType(mine ? Share.DELETE : Share.REPORT))
                .build()
                .show();
    }

    /** Opens the report screen for a post. */
    public static void report(Activity activity, DynamicDetailBeanV2 bean) {
        // Without images the report carries an empty image path; otherwise the first image is
        // converted at the report thumbnail dimension for both width and height.
        String img = "";
        if (bean.getImages() != null && !bean.getImages().isEmpty()) {
            int size = activity.getResources().getDimensionPixelOffset(R.dimen.report_resource_img);
            img = ImageUtils.imagePathConvertV2(bean.getImages().get(0).getFile(), size, size, 100);
        }
        ReportResourceBean resource = new ReportResourceBean(bean.getUserInfoBean(), String.valueOf(bean.getId()), "", img,
                bean.getFeed_content(), ReportType.DYNAMIC);
        // The description can be viewed when the post has no paid node or its paid node reports
        // paid.
        resource.setDesCanlook(bean.getPaid_node() == null || bean.getPaid_node().isPaid());
        ReportActivity.startReportActivity(activity, resource);
    }

    @Override
    public void onStart(Share share) {
        // Without a remembered post the callback does nothing. Collect and report pass tourist
        // control first, while delete only asks the view to confirm, and the confirmed dialog then
        // calls deleteDynamic.
        if (mShareDynamic == null) return;
        switch (share) {
            case COLLECT:
                if (!handleTouristControl()) handleCollect(mShareDynamic);
                break;
            case DELETE:
                mRootView.showDeleteDialog(mShareDynamic);
                break;
            case REPORT:
                if (!handleTouristControl()) report(((android.support.v4.app.Fragment) mRootView).getActivity(), mShareDynamic);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Share share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess));
    }

    @Override
    public void onError(Share share, Throwable error) {
        mRootView.showSnackErrorMessage(mContext.getString(R.string.share_fail));
    }

    @Override
    public void onCancel(Share share) {
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel));
    }

    @Override
    public int getCurrenPosiotnInDataList(long feedMark) {
        List<DynamicDetailBeanV2> list = mRootView.getListDatas();
        for (int i = 0; i < list.size(); i++) {
            // The null check comes first because comparing the boxed mark with the primitive
            // unboxes it, so the values compare numerically. No match gives -1.
            if (list.get(i).getFeed_mark() != null && list.get(i).getFeed_mark() == feedMark) return i;
        }
        return -1;
    }

    /** A post just published (or kept unsent) goes to the top of the "new" page. */
    @Subscriber(tag = SendDynamicPresenter.EVENT_SEND_DYNAMIC_TO_LIST)
    public void onDynamicSent(DynamicDetailBeanV2 bean) {
        // Only the "new" page takes the post, at the top; other pages ignore the event.
        if (!isNewFeed()) return;
        mRootView.getListDatas().add(0, bean);
        mRootView.refreshData();
    }

    /** A post deleted on its detail page leaves the list too. */
    @Subscriber(tag = "dynamic_list_delete_update")
    public void onDynamicDeleted(DynamicDetailBeanV2 bean) {
        List<DynamicDetailBeanV2> list = mRootView.getListDatas();
        for (int i = 0; i < list.size(); i++) {
            // Only the first post with an equal id is removed and redrawn; a bean with a null id
            // removes nothing.
            if (bean.getId() != null && bean.getId().equals(list.get(i).getId())) {
                list.remove(i);
                mRootView.refreshData();
                return;
            }
        }
    }
}
