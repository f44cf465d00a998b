/*
 * Form that binds a tag id, typed or scanned from a QR code, plus contact and reward details to a
 * pet. It reads the pet from the launch intent and fills the form from the pet's cached tag. It
 * then asks the presenter to load the current tag, and the answer comes back through updatePetTag.
 * Text listeners compare each field with mPetTagBean, the last loaded tag, and set one change flag
 * per field. canChangePetTagInfo enables Save only when tag, phone and email are filled and at
 * least one flag is set. Save packs the form into a new bean for the presenter, which calls
 * BindPetTagSuccess to close the screen.
 */
package com.torraren.smart.modules.pet.tag;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetTagBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.base.BaseMVPActivity;
import com.torraren.smart.modules.scan.ScanQRCodeActivity;
import com.torraren.smart.widget.UserInfoInroduceInputView;

import javax.inject.Inject;

/**
 * 宠物防丢牌
 */
public class SmartPetTagActivity extends BaseMVPActivity<SmartPetTagContract.Presenter>
        implements SmartPetTagContract.View {

    /**
     * Request code for the scanner launch; onActivityResult accepts a result only when it carries
     * this code.
     */
    public static int REQUEST_SCAN_QRCODE = 1024;

    @BindView(R.id.edit_pet_tag_id)
    EditText mTagIdEdit;
    @BindView(R.id.edit_pet_tag_contact_tel)
    EditText mTelEdit;
    @BindView(R.id.edit_pet_tag_contact_email)
    EditText mEmailEdit;
    @BindView(R.id.edit_pet_tag_reward)
    EditText mRewardEdit;
    @BindView(R.id.edit_pet_tag_wechat)
    EditText mWeChatEdit;
    @BindView(R.id.edit_pet_introduce)
    UserInfoInroduceInputView mIntroduceEdit;

    @BindView(R.id.btn_save)
    Button mSaveBtn;
    @Inject
    SmartPetTagPresenter mPresenter;

    /**
     * Baseline that the change flags compare against. It starts empty, so every filled field
     * counts as a change until a loaded tag replaces it, and updatePetTag never sets it to null.
     */
    private PetTagBean mPetTagBean = new PetTagBean();
    private boolean mIntroduceChangeFlag = false;
    /**
     * Each flag is true while its field's text differs from mPetTagBean, and Save needs at least
     * one of them set.
     */
    private boolean mTagChangeFlag, mTelChangFlag, mEmailChangeFlag, mRewardChangeFlag, mWeChatChangeFlag;
    /**
     * Pet from the launch intent. Its id is used to load the tag and is copied into the bean sent
     * on save, so saving needs it set.
     */
    private PetInfoBean mPetInfoBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_anti_lost_card);
        ButterKnife.bind(this);
        setTitle(getString(R.string.pet_smart_pet_tags_bind_tags));
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Without the pet extra the method returns before any loading happens or any listeners are
        // attached.
        mPetInfoBean = getIntent().getParcelableExtra(IntentExtra.PET_INFO_DATA);
        if (mPetInfoBean == null) {
            return;
        }
        // The cached tag fills the form at once, before the presenter's request answers.
        if (mPetInfoBean.getPetTag() != null) {
            updatePetTag(mPetInfoBean.getPetTag());
        }

        if (mPresenter != null) {
            // The request is asynchronous: its answer arrives later through updatePetTag, which
            // refills the fields and replaces the baseline.
            mPresenter.getPetTag(mPetInfoBean.getId());
        }

        // RxTextView.textChanges emits the current text on subscribe, so each flag and the Save
        // state are computed right away from the prefilled fields.
        listener();

        UserInfoBean userInfoBean = AppApplication.getmCurrentLoginAuth().getUser();
        // The account phone is filled in after the listeners exist, so it differs from an empty
        // baseline and raises mTelChangFlag. For example, a tag with no phone plus an account
        // phone leaves Save enabled once tag id and email are also filled.
        if (mPetTagBean == null || mPetTagBean.getTel() == null || mPetTagBean.getTel().isEmpty()) {
            mTelEdit.setText(userInfoBean != null ? userInfoBean.getPhone() : null);
        }

        if (mPetTagBean == null || mPetTagBean.getEmail() == null || mPetTagBean.getEmail().isEmpty()) {
            mEmailEdit.setText(userInfoBean != null ? userInfoBean.getEmail() : null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or missing data leaves the tag field untouched; a scanned value goes
        // through the tag listener just like typing.
        if (requestCode == REQUEST_SCAN_QRCODE && resultCode == RESULT_OK && data != null) {
            String bid = data.getStringExtra(IntentExtra.DATA);
            mTagIdEdit.setText(bid);
        }
    }

    @Override
    protected void componentInject() {
        // The module hands this activity to the graph as the contract view, and inject then fills
        // mPresenter.
        DaggerSmartPetTagComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .smartPetTagPresenterModule(new SmartPetTagPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void updatePetTag(PetTagBean petTag) {
        // A null answer keeps the current form and baseline.
        if (petTag == null) {
            return;
        }

        // The baseline is replaced before the setText calls, so the listeners compare against the
        // new values and reset their flags to false.
        mPetTagBean = petTag;

        mTagIdEdit.setText(petTag.getPetTag());
        mTelEdit.setText(petTag.getTel());
        mEmailEdit.setText(petTag.getEmail());
        mWeChatEdit.setText(petTag.getWechat());
        mRewardEdit.setText(petTag.getMoney());
        mIntroduceEdit.setText(petTag.getRemarks());

        // Same fallback as in onPostCreate, applied again because the setText calls above may have
        // emptied the contact fields.
        UserInfoBean userInfoBean = AppApplication.getmCurrentLoginAuth().getUser();
        if (petTag.getTel() == null || petTag.getTel().isEmpty()) {
            mTelEdit.setText(userInfoBean != null ? userInfoBean.getPhone() : null);
        }

        if (petTag.getEmail() == null || petTag.getEmail().isEmpty()) {
            mEmailEdit.setText(userInfoBean != null ? userInfoBean.getEmail() : null);
        }
    }

    @Override
    public void BindPetTagSuccess() {
        finish();
    }

    private void listener() {
        // 宠物信息修改监听：
        RxTextView.textChanges(mTagIdEdit)
                .subscribe(charSequence -> {
                    // For tag id, phone and email, empty text never counts as a change. With a
                    // saved value of "abc", typing "abd" sets the flag, while clearing the field
                    // clears it.
                    String tagId = mPetTagBean.getPetTag();
                    if (TextUtils.isEmpty(tagId)) {
                        mTagChangeFlag = !TextUtils.isEmpty(charSequence);
                    } else {
                        mTagChangeFlag = !(tagId.equals(charSequence.toString()) || TextUtils.isEmpty(charSequence));
                    }
                    canChangePetTagInfo();
                });
        RxTextView.textChanges(mTelEdit)
                .subscribe(charSequence -> {
                    String tel = mPetTagBean.getTel();
                    if (TextUtils.isEmpty(tel)) {
                        mTelChangFlag = !TextUtils.isEmpty(charSequence);
                    } else {
                        mTelChangFlag = !(tel.equals(charSequence.toString()) || TextUtils.isEmpty(charSequence));
                    }
                    canChangePetTagInfo();
                });
        RxTextView.textChanges(mEmailEdit)
                .subscribe(charSequence -> {
                    String email = mPetTagBean.getEmail();
                    if (TextUtils.isEmpty(email)) {
                        mEmailChangeFlag = !TextUtils.isEmpty(charSequence);
                    } else {
                        mEmailChangeFlag = !(email.equals(charSequence.toString()) || TextUtils.isEmpty(charSequence));
                    }
                    canChangePetTagInfo();
                });
        RxTextView.textChanges(mWeChatEdit)
                .subscribe(charSequence -> {
                    String weChat = mPetTagBean.getWechat();
                    if (TextUtils.isEmpty(weChat)) {
                        mWeChatChangeFlag = !TextUtils.isEmpty(charSequence);
                    } else {
                        // Unlike the fields above, clearing a saved WeChat value counts as a
                        // change, and the same holds for reward and introduction.
                        mWeChatChangeFlag = !(weChat.equals(charSequence.toString()));
                    }
                    canChangePetTagInfo();
                });
        RxTextView.textChanges(mRewardEdit)
                .subscribe(charSequence -> {
                    String reward = mPetTagBean.getMoney();
                    if (TextUtils.isEmpty(reward)) {
                        mRewardChangeFlag = !TextUtils.isEmpty(charSequence);
                    } else {
                        mRewardChangeFlag = !(reward.equals(charSequence.toString()));
                    }
                    canChangePetTagInfo();
                });
        // The introduction view reports edits through its own listener rather than RxTextView.
        mIntroduceEdit.setContentChangedListener(c -> {
            String introduce = mPetTagBean.getRemarks();
            if (TextUtils.isEmpty(introduce)) {
                mIntroduceChangeFlag = !TextUtils.isEmpty(c);
            } else {
                mIntroduceChangeFlag = !(introduce.equals(c.toString()));
            }
            canChangePetTagInfo();
        });
    }

    /**
     * 修改按钮可否点击
     */
    private void canChangePetTagInfo() {
        // Required fields are trimmed, so whitespace-only input still disables Save, while the
        // flags compare untrimmed text.
        String tagIdText = mTagIdEdit.getText().toString().trim();
        String telText = mTelEdit.getText().toString().trim();
        String emailText = mEmailEdit.getText().toString().trim();
        if (tagIdText.isEmpty() || telText.isEmpty() || emailText.isEmpty()) {
            mSaveBtn.setEnabled(false);
        } else {
            mSaveBtn.setEnabled(mTagChangeFlag || mTelChangFlag || mEmailChangeFlag || mRewardChangeFlag || mWeChatChangeFlag || mIntroduceChangeFlag);
        }
    }

    @OnClick(R.id.iv_scan_qrcode)
    void onClick() {
        Intent intent = new Intent(this, ScanQRCodeActivity.class);
        startActivityForResult(intent, REQUEST_SCAN_QRCODE);
    }

    @OnClick(R.id.btn_save)
    void onSaveClick() {
        // Sends the current form rather than mPetTagBean, so unchanged fields are sent exactly as
        // shown.
        mPresenter.bindPetTag(packPetTagBean());
    }

    /**
     * Builds a fresh bean from the widgets on every call, taking the remarks from getInputContent
     * of the introduction view.
     */
    public PetTagBean packPetTagBean() {
        PetTagBean petTagBean = new PetTagBean();
        petTagBean.setPetId(mPetInfoBean.getId());
        petTagBean.setPetTag(mTagIdEdit.getText().toString());
        petTagBean.setTel(mTelEdit.getText().toString());
        petTagBean.setEmail(mEmailEdit.getText().toString());
        petTagBean.setWechat(mWeChatEdit.getText().toString());
        petTagBean.setMoney(mRewardEdit.getText().toString());
        petTagBean.setRemarks(mIntroduceEdit.getInputContent());
        return petTagBean;
    }
}
