/*
 * Connects the fragment's view fields to views looked up by resource id in the inflated layout,
 * and later detaches them. The constructor assigns all ten fields at once, so every listed id must
 * exist in the layout passed as source. unbind reverses this by dropping the target and nulling
 * each field, so the fragment stops holding view references. It can run only once per binding.
 */
package com.torraren.smart.modules.home.mine.mycode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.EmptyView;
import com.zhiyicx.baseproject.widget.UserAvatarView;

public class MyCodeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value marks the binding as already
   * cleared.
   */
  private MyCodeFragment target;

  @UiThread
  public MyCodeFragment_ViewBinding(MyCodeFragment target, View source) {
    this.target = target;

    // A missing id raises an exception here, and the quoted field name appears in its message.
    // This field gets a plain View with no cast.
    target.mUserLayout = Utils.findRequiredView(source, R.id.layout_user, "field 'mUserLayout'");
    // The typed lookup also casts the found view, so a layout whose view at this id is of another
    // class fails here too.
    target.mIvUserCode = Utils.findRequiredViewAsType(source, R.id.iv_user_code, "field 'mIvUserCode'", ImageView.class);
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'mUserAvatar'", UserAvatarView.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", AppCompatTextView.class);
    target.mUserDomainText = Utils.findRequiredViewAsType(source, R.id.tv_user_domain, "field 'mUserDomainText'", AppCompatTextView.class);
    target.mSexImg = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mSexImg'", ImageView.class);
    // The typed lookups follow the same pattern: a missing or wrongly typed view stops binding at
    // that field.
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", EmptyView.class);
    target.mFeedTv = Utils.findRequiredViewAsType(source, R.id.tv_feed_count, "field 'mFeedTv'", TextView.class);
    target.mFansTv = Utils.findRequiredViewAsType(source, R.id.tv_fans_count, "field 'mFansTv'", TextView.class);
    target.mBeLikeTv = Utils.findRequiredViewAsType(source, R.id.tv_be_liked_count, "field 'mBeLikeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCodeFragment target = this.target;
    // A second unbind call lands here and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the binding object itself no longer points at
    // the fragment.
    this.target = null;

    target.mUserLayout = null;
    target.mIvUserCode = null;
    target.mUserAvatar = null;
    target.mTvUserName = null;
    target.mUserDomainText = null;
    target.mSexImg = null;
    target.mEmptyView = null;
    target.mFeedTv = null;
    target.mFansTv = null;
    target.mBeLikeTv = null;
  }
}
