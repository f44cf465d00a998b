/*
 * Drives a pet feeder screen that shows today's feeding plan and progress, the plan history for a
 * day picked on a calendar, and a bottom sheet that reveals that history. The host activity's
 * intent supplies the pet and device, and the device's getMac() value keys every presenter
 * request. The presenter answers through setCurrentFeedPlan, setCalendarScheme and
 * setFeederHistory, which fill the views and keep mPlanList for the plan list screen. Each resume
 * reloads cached data first and then fresh data, so edits made on the list, edit or settings
 * screens show up on return.
 */
package com.torraren.smart.modules.device.feeder.plan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetBehavior;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.FeederHistoryBean;
import com.torraren.smart.data.beans.FeederPlanItemBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.feeder.plan.edit.FeederPlanEditActivity;
import com.torraren.smart.modules.device.feeder.plan.list.FeederPlanListActivity;
import com.torraren.smart.modules.device.feeder.set.FeederSetActivity;
import com.torraren.smart.widget.MultiNodeProgressBar;
import com.torraren.smart.widget.feeder.FeederView;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhiyicx.common.utils.UIUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Map;

public class FeederPlanFragment extends TSFragment<FeederPlanContract.Presenter> implements FeederPlanContract.View {


    /**
     * Read from the host activity intent in initData, which closes the activity if either bean is
     * missing.
     */
    private PetInfoBean mPetInfoBean;
    private PetDeviceBean mPetDeviceBean;
    @BindView(R.id.iv_header)
    ImageView mHeaderImg;
    @BindView(R.id.tv_feed_progress)
    TextView mProgressTv;
    @BindView(R.id.tv_feed_total)
    TextView mFeedTotalTv;
    @BindView(R.id.progress)
    MultiNodeProgressBar mMultiNodeProgressBar;
    @BindView(R.id.feeder_view)
    FeederView mFeederView;
    @BindView(R.id.calendar_layout)
    CalendarLayout mCalendarLayout;
    @BindView(R.id.tv_year_month)
    TextView mYearMonthTv;
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.design_bottom_sheet)
    View mBottomSheetView;
    @BindView(R.id.bottom_sheet_tv)
    TextView mBottomSheetTv;
    @BindView(R.id.frame_layout)
    View mHistoryLayout;
    @BindView(R.id.text_feed_history_total)
    TextView mHistoryTotalText;
    @BindView(R.id.text_feed_executed)
    TextView mHistoryExecutedText;
    @BindView(R.id.feeder_history_view)
    FeederView mFeederHistoryView;

    /**
     * Slide offset from the previous onSlide call, used to tell whether the sheet is moving up or
     * down.
     */
    private float mLastOffset = 0f;

    /**
     * Latest plans from setCurrentFeedPlan, handed to the plan list screen when the plan bar is
     * tapped; it stays empty until the first result arrives.
     */
    private ArrayList<FeederPlanItemBean> mPlanList = new ArrayList<>();

    public static FeederPlanFragment newInstance(Bundle bundle) {
        FeederPlanFragment feederPlanFragment = new FeederPlanFragment();
        feederPlanFragment.setArguments(bundle);
        return feederPlanFragment;
    }

    @Override
    protected void setRightClick() {
        // Forwards the host intent's pet and device extras rather than the fields, so the settings
        // screen gets exactly what this screen was opened with.
        startActivity(new Intent(mActivity, FeederSetActivity.class)
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mActivity.getIntent().getParcelableExtra(IntentExtra.PET_INFO_DATA))
                .putExtra(IntentExtra.PET_DEVICE_DATA, (Parcelable) mActivity.getIntent().getParcelableExtra(IntentExtra.PET_DEVICE_DATA)));
    }

    @Override
    protected int setRightImg() {
        return R.drawable.ic_device_setting;
    }

    @Override
    public void onResume() {
        super.onResume();
        // For both the plan and the history, the cached copy is requested before the live one, so
        // the screen fills quickly and is then overwritten by the newer data.
        if (mPresenter != null) {
            // 更新一遍今日进食情况吧
            mPresenter.getCurrentFeedPlanFromDB(mPetDeviceBean.getMac());
            mPresenter.getCurrentFeedPlan(mPetDeviceBean.getMac());
            mPresenter.getCacheFeedPlanHistory(mPetDeviceBean.getMac());
            mPresenter.getFeedPlanHistory(mPetDeviceBean.getMac());
        }
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_feeder_plan;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_walk_the_pet;
    }


    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The sheet's label shows one text when the sheet can be collapsed and another when it can
        // be expanded.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(mBottomSheetView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // The darker translucent background is set only once the sheet is fully open;
                // onSlide's other branch clears it again.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mBottomSheetTv.setBackgroundColor(Color.parseColor("#33000000"));
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                // Reads as offset 1 or (moving down and not yet at 0). For example, last 0.8 and
                // now 0.6 gives the hide text with a down arrow, while last 0.4 and now 0.6, or
                // any offset of 0, gives the show text with an up arrow.
                if (slideOffset == 1 || mLastOffset > slideOffset && slideOffset != 0) {
                    // 当前状态 降低
                    mBottomSheetTv.setText(R.string.feeder_plan_down_hide_history);
                    mBottomSheetTv.setCompoundDrawables(null, null, null, UIUtils.getCompoundDrawables(getContext(), R.drawable.ic_down_white));
                } else {
                    mBottomSheetTv.setText(R.string.feeder_plan_up_show_history);
                    mBottomSheetTv.setBackgroundColor(Color.parseColor("#00000000"));
                    mBottomSheetTv.setCompoundDrawables(null, null, null, UIUtils.getCompoundDrawables(getContext(), R.drawable.ic_up_white));
                }
                mLastOffset = slideOffset;
            }
        });
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void initData() {
        mPetInfoBean = mActivity.getIntent().getParcelableExtra(IntentExtra.PET_INFO_DATA);
        mPetDeviceBean = mActivity.getIntent().getParcelableExtra(IntentExtra.PET_DEVICE_DATA);
        // Without both beans there is no device key for any request, so the screen closes instead
        // of loading.
        if (mPetInfoBean == null || mPetDeviceBean == null) {
            getActivity().finish();
            return;
        }
        setCenterText(mPetInfoBean.getName());
        Glide.with(mHeaderImg.getContext()).load(mPetInfoBean.getAvatar()).into(mHeaderImg);

        mCalendarView.scrollToSelectCalendar();
        // The month is zero padded, so month 3 shows as "03" after the year and a dash.
        mYearMonthTv.setText(String.format("%s-%02d", mCalendarView.getCurYear(), mCalendarView.getCurMonth()));
        mCalendarView.setOnMonthChangeListener((year, month) -> {
            Calendar calendar = new Calendar();
            calendar.setYear(year);
            calendar.setMonth(month);
            calendar.setDay(1);
            mYearMonthTv.setText(String.format("%s-%02d", year, month));
        });
        // Picking a day loads that day's cached history, which reaches the view through
        // setFeederHistory.
        mCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // 获取喂养历史
                mPresenter.getCacheFeedPlanHistoryForDate(mPetDeviceBean.getMac(), TimeUtils.getYeayMonthDay(calendar.getTimeInMillis()));
            }
        });
        // The refresh button requests only the live plan and skips the cached copy.
        mFeederView.setOnRefreshClickListener(() -> {
            mPresenter.getCurrentFeedPlan(mPetDeviceBean.getMac());
        });
        // 获取喂养历史
        mPresenter.getCacheFeedPlanHistoryForDate(mPetDeviceBean.getMac(), TimeUtils.getYeayMonthDay(System.currentTimeMillis()));

    }

    @OnClick(R.id.layout_plan_bar)
    void onFeedPlanSetClick() {
        // Passes the current mPlanList so the list screen can open without fetching again.
        startActivity(new Intent(mActivity, FeederPlanListActivity.class)
                .putExtra(IntentExtra.DATA, mPlanList)
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mActivity.getIntent().getParcelableExtra(IntentExtra.PET_INFO_DATA))
                .putExtra(IntentExtra.PET_DEVICE_DATA, (Parcelable) mActivity.getIntent().getParcelableExtra(IntentExtra.PET_DEVICE_DATA)));
    }

    @OnClick(R.id.btn_add_feed)
    void onAddFeedSetClick() {
        startActivity(new Intent(mActivity, FeederPlanEditActivity.class)
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mActivity.getIntent().getParcelableExtra(IntentExtra.PET_INFO_DATA))
                .putExtra(IntentExtra.PET_DEVICE_DATA, (Parcelable) mActivity.getIntent().getParcelableExtra(IntentExtra.PET_DEVICE_DATA))
                .putExtra("handler_type", 2)
        );
    }

    @OnClick({R.id.layout_calendar, R.id.iv_pre, R.id.iv_next})
    void onCalendarClick(View view) {
        // The calendar header toggles between the expanded and shrunk layout; the arrows page the
        // calendar back or forward.
        switch (view.getId()) {
            case R.id.layout_calendar:
                if (mCalendarLayout.isExpand()) {
                    mCalendarLayout.shrink();
                } else {
                    mCalendarLayout.expand();
                }
                break;
            case R.id.iv_next:
                mCalendarView.scrollToNext();
                break;
            case R.id.iv_pre:
                mCalendarView.scrollToPre();
                break;
        }
    }

    @Override
    public void getCurrentFeederPlanError(boolean error, String errorMsg) {

    }

    @Override
    @SuppressLint("DefaultLocale")
    public void setCurrentFeedPlan(FeederHistoryBean currentPlans) {
        // A null plan list is treated the same as an empty one, so the progress bar and feeder
        // view are still updated.
        boolean isEmpty = currentPlans.getPlans() == null || currentPlans.getPlans().isEmpty();
        // The list is cleared and refilled rather than replaced, keeping the same instance that
        // onFeedPlanSetClick passes on.
        mPlanList.clear();
        if (!isEmpty) {
            mPlanList.addAll(currentPlans.getPlans());
        }
        mMultiNodeProgressBar.setFeedProgress(currentPlans);
        // The feeder view gets the free amount twice: scaled by 0.01 as text, where 100 becomes
        // "1.0", and raw as a number.
        mFeederView.setData(String.valueOf(currentPlans.getFree() * 0.01), currentPlans.getFree());
        if (isEmpty) {
            mProgressTv.setText(getString(R.string.feeder_plan_please_set_feed_plan));
        } else {
            // An executed count equal to the plan count means every plan for today has run.
            if (currentPlans.getExecutedCount() == currentPlans.getPlanCount()) {
                // 完成了
                mProgressTv.setText(getString(R.string.feeder_plan_feed_complete));
            } else {
                // 还没完成
                if (currentPlans.getExecutedCount() < currentPlans.getPlans().size()) {
                    try {
                        FeederPlanItemBean executeNextItem = currentPlans.getPlans().get(currentPlans.getExecutedCount());
                        String next = String.format("%02d:%02d", executeNextItem.getHour(), executeNextItem.getMinute());
                        mProgressTv.setText(getString(R.string.feeder_plan_feed_progress, String.valueOf(currentPlans.getExecutedCount()), String.valueOf(currentPlans.getPlanCount()), next));
                    } catch (Exception e) {

                    }
                }
            }
        }
        // The total line is hidden when there is no plan, but its text is still updated.
        mFeedTotalTv.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        // The second value is total scaled by 0.01, with two decimals. For example, a total of 10 gives "0.10".
        mFeedTotalTv.setText(getString(R.string.feeder_plan_feed_amount_of_today, String.valueOf(currentPlans.getTotal()), new DecimalFormat("#0.00").format(currentPlans.getTotal() * 0.01)));
    }

    @Override
    public void setCalendarScheme(Map<String, Calendar> schemes) {
        // After the calendar marks are refreshed, the history for the selected day is requested
        // again so the panel matches the new data.
        mCalendarView.setSchemeDate(schemes);
        mPresenter.getCacheFeedPlanHistoryForDate(mPetDeviceBean.getMac(), TimeUtils.getYeayMonthDay(mCalendarView.getSelectedCalendar().getTimeInMillis()));
    }

    @Override
    public void setFeederHistory(FeederHistoryBean feederHistoryBean) {
        // A null result means there is no history for the day, so the whole history panel is
        // hidden.
        if (feederHistoryBean == null) {
            mHistoryLayout.setVisibility(View.GONE);
        } else {
            mFeederHistoryView.setData(String.valueOf(feederHistoryBean.getFree() * 0.01), feederHistoryBean.getFree());
            mHistoryLayout.setVisibility(View.VISIBLE);
            mHistoryTotalText.setText(getString(R.string.feeder_plan_feed_amount_and_weight, String.valueOf(feederHistoryBean.getTotal()), new DecimalFormat("#0.00").format(feederHistoryBean.getTotal() * 0.01)));
            // The executed line is filled with the total amount and the executed count.
            mHistoryExecutedText.setText(getString(R.string.feeder_plan_executed_total_count, String.valueOf(feederHistoryBean.getTotal()), String.valueOf(feederHistoryBean.getCount())));
        }
    }
}
