/*
 * Binds PetBreedSelectorFragment's views and clicks through Butter Knife's Unbinder. The
 * constructor looks up each view by id, stores it in the fragment's fields and attaches debounced
 * click listeners, and unbind reverses all of that. The three clickable views are also kept in
 * this object, so unbind can remove their listeners after the fragment's fields are nulled.
 */
package com.torraren.smart.modules.pet.petbreed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;

public class PetBreedSelectorFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  private PetBreedSelectorFragment target;

  /**
   * The clickable views are kept here so unbind can detach their listeners.
   */
  private View viewCategoryCat;
  private View viewCategoryDog;
  private View viewNext;

  @UiThread
  public PetBreedSelectorFragment_ViewBinding(final PetBreedSelectorFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEditText'", DeleteEditText.class);
    target.mCategorySelectorLayout = Utils.findRequiredView(source, R.id.cl_category_selector, "field 'mCategorySelectorLayout'");
    // This view backs both a field and a click method, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.iv_category_cat, "field 'mCatImg' and method 'onCategoryClick'");
    target.mCatImg = Utils.castView(view, R.id.iv_category_cat, "field 'mCatImg'", ImageView.class);
    viewCategoryCat = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // fires once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Cat and dog share one handler, which gets the clicked view so it can tell them apart.
        target.onCategoryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_category_dog, "field 'mDogImg' and method 'onCategoryClick'");
    target.mDogImg = Utils.castView(view, R.id.iv_category_dog, "field 'mDogImg'", ImageView.class);
    viewCategoryDog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCategoryClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mNextBtn' and method 'onNextClick'");
    target.mNextBtn = Utils.castView(view, R.id.btn_next, "field 'mNextBtn'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onNextClick takes no view, so the clicked view is not passed on.
        target.onNextClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PetBreedSelectorFragment target = this.target;
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mIndexBar = null;
    target.mSearchEditText = null;
    target.mCategorySelectorLayout = null;
    target.mCatImg = null;
    target.mDogImg = null;
    target.mNextBtn = null;

    // Removing the listeners stops the views from reaching the fragment after unbinding.
    viewCategoryCat.setOnClickListener(null);
    viewCategoryCat = null;
    viewCategoryDog.setOnClickListener(null);
    viewCategoryDog = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
