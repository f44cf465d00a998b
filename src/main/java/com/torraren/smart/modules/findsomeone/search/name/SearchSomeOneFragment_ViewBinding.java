/*
 * Binds SearchSomeOneFragment's views and click handlers with ButterKnife. The constructor finds
 * the search edit text, search container, cancel text, recommend text and an ll_container view in
 * the source layout and stores them on the fragment. It also routes clicks on the cancel and back
 * views to the fragment's onClick. unbind reverses this exactly once, nulling the fragment's
 * fields and the listeners, and any later call throws.
 */
package com.torraren.smart.modules.findsomeone.search.name;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;

public class SearchSomeOneFragment_ViewBinding implements Unbinder {
  private SearchSomeOneFragment target;

  /**
   * Keeps the cancel view so unbind can remove its listener.
   */
  private View view2131296563;

  /**
   * Keeps the back view, which has no fragment field and is held only here for unbind.
   */
  private View view2131296561;

  @UiThread
  public SearchSomeOneFragment_ViewBinding(final SearchSomeOneFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mFragmentInfoSearchEdittext = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdittext'", DeleteEditText.class);
    target.mFragmentInfoSearchContainer = Utils.findRequiredViewAsType(source, R.id.fragment_search_container, "field 'mFragmentInfoSearchContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fragment_search_cancle, "field 'mTvSearchCancel' and method 'onClick'");
    target.mTvSearchCancel = Utils.castView(view, R.id.fragment_search_cancle, "field 'mTvSearchCancel'", TextView.class);
    view2131296563 = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables clicks. It
    // then forwards the tap to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRecommentUser = Utils.findRequiredViewAsType(source, R.id.tv_recomment_user, "field 'mRecommentUser'", TextView.class);
    target.mLlContainer = Utils.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    // The back view is looked up only to attach a listener, and it is not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_search_back, "method 'onClick'");
    view2131296561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchSomeOneFragment target = this.target;
    // A null target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields so it holds no views after unbinding.
    target.mFragmentInfoSearchEdittext = null;
    target.mFragmentInfoSearchContainer = null;
    target.mTvSearchCancel = null;
    target.mRecommentUser = null;
    target.mLlContainer = null;

    // Removing the listeners drops their references to the fragment.
    view2131296563.setOnClickListener(null);
    view2131296563 = null;
    view2131296561.setOnClickListener(null);
    view2131296561 = null;
  }
}
