/*
 * Connects a SearchFriendsFragment to its layout. The constructor finds the search edit box and
 * two buttons in the source view, stores the box in the fragment and routes clicks on both buttons
 * to the fragment's onClick. unbind() reverses this and can succeed only once per binding.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;

public class SearchFriendsFragment_ViewBinding implements Unbinder {
  private SearchFriendsFragment target;

  private View fragmentSearchBackView;

  private View fragmentSearchCancelView;

  @UiThread
  public SearchFriendsFragment_ViewBinding(final SearchFriendsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a DeleteEditText; the quoted text names the
    // field in that error.
    target.mFragmentInfoSearchEdit = Utils.findRequiredViewAsType(source, R.id.fragment_info_search_edittext, "field 'mFragmentInfoSearchEdit'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.fragment_search_back, "method 'onClick'");
    fragmentSearchBackView = view;
    // The debouncing listener ignores a further click that arrives before the current one has been
    // handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_search_cancel, "method 'onClick'");
    fragmentSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFriendsFragment target = this.target;
    // A second unbind() finds target null and throws, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentInfoSearchEdit = null;

    // Clearing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer hold it.
    fragmentSearchBackView.setOnClickListener(null);
    fragmentSearchBackView = null;
    fragmentSearchCancelView.setOnClickListener(null);
    fragmentSearchCancelView = null;
  }
}
