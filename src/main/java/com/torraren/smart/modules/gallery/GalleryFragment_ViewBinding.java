/*
 * Binds GalleryFragment's photo ViewPager and MagicIndicator from a layout view on construction
 * and clears them on unbind. The constructor throws if either required view id is missing or has
 * the wrong type. Unbind drops the fragment reference first, so a second unbind throws instead of
 * clearing twice.
 */
package com.torraren.smart.modules.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GalleryFragment_ViewBinding implements Unbinder {
  private GalleryFragment target;

  @UiThread
  public GalleryFragment_ViewBinding(GalleryFragment target, View source) {
    this.target = target;

    target.mVpPhotos = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'mVpPhotos'", ViewPager.class);
    target.mMiIndicator = Utils.findRequiredViewAsType(source, R.id.mi_indicator, "field 'mMiIndicator'", MagicIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpPhotos = null;
    target.mMiIndicator = null;
  }
}
