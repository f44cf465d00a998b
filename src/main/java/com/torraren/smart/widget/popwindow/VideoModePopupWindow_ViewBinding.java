/*
 * Binds the popup's three text views and their click handlers, in the form Butter Knife generates.
 * The constructor finds each required view in the inflated content, stores it in the target's
 * field, keeps its own reference to it and attaches a debouncing listener that calls the matching
 * handler. The unbind method undoes this once: it clears the target's fields and the listeners,
 * and a second call throws.
 */
package com.torraren.smart.widget.popwindow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class VideoModePopupWindow_ViewBinding implements Unbinder {
  private VideoModePopupWindow target;

  private View hdClickView;

  private View ldClickView;

  private View sdClickView;

  @UiThread
  public VideoModePopupWindow_ViewBinding(final VideoModePopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and castView throws if the
    // view is not a TextView; the strings name the field and method in that error.
    target.mHDText = Utils.castView(view = Utils.findRequiredView(source, R.id.text_hd, "field 'mHDText' and method 'onHDModeClick'"), R.id.text_hd, "field 'mHDText'", TextView.class);
    hdClickView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so rapid
    // taps do not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onHDModeClick();
      }
    });
    target.mLDText = Utils.castView(view = Utils.findRequiredView(source, R.id.text_ld, "field 'mLDText' and method 'onLDModeClick'"), R.id.text_ld, "field 'mLDText'", TextView.class);
    ldClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onLDModeClick();
      }
    });
    target.mSDText = Utils.castView(view = Utils.findRequiredView(source, R.id.text_sd, "field 'mSDText' and method 'onSDModeClick'"), R.id.text_sd, "field 'mSDText'", TextView.class);
    sdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onSDModeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoModePopupWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a repeated unbind hits the check above and
    // fails.
    this.target = null;

    target.mHDText = null;
    target.mLDText = null;
    target.mSDText = null;

    hdClickView.setOnClickListener(null);
    hdClickView = null;
    ldClickView.setOnClickListener(null);
    ldClickView = null;
    sdClickView.setOnClickListener(null);
    sdClickView = null;
  }
}
