/*
 * Wraps DynamicService for feed lists, details, comments and dig lists, unwrapping each
 * BaseResponse to its data. Apart from getDynamicListForSomeone, each fetch does its per-item work
 * in a map step on the io scheduler and delivers on the main thread. Likes, feed deletions and
 * comment deletions instead build a one-parameter GET task and hand it to BackgroundTaskManager.
 * The service is set in the constructor, but mContext arrives by field injection afterwards, so
 * the task methods work only once injection has finished.
 */
package com.torraren.smart.data.source.repository;

import android.app.Application;

import com.torraren.smart.config.BackgroundTaskRequestMethodConfig;
import com.torraren.smart.data.beans.BackgroundRequestTaskBean;
import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.modules.dynamic.IDynamicReppsitory;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.net.DynamicService;
import com.torraren.smart.service.backgroundtask.BackgroundTaskManager;
import com.zhiyicx.baseproject.base.TSListFragment;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 动态 data. Lists are fetched directly (the caller picks the schedulers); likes and deletions
 * are queued as background tasks.
 */
public class BaseDynamicRepository implements IDynamicReppsitory {
    protected DynamicService mDynamicService;

    /**
     * addTask needs this to reach BackgroundTaskManager. It is set only after construction, as
     * BaseDynamicRepository_Factory shows.
     */
    @Inject
    Application mContext;
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;
    @Inject
    DynamicDetailBeanV2GreenDaoImpl mDynamicDetailBeanV2GreenDao;

    @Inject
    public BaseDynamicRepository(ServiceManager serviceManager) {
        mDynamicService = serviceManager.getDynamicService();
    }

    @Override
    public Observable<List<DynamicDetailBeanV2>> getDynamicListForSomeone(long userId, Long maxId, String type) {
        // Unwraps one DEFAULT_PAGE_SIZE page for userId starting at maxId. Unlike getDynamicList,
        // this path never passes the beans through handleData.
        return mDynamicService.getUserFeedList(userId, TSListFragment.DEFAULT_PAGE_SIZE, maxId)
                .map(BaseResponse::getData);
    }

    @Override
    public void handleLike(boolean isLike, Long feedId) {
        // For feed 42, true queues api/1/feed/like_feed with {feed_id=42}, and false queues
        // api/1/feed/cancel_like_feed with the same parameter.
        addFeedTask(isLike ? "api/1/feed/like_feed" : "api/1/feed/cancel_like_feed", feedId);
    }

    @Override
    public void deleteDynamic(Long feedId) {
        addFeedTask("api/1/feed/delete_feed", feedId);
    }

    /** A feed page ("new", "hot" or "follow") from offset; pictures prepared, results on the main thread. */
    public Observable<List<DynamicDetailBeanV2>> getDynamicList(String type, Long offset) {
        return mDynamicService.getDynamicList(type, TSListFragment.DEFAULT_PAGE_SIZE, offset)
                .map(BaseResponse::getData)
                .map(list -> {
                    // handleData runs inside the chain on the io thread, so this work is done
                    // before results reach the main thread.
                    for (DynamicDetailBeanV2 bean : list) bean.handleData();
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<DynamicDetailBeanV2> getDynamicDetail(Long feedId) {
        return mDynamicService.getDynamicDetail(feedId)
                .map(BaseResponse::getData)
                .map(bean -> {
                    bean.handleData();
                    return bean;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** A feed's comments from offset, each marked with the feed (feed_mark = feed id). */
    public Observable<List<DynamicCommentBean>> getComments(Long feedId, Long offset) {
        return mDynamicService.getCommentList("feed", feedId, TSListFragment.DEFAULT_PAGE_SIZE, offset)
                .map(BaseResponse::getData)
                .map(list -> {
                    // The lambda captures feedId, so for feed 7 every comment in the page gets
                    // mark 7, whatever the server sent.
                    for (DynamicCommentBean bean : list) bean.setFeed_mark(feedId);
                    return list;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<UserInfoBean>> getDigList(Long feedId, Long offset) {
        // Uses the same paging and thread pairing as getComments, but the page holds UserInfoBean
        // rows and needs no extra step.
        return mDynamicService.getDigList(feedId, TSListFragment.DEFAULT_PAGE_SIZE, offset)
                .map(BaseResponse::getData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** 删除评论; queued as a background task. */
    public void deleteComment(long commentId) {
        addTask("api/1/comment/delete_comment", "comment_id", commentId);
    }

    private void addFeedTask(String path, Long feedId) {
        addTask(path, "feed_id", feedId);
    }

    private void addTask(String path, String key, Object id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, id);
        // Every task is sent with GET. The path is set afterwards because the constructor takes
        // only the method and the params.
        BackgroundRequestTaskBean task = new BackgroundRequestTaskBean(BackgroundTaskRequestMethodConfig.GET, params);
        task.setPath(path);
        // The manager is looked up with mContext on every call. The call only enqueues the task,
        // so the caller gets no result or error for the request.
        BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(task);
    }
}
