/*
 * ButterKnife binding for the base fragment: the constructor finds the search box in the inflated
 * layout and stores it in mSearchView, and unbind clears that field again.
 */
package com.torraren.smart.modules.home.message.messagelist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.widget.TSSearchView;

public class BaseMessageConversationFragment_ViewBinding implements Unbinder {
  private BaseMessageConversationFragment target;

  @UiThread
  public BaseMessageConversationFragment_ViewBinding(BaseMessageConversationFragment target,
      View source) {
    this.target = target;

    // Fails if the layout has no view with the searchView id or the view is not a TSSearchView, so
    // the layout must keep that id.
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'mSearchView'", TSSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMessageConversationFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchView = null;
  }
}
