/*
 * Looks up the picture-toll fragment's views in a root view with ButterKnife, stores them in the
 * fragment's fields, and sends clicks on the top button to the fragment's onViewClicked. The
 * constructor does all binding at once; unbind reverses it. unbind may run only once per binding,
 * because its first step clears the stored target and a second call throws.
 */
package com.torraren.smart.modules.dynamic.send.picture_toll;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

/**
 * Holds the fragment and the one clickable view so that unbind can later null the fragment's view
 * fields and detach the listener.
 */
public class PictureTollFragment_ViewBinding implements Unbinder {
  private PictureTollFragment target;

  /**
   * Keeps the top button's View, which is also the fragment's mBtTop, so unbind can remove its
   * click listener after the fragment's fields are cleared.
   */
  private View view2131296363;

  @UiThread
  public PictureTollFragment_ViewBinding(final PictureTollFragment target, View source) {
    this.target = target;

    View view;
    target.mTvChooseTipTollWays = Utils.findRequiredViewAsType(source, R.id.tv_choose_tip_toll_ways, "field 'mTvChooseTipTollWays'", TextView.class);
    target.mRbWaysOne = Utils.findRequiredViewAsType(source, R.id.rb_ways_one, "field 'mRbWaysOne'", RadioButton.class);
    target.mRbWaysTwo = Utils.findRequiredViewAsType(source, R.id.rb_ways_two, "field 'mRbWaysTwo'", RadioButton.class);
    target.mRbDaysGroupTollWays = Utils.findRequiredViewAsType(source, R.id.rb_days_group_toll_ways, "field 'mRbDaysGroupTollWays'", RadioGroup.class);
    target.mTvChooseTip = Utils.findRequiredViewAsType(source, R.id.tv_choose_tip, "field 'mTvChooseTip'", TextView.class);
    target.mRbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'mRbOne'", RadioButton.class);
    target.mRbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'mRbTwo'", RadioButton.class);
    target.mRbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'mRbThree'", RadioButton.class);
    target.mRbDaysGroup = Utils.findRequiredViewAsType(source, R.id.rb_days_group, "field 'mRbDaysGroup'", RadioGroup.class);
    target.mVLine = Utils.findRequiredView(source, R.id.v_line, "field 'mVLine'");
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    // The button is looked up as a plain View first because the same object is needed twice: cast
    // into the TextView field and given the click listener. The description string names both
    // uses, so a missing view reports both in ButterKnife's error.
    view = Utils.findRequiredView(source, R.id.bt_top, "field 'mBtTop' and method 'onViewClicked'");
    target.mBtTop = Utils.castView(view, R.id.bt_top, "field 'mBtTop'", TextView.class);
    view2131296363 = view;
    // A debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.mCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mCustomMoney'", TextView.class);
  }

  /**
   * Sub-classes overriding this must call super, as the annotation requires, or the fields and
   * listener stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    PictureTollFragment target = this.target;
    // Reading target into a local and then nulling the field makes a second unbind fail fast with
    // this exception instead of nulling fields on a fragment that may be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvChooseTipTollWays = null;
    target.mRbWaysOne = null;
    target.mRbWaysTwo = null;
    target.mRbDaysGroupTollWays = null;
    target.mTvChooseTip = null;
    target.mRbOne = null;
    target.mRbTwo = null;
    target.mRbThree = null;
    target.mRbDaysGroup = null;
    target.mVLine = null;
    target.mEtInput = null;
    target.mBtTop = null;
    target.mCustomMoney = null;

    // Detaching the listener matters because the anonymous listener captures the fragment; leaving
    // it set would keep the fragment reachable from the view.
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
  }
}
