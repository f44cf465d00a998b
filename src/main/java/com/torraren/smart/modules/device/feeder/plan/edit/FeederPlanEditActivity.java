/*
 * Lets the user add a recurring feeding entry, edit an existing one, or order an immediate extra
 * meal for a feeder device. onPostCreate reads the device, the plan, the mode and the edited index
 * from the intent, and resUI then prepares mFeederPlanItemBean and the labels for that mode. The
 * time picker or extra-meal dialog, the weekday dialog and the amount list each update the shared
 * item or mPacket and call setEnable, which gates the confirm button. onConfirmClick passes this
 * state to the presenter: addFeederPlan in the add and edit modes, extraMeal in the extra-meal
 * mode.
 */
package com.torraren.smart.modules.device.feeder.plan.edit;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.FeederPlanItemBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.mqtt.AddFeederBean;
import com.torraren.smart.data.beans.mqtt.FeederPlanBean;
import com.torraren.smart.modules.base.BaseMVPActivity;
import com.torraren.smart.widget.dialog.MultiChoiceDialog;
import com.torraren.smart.widget.feeder.FeedAmountRecyclerView;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class FeederPlanEditActivity extends
        BaseMVPActivity<FeederPlanEditContract.Presenter> implements FeederPlanEditContract.View {

    /**
     * Intent key for the mode, one of the TYPE_ values below; a missing extra reads as -1, which
     * resUI treats as unknown and finishes the screen.
     */
    public static final String HANDLER_TYPE = "handler_type";
    /**
     * Intent key for the index in the plan list of the entry being edited; read in edit mode.
     */
    public static final String EDIT_POSITION = "edit_position";
    public static final int TYPE_ADD_PLAN = 0;
    public static final int TYPE_EDIT_PLAN = 1;
    public static final int TYPE_EXTRA_MEAL = 2;

    @BindView(R.id.tv_feed_time)
    TextView mFeedTimeText;
    @BindView(R.id.text_feeder_plan_name)
    TextView mMealNameText;
    @BindView(R.id.layout_repeat_time)
    View mRepeatTimeView;
    @BindView(R.id.tv_repeat_time)
    TextView mRepeatTimeText;
    @BindView(R.id.text_feed_amount)
    TextView mFeedAmountText;
    @BindView(R.id.recycler_feed_amount)
    FeedAmountRecyclerView mFeedAmountRecyclerView;
    @BindView(R.id.btn_confirm)
    Button mConfirmBtn;
    @Inject
    FeederPlanEditPresenter mPlanEditPresenter;

    /**
     * Weekday labels; index i matches bit i of the week mask, so bit 0 selects the first entry.
     */
    private String[] mWeekArr;
    /**
     * Extra-meal delay labels; the chosen row index times 5 becomes mExtraMealTime.
     */
    private String[] mExtraMealTimeArr;
    private PetDeviceBean mPetDeviceBean;
    /**
     * The entry being built or edited; resUI replaces it in the add and edit modes.
     */
    private FeederPlanItemBean mFeederPlanItemBean = new FeederPlanItemBean();
    private FeederPlanBean mFeederPlanBean;
    private int mType = TYPE_ADD_PLAN;
    private int mPosition = 0;
    /**
     * Set to -1 in extra-meal mode until a row is picked, which keeps confirm disabled.
     */
    private int mExtraMealTime = 0;
    /**
     * Portion count; 0 keeps confirm disabled in every mode.
     */
    private int mPacket = 0;

    @Override
    protected void componentInject() {
        // The module receives this activity as the contract View, and inject then fills
        // mPlanEditPresenter.
        DaggerFeederPlanEditComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .feederPlanEditPresenterModule(new FeederPlanEditPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feeder_plan_edit);
        // Loaded in onCreate so both arrays exist before onPostCreate runs resUI, which indexes
        // mWeekArr.
        mWeekArr = getResources().getStringArray(R.array.weeks);
        mExtraMealTimeArr = getResources().getStringArray(R.array.feeder_extra_meal);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        this.mPetDeviceBean = getIntent().getParcelableExtra(IntentExtra.PET_DEVICE_DATA);
        this.mFeederPlanBean = (FeederPlanBean) getIntent().getSerializableExtra(IntentExtra.DATA);
        // resUI switches on this value, so it must be read before resUI runs.
        this.mType = getIntent().getIntExtra(HANDLER_TYPE, -1);
        this.mPosition = getIntent().getIntExtra(EDIT_POSITION, -1);
        mFeedAmountRecyclerView.setInitData(40,0.01f);
        // Positions are zero-based and portions one-based. With a conversion of 0.01, position 2
        // becomes 3 portions shown with a weight of 0.03.
        mFeedAmountRecyclerView.setOnItemClickListener((selectorPosition, conversion) -> {
            mFeedAmountText.setText(getString(R.string.feeder_plan_feed_amount_and_weight,String.valueOf(selectorPosition+1),new DecimalFormat("#0.00").format((selectorPosition+1)*conversion)));
            mFeederPlanItemBean.setPacket(selectorPosition+1);
            mPacket = selectorPosition+1;
            setEnable();
        });
        // Runs last, after the intent fields and the amount list are set up.
        resUI();
    }

    @OnClick(R.id.layout_feed_time)
    void onFeedTimeClick(){
        if (mType == TYPE_EXTRA_MEAL) {
            // In extra-meal mode the user picks a delay from a list instead of a clock time. Any
            // pick makes mExtraMealTime non-negative, which is one of the two conditions setEnable
            // checks.
            new AlertDialog.Builder(this)
                    .setItems(mExtraMealTimeArr, (dialog, which) -> {
                        // 0、5、10
                        this.mExtraMealTime = which * 5;
                        mFeedTimeText.setText(mExtraMealTimeArr[which]);
                        setEnable();
                    })
                    .show();
        } else {
            // The picker opens at the current time; its callback writes the hour and minute into
            // the entry.
            Calendar now = Calendar.getInstance();
            newTimePicker(now).show();
        }
    }

    @OnClick(R.id.layout_repeat_time)
    void onRepeatTimeClick(){
        boolean[] checkData = new boolean[7];
        // toBinaryString puts the highest bit first, so reversing the string moves bit i to index
        // i. For example, week 6 gives "110", reversed "011", which ticks boxes 1 and 2.
        StringBuilder sb = new StringBuilder(Integer.toBinaryString(this.mFeederPlanItemBean.getWeek()));
        sb.reverse();
        for (int i = sb.length() - 1; i >= 0; i--) {
            checkData[i] = sb.charAt(i) == '1';
        }
        new MultiChoiceDialog.Builder(this)
                .setCheckData(checkData)
                .setData(Arrays.asList(mWeekArr), setArr -> {
                    StringBuffer week = new StringBuffer();
                    int number = 0;
                    // Each ticked index x adds 2^x to the mask, so ticks at 0 and 3 give 1 + 8 =
                    // 9. The label lists the chosen day names separated by tabs.
                    for (int x = 0; x < setArr.length; x++) {
                        if (setArr[x]) {
                            number += Math.pow(2d, x);
                            week.append(mWeekArr[x]).append("\t");
                        }
                    }
                    mFeederPlanItemBean.setWeek((byte) number);
                    mRepeatTimeText.setText(week);
                })
                .build()
                .show();
    }

    @OnClick(R.id.btn_confirm)
    void onConfirmClick(){
        // Does nothing while no presenter is set.
        if (mPresenter==null){
            return;
        }
        switch (mType) {
            case TYPE_ADD_PLAN:
                // Appends the new entry to the plan list of a clone and sends that plan with the
                // device MAC; nothing is sent when no plan came in the intent.
                if (this.mFeederPlanBean != null) {
                    FeederPlanBean newFeederPlanBean = this.mFeederPlanBean.clone();
                    newFeederPlanBean.getPlans().add(this.mFeederPlanItemBean);
                    mPresenter.addFeederPlan(mPetDeviceBean.getMac(), newFeederPlanBean);
                }
                break;
            case TYPE_EDIT_PLAN:
                if (this.mFeederPlanBean != null) {
                    FeederPlanBean newFeederPlanBean = this.mFeederPlanBean.clone();
                    // Removing and then inserting at the same index replaces the edited entry and
                    // keeps the order of the other entries.
                    newFeederPlanBean.getPlans().remove(mPosition);
                    newFeederPlanBean.getPlans().add(mPosition, this.mFeederPlanItemBean);
                    mPresenter.addFeederPlan(mPetDeviceBean.getMac(), this.mFeederPlanBean);
                }
                break;
            case TYPE_EXTRA_MEAL:
                // An extra meal is sent as a single AddFeederBean rather than as part of the plan
                // list. It carries the MAC prefixed with "app/", the chosen delay and the portion
                // count.
                mPresenter.extraMeal(mPetDeviceBean.getMac(), new AddFeederBean(83, "app/" + mPetDeviceBean.getMac(), mExtraMealTime,mPacket));
                break;
        }
    }

    /**
     * Sets the mode-specific state and labels, then renders the weekdays and amount from
     * mFeederPlanItemBean and refreshes the confirm button.
     */
    private void resUI() {
        switch (mType) {
            case TYPE_ADD_PLAN:
                this.mFeederPlanItemBean = new FeederPlanItemBean();
                // Hour -1 marks "no time chosen". Add mode enables confirm only when the hour is
                // >= 0, so the user must use the picker first.
                this.mFeederPlanItemBean.setHour(-1);
                mPacket = 1;
                break;
            case TYPE_EDIT_PLAN:
                setTitle(getString(R.string.feeder_plan_edit_feed_plan));
                mConfirmBtn.setText(getString(R.string.confirm_change));
                List<FeederPlanItemBean> plans = mFeederPlanBean.getPlans();
                // If the index is out of range, the form keeps the default item created at field
                // initialisation.
                if (plans != null && plans.size() > mPosition) {
                    mFeederPlanItemBean = plans.get(mPosition);
                    mPacket = mFeederPlanItemBean.getPacket();
                    // The selector is zero-based, so it is set one below the stored portion count.
                    mFeedAmountRecyclerView.setSelectorPosition(mPacket -1);
                    mFeedTimeText.setText(getDate(mFeederPlanItemBean.getHour(), mFeederPlanItemBean.getMinute()));
                }
                break;
            case TYPE_EXTRA_MEAL:
                this.mMealNameText.setText(getString(R.string.feeder_plan_extra_meal));
                setTitle(getString(R.string.feeder_plan_extra_meal));
                mConfirmBtn.setText(getString(R.string.feeder_plan_confirm_extra_meal));
                mRepeatTimeView.setVisibility(View.GONE);
                this.mExtraMealTime = -1;
                mPacket = 1;
                break;
            default:
                finish();
                break;
        }
        // Uses the same bit-to-label decoding as onRepeatTimeClick. Week 9 gives "1001", which
        // selects labels 0 and 3; week 0 gives "0" and an empty label.
        String weekBinary = Integer.toBinaryString(mFeederPlanItemBean.getWeek());
        StringBuilder week = new StringBuilder();
        if (!weekBinary.isEmpty()) {
            StringBuilder reverse = new StringBuilder(weekBinary).reverse();
            for (int i = 0; i < reverse.length(); i++) {
                if (reverse.charAt(i) == '1') {
                    week.append(mWeekArr[i]).append("\t");
                }
            }
        }
        mRepeatTimeText.setText(week);
        // Weight is portions times 0.01, so 3 portions show 0.03.
        mFeedAmountText.setText(getString(R.string.feeder_plan_feed_amount_and_weight,String.valueOf(mFeederPlanItemBean.getPacket()),new DecimalFormat("#0.00").format(0.01 * mFeederPlanItemBean.getPacket())));
        setEnable();
    }

    /**
     * Enables confirm when the mode's time condition holds and mPacket is non-zero. For any other
     * mType the button state is left as it is.
     */
    private void setEnable() {
        String mHour = String.valueOf(mFeederPlanItemBean.getHour());
        switch (mType) {
            case TYPE_ADD_PLAN:
                mConfirmBtn.setEnabled(mFeederPlanItemBean.getHour() >= 0 && mPacket != 0);
                break;
            case TYPE_EDIT_PLAN:
                mConfirmBtn.setEnabled(!mHour.isEmpty() && mPacket !=0);
                break;
            case TYPE_EXTRA_MEAL:
                mConfirmBtn.setEnabled( mExtraMealTime >= 0 && mPacket !=0);
                break;
        }
    }

    /**
     * The type flags show only the hour and minute columns. The range runs from startDate up to
     * the current moment, and the submit callback stores the chosen hour and minute.
     */
    private TimePickerView newTimePicker(Calendar calendar) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, 1, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            mFeedTimeText.setText(getDate(date.getHours(), date.getMinutes()));
            mFeederPlanItemBean.setHour(date.getHours());
            mFeederPlanItemBean.setMinute(date.getMinutes());
            setEnable();
        })
                .setType(new boolean[]{false, false, false, true, true, false})
                // 年月日时分秒 的显示与否，不设置则默认全部显示
                .setCancelText(getString(R.string.cancel))//取消按钮文字
                .setSubmitText(getString(R.string.confirm))//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(getResources().getColor(R.color.white))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.white))//取消按钮文字颜色
                .setTitleBgColor(getResources().getColor(R.color.secondaryColor))//标题背景颜色 Night mode
                .setBgColor(getResources().getColor(R.color.white))//滚轮背景颜色 Night mode
                .setDate(calendar)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day), getString(R.string.hour), getString(R.string.minute), getString(R.string.second))
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();


        return pvTime;
    }

    @SuppressLint("DefaultLocale")
    private String getDate(int hour, int minute) {
        // Zero-pads both fields, so hour 7 and minute 5 become "07:05".
        return String.format("%02d:%02d", hour, minute);
    }
}
