/*
 * Presents one user's post list on a homepage screen. requestNetData loads that user's posts from
 * BaseDynamicRepository on an IO thread, keeps only those whose user_id matches, and hands them to
 * the view on the main thread. Like, collect and delete write the post to the local GreenDao cache
 * first, then send or queue the server call and post an EventBus event. Sharing stores the post in
 * mShareDynamic, fills a ShareContent for mSharePolicy and opens a more-options dialog. The share
 * callbacks later read mShareDynamic to collect, delete or report, so a shareDynamic call must
 * come before them.
 */
package com.torraren.smart.modules.homepage.dynamic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.config.BackgroundTaskRequestMethodConfig;
import com.torraren.smart.data.beans.BackgroundRequestTaskBean;
import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.report.ReportResourceBean;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.repository.BaseDynamicRepository;
import com.torraren.smart.modules.report.ReportActivity;
import com.torraren.smart.modules.report.ReportType;
import com.torraren.smart.service.backgroundtask.BackgroundTaskManager;
import com.torraren.smart.utils.ImageUtils;
import com.torraren.smart.widget.dialog.DynamicMoreOptDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.share.UmengSharePolicyImpl;
import com.zhiyicx.baseproject.share.OnShareCallbackListener;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.baseproject.share.ShareContent;
import com.zhiyicx.baseproject.share.SharePolicy;
import com.zhiyicx.common.base.BaseFragment;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.ConvertUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Scoped to one fragment component, so the views and callbacks in that component share this one
 * presenter and its mShareDynamic.
 */
@FragmentScoped
public class HomepageDynamicPresenter extends AppBasePresenter<HomepageDynamicContract.View>
        implements HomepageDynamicContract.Presenter, OnShareCallbackListener {

    /**
     * Local cache that handleLike, handleCollect and the delete subscriber write to before the
     * server is contacted.
     */
    @Inject
    DynamicDetailBeanV2GreenDaoImpl mDynamicDetailBeanV2GreenDao;
    @Inject
    BaseDynamicRepository mBaseDynamicRepository;
    /**
     * Both shareDynamic variants cast this to UmengSharePolicyImpl to register this class as its
     * callback listener; the two-argument variant builds one itself when injection left it null.
     */
    @Inject
    SharePolicy mSharePolicy;

    /**
     * Post last passed to a shareDynamic variant; onStart acts on it, so it stays null until a
     * share has been set up.
     */
    private DynamicDetailBeanV2 mShareDynamic;

    @Inject
    public HomepageDynamicPresenter(HomepageDynamicContract.View rootView) {
        super(rootView);
    }

    /**
     * maxId goes to the repository unchanged; isLoadMore is only passed through to the view so it
     * can tell a page load from a refresh.
     */
    @Override
    public void requestNetData(final Long maxId, final boolean isLoadMore, final long usreId) {
        // Without a login the view gets an empty list at once, which ends the refresh or page load
        // without any request.
        if (AppApplication.getmCurrentLoginAuth() == null) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
            return;
        }
        // Registered through addSubscrebe so the base presenter holds the subscription; the
        // repository's third argument is passed as null.
        addSubscrebe(
                mBaseDynamicRepository.getDynamicListForSomeone(usreId, maxId, null)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .map(dynamicDetailBeanV2s -> { // 过滤出是当前这个人的动态
                            List<DynamicDetailBeanV2> dynamicDetailBeanV2List = new ArrayList<>();
                            for (DynamicDetailBeanV2 dynamicDetailBeanV2 : dynamicDetailBeanV2s) {
                                // Posts by other authors are dropped, e.g. for usreId 7 a page
                                // written by 7, 9 and 7 yields two items; handleData still runs on
                                // every item, including dropped ones.
                                if (dynamicDetailBeanV2.getUser_id() == usreId) {
                                    dynamicDetailBeanV2List.add(dynamicDetailBeanV2);
                                }
                                // 数据处理
                                dynamicDetailBeanV2.handleData();
                            }
                            return dynamicDetailBeanV2List;
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscribeForV2<List<DynamicDetailBeanV2>>() {
                            @Override
                            protected void onSuccess(List<DynamicDetailBeanV2> data) {
                                mRootView.onNetResponseSuccess(data, isLoadMore);
                            }

                            @Override
                            protected void onFailure(String message, int code) {
                                // A server-side failure only shows its message; onResponseError,
                                // which gets isLoadMore, is called only for exceptions.
                                mRootView.showMessage(message);
                            }

                            @Override
                            protected void onException(Throwable throwable) {
                                mRootView.onResponseError(throwable, isLoadMore);
                            }
                        })
        );
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<DynamicDetailBeanV2> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void handleLike(boolean isLike, Long feedId, int position) {
        // Posts without a server id (null or 0) are ignored.
        if (feedId == null || feedId == 0) {
            return;
        }
        // 先插入到本地
        DynamicDetailBeanV2 dynamicDetailBeanV2 = mRootView.getListDatas().get(position);
        // The row at position is cached as it stands in the view's list, so position must be a
        // valid index into getListDatas.
        mDynamicDetailBeanV2GreenDao.insertOrReplace(dynamicDetailBeanV2);
        mBaseDynamicRepository.handleLike(isLike, feedId);
        // Only the boolean is posted, so subscribers to this tag learn the new like state but not
        // which post changed.
        EventBus.getDefault().post(isLike, "event_update_dynamic_like");
    }

    @Override
    public void deleteDynamic(DynamicDetailBeanV2 dynamicDetailBeanV2, int position) {
        // -1 marks a row the view did not find; otherwise the subscriber method searches the list
        // itself, so position is not used as an index.
        if (position == -1) {
            return;
        }
        deleteDynamic(dynamicDetailBeanV2);
    }


    @Override
    public void deleteCommentV2(DynamicDetailBeanV2 dynamicDetailBeanV2, int position, long commentId, int replyId) {

    }

    @Override
    public void sendCommentV2(final int position, long feedId, String commentStr) {

    }

    @Override
    public void reSendComment(DynamicCommentBean dynamicCommentBean, long needResendId) {

    }

    @Override
    public void reSendDynamic(int index) {

    }

    @Override
    public void handleCollect(DynamicDetailBeanV2 dynamicDetailBeanV2) {
        // would_collect holds the state before the toggle; the flag is flipped and cached before
        // any request, so the list and cache change at once.
        boolean would_collect = dynamicDetailBeanV2.isHas_collect();
        dynamicDetailBeanV2.setHas_collect(!would_collect);

        mDynamicDetailBeanV2GreenDao.insertOrReplace(dynamicDetailBeanV2);
        HashMap<String, Object> params = new HashMap<>();
        params.put("feed_id", dynamicDetailBeanV2.getId());
        BackgroundRequestTaskBean collectionQuestionRequestt;
        // An uncollected post (false) is now being collected and queues the collections_feed path;
        // a collected one queues cancel_collections_feed. Both are GET requests carrying only
        // feed_id.
        if (!would_collect) {
            collectionQuestionRequestt = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET, params);
            collectionQuestionRequestt.setPath("api/1/feed/collections_feed");
        } else {
            collectionQuestionRequestt = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET, params);
            collectionQuestionRequestt.setPath("api/1/feed/cancel_collections_feed");
        }
        // The request is queued with BackgroundTaskManager, so this method returns before the
        // server answers and reports no failure.
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(collectionQuestionRequestt);
        // The whole updated bean is posted so other screens can sync its collect state.
        EventBus.getDefault().post(dynamicDetailBeanV2, "event_collect_dynamic");
    }

    @Override
    public void handleViewCount(Long feedId, int position) {

    }

    @Override
    public void getDynamicBanner() {

    }

    @Override
    public void shareDynamic(DynamicDetailBeanV2 dynamicDetailBeanV2, Bitmap shareBitmap, SHARE_MEDIA platform) {

    }

    /**
     * Only prepares the content and opens the options dialog; the share itself starts when a
     * platform icon in that dialog is chosen.
     */
    @Override
    public void shareDynamic(final DynamicDetailBeanV2 dynamicDetailBeanV2, final Bitmap shareBitmap) {
        mShareDynamic = dynamicDetailBeanV2;
        // With no injected policy one is built from the hosting activity; if the view is not a
        // Fragment the method returns having set only mShareDynamic.
        if (mSharePolicy == null) {
            if (!(mRootView instanceof Fragment)) {
                return;
            }
            mSharePolicy = new UmengSharePolicyImpl(((Fragment) mRootView).getActivity());
        }
        ((UmengSharePolicyImpl) mSharePolicy).setOnShareCallbackListener(this);
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(mContext.getString(R.string.share_dynamic, mContext.getString(R.string.app_name)));
        // Empty post text falls back to the app's default share string.
        shareContent.setContent(TextUtils.isEmpty(dynamicDetailBeanV2.getFeed_content()) ? mContext.getString(R.string.share_default, mContext.getString(R.string.app_name)) : dynamicDetailBeanV2.getFeed_content());
        if (shareBitmap != null) {
            shareContent.setBitmap(shareBitmap);
        } else {
            // With no bitmap given, the app icon drawn on a white background is shared instead.
            shareContent.setBitmap(ConvertUtils.drawBg4Bitmap(Color.WHITE, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon)));
        }
        shareContent.setUrl(dynamicDetailBeanV2.getShareUrl());

        mSharePolicy.setShareContent(shareContent);
        initDynamicMoreOptDialog(dynamicDetailBeanV2);

    }

    @Override
    public void shareDynamic(DynamicDetailBeanV2 dynamicDetailBeanV2, Bitmap shareBitmap, List<UmengSharePolicyImpl.ShareBean> shareBeans) {
        mShareDynamic = dynamicDetailBeanV2;
        ((UmengSharePolicyImpl) mSharePolicy).setOnShareCallbackListener(this);
        ShareContent shareContent = new ShareContent();
        // Title, fallback text and fallback icon differ from the two-argument variant: a generic
        // share title, the share_dynamic string and the launcher icon.
        shareContent.setTitle(mContext.getString(R.string.share));
        shareContent.setContent(TextUtils.isEmpty(dynamicDetailBeanV2.getFeed_content()) ? mContext.getString(R.string.share_dynamic, mContext.getString(R.string.app_name)) : dynamicDetailBeanV2.getFeed_content());
        if (shareBitmap != null) {
            shareContent.setBitmap(shareBitmap);
        } else {
            shareContent.setBitmap(ConvertUtils.drawBg4Bitmap(Color.WHITE, BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher)));
        }
        shareContent.setUrl(dynamicDetailBeanV2.getShareUrl());

        mSharePolicy.setShareContent(shareContent);
        mSharePolicy.showShare(((TSFragment) mRootView).getActivity(), shareBeans);
        // The options dialog is opened on top of the share panel.
        initDynamicMoreOptDialog(dynamicDetailBeanV2);
    }

    /**
     * 缓存数据
     *
     * @param maxId      the max id
     * @param isLoadMore is loadmore action
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

        // No local cache is read: the view always receives null as the cache result.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }


    private void initDynamicMoreOptDialog(final DynamicDetailBeanV2 dynamicDetailBeanV2) {
        // The view must be a BaseFragment, whose activity hosts the dialog.
        DynamicMoreOptDialog.Builder builder = new DynamicMoreOptDialog.Builder(((BaseFragment) mRootView).getActivity())
                .showShare(true, shareMedia -> {
                    // Each platform icon id maps to one Share type; any other id does nothing.
                    switch (shareMedia) {
                        case R.id.iv_wechat:
                            mSharePolicy.shareForType(Share.WEIXIN);
                            break;
                        case R.id.iv_moments:
                            mSharePolicy.shareForType(Share.WEIXIN_CIRCLE);
                            break;
                        case R.id.iv_qq:
                            mSharePolicy.shareForType(Share.QQ);
                            break;
                        case R.id.iv_qzone:
                            mSharePolicy.shareForType(Share.QZONE);
                            break;
                        case R.id.iv_sina:
                            mSharePolicy.shareForType(Share.SINA);
                            break;
                        default:
                            break;
                    }
                });
        // The second item is blank for the user's own post and otherwise reads collect or
        // uncollect from has_collect; e.g. someone else's collected post shows the uncollect
        // label. Choosing it calls handleCollect directly.
        builder.setItemStr2(dynamicDetailBeanV2.getUser_id() == AppApplication.getMyUserIdWithdefault() ? "" : dynamicDetailBeanV2.getHas_collect() ? mContext.getString(R.string.dynamic_list_uncollect_dynamic) : mContext.getString(R.string.dynamic_list_collect_dynamic), () -> handleCollect(dynamicDetailBeanV2))
                .setItemStr3(dynamicDetailBeanV2.getUser_id() == AppApplication.getMyUserIdWithdefault() ? mContext.getString(R.string.dynamic_list_delete_dynamic) : mContext.getString(R.string.dynamic_list_report_dynamic),
                () -> mSharePolicy.shareForType(dynamicDetailBeanV2.getUser_id() == AppApplication.getMyUserIdWithdefault() ? Share.DELETE : Share.REPORT))
                .build()
                .show();

    }

    @Override
    public void onStart(Share share) {
        // COLLECT, DELETE and REPORT act on mShareDynamic, the post last passed to shareDynamic;
        // other types do nothing.
        switch (share) {
            case COLLECT:
                // When handleTouristControl returns true the collect is abandoned.
                if (handleTouristControl()) {
                    return;
                }
                // 收藏
                handleCollect(mShareDynamic);
                break;
            case DELETE:  // 删除
                // Deletion is only confirmed through the view's dialog here, not performed.
                mRootView.showDeleteDialog(mShareDynamic);
                break;
            case REPORT:
                if (handleTouristControl()) {
                    return;
                }
                if (mShareDynamic != null) {
                    String img = "";
                    // Only the first image, if any, becomes the report thumbnail, sized to the
                    // report_resource_img dimension in both directions.
                    if (mShareDynamic.getImages() != null && !mShareDynamic.getImages().isEmpty()) {
                        img = ImageUtils.imagePathConvertV2(mShareDynamic.getImages().get(0).getFile(), mContext.getResources().getDimensionPixelOffset(R.dimen.report_resource_img), mContext.getResources().getDimensionPixelOffset(R.dimen.report_resource_img), 100);
                    }
                    ReportResourceBean reportResourceBean = new ReportResourceBean(mShareDynamic.getUserInfoBean(),
                            String.valueOf(mShareDynamic.getId()), "", img,
                            mShareDynamic.getFeed_content(), ReportType.DYNAMIC);
                    // The description counts as viewable when the post has no paid node or that
                    // node is paid.
                    reportResourceBean.setDesCanlook(mShareDynamic.getPaid_node() == null || mShareDynamic.getPaid_node().isPaid());
                    ReportActivity.startReportActivity(((BaseFragment) mRootView).getActivity(), reportResourceBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Share share) {
        // Each of the three outcome callbacks only shows a snackbar with its matching string.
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

    /**
     * Also receives "dynamic_list_delete_update" events. The row is found and removed on the
     * main thread.
     */
    @Subscriber(tag = "dynamic_list_delete_update")
    public void deleteDynamic(final DynamicDetailBeanV2 dynamicBean) {
        // Null events are ignored.
        if (dynamicBean == null) {
            return;
        }
        // The lookup runs on the main thread, the same thread that changes the view's list.
        Observable.just(dynamicBean)
                .observeOn(AndroidSchedulers.mainThread())
                .map(dynamicDetailBeanV2 -> {
                    int count = mRootView.getListDatas().size();
                    // Posts with a non-zero feed_mark are matched by feed mark, others by server
                    // id; e.g. a post with mark 0 and id 55 matches the first row whose id is 55.
                    // The first match wins.
                    boolean hasFeedMark = dynamicDetailBeanV2.getFeed_mark() != null && dynamicDetailBeanV2.getFeed_mark() != 0;
                    for (int i = 0; i < count; i++) {
                        if (hasFeedMark) {
                            if (mRootView.getListDatas().get(i) != null && dynamicDetailBeanV2.getFeed_mark().equals(mRootView.getListDatas().get(i).getFeed_mark())) {
                                return i;
                            }
                        } else {
                            if (mRootView.getListDatas().get(i) != null && dynamicDetailBeanV2.getId() != null && dynamicDetailBeanV2.getId().equals(mRootView.getListDatas().get(i).getId())) {
                                return i;
                            }
                        }
                    }
                    // -1 means no row matched, and onSuccess then returns without deleting
                    // anything.
                    return -1;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Integer>() {
                    @Override
                    protected void onSuccess(Integer data) {
                        if (data == -1) {
                            return;
                        }
                        // If removing the cache entry or the row throws, the server delete is
                        // skipped.
                        try {
                            mDynamicDetailBeanV2GreenDao.deleteSingleCache(dynamicBean);
                            mRootView.getListDatas().remove(data.intValue());
                            mRootView.refreshData();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        // A post without a server id (null or 0) exists only locally, so no remote
                        // delete is sent.
                        if (dynamicBean.getId() == null || dynamicBean.getId() == 0) {
                            return;
                        }
                        // 有服务器 id 时，本地删除的同时远程也删除
                        mBaseDynamicRepository.deleteDynamic(dynamicBean.getId());
                    }

                });
    }

    @Override
    public int getCurrenPosiotnInDataList(long feedMark) {
        return 0;
    }
}
