/*
 * Connects SmartPetTagActivity's annotated fields and click handlers to views in the layout, and
 * later detaches them. The constructor looks up each required view by id and assigns it to the
 * activity. It keeps the save button and the scan icon in fields so that unbind can remove their
 * listeners. unbind clears every reference and may run only once.
 */
package com.torraren.smart.modules.pet.tag;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.modules.base.BaseActivity_ViewBinding;
import com.torraren.smart.widget.UserInfoInroduceInputView;

public class SmartPetTagActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SmartPetTagActivity target;

  private View view2131296383;

  private View view2131296733;

  @UiThread
  public SmartPetTagActivity_ViewBinding(SmartPetTagActivity target) {
    // With no explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmartPetTagActivity_ViewBinding(final SmartPetTagActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mTagIdEdit = Utils.findRequiredViewAsType(source, R.id.edit_pet_tag_id, "field 'mTagIdEdit'", EditText.class);
    target.mTelEdit = Utils.findRequiredViewAsType(source, R.id.edit_pet_tag_contact_tel, "field 'mTelEdit'", EditText.class);
    target.mEmailEdit = Utils.findRequiredViewAsType(source, R.id.edit_pet_tag_contact_email, "field 'mEmailEdit'", EditText.class);
    target.mRewardEdit = Utils.findRequiredViewAsType(source, R.id.edit_pet_tag_reward, "field 'mRewardEdit'", EditText.class);
    target.mWeChatEdit = Utils.findRequiredViewAsType(source, R.id.edit_pet_tag_wechat, "field 'mWeChatEdit'", EditText.class);
    target.mIntroduceEdit = Utils.findRequiredViewAsType(source, R.id.edit_pet_introduce, "field 'mIntroduceEdit'", UserInfoInroduceInputView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mSaveBtn' and method 'onSaveClick'");
    target.mSaveBtn = Utils.castView(view, R.id.btn_save, "field 'mSaveBtn'", Button.class);
    // Kept so that unbind can drop the save button's click listener.
    view2131296383 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not send two bind requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    // The scan icon binds only a click handler, not a field.
    view = Utils.findRequiredView(source, R.id.iv_scan_qrcode, "method 'onClick'");
    view2131296733 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SmartPetTagActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagIdEdit = null;
    target.mTelEdit = null;
    target.mEmailEdit = null;
    target.mRewardEdit = null;
    target.mWeChatEdit = null;
    target.mIntroduceEdit = null;
    target.mSaveBtn = null;

    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296733.setOnClickListener(null);
    view2131296733 = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
