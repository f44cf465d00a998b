package com.torraren.smart.modules.home.message.system;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.data.source.repository.MessageRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class MessageSystemPresenter extends AppBasePresenter<MessageSystemContract.View> implements MessageSystemContract.Presenter {

    @Inject
    MessageRepository mMessageRepository;
    private Subscription subscribe;

    @Inject
    public MessageSystemPresenter(MessageSystemContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Cancels any running request so an older response cannot overwrite a newer one.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        subscribe = mMessageRepository
                .getSystemMessageList()
                .observeOn(Schedulers.computation())
                .map(data -> {
                    List<MessageBean> result = new ArrayList<>();
                    for (MessageBean messageBean : data) {
                        if (messageBean.getStatus() == 0) {
                            result.add(messageBean);
                        }
                    }
                    for (MessageBean messageBean : data) {
                        if (messageBean.getStatus() == 1) {
                            result.add(messageBean);
                        }
                    }
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<MessageBean>>() {
                    @Override
                    protected void onSuccess(List<MessageBean> data) {
                        // maxId is not used. The whole list is fetched each time, and isLoadMore
                        // is passed through unchanged.
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.onResponseError(throwable, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.onResponseError(null, isLoadMore);
                    }
                });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // No cache is kept, so null is reported as the cached result.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void readNotification() {
        // Posts true under the tag "setNotificationTipVisable". Only subscribers registered for
        // that tag receive it.
        EventBus.getDefault().post(Boolean.valueOf(true), "setNotificationTipVisable");
    }

    @Override
    public void readMessage(int position) {
        MessageBean messageBean = mRootView.getListDatas().get(position);
        // Both the result and the error are ignored, and the local list is not changed.
        mMessageRepository.readMessage(messageBean.getId()).subscribe(
                bean -> {

                }, throwable -> {

                }
        );
    }

    @Override
    public void deleteMessage(int position) {
        MessageBean messageBean = mRootView.getListDatas().get(position);
        addSubscrebe(mMessageRepository.deleteMessage(messageBean.getId()).subscribe(
                message -> {
                    // Removes the message whose id was sent, then redraws. On error the list stays
                    // unchanged.
                    mRootView.getListDatas().remove(messageBean);
                    mRootView.refreshData();
                }, throwable -> {

                }
        ));
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<MessageBean> data, boolean isLoadMore) {
        // Always returns false, and nothing is stored.
        return false;
    }

}
