/*
 * Extra-meal dialog where the user picks a time from a string array and an amount from
 * FeedAmountRecyclerView; confirm passes both to the listener. The time is kept in mTime as five
 * times the array index, and the amount as mPinker, one more than the chosen list position. Cancel
 * and confirm both dismiss, and confirm calls the listener first.
 */
package com.torraren.smart.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.torraren.smart.R;
import com.torraren.smart.widget.feeder.FeedAmountRecyclerView;

import java.text.DecimalFormat;

public class ExtraMealDialog extends AlertDialog {

    private TextView mTimeText;
    private TextView mFeedAmountText;
    private FeedAmountRecyclerView mFeedAmountRecyclerView;
    /**
     * Starts at the time preset on the builder (0 by default) until a time is picked from the list.
     */
    private int mTime = 0;
    /**
     * Starts at 1, so confirming without touching the list still sends 1, matching selector
     * position 0.
     */
    private int mPinker = 1;
    private IConfirmClickListener mConfirmClickListener;

    private ExtraMealDialog(@NonNull ExtraMealDialog.Builder builder) {
        super(builder.mContext, R.style.DialogTheme);
        mConfirmClickListener = builder.mConfirmClickListener;
        mTime = builder.selectedTime;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feeder_extra_meal);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTimeText = findViewById(R.id.tv_food_time);
        String[] times = StringUtils.getStringArray(R.array.feeder_extra_meal);
        // The index is the preset time divided by 5, so 15 gives index 3 and 12 rounds down to
        // index 2. A time outside the array's range leaves the layout's text in place.
        int timeIndex = mTime / 5;
        if (timeIndex >= 0 && timeIndex < times.length) {
            mTimeText.setText(times[timeIndex]);
        }
        mFeedAmountText = findViewById(R.id.text_feed_amount);

        mFeedAmountRecyclerView = findViewById(R.id.recycler_feed_amount);
        mFeedAmountRecyclerView.setInitData(40, 0.01f);
        mFeedAmountRecyclerView.setSelectorPosition(0);
        mFeedAmountRecyclerView.setOnItemClickListener((pinker, weight) -> {
            // Position 2 gives mPinker 3; the text then shows 3 and weight times 3 to two
            // decimals, so a weight of 0.5 shows "1.50".
            mPinker = pinker + 1;
            mFeedAmountText.setText(StringUtils.getString(R.string.feeder_plan_feed_amount_and_weight
                    , String.valueOf(mPinker), new DecimalFormat("#0.00").format(weight * mPinker)));
        });

        // The picker is built on the top activity rather than on this dialog's context; choosing
        // row 2 shows that row's text and sets mTime to 10.
        mTimeText.setOnClickListener(v -> new AlertDialog.Builder(ActivityUtils.getTopActivity())
                .setItems(StringUtils.getStringArray(R.array.feeder_extra_meal), (dialog, which) -> {
            mTimeText.setText(StringUtils.getStringArray(R.array.feeder_extra_meal)[which]);
            mTime = which * 5;
        }).show());

        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mConfirmClickListener != null) {
                // The second argument receives mPinker.
                mConfirmClickListener.onClicked(mTime, mPinker);
            }
            dismiss();
        });

    }

    public static class Builder {

        protected Context mContext;


        int selectedTime = 0;
        IConfirmClickListener mConfirmClickListener;


        public Builder(Context context) {
            mContext = context;
        }

        public Builder setSelectedTime(int time) {
            this.selectedTime = time;
            return this;
        }

        public Builder setConfirmListener(IConfirmClickListener listener) {
            mConfirmClickListener = listener;
            return this;
        }

        public ExtraMealDialog build() {
            return new ExtraMealDialog(this);
        }
    }

    public interface IConfirmClickListener {

        void onClicked(int time, int weight);
    }
}
