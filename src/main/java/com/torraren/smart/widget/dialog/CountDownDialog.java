/*
 * Shows a full-screen, theme-colored dialog whose button counts down 3, 2, 1 with a fade-and-grow
 * animation. It then shows the builder's end text and, one second later, calls the finish
 * listener. show() starts the timer after super.show(), which has already run onCreate and found
 * the button. The timer's callbacks feed setCountText and lower the shared count field. The dialog
 * never closes itself; the listener receives it and decides.
 */
package com.torraren.smart.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;

import com.torraren.smart.R;

import java.util.Objects;

public class CountDownDialog extends Dialog {

    private Button mCountDownBtn;
    /**
     * Declared above mCountDownTimer so it already holds 3 when the timer's duration is computed
     * in that field's initializer.
     */
    int count = 3;
    String endStr;
    CountDownDialog.OnFinishListener listener;

    private CountDownDialog(@NonNull CountDownDialog.Builder builder) {
        super(builder.mContext);
        endStr = builder.endStr;
        listener = builder.listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before content is added, so this call has to stay
        // ahead of setContentView.
        Objects.requireNonNull(getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_count_down, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color
                .themeColor)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mCountDownBtn = findViewById(R.id.btn_count_down);
    }

    @Override
    public void show() {
        super.show();
        mCountDownTimer.start();
    }

    final void setCountText(String count) {
        // Guards against calls that arrive before onCreate has looked up the button.
        if (mCountDownBtn == null) {
            return;
        }
        mCountDownBtn.setText(count);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1.0f);
        alphaAnimation.setDuration(1000);
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(alphaAnimation);

        // Scales from half to double size around the button's center, running alongside the fade
        // for the same 1000 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.5f, 2f, 0.5f, 2f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);
        mCountDownBtn.startAnimation(animationSet);
    }
    
    /**
     * Duration is 1000 * (3 + 0.2) = 3200 ms with 1000 ms ticks. Each tick shows the current count
     * and then lowers it, so the ticks show 3, 2 and 1, and the spare 200 ms comes before
     * onFinish.
     */
    private CountDownTimer mCountDownTimer = new CountDownTimer((long) (1000 * (count + 0.2f)), 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            setCountText(String.valueOf(count));
            count--;
        }

        @Override
        public void onFinish() {
            setCountText(endStr);
            // The 1000 ms delay lets the end text's one-second animation play before the listener
            // runs; a null listener just skips the call.
            new Handler().postDelayed(() -> {
                if (null != listener) {
                    listener.finish(CountDownDialog.this);
                }
            }, 1000);
        }
    };
    
    public static class Builder{

        protected Context mContext;

        public Builder(Context context){
            mContext = context;
        }

        String endStr;
        OnFinishListener listener;

        public Builder setEndStr(String endStr) {
            this.endStr = endStr;
            return this;
        }

        public Builder setFinishListener(OnFinishListener listener) {
            this.listener = listener;
            return this;
        }

        public CountDownDialog build(){
            return new CountDownDialog(this);
        }
    }

    public interface OnFinishListener{
        void finish(@NonNull CountDownDialog countDownDialog);
    }

}
