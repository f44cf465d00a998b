/*
 * Binds four toolbar views in a FindSomeOneContainerFragment's layout. Only the right-hand text
 * view is stored on the fragment, in mTvToolbarRight, but all four send their clicks to the
 * fragment's onViewClicked through debouncing listeners. The constructor looks up each view in
 * source and throws if one is missing. unbind works once: it removes the listeners and drops the
 * references.
 */
package com.torraren.smart.modules.findsomeone.contianer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class FindSomeOneContainerFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a non-null value means the bindings are still active.
   */
  private FindSomeOneContainerFragment target;

  /**
   * These four view fields are kept only so unbind can remove their click listeners.
   */
  private View viewToolbarRight;

  private View viewToolbarLeft;

  private View viewToolbarCenter;

  private View viewToolbarRightTwo;

  @UiThread
  public FindSomeOneContainerFragment_ViewBinding(final FindSomeOneContainerFragment target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, naming the field and method in the message.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight' and method 'onViewClicked'");
    // Fails if the view found is not a TextView.
    target.mTvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    viewToolbarRight = view;
    // The debouncing listener stops rapid repeat taps from reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The same handler gets every one of the four views, passed in as v.
        target.onViewClicked(v);
      }
    });
    // The left, center and right-two views get only a click handler and no fragment field.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_center, "method 'onViewClicked'");
    viewToolbarCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right_two, "method 'onViewClicked'");
    viewToolbarRightTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindSomeOneContainerFragment target = this.target;
    // A second unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarRight = null;

    // Removing the listeners stops later clicks from reaching the fragment once it is unbound.
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
    viewToolbarCenter.setOnClickListener(null);
    viewToolbarCenter = null;
    viewToolbarRightTwo.setOnClickListener(null);
    viewToolbarRightTwo = null;
  }
}
