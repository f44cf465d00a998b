/*
 * Finds the list and index bar views by id in the fragment's root view and assigns them to the
 * fragment. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind clears
 * both fields and its own target reference.
 */
package com.torraren.smart.modules.pet.food.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.torraren.smart.R;

public class PetFoodListFragment_ViewBinding implements Unbinder {

    private PetFoodListFragment target;

    @UiThread
    public PetFoodListFragment_ViewBinding(PetFoodListFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PetFoodListFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.mRecyclerView = null;
        target.mIndexBar = null;
    }
}
