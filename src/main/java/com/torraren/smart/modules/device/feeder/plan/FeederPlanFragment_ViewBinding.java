/*
 * Connects FeederPlanFragment's annotated fields to views found by id in the inflated layout, and
 * routes taps on five views to the fragment's click methods. The constructor runs once after
 * inflation and fills the target's fields. Each click listener is debounced, so fast repeated taps
 * reach the fragment once. unbind undoes all of this, and calling it a second time throws.
 */
package com.torraren.smart.modules.device.feeder.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.torraren.smart.R;
import com.torraren.smart.widget.MultiNodeProgressBar;
import com.torraren.smart.widget.feeder.FeederView;

public class FeederPlanFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FeederPlanFragment target;

    /**
     * The clicked views are kept only so unbind can remove their listeners.
     */
    private View viewLayoutPlanBar;
    private View viewBtnAddFeed;
    private View viewLayoutCalendar;
    private View viewIvPre;
    private View viewIvNext;

    @UiThread
    public FeederPlanFragment_ViewBinding(final FeederPlanFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup is a required lookup, so a layout that lacks one of these ids fails at bind
        // time instead of leaving a null field in the fragment.
        target.mHeaderImg = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mHeaderImg'", ImageView.class);
        target.mProgressTv = Utils.findRequiredViewAsType(source, R.id.tv_feed_progress, "field 'mProgressTv'", TextView.class);
        target.mFeedTotalTv = Utils.findRequiredViewAsType(source, R.id.tv_feed_total, "field 'mFeedTotalTv'", TextView.class);
        target.mMultiNodeProgressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mMultiNodeProgressBar'", MultiNodeProgressBar.class);
        target.mFeederView = Utils.findRequiredViewAsType(source, R.id.feeder_view, "field 'mFeederView'", FeederView.class);
        target.mCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_layout, "field 'mCalendarLayout'", CalendarLayout.class);
        target.mYearMonthTv = Utils.findRequiredViewAsType(source, R.id.tv_year_month, "field 'mYearMonthTv'", TextView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
        target.mBottomSheetView = Utils.findRequiredView(source, R.id.design_bottom_sheet, "field 'mBottomSheetView'");
        target.mBottomSheetTv = Utils.findRequiredViewAsType(source, R.id.bottom_sheet_tv, "field 'mBottomSheetTv'", TextView.class);
        target.mHistoryLayout = Utils.findRequiredView(source, R.id.frame_layout, "field 'mHistoryLayout'");
        target.mHistoryTotalText = Utils.findRequiredViewAsType(source, R.id.text_feed_history_total, "field 'mHistoryTotalText'", TextView.class);
        target.mHistoryExecutedText = Utils.findRequiredViewAsType(source, R.id.text_feed_executed, "field 'mHistoryExecutedText'", TextView.class);
        target.mFeederHistoryView = Utils.findRequiredViewAsType(source, R.id.feeder_history_view, "field 'mFeederHistoryView'", FeederView.class);
        view = Utils.findRequiredView(source, R.id.layout_plan_bar, "method 'onFeedPlanSetClick'");
        viewLayoutPlanBar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFeedPlanSetClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_feed, "method 'onAddFeedSetClick'");
        viewBtnAddFeed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddFeedSetClick();
            }
        });
        // layout_calendar, iv_pre and iv_next all call the same handler and pass the clicked view,
        // which onCalendarClick uses to tell them apart by id.
        view = Utils.findRequiredView(source, R.id.layout_calendar, "method 'onCalendarClick'");
        viewLayoutCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCalendarClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pre, "method 'onCalendarClick'");
        viewIvPre = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCalendarClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_next, "method 'onCalendarClick'");
        viewIvNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCalendarClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FeederPlanFragment target = this.target;
        // A second unbind finds no target and throws instead of silently clearing anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a later unbind call fails even if clearing
        // stops partway through.
        this.target = null;

        // Clearing the fields stops the fragment from holding views from a layout that is gone.
        target.mHeaderImg = null;
        target.mProgressTv = null;
        target.mFeedTotalTv = null;
        target.mMultiNodeProgressBar = null;
        target.mFeederView = null;
        target.mCalendarLayout = null;
        target.mYearMonthTv = null;
        target.mCalendarView = null;
        target.mBottomSheetView = null;
        target.mBottomSheetTv = null;
        target.mHistoryLayout = null;
        target.mHistoryTotalText = null;
        target.mHistoryExecutedText = null;
        target.mFeederHistoryView = null;

        // Listeners are removed before the references are dropped, since each listener still holds
        // the fragment as its target.
        viewLayoutPlanBar.setOnClickListener(null);
        viewLayoutPlanBar = null;
        viewBtnAddFeed.setOnClickListener(null);
        viewBtnAddFeed = null;
        viewLayoutCalendar.setOnClickListener(null);
        viewLayoutCalendar = null;
        viewIvPre.setOnClickListener(null);
        viewIvPre = null;
        viewIvNext.setOnClickListener(null);
        viewIvNext = null;
    }
}
