/*
 * Shows a form for adding a new pet or editing an existing one; the fragment arguments pick the
 * mode. initData fills the fields, then subscribes to a text-change stream on each field. Each
 * stream compares its field with the value held in mPetInfoBean, sets that field's changed flag
 * and recomputes whether save is enabled. The breed, food and share-with-user screens report back
 * through onActivityResult, which updates the current ids and labels so the same streams fire
 * again. On save, only changed fields are copied into the shared bean and passed to the presenter,
 * whose results return through the View callbacks that show snackbars and close the activity.
 */
package com.torraren.smart.modules.pet.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetBreedBean;
import com.torraren.smart.data.beans.PetFoodBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.at.AtUserActivity;
import com.torraren.smart.modules.pet.food.PetFoodBrandSelectorActivity;
import com.torraren.smart.modules.pet.petbreed.PetBreedSelectorActivity;
import com.torraren.smart.modules.pet.tag.SmartPetTagActivity;
import com.torraren.smart.widget.dialog.OptionDialog;
import com.trycatch.mysnackbar.Prompt;
import com.trycatch.mysnackbar.TSnackbar;
import com.wcy.overscroll.OverScrollLayout;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.imageloader.glide.GlideImageConfig;
import com.zhiyicx.baseproject.impl.imageloader.glide.transformation.GlideCircleTransform;
import com.zhiyicx.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSeletorImplModule;
import com.zhiyicx.baseproject.widget.UserAvatarView;
import com.zhiyicx.baseproject.widget.popwindow.ActionPopupWindow;
import com.zhiyicx.common.utils.DeviceUtils;
import com.zhiyicx.common.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Serves as the View of PetInfoContract and as the photo selector's callback; mPetInfoBean is both
 * the baseline for change detection and the object that is changed and sent on save.
 */
public class PetInfoFragment extends TSFragment<PetInfoContract.Presenter> implements PetInfoContract.View, PhotoSelectorImpl.IPhotoBackListener {
    @BindView(R.id.iv_head_icon)
    UserAvatarView mIvHeadIcon;
    @BindView(R.id.et_pet_name)
    EditText mEtPetName;
    @BindView(R.id.edit_pet_color)
    EditText mPetColorEdit;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_pet_breed)
    TextView mTvPetBreed;
    @BindView(R.id.tv_birthday)
    TextView mTvBirthday;
    @BindView(R.id.et_pet_weight)
    EditText mEtWeight;
    @BindView(R.id.btn_save)
    Button mSaveBtn;
    @BindView(R.id.ll_sex_container)
    View mSexLayout;
    @BindView(R.id.ll_smart_pet_tags_container)
    View mSmartPetTagsLayout;
    @BindView(R.id.overscroll)
    OverScrollLayout mDvViewGroup;
    @BindView(R.id.tv_pet_food)
    TextView mTvPetFood;


    /**
     * Keys shared by the fragment arguments and the breed selector's result: PET_BREED carries a
     * PetBreedBean, CATEGORY_ID an int category, and CHANGE_PET a boolean that turns on edit mode.
     */
    public static final String PET_BREED = "pet_breed";
    public static final String CATEGORY_ID = "CategoryId";
    public static final String CHANGE_PET = "changePet";
    /**
     * Request codes that onActivityResult uses to tell the breed selector's result from the food
     * selector's.
     */
    private static final int REQUEST_CODE_BREED = 1024;
    private static final int REQUEST_CODE_FOOD = 2048;

    /**
     * 是否是修改pet信息，否则就是新增
     */
    private boolean isChangePetInfo = false;
    /**
     * Starts empty in add mode and is replaced by the argument bean in edit mode; the change flags
     * compare against it, and packagePetInfo and a finished avatar upload write into it.
     */
    private PetInfoBean mPetInfoBean = new PetInfoBean();
    /**
     * Each flag is true while its field differs from the bean; canChangerUserInfo combines the
     * flags into the save button's enabled state.
     */
    private boolean petNameChanged;
    private boolean sexChanged;
    private boolean birthdayChanged;
    private boolean breedChanged;
    private boolean foodChanged;
    private boolean weightChanged;
    private boolean colorChanged;
    /**
     * Ids of the breed and food currently chosen on screen; they are written into the bean only
     * when the matching flag is set at save time.
     */
    private Long mCurrentBreedId;
    private Long mCurrentFoodId;
    /**
     * 拍照或者相册
     */
    private ActionPopupWindow mPhotoPopupWindow;
    /**
     * 图片选择器
     */
    private PhotoSelectorImpl mPhotoSelector;

    /**
     * 开始上传头像
     */
    private TSnackbar mTSnackbarUploadIcon;


    /**
     * Wraps the given bundle as arguments; initData reads CHANGE_PET, PET_BREED, CATEGORY_ID and
     * IntentExtra.DATA from it.
     */
    public static PetInfoFragment newInstance(Bundle bundle) {
        PetInfoFragment userCenterFragment = new PetInfoFragment();
        userCenterFragment.setArguments(bundle);
        return userCenterFragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.pet_info);
    }

    @Override
    protected void setRightClick() {
        AtUserActivity.startAtUserActivity(this);
    }

    @Override
    protected int setRightImg() {
        return R.drawable.ic_share_black;
    }

    @Override
    protected boolean showToolBarDivider() {
        return true;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_pet_info;
    }

    @Override
    protected void initView(View rootView) {
        // The selector reports back to this fragment through getPhotoSuccess and getPhotoFailure,
        // and it only sees camera or album results because onActivityResult forwards them.
        mPhotoSelector = DaggerPhotoSelectorImplComponent
                .builder()
                .photoSeletorImplModule(new PhotoSeletorImplModule(this, this, 1)).build()
                .photoSelectorImpl();
    }

    @Override
    protected void initData() {
        // With no arguments neither branch runs, so the fragment stays in add mode with an empty
        // bean.
        if (getArguments() != null) {
            isChangePetInfo = getArguments().getBoolean(CHANGE_PET, false);
            if (!isChangePetInfo) {
                // Add mode expects a PetBreedBean under PET_BREED. The label is set before the
                // streams subscribe, so the breed stream's first emission sees a null bean breed
                // id with a non-empty label and sets breedChanged to true.
                PetBreedBean petBreedBean = (PetBreedBean) getArguments().getSerializable(PET_BREED);
                mCurrentBreedId = petBreedBean.getId();
                mTvPetBreed.setText(petBreedBean.getName());
                mPetInfoBean.setCategory(getArguments().getInt(CATEGORY_ID));
                // The smart-tag entry is hidden in add mode.
                mSmartPetTagsLayout.setVisibility(View.GONE);
            } else {
                // Edit mode fills the fields from the bean before subscribing. Each stream's first
                // emission then compares a field with itself: a name "Rex" against "Rex" gives
                // false, so save starts disabled.
                mPetInfoBean = (PetInfoBean) getArguments().getSerializable(IntentExtra.DATA);
                if (mPetInfoBean != null) {
                    updatePetInfo(mPetInfoBean);
                    mPresenter.initPetInfo(mPetInfoBean.getId());
                } else {
                    // Without a bean to edit, the activity is closed and the subscriptions below
                    // are skipped.
                    mActivity.finish();
                    return;
                }
            }
        }
        // The share icon is shown only when the bean reports the pet as the user's own.
        mToolbarRight.setVisibility(mPetInfoBean.isSelfPet() ? View.VISIBLE : View.GONE);
        // RxTextView emits the current text on subscription and then on every edit. A name counts
        // as changed only when it is non-empty and different, so clearing the name never enables
        // save.
        RxTextView.textChanges(mEtPetName).subscribe(charSequence -> {
            String petNameOld = mPetInfoBean.getName();
            if (TextUtils.isEmpty(petNameOld)) {
                petNameChanged = !TextUtils.isEmpty(charSequence);
            } else {
                petNameChanged = !petNameOld.equals(charSequence.toString()) && !TextUtils.isEmpty(charSequence);
            }
            canChangerUserInfo();
        });
        // Unlike the name, clearing an existing color counts as a change, so a color can be erased
        // and saved.
        RxTextView.textChanges(mPetColorEdit).subscribe(charSequence -> {
            String color = mPetInfoBean.getColor();
            if (TextUtils.isEmpty(color)) {
                colorChanged = !TextUtils.isEmpty(charSequence);
            } else {
                colorChanged = !color.equals(charSequence.toString());
            }
            canChangerUserInfo();
        });
        // Sex and birthday are TextViews set only by the pickers; the keyboard is hidden on each
        // emission, and the sex label is compared with the bean's text form of its sex.
        RxTextView.textChanges(mTvSex).subscribe(charSequence -> {
            DeviceUtils.hideSoftKeyboard(mActivity, mTvSex);
            String sex = mPetInfoBean.getSexString();
            if (TextUtils.isEmpty(sex)) {
                sexChanged = !TextUtils.isEmpty(charSequence);
            } else {
                sexChanged = !sex.equals(charSequence.toString());
            }
            canChangerUserInfo();
        });
        RxTextView.textChanges(mTvBirthday).subscribe(charSequence -> {
            DeviceUtils.hideSoftKeyboard(mActivity, mTvBirthday);
            String mBirthday = mPetInfoBean.getBirthday();
            if (TextUtils.isEmpty(mBirthday)) {
                birthdayChanged = !TextUtils.isEmpty(charSequence);
            } else {
                birthdayChanged = !mBirthday.equals(charSequence.toString());
            }
            canChangerUserInfo();
        });
        // Weight follows the name rule: an empty field never counts as a change.
        RxTextView.textChanges(mEtWeight).subscribe(charSequence -> {
            String weightOld = mPetInfoBean.getWeight();
            if (TextUtils.isEmpty(weightOld)) {
                weightChanged = !TextUtils.isEmpty(charSequence);
            } else {
                weightChanged = !weightOld.equals(charSequence.toString()) && !TextUtils.isEmpty(charSequence);
            }
            canChangerUserInfo();
        });
        // Breed is compared by id rather than by label. With bean breed 5, picking breed 5 again
        // changes the label but leaves breedChanged false; with no bean breed id, any non-empty
        // label counts.
        RxTextView.textChanges(mTvPetBreed).subscribe(charSequence -> {
            Long breedId = mPetInfoBean.getBreed_id();
            if (breedId == null) {
                breedChanged = !TextUtils.isEmpty(charSequence);
            } else {
                breedChanged = !breedId.equals(mCurrentBreedId);
            }
            canChangerUserInfo();
        });
        // Food uses the same id comparison as breed, against mCurrentFoodId.
        RxTextView.textChanges(mTvPetFood).subscribe(charSequence -> {
            Long foodId = mPetInfoBean.getFood_id();
            if (foodId == null) {
                foodChanged = !TextUtils.isEmpty(charSequence);
            } else {
                foodChanged = !foodId.equals(mCurrentFoodId);
            }
            canChangerUserInfo();
        });

        // throttleFirst drops taps that come within one second of a handled tap, so a double tap
        // sends one add or change request.
        RxView.clicks(mSaveBtn).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (isChangePetInfo) {
                        mPresenter.changPetInfo(packagePetInfo(), false);
                    } else {
                        mPresenter.addPetInfo(packagePetInfo());
                    }
                });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded first so camera and album results reach the photo selector, whatever the
        // request code.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_BREED && resultCode == Activity.RESULT_OK && data.getExtras() != null) {
            PetBreedBean petBreedBean = (PetBreedBean) data.getExtras().getSerializable(PET_BREED);
            if (petBreedBean != null) {
                // Setting the breed label fires the breed stream, which recomputes breedChanged
                // against the new id. The category is updated too, so the next breed or food
                // selector opens on it.
                mCurrentBreedId = petBreedBean.getId();
                mTvPetBreed.setText(petBreedBean.getName());
                mPetInfoBean.setCategory(data.getExtras().getInt(CATEGORY_ID));
            }
        } else if (requestCode == REQUEST_CODE_FOOD && resultCode == Activity.RESULT_OK && data.getExtras() != null) {
            // The food result is read from IntentExtra.DATA. A brand is required to build the
            // two-line label, brand name on the first line and food name on the second.
            PetFoodBean petFoodBean = (PetFoodBean) data.getSerializableExtra(IntentExtra.DATA);
            if (petFoodBean != null && petFoodBean.getBrand() != null) {
                mCurrentFoodId = petFoodBean.getId();
                String foodStr = petFoodBean.getBrand().getName() + "\n" + petFoodBean.getName();
                mTvPetFood.setText(foodStr);
                mPetInfoBean.setFoodType("default");
            }
        } else if (requestCode == AtUserActivity.REQUEST_AT_USER && resultCode == Activity.RESULT_OK) {
            // A missing result is ignored; otherwise the chosen user's id and this pet's id go to
            // the presenter to share the pet.
            if (data == null || data.getExtras() == null) {
                return;
            }
            UserInfoBean userInfoBean = data.getExtras().getParcelable("at_user");
            if (userInfoBean != null) {
                mPresenter.sharePet(userInfoBean.getUser_id(), mPetInfoBean.getId());
            }
        }
    }

    /**
     * 选中相册或者拍照，用来获取图片
     *
     * @param photoList
     */
    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        // An empty selection is ignored, and only the first image is used.
        if (photoList.isEmpty()) {
            return;
        }
        String avatarUrl = photoList.get(0).getImgUrl();
        // The presenter uploads the image and reports its progress through setUpLoadHeadIconState.
        mPresenter.changePetHeadIcon(mPetInfoBean, avatarUrl);
        //更新当前头像  眼疾手快，抢在上传成功前更新当前头像信息
        AppApplication.AppComponentHolder.getAppComponent().imageLoader()
                .loadImage(getContext(), GlideImageConfig
                        .builder()
                        .url(avatarUrl)
                        .imagerView(mIvHeadIcon.getIvAvatar())
                        .placeholder(R.drawable.shape_default_image_circle)
                        .errorPic(R.drawable.shape_default_image_circle)
                        .transformation(new GlideCircleTransform(getContext()))
                        .build());
    }

    // 选中相册或者拍照，用来获取图片出错回调
    @Override
    public void getPhotoFailure(String errorMsg) {
        ToastUtils.showToast(errorMsg);
    }

    @Override
    public void setUpLoadHeadIconState(int state, String avatar) {
        // State codes: 0 upload started, 1 upload finished, -1 upload failed, 2 avatar changed.
        // The avatar argument is the message text for 0, -1 and 2, with a string resource used
        // when it is empty, and the uploaded address for 1.
        switch (state) {
            case 0:// 开始上传
                // The indefinite loading snackbar is kept in a field so the failure and success
                // states can pass it to getTSnackBar.
                mTSnackbarUploadIcon = TSnackbar.make(mSnackRootView, TextUtils.isEmpty(avatar) ? getString(R.string.user_update_head_ing) : avatar, TSnackbar.LENGTH_INDEFINITE)
                        .setPromptThemBackground(Prompt.SUCCESS)
                        .addIconProgressLoading(0, true, false);
                mTSnackbarUploadIcon.show();
                break;
            case 1:// 图片上传成功
                // The uploaded avatar is kept on the bean and sent with the next save. When editing,
                // save is enabled at once; when adding, the required fields still decide.
                mPetInfoBean.setAvatar(avatar);
                if (isChangePetInfo) mSaveBtn.setEnabled(true); else canChangerUserInfo();
                break;
            case -1:// 上传失败
                TSnackbar.getTSnackBar(mTSnackbarUploadIcon, mSnackRootView, TextUtils.isEmpty(avatar) ? getString(R.string.user_update_head_failure) : avatar, TSnackbar.LENGTH_SHORT)
                        .setPromptThemBackground(Prompt.ERROR).show();
                break;
            case 2:// 头像修改成功
                TSnackbar.getTSnackBar(mTSnackbarUploadIcon, mSnackRootView, TextUtils.isEmpty(avatar) ? getString(R.string.user_update_head_success) : avatar, TSnackbar.LENGTH_SHORT)
                        .setPromptThemBackground(Prompt.SUCCESS).show();
                break;
        }

    }

    @Override
    public void setChangePetInfoState(int state, String errorString) {

        // States 0 to 3 show a success message and then close the screen; state 3 shows the text
        // supplied by the presenter.
        switch (state) {
            case 0:
                showSnackSuccessMessage(getString(R.string.clean_success));
                break;
            case 1:
                showSnackSuccessMessage(getString(R.string.add_success));
                break;
            case 2:
                showSnackSuccessMessage(getString(R.string.change_success));
                break;
            case 3:
                showSnackSuccessMessage(errorString);
                break;
            case -1:
                // Returning here skips the timer, so after a failure the form stays open for
                // another try.
                showSnackErrorMessage(errorString);
                return;
            default:
                break;
        }
        // Closes the activity one second later. bindToLifecycle drops the timer if the fragment
        // goes away first, and the null check covers a detached fragment.
        Observable.timer(1000, TimeUnit.MILLISECONDS)
                .compose(bindToLifecycle())
                .subscribe(aLong -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
    }

    @Override
    public void updatePetInfo(PetInfoBean petInfoBean) {
        // The current ids are set before the labels, so once the streams are subscribed,
        // relabeling from the same bean compares equal ids and does not count as a change.
        mCurrentBreedId = petInfoBean.getBreed_id();
        mCurrentFoodId = petInfoBean.getFood_id();
        mEtPetName.setText(petInfoBean.getName());
        mEtWeight.setText(petInfoBean.getWeight());
        mTvBirthday.setText(petInfoBean.getBirthday());
        mPetColorEdit.setText(petInfoBean.getColor());
        // setGender also stores the sex code as a tag, which packagePetInfo reads when saving.
        setGender(petInfoBean.getSex());
        try {
            mTvPetBreed.setText(petInfoBean.getPetBreed().getName());
            String foodStr = petInfoBean.getFood().getBrand().getName() + "\n" + petInfoBean.getFood().getName();
            mTvPetFood.setText(foodStr);
        } catch (Exception e) {
            // 不做处理，如果没有breed_id, food_id,不显示
        }
        // The avatar is loaded as a circle, and the placeholder shape is also shown if loading
        // fails.
        AppApplication.AppComponentHolder.getAppComponent().imageLoader()
                .loadImage(getContext(), GlideImageConfig
                        .builder()
                        .url(petInfoBean.getAvatar())
                        .imagerView(mIvHeadIcon.getIvAvatar())
                        .placeholder(R.drawable.shape_default_image_circle)
                        .errorPic(R.drawable.shape_default_image_circle)
                        .transformation(new GlideCircleTransform(getContext()))
                        .build());
    }


    @OnClick({R.id.ll_head_icon_container, R.id.ll_sex_container, R.id.ll_pet_birthday_container, R.id.ll_pet_breed_container, R.id.ll_pet_food_container, R.id.ll_smart_pet_tags_container})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_head_icon_container:
                // The popup is built on first use and reused afterwards.
                initPhotoPopupWindow();
                mPhotoPopupWindow.show();
                break;
            case R.id.ll_sex_container:
                DeviceUtils.hideSoftKeyboard(getContext(), mSexLayout);
                initGenderPopupWindow();
                break;
            case R.id.ll_pet_birthday_container:
                // The picker opens on today; the keyboard is hidden through mSexLayout's window.
                DeviceUtils.hideSoftKeyboard(getContext(), mSexLayout);
                newTimePicker(Calendar.getInstance()).show();
                break;
            case R.id.ll_pet_breed_container:
                // The breed selector receives CHANGE_PET as true and the current category; its
                // result returns under REQUEST_CODE_BREED.
                startActivityForResult(new Intent(getActivity(), PetBreedSelectorActivity.class).putExtra(CHANGE_PET, true).putExtra(IntentExtra.DATA, mPetInfoBean.getCategory()), REQUEST_CODE_BREED);
                break;
            case R.id.ll_pet_food_container:
                // Food selection is ignored until a breed id exists; the selector is opened with
                // the current category.
                if (mCurrentBreedId == null) {
                    break;
                }
                startActivityForResult(new Intent(getActivity(), PetFoodBrandSelectorActivity.class)
                        .putExtra(IntentExtra.DATA, mPetInfoBean.getCategory()), REQUEST_CODE_FOOD);
                break;
            case R.id.ll_smart_pet_tags_container:
                // The bean is passed as a Parcelable, so the cast needs PetInfoBean to implement
                // that interface.
                startActivity(new Intent(getActivity(), SmartPetTagActivity.class)
                        .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mPetInfoBean));
                break;
            default:
        }
    }

    /**
     * Builds the photo popup once; each item starts the album or the camera through mPhotoSelector
     * and then hides the popup, and the bottom item only hides it.
     */
    private void initPhotoPopupWindow() {
        if (mPhotoPopupWindow != null) {
            return;
        }
        mPhotoPopupWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.choose_from_photo))
                .item2Str(getString(R.string.choose_from_camera))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .item1ClickListener(() -> {
                    mPhotoSelector.getPhotoListFromSelector(1, null);
                    mPhotoPopupWindow.hide();
                })
                .item2ClickListener(() -> {
                    mPhotoSelector.getPhotoFromCamera(null);
                    mPhotoPopupWindow.hide();
                })
                .bottomClickListener(() -> mPhotoPopupWindow.hide())
                .build();
    }

    /**
     * A new dialog is built on every tap; the three items map to sex codes 1, 2 and 0, the last
     * labeled as sterilization.
     */
    private void initGenderPopupWindow() {
        OptionDialog genderPopupWindow = new OptionDialog.Builder(getActivity())
                .setItemStr1(getString(R.string.pet_sex_gg),
                        () -> setGender(1))
                .setItemStr2(getString(R.string.pet_sex_mm),
                        () -> setGender(2))
                .setItemStr3(getString(R.string.pet_sex_sterilization),
                        () -> setGender(0))
                .build();
        genderPopupWindow.show();
    }

    /**
     * Sets the label for codes 0 to 2 and always stores the code in the tag. An unknown code keeps
     * the old label but still replaces the tag; changing the label fires the sex stream.
     */
    private void setGender(int gender) {
        switch (gender) {
            case 0:
                mTvSex.setText(R.string.pet_sex_sterilization);
                break;
            case 1:
                mTvSex.setText(R.string.pet_sex_gg);
                break;
            case 2:
                mTvSex.setText(R.string.pet_sex_mm);
                break;
            default:
                break;
        }
        mTvSex.setTag(R.id.view_data, gender);
    }

    private PetInfoBean packagePetInfo() {
        // Changes mPetInfoBean in place rather than a copy, so after a save the saved values
        // become the baseline for later change checks.
        PetInfoBean petInfo = mPetInfoBean;
        if (petNameChanged) {
            petInfo.setName(mEtPetName.getText().toString());
        }
        // The tag holds the code set by setGender. In edit mode updatePetInfo sets it; in add mode
        // save stays disabled until sex is picked, which sets it.
        if (sexChanged) {
            petInfo.setSex((Integer) mTvSex.getTag(R.id.view_data));
            petInfo.setSterilization(0);
        }
        // Code 0 marks the pet as sterilized whatever the change flag. Picking code 0 stores sex 0
        // and sterilization 0 above, then 1 here.
        if ((Integer) mTvSex.getTag(R.id.view_data) == 0) {
            petInfo.setSterilization(1);
        }
        if (birthdayChanged) {
            petInfo.setBirthday(mTvBirthday.getText().toString());
        }
        if (weightChanged) {
            petInfo.setWeight(mEtWeight.getText().toString());
        }
        if (breedChanged) {
            petInfo.setBreed_id(mCurrentBreedId);
        }
        if (foodChanged) {
            petInfo.setFood_id(mCurrentFoodId);
        }
        if (colorChanged) {
            petInfo.setColor(mPetColorEdit.getText().toString());
        }
        return petInfo;
    }

    /**
     * Add mode needs name, sex, birthday, weight and breed all filled, leaving food and color
     * optional; edit mode enables save as soon as any of the seven fields differs.
     */
    private void canChangerUserInfo() {
        if (!isChangePetInfo) {
            mSaveBtn.setEnabled(petNameChanged && sexChanged && birthdayChanged && weightChanged && breedChanged);
        } else {
            mSaveBtn.setEnabled(petNameChanged || sexChanged || birthdayChanged || weightChanged || breedChanged
                    || foodChanged || colorChanged);
        }

    }

    /**
     * pickerview 时间选择器
     *
     * @param mCalendar 初始时间
     * @return
     */
    private TimePickerView newTimePicker(Calendar mCalendar) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(2000, 1, 1);
        return new TimePickerBuilder(mActivity, (date, v) -> mTvBirthday.setText(getDate(date)))
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getColor(android.R.color.white))//确定按钮文字颜色
                .setCancelColor(getColor(android.R.color.white))//取消按钮文字颜色
                .setTitleBgColor(getColor(R.color.secondaryColor))//标题背景颜色 Night mode
                .setBgColor(getColor(android.R.color.white))//滚轮背景颜色 Night mode
                .setDate(mCalendar)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel(getString(R.string.year),//默认设置为年
                        getString(R.string.month),//默认设置为月
                        getString(R.string.day),//默认设置为日
                        getString(R.string.hour),//默认设置为时
                        getString(R.string.minute),//默认设置为分
                        getString(R.string.second))//默认设置为秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();

    }

    private String getDate(Date data) {
        // Produces a four-digit year, two-digit month and two-digit day joined by hyphens in the
        // default locale, matching the text the birthday stream compares with the bean.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(data);
    }


}
