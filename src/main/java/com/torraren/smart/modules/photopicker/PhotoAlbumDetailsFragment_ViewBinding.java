/*
 * Connects a PhotoAlbumDetailsFragment to its inflated views. The constructor looks up four
 * required views by id and stores them on the fragment. It routes taps on the preview and complete
 * views to the fragment's onClick through debouncing listeners. unbind reverses all of this and
 * can run only once.
 */
package com.torraren.smart.modules.photopicker;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class PhotoAlbumDetailsFragment_ViewBinding implements Unbinder {
  private PhotoAlbumDetailsFragment target;

  /**
   * Kept so unbind can detach the preview view's click listener later; the field below does the
   * same for the complete view.
   */
  private View view2131297354;

  private View view2131296339;

  @UiThread
  public PhotoAlbumDetailsFragment_ViewBinding(final PhotoAlbumDetailsFragment target,
      View source) {
    this.target = target;

    View view;
    target.mLlBottomContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_container, "field 'mLlBottomContainer'", LinearLayout.class);
    target.mRvAlbumDetails = Utils.findRequiredViewAsType(source, R.id.rv_album_details, "field 'mRvAlbumDetails'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'mTvPreview' and method 'onClick'");
    target.mTvPreview = Utils.castView(view, R.id.tv_preview, "field 'mTvPreview'", TextView.class);
    view2131297354 = view;
    // Both views forward to the same fragment onClick and pass the tapped view along; the
    // debouncing base suppresses rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_complete, "field 'mBtComplete' and method 'onClick'");
    target.mBtComplete = Utils.castView(view, R.id.bt_complete, "field 'mBtComplete'", TextView.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoAlbumDetailsFragment target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlBottomContainer = null;
    target.mRvAlbumDetails = null;
    target.mTvPreview = null;
    target.mBtComplete = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer keep it alive.
    view2131297354.setOnClickListener(null);
    view2131297354 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
