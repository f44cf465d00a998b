/*
 * Compound view that shows a feeder's remaining food as a title, a weight and a percentage, and
 * spins a refresh button while an update is pending. setData fills the three texts and passes the
 * percent on to setError, which treats values of 100 or more as error codes. Both setData and
 * setError stop the spin. Tapping the button notifies the registered listener and starts the spin,
 * which stops on its own after one second if no data arrives.
 */
package com.torraren.smart.widget.feeder;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torraren.smart.R;

public class FeederView extends LinearLayout {
    private TextView mTitleText;
    private TextView mWeightText;
    private TextView mPercentText;
    private ImageButton mRefreshBtn;
    private Animation mRefreshAnimation;

    public FeederView(Context context) {
        super(context);
        init(null);
    }

    public FeederView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public FeederView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.view_pet_feeder, this);
        mTitleText = findViewById(R.id.text_title);
        mWeightText = findViewById(R.id.text_remain_weight);
        mPercentText = findViewById(R.id.text_remain_percent);
        mRefreshBtn = findViewById(R.id.btn_refresh);
        // The linear interpolator keeps the rotation at a constant speed instead of easing in and
        // out.
        mRefreshAnimation = AnimationUtils
                .loadAnimation(getContext(), R.anim.refresh_rotate_anim);
        LinearInterpolator lin = new LinearInterpolator();
        mRefreshAnimation.setInterpolator(lin);
        // The listener runs before the spin starts. If it calls setData synchronously, its
        // refreshFinish runs first, and the animation started right after still plays for the full
        // second.
        mRefreshBtn.setOnClickListener(v -> {
            if (listener != null) {
                listener.refresh();
            }
            refresh();
        });
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.mipmap.bg_feeder);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
    }

    public void setData(CharSequence weight, int percent) {
        // Colors are reset on every call so that a previous error's red does not carry over to
        // normal data.
        mTitleText.setTextColor(getContext().getResources().getColor(R.color.content_color_primary));
        mPercentText.setTextColor(getContext().getResources().getColor(R.color.content_color_primary));
        mWeightText.setTextColor(getContext().getResources().getColor(R.color.content_color_primary));
        mPercentText.setText(getContext().getString(R.string.unit_percent,
                String.valueOf(percent)));
        mTitleText.setText("余粮");
        mWeightText.setText(weight);
        // A percent of 100 or more takes the error path. It turns the title and weight red, clears
        // the weight and shows 0 percent; the title changes only for codes 101 to 103.
        setError(percent);
        refreshFinish();
    }


    public void setError(int error) {
        if (error < 100) {
            return;
        }
        mTitleText.setTextColor(getContext().getResources().getColor(android.R.color.holo_red_dark));
        mWeightText.setTextColor(getContext().getResources().getColor(android.R.color.holo_red_dark));
        // Codes other than 101, 102 and 103 keep the current title but still get the red color and
        // the cleared weight.
        switch (error) {
            case 101:
                mTitleText.setText("余粮不足");
                break;
            case 102:
                mTitleText.setText("卡粮");
                break;
            case 103:
                mTitleText.setText("出粮失败");
                break;
            default:
                break;
        }
        mWeightText.setText("");
        mPercentText.setText(getContext().getString(R.string.unit_percent,
                String.valueOf(0)));
        refreshFinish();
    }


    public void refresh() {
        // The stop is posted to the calling thread's Looper, so this must run on a thread that has
        // one, such as the UI thread. Each call posts its own stop, so an earlier call's stop can
        // end a later spin early.
        if (mRefreshAnimation != null) {
            mRefreshBtn.startAnimation(mRefreshAnimation);
        }
        // 1s 后停止动画
        new Handler().postDelayed(() -> mRefreshBtn.clearAnimation(), 1000);
    }

    public void refreshFinish() {
        mRefreshBtn.clearAnimation();
    }

    private OnRefreshClickListener listener;

    public void setOnRefreshClickListener(OnRefreshClickListener listener) {
        this.listener = listener;
    }

    public interface OnRefreshClickListener {
        void refresh();
    }

}
