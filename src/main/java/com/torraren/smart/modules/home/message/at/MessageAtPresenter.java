package com.torraren.smart.modules.home.message.at;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.data.source.repository.MessageRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for the "at me" list. Nothing is cached locally, so data always comes from the network
 * request.
 */
public class MessageAtPresenter extends AppBasePresenter<MessageAtContract.View> implements MessageAtContract.Presenter {

    @Inject
    MessageRepository mMessageRepository;

    @Inject
    public MessageAtPresenter(MessageAtContract.View rootView) {
        super(rootView);
    }



    /**
     * Reports a null cache result. Nothing is stored locally, and insertOrUpdateData also returns
     * false.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The reordering runs on the computation scheduler, and results are delivered on the main
        // thread.
        addSubscrebe(mMessageRepository
                .getAtMessageList()
                .observeOn(Schedulers.computation())
                .map(messageBeans -> {
                    // unread messages (status 0) first, then read ones (status 1)
                    List<MessageBean> news = new ArrayList<>();
                    // Statuses other than 0 or 1 are dropped, and each group keeps the server's
                    // order. For example, statuses 1,0,2,0 become 0,0,1.
                    for (MessageBean messageBean : messageBeans) {
                        if (messageBean.getStatus()==0){
                            news.add(messageBean);
                        }
                    }
                    for (MessageBean messageBean : messageBeans) {
                        if (messageBean.getStatus()==1){
                            news.add(messageBean);
                        }
                    }
                    return news;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<MessageBean>>() {
            @Override
            protected void onSuccess(List<MessageBean> data) {
                mRootView.onNetResponseSuccess(data, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                // A server failure only shows the message and does not call onResponseError.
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
        // The position must index into the view's current list. The result and any error of the
        // read call are ignored, and local data is not changed.
        MessageBean messageBean = mRootView.getListDatas().get(position);
        mMessageRepository.readMessage(messageBean.getId())
                .subscribe(messageBean1 -> {

                },throwable -> {});
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<MessageBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void deleteMessage(int adapterPosition) {
        // retry(3) resubscribes up to three more times on error, so there are at most four
        // attempts before onFailure or onException.
        final MessageBean messageBean = mRootView.getListDatas().get(adapterPosition);
        addSubscrebe(mMessageRepository.deleteMessage(messageBean.getId())
                .retry(3)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The row is removed only after the server confirms, the same message
                        // whose id was sent.
                        mRootView.getListDatas().remove(messageBean);
                        mRootView.refreshData();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The base handling runs first, then the snackbar shows the message.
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
