// Stand-in for the zhiyicx framework's LoadingButton (not served by any registry): a button that shows a loading
// state (animated dots after its text, clicks ignored) while a request runs.
package com.zhiyicx.baseproject.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class LoadingButton extends Button {
    private CharSequence mText;
    private int mDots;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mDots = (mDots + 1) % 4;
            setText(mText + "...".substring(0, mDots));
            postDelayed(this, 400);
        }
    };

    public LoadingButton(Context context) {
        super(context);
    }

    public LoadingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void handleAnimation(boolean loading) {
        if (loading == (mText != null)) {
            return;
        }
        if (loading) {
            mText = getText();
            mDots = 0;
            setClickable(false);
            post(mTick);
        } else {
            removeCallbacks(mTick);
            setText(mText);
            mText = null;
            setClickable(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
