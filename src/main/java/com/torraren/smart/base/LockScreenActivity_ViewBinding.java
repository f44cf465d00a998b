/*
 * Wires the five @BindView fields of LockScreenActivity to their views by id and clears them again
 * on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches a given root view.
 */
package com.torraren.smart.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torraren.smart.R;

public class LockScreenActivity_ViewBinding implements Unbinder {
  private LockScreenActivity target;

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LockScreenActivity_ViewBinding(LockScreenActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong view type, and the quoted field
    // name appears in the error message.
    target.mPetImg = Utils.findRequiredViewAsType(source, R.id.img_pet, "field 'mPetImg'", RoundedImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mNameTv'", TextView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTimeTv'", TextView.class);
    target.mDistanceTv = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'mDistanceTv'", TextView.class);
    target.mLockSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mLockSeekBar'", AppCompatSeekBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LockScreenActivity target = this.target;
    // A second unbind throws instead of doing nothing, because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields are nulled, so the guard above catches any later unbind
    // call.
    this.target = null;

    target.mPetImg = null;
    target.mNameTv = null;
    target.mTimeTv = null;
    target.mDistanceTv = null;
    target.mLockSeekBar = null;
  }
}
