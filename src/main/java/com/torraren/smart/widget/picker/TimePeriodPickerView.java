/*
 * Shows a dialog with four wheels for picking a start and an end time of day, and reports the
 * choice to a listener. Builder collects the button texts, starting positions and listener, and
 * build() runs the constructor. The constructor fills the picker options, then initView inflates
 * the layout, styles the top bar and hands the wheel container to WheelTimePeriod. Either button
 * tap goes through onClick: submit reads the four wheel positions and sends them to the listener,
 * cancel calls the options' cancel listener, and both then close the dialog.
 */
package com.torraren.smart.widget.picker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.BasePickerView;
import com.torraren.smart.R;

/**
 * 时间段选择器
 */
public class TimePeriodPickerView extends BasePickerView implements View.OnClickListener {

    private static final String TAG_SUBMIT = "submit";

    private static final String TAG_CANCEL = "cancel";

    private final OnSelectorListener mOnSelectorListener;
    private final Builder builder;

    private WheelTimePeriod wheelTimePeriod;

    /**
     * Builder values are copied into fields and options before initView runs, because initView
     * reads mPickerOptions and builder.items.
     */
    private TimePeriodPickerView(Builder builder) {
        super(builder.context);
        this.builder = builder;
        mOnSelectorListener = builder.listener;
        mPickerOptions = new PickerOptions(1);
        mPickerOptions.layoutRes = R.layout.pickerview_time_period;
        mPickerOptions.textContentConfirm = builder.confirmStr;
        mPickerOptions.textContentCancel = builder.cancelStr;

        initView(builder.context);
    }

    private void initView(Context context) {

        setDialogOutSideCancelable();
        initViews();
        initAnim();

        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        mLayoutInflater.inflate(R.layout.pickerview_time_period, contentContainer);

        TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        RelativeLayout rv_topbar = (RelativeLayout) findViewById(R.id.rv_topbar);
        Button btnSubmit = (Button) findViewById(R.id.btnSubmit);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);

        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel.setTag(TAG_CANCEL);

        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        //设置文字
        btnSubmit.setText(TextUtils.isEmpty(mPickerOptions.textContentConfirm) ? context.getResources().getString(R.string.pickerview_submit) :
                mPickerOptions.textContentConfirm);
        // Empty or null texts from the builder fall back to the default string resources; the
        // builder never sets a title, so the title shows only what PickerOptions already holds.
        btnCancel.setText(TextUtils.isEmpty(mPickerOptions.textContentCancel) ? context.getResources().getString(R.string.pickerview_cancel) :
                mPickerOptions.textContentCancel);
        tvTitle.setText(TextUtils.isEmpty(mPickerOptions.textContentTitle) ? "" :
                mPickerOptions.textContentTitle);

        //顶部标题
        btnSubmit.setTextColor(context.getResources().getColor(android.R.color.white));
        btnCancel.setTextColor(context.getResources().getColor(android.R.color.white));
        tvTitle.setTextColor(mPickerOptions.textColorTitle);
        rv_topbar.setBackgroundResource(R.color.themeColor);

        btnSubmit.setTextSize(mPickerOptions.textSizeSubmitCancel);
        btnCancel.setTextSize(mPickerOptions.textSizeSubmitCancel);
        tvTitle.setTextSize(mPickerOptions.textSizeTitle);

        // 时间转轮
        final LinearLayout timePickerView = (LinearLayout) findViewById(R.id.timepicker);

        timePickerView.setBackgroundColor(mPickerOptions.bgColorWheel);

        // The wheels live inside the timepicker container, so the layout must be inflated before
        // this line.
        wheelTimePeriod = new WheelTimePeriod(timePickerView);

        // setCurrentItems must be called on the builder before build(); otherwise items is null
        // and this line throws. The values are wheel indices, which here equal the hour or minute
        // itself.
        wheelTimePeriod.setCurrent(builder.items[0], builder.items[1], builder.items[2], builder.items[3]);


        setOutSideCancelable(true);
    }


    @Override
    public void onClick(View v) {
        // Both buttons get a String tag in initView, so the cast holds for clicks from them.
        String tag = (String) v.getTag();
        if (tag.equals(TAG_SUBMIT)) {
            returnData();
        } else if (tag.equals(TAG_CANCEL)) {
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
        }
        // The dialog closes after submit and after cancel alike.
        dismiss();
    }

    private void returnData() {
        // The order is start hour, start minute, end hour, end minute; the end may come before the
        // start, so 22:00 to 06:00 arrives as 22, 0, 6, 0.
        int[] ints = wheelTimePeriod.getCurrentItems();

        if (mOnSelectorListener != null) {
            mOnSelectorListener.selector(ints[0], ints[1], ints[2], ints[3]);
        }
    }

    public interface OnSelectorListener {
        /**
         * Receives wheel positions, which equal the hour (0 to 23) and minute (0 to 59) because
         * the labels start at 00.
         */
        void selector(int startHour, int startMin, int endHour, int endMin);
    }

    public static class Builder {
        private Context context;
        //确定和取消文字
        private String confirmStr;
        private String cancelStr;

        /**
         * Four starting indices, null until setCurrentItems is called.
         */
        private int[] items;
        private OnSelectorListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setConfirmAndCancelStr(String confirmStr, String cancelStr) {
            this.confirmStr = confirmStr;
            this.cancelStr = cancelStr;
            return this;
        }

        public Builder setCurrentItems(int startHour, int startMin, int endHour, int endMin) {
            this.items = new int[]{startHour, startMin, endHour, endMin};
            return this;
        }


        public Builder setSelectorListener(OnSelectorListener listener) {
            this.listener = listener;
            return this;
        }

        public TimePeriodPickerView build() {
            return new TimePeriodPickerView(this);
        }
    }

}
