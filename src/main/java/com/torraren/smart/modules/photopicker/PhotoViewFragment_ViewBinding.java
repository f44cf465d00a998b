/*
 * Wires the photo-view fragment's fields to views found by id under a root view, and routes clicks
 * on the complete button to the fragment's onClick through a debouncing listener. Each lookup is
 * required, so a missing id or wrong view type fails while binding. unbind nulls every field,
 * detaches the listener from the button held in mBtCompleteView, and may run only once.
 */
package com.torraren.smart.modules.photopicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class PhotoViewFragment_ViewBinding implements Unbinder {
  private PhotoViewFragment target;

  /**
   * Kept apart from target.mBtComplete so that unbind can still reach the button to remove its
   * click listener after the fragment's fields are nulled.
   */
  private View mBtCompleteView;

  @UiThread
  public PhotoViewFragment_ViewBinding(final PhotoViewFragment target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'mViewPager'", ViewPager.class);
    target.mRbSelectPhoto = Utils.findRequiredViewAsType(source, R.id.rb_select_photo, "field 'mRbSelectPhoto'", CheckBox.class);
    // Fetched once as a plain View so the same instance serves the typed field, the listener and
    // mBtCompleteView.
    View view = Utils.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onClick'");
    target.mBtComplete = Utils.castView(view, R.id.bt_complete, "field 'mBtComplete'", TextView.class);
    mBtCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mActivityPhotoView = Utils.findRequiredViewAsType(source, R.id.activity_photo_view, "field 'mActivityPhotoView'", LinearLayout.class);
    target.mRlBottomContainer = Utils.findRequiredViewAsType(source, R.id.rl_bottom_container, "field 'mRlBottomContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRbSelectPhoto = null;
    target.mBtComplete = null;
    target.mActivityPhotoView = null;
    target.mRlBottomContainer = null;

    mBtCompleteView.setOnClickListener(null);
    mBtCompleteView = null;
  }
}
