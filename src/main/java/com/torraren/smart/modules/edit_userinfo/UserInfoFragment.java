/*
 * Shows the logged-in user's profile for editing and saves it through the presenter. The presenter
 * fills the form through initUserInfo. The avatar, sex, birthday and city pickers update the
 * fields and local state, and the confirm button gathers everything into one
 * UpdateUserInfoTaskParams. Upload and save progress come back through the two state callbacks,
 * which disable confirm while work runs. A successful save closes the screen and, on first login,
 * opens Home.
 */
package com.torraren.smart.modules.edit_userinfo;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.LocationBean;
import com.torraren.smart.data.beans.UpdateUserInfoTaskParams;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.edit_userinfo.location.LocationRecommentActivity;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.utils.ImageUtils;
import com.torraren.smart.widget.UserInfoInroduceInputView;
import com.wcy.overscroll.OverScrollLayout;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.zhiyicx.baseproject.widget.UserAvatarView;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import butterknife.BindView;

/**
 * Name, avatar, sex, birthday, city and introduction of the logged-in user, saved together.
 */
public class UserInfoFragment extends TSFragment<UserInfoContract.Presenter> implements UserInfoContract.View,
        PhotoSelectorImpl.IPhotoBackListener {
    /**
     * Argument key; when true, the screen is completing a new account.
     */
    public static final String BUNDLE_FIRST_LOGIN = "first_login";
    /**
     * Request code for the city picker, matched in onActivityResult to tell its result apart from
     * the photo selector's.
     */
    private static final int REQUEST_CITY = 1100;

    @BindView(R.id.overscroll)
    OverScrollLayout mDvViewGroup;
    @BindView(R.id.iv_head_icon)
    UserAvatarView mIvHeadIcon;
    @BindView(R.id.et_user_name)
    EditText mEtUserName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.ll_city_container)
    LinearLayout mLlCityContainer;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    /**
     * Busy indicator, visible only while a save runs.
     */
    @BindView(R.id.iv_animation)
    ImageView mAnimImg;
    @BindView(R.id.et_user_introduce)
    UserInfoInroduceInputView mEtUserIntroduce;
    @BindView(R.id.btn_confirm)
    Button mConfirmBtn;

    /**
     * Built in initView with a limit of one photo; every activity result must also be passed to
     * it.
     */
    private PhotoSelectorImpl mPhotoSelector;
    private boolean mIsFirstLogin;
    /** 1 male, 2 female, 0 secret. */
    private int mSex;
    /** The uploaded avatar's url, null until one was uploaded. */
    private String mAvatarUrl;

    public static UserInfoFragment newInstance(Bundle bundle) {
        UserInfoFragment fragment = new UserInfoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_user_info;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.edit_user_info);
    }

    @Override
    protected void initView(View rootView) {
        // Missing arguments or a missing key count as not a first login.
        mIsFirstLogin = getArguments() != null && getArguments().getBoolean(BUNDLE_FIRST_LOGIN, false);
        mAnimImg.setVisibility(View.GONE);
        mPhotoSelector = DaggerPhotoSelectorImplComponent.builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 1)).build()
                .photoSelectorImpl();
        mConfirmBtn.setOnClickListener(v -> save());
    }

    @Override
    protected void initData() {
        mPresenter.getCurrentUser();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head_icon_container:
                mPhotoSelector.getPhotoListFromSelector(1, null);
                break;
            case R.id.ll_sex_container:
                String[] sexes = {getString(R.string.male), getString(R.string.female), getString(R.string.keep_secret)};
                // The dialog rows are male, female and secret, so row index 0 gives 1, index 1
                // gives 2 and index 2 gives 0.
                new AlertDialog.Builder(mActivity).setItems(sexes, (dialog, which) -> setSex(which == 2 ? 0 : which + 1)).show();
                break;
            case R.id.ll_birthday_container:
                Calendar calendar = Calendar.getInstance();
                // The picker's month is zero-based, hence month + 1: month 2 and day 7 end as
                // "-03-07". The picker opens on today's date, not on the birthday shown.
                new DatePickerDialog(mActivity, (picker, year, month, day) ->
                        mTvBirthday.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day)),
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.ll_city_container:
                startActivityForResult(new Intent(mActivity, LocationRecommentActivity.class), REQUEST_CITY);
                break;
            default:
        }
    }

    private void setSex(int sex) {
        mSex = sex;
        // Any value other than male or female, including 0, shows keep secret.
        mTvSex.setText(sex == UserInfoBean.MALE ? R.string.male : sex == UserInfoBean.FEMALE ? R.string.female : R.string.keep_secret);
    }

    /**
     * Sends every field, not only the changed ones. The avatar is whatever mAvatarUrl holds: the
     * loaded profile's url, unless an upload has finished since.
     */
    private void save() {
        String name = mEtUserName.getText().toString().trim();
        // An empty or whitespace-only name is refused before any request is made.
        if (TextUtils.isEmpty(name)) {
            showSnackErrorMessage(getString(R.string.username_toast_hint));
            return;
        }
        UpdateUserInfoTaskParams params = new UpdateUserInfoTaskParams();
        params.setName(name);
        params.setBio(mEtUserIntroduce.getInputContent());
        params.setSex(mSex);
        params.setBirthday(mTvBirthday.getText().toString());
        params.setLocation(mTvCity.getText().toString());
        params.setAvatar(mAvatarUrl);
        mPresenter.changUserInfo(params);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the photo selector first, because its own requests also return
        // through this fragment.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CITY && resultCode == Activity.RESULT_OK && data != null) {
            mTvCity.setText(LocationBean.getlocation((LocationBean) data.getSerializableExtra(IntentExtra.DATA)));
        }
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // Nothing picked means there is nothing to show or upload.
        if (photoList.isEmpty()) {
            return;
        }
        String path = photoList.get(0).getImgUrl();
        // The picked image is shown while it uploads.
        Glide.with(this).load(path).into(mIvHeadIcon.getIvAvatar());
        mPresenter.changeUserHeadIcon(path);
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
        showSnackErrorMessage(errorMsg);
    }

    @Override
    public void setUpLoadHeadIconState(int state, String url) {
        // Confirm stays disabled while the upload runs, so a save cannot go out with the previous
        // avatar url in the middle of an upload.
        mConfirmBtn.setEnabled(state != 0);
        if (state == 1) {
            mAvatarUrl = url;
        } else if (state == -1) {
            // On failure the second argument carries the error message, not a url.
            showSnackErrorMessage(url);
        }
    }

    @Override
    public void setChangeUserInfoState(int state, String msg) {
        mConfirmBtn.setEnabled(state != 0);
        // Both progress and outcome pass through here: state 0 shows the busy image and disables
        // confirm, while 1 and -1 hide it and enable confirm again.
        mAnimImg.setVisibility(state == 0 ? View.VISIBLE : View.GONE);
        if (state == -1) {
            showSnackErrorMessage(msg);
        } else if (state == 1) {
            showSnackSuccessMessage(msg);
            if (mIsFirstLogin) {
                // Clearing the task leaves Home as the only screen, so back cannot return to this
                // form or to earlier screens.
                startActivity(new Intent(mActivity, HomeActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            mActivity.finish();
        }
    }

    /**
     * Called once with a cached copy and again with the server's copy; the later call overwrites
     * every field.
     */
    @Override
    public void initUserInfo(UserInfoBean userInfoBean) {
        mEtUserName.setText(userInfoBean.getName());
        setSex(userInfoBean.getSex());
        mTvBirthday.setText(userInfoBean.getBirthday());
        mTvCity.setText(userInfoBean.getLocation());
        mEtUserIntroduce.setText(userInfoBean.getBio());
        // Keeps the existing avatar url, so a save without a new upload still sends the current
        // avatar.
        mAvatarUrl = userInfoBean.getAvatar_url();
        ImageUtils.loadCircleUserHeadPic(userInfoBean, mIvHeadIcon);
    }
}
