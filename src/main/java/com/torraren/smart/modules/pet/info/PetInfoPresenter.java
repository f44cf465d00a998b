/*
 * Presenter of the pet info screen: it uploads a new avatar, adds or updates a pet, loads one pet
 * by id and shares a pet with another user. Each request is an Rx chain registered through
 * addSubscrebe and ended in a BaseSubscribeForV2, whose success, failure and exception callbacks
 * become calls on mRootView. The state codes used here are 1 for an uploaded avatar or an added
 * pet, 2 for an updated pet, 3 for a completed share and -1 for a failure. Successful add, update
 * and avatar changes post the pet bean to EventBus under "event_pet_info_update".
 */
package com.torraren.smart.modules.pet.info;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.QiNiuUploadBean;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.net.BaseResponse;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.RegexUtils;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Describe 宠物信息展示
 */
@FragmentScoped
public class PetInfoPresenter extends AppBasePresenter<PetInfoContract.View> implements PetInfoContract.Presenter {

    /**
     * The repositories are set by field injection after the constructor returns, so they are still
     * null while the constructor runs. mIAuthRepository is filled from the same provider as the
     * base class's auth repository.
     */
    @Inject
    PetRepository mPetRepository;
    @Inject
    AuthRepository mIAuthRepository;
    @Inject
    UpLoadRepository mIUploadRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;

    /**
     * Only the view arrives here; the context and the repositories are filled in afterwards by
     * PetInfoPresenter_MembersInjector.
     */
    @Inject
    public PetInfoPresenter(PetInfoContract.View rootView) {
        super(rootView);
    }

    /**
     * 改变宠物头像
     */
    @Override
    public void changePetHeadIcon(PetInfoBean petInfoBean, String path) {
        // The chain first uploads the file at path. If the bean has an id, the pet already exists:
        // the uploaded URL is written into the bean, the server record is updated, and the chain
        // emits that avatar. With a null id it only emits the URL. For example, with a null id the
        // view gets (1, url) and no update request is sent. The bean is changed in place before
        // the update call, so it holds the new avatar even when the update fails.
        addSubscrebe(mIUploadRepository.uploadFile(path)
                .flatMap(new Func1<QiNiuUploadBean, Observable<String>>() {
                    @Override
                    public Observable<String> call(QiNiuUploadBean qiNiuBean) {
                        if (petInfoBean.getId() != null) {
                            petInfoBean.setAvatar(qiNiuBean.getNetUrl());
                            return mPetRepository.updatePetInfo(petInfoBean)
                                    .map(new Func1<BaseResponse<PetInfoBean>, String>() {
                                        @Override
                                        public String call(BaseResponse<PetInfoBean> baseResponse) {
                                            // The response body is not read; the string emitted is
                                            // the avatar that was just set on the bean.
                                            return petInfoBean.getAvatar();
                                        }
                                    });
                        } else {
                            return Observable.just(qiNiuBean.getNetUrl());
                        }
                    }
                })
                .subscribe(new BaseSubscribeForV2<String>() {
            @Override
            protected void onSuccess(String data) {//上传成功则更改当前的信息
                mRootView.setUpLoadHeadIconState(1, data);
                // The event is posted even when the id was null and no server update happened.
                EventBus.getDefault().post(petInfoBean, "event_pet_info_update");
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.setUpLoadHeadIconState(-1, message);
            }

            @Override
            protected void onException(Throwable throwable) {
                // getMessage may return null, and that null is passed on to the view.
                mRootView.setUpLoadHeadIconState(-1, throwable.getMessage());
            }
        }));
    }

    /**
     * 添加新的宝贝
     */
    @Override
    public void addPetInfo(PetInfoBean petInfoBean) {
        // checkPetName has already told the view why the name was rejected, so this path just
        // stops without sending a request.
        if (!checkChangedPetInfo(petInfoBean)) {
            return;
        }
        // observeOn(io) runs the map and its database lookup off the calling thread. If the avatar
        // is null or empty, it is filled with the breed's avatar found by breed_id. Any exception
        // from that lookup, or from reading its result, sets the fixed fallback URL instead, so
        // the add request is still sent.
        addSubscrebe(Observable.just(petInfoBean).observeOn(Schedulers.io())
                .map(new Func1<PetInfoBean, PetInfoBean>() {
                    @Override
                    public PetInfoBean call(PetInfoBean petInfoBean) {
                        try {
                            if (petInfoBean.getAvatar() == null || petInfoBean.getAvatar().isEmpty()){
                                petInfoBean.setAvatar(mPetRepository.getPetBreedBeanFromDB(petInfoBean.getBreed_id()).getAvatar());
                            }
                        }catch (Exception e){
                            petInfoBean.setAvatar("http://devtest.sample-host.example/pet/dog/1.png");
                        }
                        return petInfoBean;
                    }
                })
                .flatMap(new Func1<PetInfoBean, Observable<Object>>() {
                    @Override
                    public Observable<Object> call(PetInfoBean bean) {
                        // The response object from addPetInfo is ignored; success is judged only
                        // by reaching onSuccess.
                        return mPetRepository.addPetInfo(bean);
                    }
                })
                .subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.setChangePetInfoState(1,"");
                // The posted bean is the same instance the map step may have given a default
                // avatar.
                EventBus.getDefault().post(petInfoBean, "event_pet_info_update");
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.setChangePetInfoState(-1,message);
            }

            @Override
            protected void onException(Throwable throwable) {
                // An exception gives an empty message, unlike onFailure, which passes the server
                // message through.
                mRootView.setChangePetInfoState(-1,"");
            }
        }));
    }

    /**
     *  更新当前的宝贝信息
     * @param petInfoBean
     * @param isHeadIcon
     */
    @Override
    public void changPetInfo(final PetInfoBean petInfoBean , final boolean isHeadIcon) {
        // Uses the same validate, default-avatar and send pipeline as addPetInfo, but calls
        // updatePetInfo instead. isHeadIcon only chooses which view callback reports the result.
        // For example, with isHeadIcon true a success calls setUpLoadHeadIconState(2, ""), while a
        // false flag calls setChangePetInfoState(2, ""). A name rejected during validation is
        // still reported through setChangePetInfoState.
        if (!checkChangedPetInfo(petInfoBean)) {
            return;
        }
        addSubscrebe(Observable.just(petInfoBean).observeOn(Schedulers.io())
                .map(new Func1<PetInfoBean, PetInfoBean>() {
                    @Override
                    public PetInfoBean call(PetInfoBean petInfoBean) {
                        try {
                            if (petInfoBean.getAvatar() == null || petInfoBean.getAvatar().isEmpty()){
                                petInfoBean.setAvatar(mPetRepository.getPetBreedBeanFromDB(petInfoBean.getBreed_id()).getAvatar());
                            }
                        }catch (Exception e){
                            // Any exception from the breed lookup leaves this fixed URL as the
                            // avatar, so the update request is still sent.
                            petInfoBean.setAvatar("http://img2.petkit.com/dogavatar/60.png");
                        }
                        return petInfoBean;
                    }
                })
                .flatMap(new Func1<PetInfoBean, Observable<BaseResponse<PetInfoBean>>>() {
                    @Override
                    public Observable<BaseResponse<PetInfoBean>> call(PetInfoBean bean) {
                        return mPetRepository.updatePetInfo(bean);
                    }
                })
                .subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                if (!isHeadIcon){
                    mRootView.setChangePetInfoState(2,"");
                } else {
                    mRootView.setUpLoadHeadIconState(2,"");
                }
                EventBus.getDefault().post(petInfoBean, "event_pet_info_update");
            }

            @Override
            protected void onFailure(String message, int code) {
                if (!isHeadIcon){
                    mRootView.setChangePetInfoState(-1,message);
                } else {
                    mRootView.setUpLoadHeadIconState(-1,message);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                if (!isHeadIcon){
                    mRootView.setChangePetInfoState(-1,"");
                } else {
                    mRootView.setUpLoadHeadIconState(-1,"");
                }
            }
        }));
    }

    /**
     * 获取当前的宠物信息
     * @param petId
     */
    @Override
    public void initPetInfo(Long petId) {
        // Only success is overridden here, so this method itself tells the view nothing when the
        // load fails.
        addSubscrebe(mPetRepository.getPetInfo(petId).subscribe(new BaseSubscribeForV2<PetInfoBean>() {
            @Override
            protected void onSuccess(PetInfoBean data) {
                mRootView.updatePetInfo(data);
            }
        }));
    }

    @Override
    public void deletePet(@NonNull Long petId) {
    }

    /**
     * 分享宠物给其他人
     * @param userId
     * @param petId
     */
    @Override
    public void sharePet(Long userId, Long petId) {
        // Of the two observeOn calls, the second one decides where the subscriber runs, so the
        // callbacks below reach the view on the Android main thread.
        addSubscrebe(mPetRepository.sharePet(userId, petId)
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // Code 3 reports a completed share through the same pet-info callback as add and
                // update, along with a success message.
                mRootView.setChangePetInfoState(3,mContext.getString(R.string.share_sccuess));
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.error_net_not_work));
            }
        }));
    }

    /**
     * Only a non-null bean with a non-empty name is checked. A null bean or an empty name returns
     * true, so the request goes ahead; for example, a name of "" skips every check below.
     */
    private boolean checkChangedPetInfo(PetInfoBean petInfoBean) {
        if (null != petInfoBean && !TextUtils.isEmpty(petInfoBean.getName())) {
            return checkPetName(petInfoBean.getName());
        }
        return true;
    }

    /**
     * @return true 有效
     */
    private boolean checkPetName(String name) {
        // The checks run in order: byte length within the min and max from resources, then the
        // start-character rule, then the allowed-character rule. The first one that fails reports
        // its own hint with -1 and returns false, and later checks are skipped.
        if (!RegexUtils.isUsernameLength(name, mContext.getResources().getInteger(R.integer.username_min_byte_length),
                mContext.getResources().getInteger(R.integer.username_max_byte_length))) {
            mRootView.setChangePetInfoState(-1, mContext.getString(R.string.username_toast_hint));
            return false;
        }
        if (RegexUtils.isUsernameNoNumberStart(name)) {
            mRootView.setChangePetInfoState(-1, mContext.getString(R.string.username_toast_not_number_start_hint));
            return false;
        }
        if (!RegexUtils.isUsername(name)) {
            mRootView.setChangePetInfoState(-1, mContext.getString(R.string.username_toast_not_symbol_hint));
            return false;
        }
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
}
