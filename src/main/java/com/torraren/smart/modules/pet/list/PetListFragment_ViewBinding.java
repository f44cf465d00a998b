/*
 * Binds the add button of PetListFragment to onAddClick and removes that binding in unbind().
 */
package com.torraren.smart.modules.pet.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class PetListFragment_ViewBinding implements Unbinder {
  private PetListFragment target;

  private View btnAdd;

  @UiThread
  public PetListFragment_ViewBinding(final PetListFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout has no btn_add. DebouncingOnClickListener drops taps
    // that arrive before the previous one has been handled.
    view = Utils.findRequiredView(source, R.id.btn_add, "method 'onAddClick'");
    btnAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind() throws. Clearing target, the listener and btnAdd drops this binding's
    // references to the fragment and its view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnAdd.setOnClickListener(null);
    btnAdd = null;
  }
}
