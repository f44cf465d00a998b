/*
 * Presents the message conversation list to the view held in mRootView.
 * refreshConversationReadMessage is the only method here that does work. Its first step runs on an
 * io thread, where it starts the notice update in checkBottomMessageTip and reads the view's list.
 * Its second step runs on the main thread and asks the view to redraw. requestNetData reports an
 * empty result, and checkUserIsImHelper is answered by the inherited mSystemRepository. The
 * repository fields are filled by MessageConversationPresenter_MembersInjector only after the
 * constructor returns.
 */
package com.torraren.smart.modules.home.message.messagelist;

import android.support.v4.app.Fragment;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.data.beans.MessageItemBeanV2;
import com.torraren.smart.data.source.repository.MessageConversationRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.modules.home.message.container.MessageContainerFragment;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@FragmentScoped
public class MessageConversationPresenter extends AppBasePresenter<MessageConversationContract.View<MessageConversationContract.Presenter<MessageItemBeanV2>, MessageItemBeanV2>>
        implements MessageConversationContract.Presenter<MessageItemBeanV2> {
    /**
     * Set by the members injector after construction, so it is still null inside the constructor.
     */
    @Inject
    MessageConversationRepository mRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * MessageConversationPresenter_Factory calls this with the view taken from its provider, then
     * injects the fields.
     */
    @Inject
    public MessageConversationPresenter(MessageConversationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void searchList(String searchWord) {

    }


    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // Reports success with an empty list and load-more false, so the view ends its refresh with
        // no data. maxId and isLoadMore are not read.
        mRootView.onNetResponseSuccess(new java.util.ArrayList<>(), false);
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {

    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<MessageItemBeanV2> data, boolean isLoadMore) {
        return false;
    }


    @Override
    public void refreshConversationReadMessage() {
        // The "" seed only starts the chain. The map runs on io, and the subscriber runs on the
        // main thread because of the second observeOn. The subscription is handed to addSubscrebe.
        addSubscrebe(Observable.just("")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(new Func1<String, List<MessageItemBeanV2>>() {
                    @Override
                    public List<MessageItemBeanV2> call(String s) {

                        // This queues a separate chain and returns at once; it does not wait for
                        // the notice to be set.
                        checkBottomMessageTip();
                        // The list is passed to the subscriber, which does not read it.
                        return mRootView.getListDatas();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<MessageItemBeanV2>>() {
                    @Override
                    public void call(List<MessageItemBeanV2> messageItemBeanV2s) {

                        mRootView.refreshData();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An exception thrown in the map, for example by getListDatas, ends up
                        // here. It is printed, and refreshData is not called.
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * 检查底部消息栏
     */
    private void checkBottomMessageTip() {
        // The map always yields false, so the container notice is set to false with argument 0
        // whatever the seed was.
        addSubscrebe(Observable.just(true)
                .observeOn(Schedulers.io())
                .map(new Func1<Boolean, Boolean>() {
                    @Override
                    public Boolean call(Boolean aBoolean) {
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        // The notice is set only when the current fragment is nested in a
                        // MessageContainerFragment; otherwise nothing happens.
                        Fragment parent = mRootView.getCurrentFragment().getParentFragment();
                        if (parent != null && parent instanceof MessageContainerFragment) {
                            ((MessageContainerFragment) parent).setNewMessageNoticeState(aBoolean, 0);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public boolean checkUserIsImHelper(long userId) {
        // mSystemRepository comes from the base class and is set by
        // AppBasePresenter_MembersInjector.injectMSystemRepository.
        return mSystemRepository.checkUserIsImHelper(userId);
    }

    @Override
    public void deleteConversation(int position) {

    }



}
