/*
 * Displays a time preset on the builder and, on confirm, hands that same value to the listener
 * before dismissing. mSelectedTime is only assigned in the constructor, so the listener always
 * receives exactly what setSelectedTime supplied, or 0 by default.
 */
package com.torraren.smart.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torraren.smart.R;

/**
 * Shows a preset extra-meal time passed in through the Builder; confirm hands it to the listener.
 */
public class FeederExtraMealTimeDialog extends AlertDialog {

    private int mSelectedTime;
    private TextView mTimeText;
    private IConfirmClickListener mConfirmClickListener;

    private FeederExtraMealTimeDialog(@NonNull FeederExtraMealTimeDialog.Builder builder) {
        super(builder.mContext, R.style.DialogTheme);
        mSelectedTime = builder.selectedTime;
        mConfirmClickListener = builder.mConfirmClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feeder_time);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mTimeText = findViewById(R.id.tv_food_time);
        // Zero shows a fixed literal instead of a minute count; any other value, for example 10,
        // is formatted into unit_time_minute as "10".
        mTimeText.setText(mSelectedTime == 0 ? "立即出粮" : getContext().getString(R.string.unit_time_minute, String
                .valueOf(mSelectedTime)));
        // This is the only click handler set here, so any other way out relies on the dialog's
        // default back and outside-tap handling.
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mConfirmClickListener != null) {
                mConfirmClickListener.onClicked(mSelectedTime);
            }
            dismiss();
        });
    }

    public static class Builder {

        protected Context mContext;


        /**
         * Defaults to 0, which selects the fixed literal in onCreate.
         */
        int selectedTime = 0;
        IConfirmClickListener mConfirmClickListener;


        public Builder(Context context) {
            mContext = context;
        }

        public FeederExtraMealTimeDialog.Builder setSelectedTime(int time) {
            this.selectedTime = time;
            return this;
        }

        public FeederExtraMealTimeDialog.Builder setConfirmListener(IConfirmClickListener listener) {
            mConfirmClickListener = listener;
            return this;
        }

        public FeederExtraMealTimeDialog build() {
            return new FeederExtraMealTimeDialog(this);
        }
    }

    public interface IConfirmClickListener {

        void onClicked(int time);
    }
}
