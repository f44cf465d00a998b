/*
 * Wraps the message endpoints of MessageService and the unread-notification check of
 * UserInfoClient as Observables delivered on the Android main thread. Both clients are taken from
 * the ServiceManager in the constructor. The four @Inject fields are set afterwards by the members
 * injector, so they are null while the constructor runs. Each message call subscribes on an io
 * thread, unwraps the BaseResponse envelope to its data, then switches to the main thread for
 * delivery.
 */
package com.torraren.smart.data.source.repository;

import android.app.Application;

import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.data.beans.UnreadMsgBean;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.remote.UserInfoClient;
import com.torraren.smart.data.source.repository.i.IMessageRepository;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.net.MessageService;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MessageRepository implements IMessageRepository {
    private MessageService mMessageService;
    private UserInfoClient mUserInfoClient;

    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    Application mContext;
    @Inject
    SystemRepository mSystemRepository;


    @Inject
    public MessageRepository(ServiceManager serviceManager) {
        mUserInfoClient = serviceManager.getUserInfoClient();
        mMessageService = serviceManager.getMessageService();
    }

    /**
     * Only the data part of the envelope is emitted. The mapping runs on the io thread, before the
     * switch to the main thread.
     */
    public Observable<List<UnreadMsgBean>> getUnreadMessage() {
        return mMessageService.getUnreadMessage()
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<MessageBean>> getSystemMessageList() {
        return mMessageService.getSystemMessageList()
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<MessageBean>> getLikeMessageList() {
        return mMessageService.getLikeMessageList()
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<MessageBean>> getCommentMessageList() {
        return mMessageService.getCommentMessageList()
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<MessageBean>> getAtMessageList() {
        return mMessageService.getAtMessageList()
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Emits the single message from the server's reply for this id, unwrapped from its
     * BaseResponse.
     */
    public Observable<MessageBean> readMessage(Long id) {
        return mMessageService.readMessage(id)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The unwrapped data is passed on as an untyped Object, so callers learn success or failure
     * but get no typed payload.
     */
    public Observable<Object> deleteMessage(Long id) {
        return mMessageService.deleteMessage(id)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike the other calls, this result is not unwrapped from BaseResponse. The Void stream from
     * UserInfoClient is only subscribed on io and delivered on the main thread.
     */
    @Override
    public Observable<Void> checkUnreadNotification() {
        return mUserInfoClient.ckeckUnreadNotification()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
