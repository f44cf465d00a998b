/*
 * Presenter behind the tag screen. getPetTag and bindPetTag each call PetRepository and subscribe
 * with BaseSubscribeForV2, passing successes to the view and showing failure messages as toasts.
 * Each subscription is handed to addSubscribe. A successful bind also broadcasts a pet update on
 * the event bus before telling the view to close.
 */
package com.torraren.smart.modules.pet.tag;

import com.torraren.smart.R;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetTagBean;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.modules.base.BasePresenter;
import com.zhiyicx.common.dagger.scope.ActivityScoped;
import com.zhiyicx.common.utils.ToastUtils;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Subscription;

@ActivityScoped
public class SmartPetTagPresenter extends BasePresenter<SmartPetTagContract.View> implements SmartPetTagContract.Presenter {

    @Inject
    PetRepository mPetRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public SmartPetTagPresenter(SmartPetTagContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getPetTag(long petId) {

        Subscription subscription = mPetRepository.getPetTag(petId)
                .subscribe(new BaseSubscribeForV2<PetTagBean>() {
                    @Override
                    protected void onSuccess(PetTagBean data) {
                        // Replaces the view's form and change baseline with the loaded tag.
                        mView.updatePetTag(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The base failure handling runs first, and then the server message is
                        // shown as a toast.
                        super.onFailure(message, code);
                        ToastUtils.showToast(message);
                    }
                });
        addSubscribe(subscription);

    }

    @Override
    public void bindPetTag(PetTagBean petTagBean) {
        // Fields go to the repository one by one, in the repository's parameter order.
        Subscription subscription = mPetRepository.bindPetTag(
                petTagBean.getPetId(),
                petTagBean.getPetTag(),
                petTagBean.getTel(),
                petTagBean.getEmail(),
                petTagBean.getMoney(),
                petTagBean.getWechat(),
                petTagBean.getRemarks()
        ).subscribe(new BaseSubscribeForV2<PetTagBean>() {
            @Override
            protected void onSuccess(PetTagBean data) {
                // The event carries a new empty PetInfoBean, so subscribers on the
                // event_pet_info_update tag get a signal to refresh rather than the bound data.
                EventBus.getDefault().post(new PetInfoBean(), "event_pet_info_update");
                ToastUtils.showToast(R.string.change_success);
                // Called last, since it finishes the activity.
                mView.BindPetTagSuccess();
            }

            @Override
            protected void onFailure(String message, int code) {
                super.onFailure(message, code);
                ToastUtils.showToast(message);
            }
        });
        addSubscribe(subscription);
    }
}
