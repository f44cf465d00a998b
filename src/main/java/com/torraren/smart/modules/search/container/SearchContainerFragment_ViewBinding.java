/*
 * Binds the search field, cancel button, search bar container and fragment container from the
 * fragment's root view into SearchContainerFragment's fields. Clicks on the cancel button are
 * routed to onViewClicked. Unlike the activity binding, it implements Unbinder directly, so unbind
 * has no parent to call and releases everything itself.
 */
package com.torraren.smart.modules.search.container;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;

public class SearchContainerFragment_ViewBinding implements Unbinder {
  private SearchContainerFragment target;

  private View cancleView;

  @UiThread
  public SearchContainerFragment_ViewBinding(final SearchContainerFragment target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a DeleteEditText, so the layout must
    // provide this id.
    target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
    View view;
    // This single lookup serves both the cancel field and its click handler; the message names
    // both for the error case.
    view = Utils.findRequiredView(source, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancle' and method 'onViewClicked'");
    target.mFragmentInfoSearchCancle = Utils.castView(view, R.id.fragment_info_search_cancle, "field 'mFragmentInfoSearchCancle'", TextView.class);
    // Held so that unbind can remove the listener from the same view.
    cancleView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFragmentInfoSearchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_container, "field 'mFragmentInfoSearchContainer'", RelativeLayout.class);
    // The FrameLayout that receives the fragment's child content.
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
  }

  /**
   * Subclasses that override this must call it so the fields and listener are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchContainerFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.mFragmentInfoSearchEdittext = null;
    target.mFragmentInfoSearchCancle = null;
    target.mFragmentInfoSearchContainer = null;
    target.mFragmentContainer = null;

    // Detaching the listener stops it from calling into a fragment whose fields are now null.
    cancleView.setOnClickListener(null);
    cancleView = null;

  }
}
