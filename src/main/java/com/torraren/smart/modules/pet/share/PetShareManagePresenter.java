/*
 * Drives the screen that lists the users a pet is shared with. It fetches that list from
 * PetRepository, shares the pet with another user or revokes a share, and reports each outcome
 * back to the injected view. Every request is registered through addSubscrebe, and its callbacks
 * run on the Android main thread, so all view calls happen on the UI thread. A revoke edits the
 * view's own list in place by position and then asks the view to redraw. A successful share sends
 * the view the same empty cache response that requestCacheData sends.
 */
package com.torraren.smart.modules.pet.share;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.SharePetManageBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.PetRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class PetShareManagePresenter extends AppBasePresenter<PetShareManageContract.View>
        implements PetShareManageContract.Presenter{


    /**
     * Filled by field injection after the constructor runs, so it is null inside the constructor.
     */
    @Inject
    PetRepository mPetRepository;

    @Inject
    PetShareManagePresenter(PetShareManageContract.View rootView) {
        super(rootView);
    }

    /**
     * Reads no local cache; it reports an empty (null) cache result straight to the view.
     */
    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null,isLoadMore);
    }

    @Override
    public void getData(long petId,Long maxId, boolean isLoadMore) {
        // Asks for a fixed page of 20 share entries for petId, with maxId passed through as the
        // paging cursor; onError hands the throwable to the view with the same isLoadMore flag.
        addSubscrebe(mPetRepository.getShareUserList(petId,20,maxId)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SharePetManageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.onResponseError(e,isLoadMore);
                    }

                    @Override
                    public void onNext(SharePetManageBean managerBean) {
                        List<UserInfoBean> users = managerBean.getUser();
                        // A missing user list becomes an empty list, so the view always gets a
                        // non-null collection.
                        if (users==null){
                            users = new ArrayList<>();
                        }
                        // The master id is set before the rows are delivered, so the view already
                        // holds it when it handles them.
                        mRootView.setMasterId(managerBean.getUserId());
                        mRootView.onNetResponseSuccess(users,isLoadMore);
                    }
                }) );

    }

    @Override
    public void cancelSharePet(final int position,long userId, long petId) {
        // position must index the view's current list. The entry is removed only after the server
        // call succeeds, then refreshData redraws. On a failure the list is left untouched and the
        // server message is shown; on an exception a generic network string is shown.
        addSubscrebe(mPetRepository.cancelSharePet(userId,petId)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                       mRootView.getListDatas().remove(position);
                       mRootView.refreshData();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        ToastUtils.showToast(mContext.getString(R.string.error_net_not_work));
                    }
                }));

    }

    @Override
    public void sharePet(long userId,long petId) {
        addSubscrebe(mPetRepository.sharePet(userId,petId)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The view gets a null, non-load-more cache response, which is the same
                        // signal requestCacheData sends.
                        mRootView.onCacheResponseSuccess(null,false);
                        ToastUtils.showToast(mContext.getString(R.string.share_sccuess));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        ToastUtils.showToast(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        ToastUtils.showToast(mContext.getString(R.string.error_net_not_work));
                    }
                }));
    }

    /**
     * Stores nothing and always reports false.
     */
    @Override
    public boolean insertOrUpdateData(@NotNull List<UserInfoBean> list, boolean isLoadMore) {
        return false;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
    }


}
