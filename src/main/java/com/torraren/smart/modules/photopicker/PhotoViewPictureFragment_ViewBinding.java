/*
 * Binds a PhotoViewPictureFragment's animation ImageView from a root view and later releases it;
 * the constructor sets the field, and unbind nulls it and may run only once.
 */
package com.torraren.smart.modules.photopicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class PhotoViewPictureFragment_ViewBinding implements Unbinder {
  private PhotoViewPictureFragment target;

  @UiThread
  public PhotoViewPictureFragment_ViewBinding(PhotoViewPictureFragment target, View source) {
    this.target = target;

    // Fails during binding if the layout lacks this id or holds another view type.
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'ivAnimation'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewPictureFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnimation = null;
  }
}
