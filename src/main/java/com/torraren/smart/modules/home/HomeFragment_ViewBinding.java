/*
 * ButterKnife binding for HomeFragment: the constructor finds the bottom navigation bar and the
 * view pager in the source view by id and assigns them to the fragment, failing if either is
 * missing or of the wrong type. unbind clears both fields and works only once.
 */
package com.torraren.smart.modules.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.widget.BottomNavigationViewEx;
import com.zhiyicx.common.widget.NoPullViewPager;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.mNavigation = Utils.findRequiredViewAsType(source, R.id.navigation_bottom, "field 'mNavigation'", BottomNavigationViewEx.class);
    target.mVpHome = Utils.findRequiredViewAsType(source, R.id.vp_home, "field 'mVpHome'", NoPullViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigation = null;
    target.mVpHome = null;
  }
}
