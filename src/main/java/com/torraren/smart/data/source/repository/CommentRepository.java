/*
 * Sends comments to the backend through CommentService and reads the logged-in user through
 * UserInfoRepository. Each send call runs its request on the io scheduler and delivers its result
 * on the Android main thread. The user look-up goes straight to the injected repository, so
 * mUserInfoRepository must be filled by field injection before getCurrentLoginUserInfo is called.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.i.ICommentRepository;
import com.torraren.smart.net.CommentService;
import com.zhiyicx.common.base.BaseJson;
import com.zhiyicx.common.base.BaseJsonV2;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 评论: sends comments through CommentService (io thread, results on the main thread).
 */
public class CommentRepository implements ICommentRepository {
    private CommentService mCommentService;

    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public CommentRepository(ServiceManager serviceManager) {
        mCommentService = serviceManager.getCommentService();
    }

    @Override
    public Observable<BaseJsonV2<Object>> sendCommentV2(String parentType, long dynamicId, long commendId, String commendValue) {
        return mCommentService.sendCommentV2(parentType, dynamicId, commendId, commendValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<BaseJson<Object>> sendComment(String commendValue, long object_id, long reply_id, String object_type) {
        // The parameters arrive in a different order from the service call: object_type moves
        // first and commendValue moves last, so reorder with care if either signature changes.
        return mCommentService.sendComment(object_type, object_id, reply_id, commendValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<UserInfoBean> getCurrentLoginUserInfo() {
        // Returns the user repository's observable unchanged; no scheduler is applied here.
        return mUserInfoRepository.getCurrentLoginUserInfo();
    }
}
