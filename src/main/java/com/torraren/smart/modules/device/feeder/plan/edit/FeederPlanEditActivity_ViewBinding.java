/*
 * Binds the activity's views and click handlers from a source view. The constructor looks up each
 * required id, stores the views in the activity's fields, and attaches debounced listeners that
 * call onRepeatTimeClick, onConfirmClick and onFeedTimeClick. The three clickable views are kept
 * so unbind can detach their listeners. unbind then clears the activity fields and the parent's
 * bindings, and it can run once.
 */
package com.torraren.smart.modules.device.feeder.plan.edit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.modules.base.BaseActivity_ViewBinding;
import com.torraren.smart.widget.feeder.FeedAmountRecyclerView;

public class FeederPlanEditActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FeederPlanEditActivity target;

  private View view2131296790;

  private View view2131296374;

  private View view2131296778;

  @UiThread
  public FeederPlanEditActivity_ViewBinding(FeederPlanEditActivity target) {
    // Uses the window's decor view as the source, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeederPlanEditActivity_ViewBinding(final FeederPlanEditActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so the
    // layout must contain every bound id.
    target.mFeedTimeText = Utils.findRequiredViewAsType(source, R.id.tv_feed_time, "field 'mFeedTimeText'", TextView.class);
    target.mMealNameText = Utils.findRequiredViewAsType(source, R.id.text_feeder_plan_name, "field 'mMealNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_repeat_time, "field 'mRepeatTimeView' and method 'onRepeatTimeClick'");
    target.mRepeatTimeView = view;
    view2131296790 = view;
    // The debouncing listener ignores a click that arrives in quick succession after one it has
    // just handled, so a rapid double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRepeatTimeClick();
      }
    });
    target.mRepeatTimeText = Utils.findRequiredViewAsType(source, R.id.tv_repeat_time, "field 'mRepeatTimeText'", TextView.class);
    target.mFeedAmountText = Utils.findRequiredViewAsType(source, R.id.text_feed_amount, "field 'mFeedAmountText'", TextView.class);
    target.mFeedAmountRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_feed_amount, "field 'mFeedAmountRecyclerView'", FeedAmountRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mConfirmBtn' and method 'onConfirmClick'");
    // The view is found once and cast, because it serves both as the Button field and as the
    // holder of the confirm listener.
    target.mConfirmBtn = Utils.castView(view, R.id.btn_confirm, "field 'mConfirmBtn'", Button.class);
    view2131296374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feed_time, "method 'onFeedTimeClick'");
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedTimeClick();
      }
    });
  }

  @Override
  public void unbind() {
    FeederPlanEditActivity target = this.target;
    // target is set to null below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeedTimeText = null;
    target.mMealNameText = null;
    target.mRepeatTimeView = null;
    target.mRepeatTimeText = null;
    target.mFeedAmountText = null;
    target.mFeedAmountRecyclerView = null;
    target.mConfirmBtn = null;

    // Detaching the listeners drops the handlers' reference to the activity before the view fields
    // are cleared.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296374.setOnClickListener(null);
    view2131296374 = null;
    view2131296778.setOnClickListener(null);
    view2131296778 = null;

    super.unbind();
  }
}
