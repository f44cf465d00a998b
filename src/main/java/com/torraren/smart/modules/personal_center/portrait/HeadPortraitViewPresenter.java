/*
 * Replaces the user's avatar with two chained steps. First the picked file is uploaded, then the
 * returned URL is saved as the profile's avatar field and the profile is read back. Progress goes
 * to the view as (status, percent): (0,0) at the start, (0,50) after the upload, (1,100) once the
 * profile is read back, and (-1,0) on any failure. getCurrentUser only reads the local cache.
 */
package com.torraren.smart.modules.personal_center.portrait;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.QiNiuUploadBean;
import com.torraren.smart.data.beans.UpdateUserInfoTaskParams;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.HashMap;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads a new avatar and sets it on my profile. States: 0 running, 1 done, -1 failed.
 */
@FragmentScoped
public class HeadPortraitViewPresenter extends AppBasePresenter<HeadPortraitViewContract.View> implements HeadPortraitViewContract.Presenter {
    /** updateUserInfo's type for an avatar change. */
    public static final int TYPE_AVATAR = 1;

    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public HeadPortraitViewPresenter(HeadPortraitViewContract.View rootView) {
        super(rootView);
    }

    /**
     * No upload repository is injected here; one is made on the app's services.
     */
    @Override
    public void changeUserHeadIcon(String photo) {
        // The view disables the change button before anything is sent.
        mRootView.setUpLoadHeadIconState(0, 0);
        // A new upload repository is built on the app component's service manager for each call.
        UpLoadRepository upLoadRepository = new UpLoadRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
        addSubscrebe(upLoadRepository.uploadFile(photo).subscribe(new BaseSubscribeForV2<QiNiuUploadBean>() {
            @Override
            protected void onSuccess(QiNiuUploadBean data) {
                // Halfway point: the file is stored, but the profile does not point at it yet.
                mRootView.setUpLoadHeadIconState(0, 50);
                HashMap<String, String> params = new HashMap<>();
                // Only avatar is set. updateUserInfo reads every other key as null.
                params.put("avatar", data.getNetUrl());
                updateUserInfo(params, TYPE_AVATAR);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
                // The snack is shown before the state changes, so the button comes back after the
                // message.
                mRootView.setUpLoadHeadIconState(-1, 0);
            }

            @Override
            protected void onException(Throwable throwable) {
                // An exception resets the state without any message.
                mRootView.setUpLoadHeadIconState(-1, 0);
            }
        }));
    }

    /**
     * @param params profile fields by name (name, bio, avatar, bg, location, birthday)
     */
    @Override
    public void updateUserInfo(HashMap<String, String> params, int type) {
        // HashMap.get returns null for absent keys. For example, {avatar: url} sets the avatar and
        // leaves name, bio, bg, location and birthday null.
        UpdateUserInfoTaskParams taskParams = new UpdateUserInfoTaskParams();
        taskParams.setName(params.get("name"));
        taskParams.setBio(params.get("bio"));
        taskParams.setAvatar(params.get("avatar"));
        taskParams.setBg(params.get("bg"));
        taskParams.setLocation(params.get("location"));
        taskParams.setBirthday(params.get("birthday"));
        // The change request runs on io, and flatMap chains the profile read after it. Success is
        // reported only when both requests succeed, and an error in either one reaches onFailure
        // or onException.
        addSubscrebe(mUserInfoRepository.changeUserInfo(taskParams)
                .subscribeOn(Schedulers.io())
                .flatMap(o -> mUserInfoRepository.getCurrentLoginUserInfo())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<UserInfoBean>() {
                    @Override
                    protected void onSuccess(UserInfoBean data) {
                        // The view re-enables the button and reloads the avatar on (1,100).
                        mRootView.setUpLoadHeadIconState(1, 100);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                        mRootView.setUpLoadHeadIconState(-1, 0);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.setUpLoadHeadIconState(-1, 0);
                    }
                }));
    }

    @Override
    public UserInfoBean getCurrentUser(long user_id) {
        // mUserInfoBeanGreenDao comes from AppBasePresenter. This is a cache lookup only, with no
        // request.
        return mUserInfoBeanGreenDao.getSingleDataFromCache(user_id);
    }
}
