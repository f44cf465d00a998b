/*
 * Loads the pet list for one user from PetRepository and reports the result to the view. It has no
 * local cache: the cache request answers null at once and nothing is stored. The network result
 * reaches the view through one of three callbacks.
 */
package com.torraren.smart.modules.homepage.pet;

import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.source.repository.PetRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

@FragmentScoped
public class HomepagePetPresenter extends AppBasePresenter<HomepagePetContract.View>
        implements HomepagePetContract.Presenter {

    @Inject
    PetRepository mPetRepository;

    @Inject
    public HomepagePetPresenter(HomepagePetContract.View rootView) {
        super(rootView);
    }

    /**
     * Returns false and stores nothing.
     */
    @Override
    public boolean insertOrUpdateData(@NotNull List<PetInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Reports a null cache result right away, so the list relies only on the network request.
        mRootView.onCacheResponseSuccess(null,isLoadMore);
    }

    @Override
    public void requestNetData(Long userId, Long maxId, boolean isLoadMore) {
        // The subscription is not kept, so it cannot be cancelled from here.
        mPetRepository.getPetInfoList(userId,maxId)
                .subscribe(new BaseSubscribeForV2<List<PetInfoBean>>() {
                    @Override
                    protected void onSuccess(List<PetInfoBean> data) {
                        // isLoadMore is carried through so the view can tell whether to append the
                        // items or replace the list.
                        mRootView.onNetResponseSuccess(data,isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // An error message from the server is shown as a message; onResponseError
                        // is not called here.
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Any other thrown error goes to onResponseError along with the paging
                        // flag.
                        mRootView.onResponseError(throwable,isLoadMore);
                    }
                });

    }

    /**
     * Has an empty body; the fragment calls the three-argument overload, which also takes the user
     * id.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
    }
}
