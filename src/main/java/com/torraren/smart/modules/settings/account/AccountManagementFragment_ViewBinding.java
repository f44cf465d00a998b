/*
 * Binds six CombinationButton views from an inflated layout into fields of an
 * AccountManagementFragment and later clears them. The constructor looks up each view by id under
 * the source view and assigns it. unbind must follow construction and can run only once, because
 * it drops the target reference that it checks.
 */
package com.torraren.smart.modules.settings.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.button.CombinationButton;

public class AccountManagementFragment_ViewBinding implements Unbinder {
  private AccountManagementFragment target;

  @UiThread
  public AccountManagementFragment_ViewBinding(AccountManagementFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing under source or the view is not a CombinationButton,
    // so a layout change that removes one of these buttons breaks binding here.
    target.mBindPhoneBtn = Utils.findRequiredViewAsType(source, R.id.bt_bind_phone, "field 'mBindPhoneBtn'", CombinationButton.class);
    target.mBindEmailBtn = Utils.findRequiredViewAsType(source, R.id.bt_bind_email, "field 'mBindEmailBtn'", CombinationButton.class);
    target.mBindQQBtn = Utils.findRequiredViewAsType(source, R.id.bt_bind_qq, "field 'mBindQQBtn'", CombinationButton.class);
    target.mBindWechatBtn = Utils.findRequiredViewAsType(source, R.id.bt_bind_wechat, "field 'mBindWechatBtn'", CombinationButton.class);
    target.mBindSinaBtn = Utils.findRequiredViewAsType(source, R.id.bt_bind_sina, "field 'mBindSinaBtn'", CombinationButton.class);
    target.mChangePwdBtn = Utils.findRequiredViewAsType(source, R.id.bt_change_password, "field 'mChangePwdBtn'", CombinationButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountManagementFragment target = this.target;
    // A second unbind finds target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBindPhoneBtn = null;
    target.mBindEmailBtn = null;
    target.mBindQQBtn = null;
    target.mBindWechatBtn = null;
    target.mBindSinaBtn = null;
    target.mChangePwdBtn = null;
  }
}
