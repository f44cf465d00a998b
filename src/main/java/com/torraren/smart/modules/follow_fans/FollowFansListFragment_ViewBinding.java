/*
 * Connects taps on tv_search in the fragment's view to the fragment's onClick, and unbind removes
 * that link. findRequiredView throws if the view has no tv_search.
 */
package com.torraren.smart.modules.follow_fans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class FollowFansListFragment_ViewBinding implements Unbinder {
  private FollowFansListFragment target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131297371;

  @UiThread
  public FollowFansListFragment_ViewBinding(FollowFansListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view2131297371 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a rapid
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener means the view no longer holds a reference back to the fragment.
    view2131297371.setOnClickListener(null);
    view2131297371 = null;
  }
}
