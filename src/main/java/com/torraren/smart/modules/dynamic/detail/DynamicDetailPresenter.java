/*
 * Drives the detail screen. requestData starts three independent loads: the post, its likers and
 * its comments. The post is cached locally and used as a fallback on network errors. Comments are
 * merged with ones written here and with failed ones kept in the local comment table. Like, send
 * and delete update the view and local data at once, then call the server. mDynamic is null until
 * the post loads, and most post actions return early until then. Share panel callbacks route
 * collect, delete and report back into this presenter.
 */
package com.torraren.smart.modules.dynamic.detail;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.BaseDynamicRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.modules.dynamic.list.DynamicPresenter;
import com.zhiyicx.baseproject.impl.share.UmengSharePolicyImpl;
import com.zhiyicx.baseproject.share.OnShareCallbackListener;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.baseproject.share.SharePolicy;
import com.zhiyicx.common.base.BaseJsonV2;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.TimeUtils;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads a post with its likers and comments (unsent comments of this post first), likes, collects, shares,
 * deletes and reports it, and sends, resends and deletes comments.
 */
@FragmentScoped
public class DynamicDetailPresenter extends AppBasePresenter<DynamicDetailContract.View>
        implements DynamicDetailContract.Presenter, OnShareCallbackListener {
    @Inject
    DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;
    @Inject
    DynamicDetailBeanV2GreenDaoImpl mDynamicDetailBeanV2GreenDao;
    @Inject
    ServiceManager mServiceManager;
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    BaseDynamicRepository mBaseDynamicRepository;
    @Inject
    SharePolicy mSharePolicy;

    /**
     * The loaded post, from the server or the local fallback. It is null until then.
     */
    private DynamicDetailBeanV2 mDynamic;
    /**
     * Maps a local comment's comment_mark to the comment id it replies to, so a resend keeps its
     * target. It lives only in memory, so comments restored after a restart resend with 0, as
     * comments on the post.
     */
    private final Map<Long, Long> mReplyTargets = new HashMap<>();

    @Inject
    public DynamicDetailPresenter(DynamicDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestData() {
        Long feedId = mRootView.getFeedId();
        addSubscrebe(mBaseDynamicRepository.getDynamicDetail(feedId)
                .subscribe(new BaseSubscribeForV2<DynamicDetailBeanV2>() {
                    @Override
                    protected void onSuccess(DynamicDetailBeanV2 data) {
                        mDynamic = data;
                        // Saved locally so that a later network exception can still show this
                        // post.
                        mDynamicDetailBeanV2GreenDao.insertOrReplace(data);
                        mRootView.setDynamic(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The server answered with an error, so only its message is shown and no
                        // cached copy is used.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // On a network exception the cached post is shown if one exists, after
                        // handleData, and the network error is shown either way.
                        DynamicDetailBeanV2 cached = mDynamicDetailBeanV2GreenDao.getSingleDataFromCache(feedId);
                        if (cached != null) {
                            cached.handleData();
                            mDynamic = cached;
                            mRootView.setDynamic(cached);
                        }
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.error_net_not_work));
                    }
                }));
        addSubscrebe(mBaseDynamicRepository.getDigList(feedId, 0L)
                .subscribe(new BaseSubscribeForV2<List<UserInfoBean>>() {
                    @Override
                    protected void onSuccess(List<UserInfoBean> data) {
                        mRootView.setDigList(data);
                    }
                }));
        addSubscrebe(mBaseDynamicRepository.getComments(feedId, 0L)
                .subscribe(new BaseSubscribeForV2<List<DynamicCommentBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicCommentBean> data) {
                        // Merges three sources into the view's own list. Example: the view holds A
                        // (just sent, no id yet) and B (id 5), and the server returns B and C (id
                        // 6). A is kept, while B is dropped in favour of the server copy. The
                        // result is A, B, C, plus this post's unsent comments from the local
                        // table, then sorted.
                        List<DynamicCommentBean> comments = mRootView.getComments();
                        // Comments written here while the list was on its way stay (before it: they are newer).
                        List<DynamicCommentBean> sentHere = new ArrayList<>();
                        for (DynamicCommentBean mine : comments) {
                            boolean listed = false;
                            for (DynamicCommentBean listedOne : data) {
                                listed |= listedOne.getId() != null && listedOne.getId().equals(mine.getId());
                            }
                            // Failed comments are left out here because failed() stored them in
                            // the local table, and the loop below adds them back. Keeping both
                            // would show them twice.
                            if (!listed && mine.getState() != DynamicCommentBean.SEND_ERROR) sentHere.add(mine);
                        }
                        comments.clear();
                        comments.addAll(sentHere);
                        comments.addAll(data);
                        for (DynamicCommentBean local : mDynamicCommentBeanGreenDao.getMultiDataFromCache()) {
                            // Any stored comment of this post that is not marked sent is shown as
                            // failed. This includes one left mid-send by an earlier run, which can
                            // then be resent.
                            if (feedId.equals(local.getFeed_mark()) && local.getState() != DynamicCommentBean.SEND_SUCCESS) {
                                local.setState(DynamicCommentBean.SEND_ERROR);
                                comments.add(local);
                            }
                        }
                        // Restores the newest-first order the view expects after the append steps
                        // above.
                        Collections.sort(comments, new TimeStringSortClass());
                        mRootView.refreshComments();
                    }
                }));
    }

    @Override
    public void handleLike() {
        // Stops when the post has not loaded or when handleTouristControl returns true.
        if (mDynamic == null || handleTouristControl()) return;
        boolean like = !mDynamic.getHas_like();
        mDynamic.setHas_like(like);
        // The count never drops below zero; an unlike at 0 stays 0 instead of becoming -1.
        mDynamic.setLike_count(Math.max(0, mDynamic.getLike_count() + (like ? 1 : -1)));
        // The change is saved locally and shown at once, without waiting for the server call.
        mDynamicDetailBeanV2GreenDao.insertOrReplace(mDynamic);
        mBaseDynamicRepository.handleLike(like, mDynamic.getId());
        mRootView.setDynamic(mDynamic);
    }

    @Override
    public void handleCollect() {
        if (mDynamic == null || handleTouristControl()) return;
        DynamicPresenter.collect(mContext, mDynamicDetailBeanV2GreenDao, mDynamic);
    }

    @Override
    public void shareDynamic() {
        if (mDynamic == null) return;
        // This presenter is passed as the share callback, so the panel's collect, delete and
        // report choices arrive in onStart.
        DynamicPresenter.showMoreOptions(((Fragment) mRootView).getActivity(), (UmengSharePolicyImpl) mSharePolicy, this,
                mDynamic, null);
    }

    /** Deletes the post here and on the server, and tells the lists (they remove their row). */
    @Override
    public void deleteDynamic() {
        if (mDynamic == null) return;
        // Removes the cached post, asks the server to delete it, and posts the post under the
        // "dynamic_list_delete_update" tag. It then closes the screen.
        mDynamicDetailBeanV2GreenDao.deleteSingleCache(mDynamic);
        mBaseDynamicRepository.deleteDynamic(mDynamic.getId());
        EventBus.getDefault().post(mDynamic, "dynamic_list_delete_update");
        ((Fragment) mRootView).getActivity().finish();
    }

    @Override
    public void sendComment(long replyCommentId, String text) {
        // Null, empty or whitespace-only text is refused; "  " trims to "" and shows the
        // empty-comment message.
        if (TextUtils.isEmpty(text == null ? null : text.trim())) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.comment_empty));
            return;
        }
        if (handleTouristControl()) return;
        DynamicCommentBean comment = new DynamicCommentBean();
        // The creation time in milliseconds is the local key of the comment, used by mReplyTargets
        // before the server assigns an id.
        comment.setComment_mark(System.currentTimeMillis());
        comment.setFeed_mark(mRootView.getFeedId());
        comment.setUser_id(AppApplication.getMyUserIdWithdefault());
        comment.setComment_content(text.trim());
        comment.setCreated_at(TimeUtils.getStandardTimeWithYeay(System.currentTimeMillis()));
        // Inserted at index 0 because the list is newest first. send() then shows it as sending.
        mRootView.getComments().add(0, comment);
        mReplyTargets.put(comment.getComment_mark(), replyCommentId);
        send(comment, replyCommentId);
    }

    @Override
    public void reSendComment(DynamicCommentBean comment) {
        // A comment with no recorded target, such as one restored from the local table, is resent
        // as a comment on the post.
        Long replyCommentId = mReplyTargets.get(comment.getComment_mark());
        send(comment, replyCommentId == null ? 0 : replyCommentId);
    }

    private void send(DynamicCommentBean comment, long replyCommentId) {
        // The state is set and the list refreshed before the request, so the sending label shows
        // immediately.
        comment.setState(DynamicCommentBean.SEND_ING);
        mRootView.refreshComments();
        addSubscrebe(mCommentRepository.sendCommentV2("feed", mRootView.getFeedId(), replyCommentId, comment.getComment_content())
                .subscribe(new BaseSubscribeForV2<BaseJsonV2<Object>>() {
                    @Override
                    protected void onSuccess(BaseJsonV2<Object> data) {
                        // A comment that already carries an id has its stored copy removed from
                        // the local table before the server's new id replaces it.
                        if (comment.getId() != null) mDynamicCommentBeanGreenDao.deleteSingleCache(comment);
                        comment.setId(data.getId());
                        comment.setState(DynamicCommentBean.SEND_SUCCESS);
                        if (mDynamic != null) {
                            // The post's comment count goes up by one and the header is redrawn.
                            mDynamic.setFeed_comment_count(mDynamic.getFeed_comment_count() + 1);
                            mRootView.setDynamic(mDynamic);
                        }
                        mRootView.refreshComments();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The server refused the comment, so its own message is shown. A network
                        // exception below shows a generic send-failure message instead.
                        failed(comment);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        failed(comment);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.comment_send_fail));
                    }
                }));
    }

    /** A comment that could not be sent is kept (also across restarts) and can be resent. */
    private void failed(DynamicCommentBean comment) {
        // Stored locally in the failed state, so requestData brings it back as resendable, even
        // after a restart.
        comment.setState(DynamicCommentBean.SEND_ERROR);
        mDynamicCommentBeanGreenDao.insertOrReplace(comment);
        mRootView.refreshComments();
    }

    @Override
    public void deleteComment(DynamicCommentBean comment) {
        // Removed from the shown list first, in every state.
        mRootView.getComments().remove(comment);
        // Only a sent comment is deleted on the server and lowers the count, which is clamped at
        // zero. An unsent one is only removed from the local table, and only when it has an id.
        if (comment.getState() == DynamicCommentBean.SEND_SUCCESS) {
            mBaseDynamicRepository.deleteComment(comment.getId());
            if (mDynamic != null) {
                mDynamic.setFeed_comment_count(Math.max(0, mDynamic.getFeed_comment_count() - 1));
                mRootView.setDynamic(mDynamic);
            }
        } else if (comment.getId() != null) {
            mDynamicCommentBeanGreenDao.deleteSingleCache(comment);
        }
        mRootView.refreshComments();
    }

    @Override
    public void onStart(Share share) {
        // COLLECT collects the post and DELETE asks for confirmation before deleteDynamic. REPORT
        // reports the post unless handleTouristControl returns true, and other choices do nothing
        // here.
        switch (share) {
            case COLLECT:
                handleCollect();
                break;
            case DELETE:
                mRootView.showDeleteDialog();
                break;
            case REPORT:
                if (!handleTouristControl()) DynamicPresenter.report(((Fragment) mRootView).getActivity(), mDynamic);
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
        // A cancelled share is shown as a success-style message.
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_cancel));
    }
}
