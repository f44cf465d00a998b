/*
 * Loads comment messages from MessageRepository and reorders them for the list. It also deletes a
 * message or marks it read, picking the message by its row position in the view's list.
 * requestNetData queries the repository, sorts the results on a computation thread and delivers
 * them on the main thread. The cache request answers at once and insertOrUpdateData stores
 * nothing, so all data comes from the repository query. Delete and read look the message up
 * through mRootView.getListDatas(), so the position must come from that same list.
 */
package com.torraren.smart.modules.home.message.comment;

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

@FragmentScoped
public class MessageCommentPresenter extends AppBasePresenter<MessageCommentContract.View>
        implements MessageCommentContract.Presenter {

    /**
     * Set by the members injector after the constructor has run, so it is still null inside the
     * constructor.
     */
    @Inject
    MessageRepository mMessageRepository;

    @Inject
    MessageCommentPresenter(MessageCommentContract.View rootView) {
        super(rootView);
    }


    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is not used, and every call reloads the full list.
        addSubscrebe(mMessageRepository.getCommentMessageList()
                .observeOn(Schedulers.computation())
                .map(messageBeanRealmResults -> {
                    // 未读消息排在已读消息之前
                    List<MessageBean> mDatas = new ArrayList<>();
                    // Two passes keep the repository's order within each group. Example: messages
                    // A, B, C, D with statuses 1, 0, 1, 0 come out as B, D, A, C. A status other
                    // than 0 or 1 matches neither pass, so that message is left out.
                    for (MessageBean messageBean : messageBeanRealmResults) {
                        if (messageBean.getStatus() == 0) {
                            mDatas.add(messageBean);
                        }
                    }
                    for (MessageBean messageBean : messageBeanRealmResults) {
                        if (messageBean.getStatus() == 1) {
                            mDatas.add(messageBean);
                        }
                    }
                    return mDatas;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<MessageBean>>() {
                    @Override
                    protected void onSuccess(List<MessageBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // An exception goes to onResponseError with the same isLoadMore flag,
                        // while a server failure only shows its message.
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // 评论消息没有缓存
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<MessageBean> data, boolean isLoadMore) {
        return false;
    }

    public void sendComment(int position, long feedId, String commentContent) {

    }

    public void payNote(int position, long feedId, int amount, int paywordIndex, boolean isAnonymity) {
        if (handleTouristControl()) {
            return;
        }
    }

    @Override
    public void readMessage(int position) {
        // The position indexes the view's list as it is at the moment of this call.
        MessageBean messageBean = mRootView.getListDatas().get(position);
        // Both the result and any error are discarded, and the list is not refreshed after marking
        // a message read.
        mMessageRepository.readMessage(messageBean.getId())
                .subscribe(isSuccess -> {
                }, throwable -> {
                });
    }

    @Override
    public void deleteMessage(int position) {
        // The message object is captured now, so the later removal takes out this message even if
        // positions shift while the request runs.
        final MessageBean messageBean = mRootView.getListDatas().get(position);
        addSubscrebe(mMessageRepository.deleteMessage(messageBean.getId())
                .retry(3)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Removal is by object, then refreshData redraws the list, including the
                        // fragment's header decoration.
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
                        // An exception shows a generic network error text instead of its own
                        // message.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.error_net_not_work));
                    }
                }));
    }

}
