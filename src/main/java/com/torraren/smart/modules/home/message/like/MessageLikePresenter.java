package com.torraren.smart.modules.home.message.like;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.data.source.repository.MessageRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Like-list presenter: network only, unread messages before read ones, and reads or deletes by
 * list position.
 */
@FragmentScoped
public class MessageLikePresenter extends AppBasePresenter<MessageLikeContract.View> implements MessageLikeContract.Presenter{

    @Inject
    MessageRepository mMessageRepository;

    @Inject
    public MessageLikePresenter(MessageLikeContract.View rootView) {
        super(rootView);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<MessageBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // The cache step always answers with null, as there is no local copy.
        mRootView.onCacheResponseSuccess(null,isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is not used; every call fetches the whole list.
        addSubscrebe(mMessageRepository.getLikeMessageList()
                .observeOn(Schedulers.computation())
                .map(messageBeans -> {
                    // 未读提前，已读延后
                    List<MessageBean> messageBeanListTemp = new ArrayList<>();
                    // A stable split by status keeps the order inside each group, e.g. statuses
                    // [1,0,1,0] become [0,0,1,1]. Messages with any other status are dropped.
                    for (MessageBean messageBean : messageBeans) {
                        if (messageBean.getStatus() == 0) {
                            messageBeanListTemp.add(messageBean);
                        }
                    }
                    for (MessageBean messageBean : messageBeans) {
                        if (messageBean.getStatus() == 1) {
                            messageBeanListTemp.add(messageBean);
                        }
                    }
                    return messageBeanListTemp;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<MessageBean>>() {
                    @Override
                    protected void onSuccess(List<MessageBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A failure code only shows the message; the list is left as it was.
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void readMessage(int position) {
        // Neither the result nor errors are handled, and the local bean is not changed, so the
        // order only moves on the next refresh.
        MessageBean messageBean = mRootView.getListDatas().get(position);
        mMessageRepository.readMessage(messageBean.getId())
                .subscribe(messageBean1 -> {
                }, throwable -> {
                });
    }


    @Override
    public void deleteMessage(int position) {
        // The id is read when the call is made; on error the request is resubscribed up to three
        // more times.
        final MessageBean messageBean = mRootView.getListDatas().get(position);
        addSubscrebe(mMessageRepository.deleteMessage(messageBean.getId())
                .retry(3)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Removes the message whose id was sent, wherever it now stands in the
                        // list.
                        mRootView.getListDatas().remove(messageBean);
                        mRootView.refreshData();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.error_net_not_work));
                    }
                }));
    }
}
