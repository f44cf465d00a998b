/*
 * Binds the feeder plan list screen's views into fields of its activity and sends clicks on the
 * empty-state layout and the add button to the activity's onEmptyClick and onAddClick. The
 * constructor looks up each view by id and attaches listeners. unbind clears the fields and
 * detaches those listeners.
 */
package com.torraren.smart.modules.device.feeder.plan.list;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.modules.base.BaseActivity_ViewBinding;

public class FeederPlanListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeederPlanListActivity target;

  /**
   * Holds the empty-state layout so unbind can remove its click listener.
   */
  private View view2131296777;

  /**
   * Holds the add button so unbind can remove its click listener.
   */
  private View view2131296366;

  @UiThread
  public FeederPlanListActivity_ViewBinding(FeederPlanListActivity target) {
    // Searches the window's decor view, so any view in the whole activity layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeederPlanListActivity_ViewBinding(final FeederPlanListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is absent from the
    // layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_feed_plan_empty, "field 'mEmptyLayout' and method 'onEmptyClick'");
    target.mEmptyLayout = view;
    view2131296777 = view;
    // The debouncing listener drops rapid repeat taps, so onEmptyClick is not run twice for a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmptyClick();
      }
    });
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'mEmptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'mAddButton' and method 'onAddClick'");
    // castView checks that the found view really is a Button before assigning it.
    target.mAddButton = Utils.castView(view, R.id.btn_add, "field 'mAddButton'", Button.class);
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeederPlanListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyLayout = null;
    target.mEmptyText = null;
    target.mAddButton = null;

    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131296366.setOnClickListener(null);
    view2131296366 = null;

    super.unbind();
  }
}
