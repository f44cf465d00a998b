/*
 * Connects the fragment's annotated fields to views in its layout and wires the confirm view's
 * click to onConfirmClick. The constructor looks up each view by id and assigns it. unbind
 * reverses this, clearing the fields and the click listener, and may run only once per binding.
 */
package com.torraren.smart.modules.selector.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;

public class UserSelectorFragment_ViewBinding implements Unbinder {
  private UserSelectorFragment target;

  /**
   * Keeps the confirm view so unbind can detach its listener after the fragment's field has been
   * cleared.
   */
  private View view2131297235;

  @UiThread
  public UserSelectorFragment_ViewBinding(final UserSelectorFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is absent
    // from source or the view has the wrong type.
    target.mFragmentSearchBack = Utils.findRequiredViewAsType(source, R.id.fragment_search_back, "field 'mFragmentSearchBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmText' and method 'onConfirmClick'");
    target.mConfirmText = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmText'", TextView.class);
    view2131297235 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still pending,
    // so a double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
    target.mStubToptip = Utils.findRequiredViewAsType(source, R.id.stub_toptip, "field 'mStubToptip'", ViewStub.class);
    target.mSwipeTarget = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mSwipeTarget'", RecyclerView.class);
    target.mRefreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshlayout'", SmartRefreshLayout.class);
    target.mStubEmptyView = Utils.findRequiredViewAsType(source, R.id.stub_empty_view, "field 'mStubEmptyView'", ViewStub.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserSelectorFragment target = this.target;
    // A second unbind finds target already null and throws, rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentSearchBack = null;
    target.mConfirmText = null;
    target.mFragmentInfoSearchEdittext = null;
    target.mStubToptip = null;
    target.mSwipeTarget = null;
    target.mRefreshlayout = null;
    target.mStubEmptyView = null;
    target.mLlContainer = null;

    view2131297235.setOnClickListener(null);
    view2131297235 = null;
  }
}
