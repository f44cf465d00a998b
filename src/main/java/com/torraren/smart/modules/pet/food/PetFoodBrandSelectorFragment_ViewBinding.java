/*
 * Looks up the fragment's list, index bar and search box by id and assigns them to its fields.
 * unbind sets those fields back to null.
 */
package com.torraren.smart.modules.pet.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;

public class PetFoodBrandSelectorFragment_ViewBinding implements Unbinder {
  private PetFoodBrandSelectorFragment target;

  @UiThread
  public PetFoodBrandSelectorFragment_ViewBinding(PetFoodBrandSelectorFragment target,
      View source) {
    this.target = target;

    // A required lookup throws if the id is absent from the layout or the view is of a different
    // type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEditText'", DeleteEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PetFoodBrandSelectorFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mSearchEditText = null;
  }
}
