// Stand-in for com.trycatch.mysnackbar (a TSnackbar fork, not served by any registry): a message bar shown at the top of a view's container.
package com.trycatch.mysnackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class TSnackbar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    private static final int SHORT_MS = 1500;

    private final ViewGroup mParent;
    private final LinearLayout mBar;
    private final TextView mText;
    private int mDuration;
    private final Runnable mDismiss = this::dismiss;

    private TSnackbar(ViewGroup parent) {
        mParent = parent;
        mBar = new LinearLayout(parent.getContext());
        mBar.setGravity(Gravity.CENTER);
        int pad = (int) (12 * parent.getContext().getResources().getDisplayMetrics().density);
        mBar.setPadding(pad, pad, pad, pad);
        mText = new TextView(parent.getContext());
        mText.setTextColor(0xFFFFFFFF);
        mBar.addView(mText);
        mBar.setBackgroundColor(0xFF323232);
    }

    /** The bar goes into the nearest FrameLayout at or above {@code view} (else the top container). */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v instanceof ViewGroup) parent = (ViewGroup) v;
            if (v instanceof FrameLayout) break;
        }
        if (parent == null) throw new IllegalArgumentException("no container for a snackbar above " + view);
        TSnackbar bar = new TSnackbar(parent);
        bar.mText.setText(text);
        bar.mDuration = duration;
        return bar;
    }

    /** Reuses {@code old} (new text and duration, progress icons removed) or makes a new bar when there is none. */
    public static TSnackbar getTSnackBar(TSnackbar old, View view, CharSequence text, int duration) {
        if (old == null) return make(view, text, duration);
        for (int i = old.mBar.getChildCount() - 1; i >= 0; i--) {
            if (old.mBar.getChildAt(i) != old.mText) old.mBar.removeViewAt(i);
        }
        old.mText.setText(text);
        old.mDuration = duration;
        return old;
    }

    public TSnackbar setPromptThemBackground(Prompt prompt) {
        mBar.setBackgroundColor(prompt.backgroundColor);
        return this;
    }

    /** Adds a spinning progress icon left and/or right of the text ({@code resId} is unused: the platform spinner is drawn). */
    public TSnackbar addIconProgressLoading(int resId, boolean left, boolean right) {
        int size = (int) (20 * mBar.getContext().getResources().getDisplayMetrics().density);
        if (left) mBar.addView(new ProgressBar(mBar.getContext()), 0, new LinearLayout.LayoutParams(size, size));
        if (right) mBar.addView(new ProgressBar(mBar.getContext()), new LinearLayout.LayoutParams(size, size));
        return this;
    }

    public void show() {
        if (mBar.getParent() == null) {
            ViewGroup.LayoutParams lp = mParent instanceof FrameLayout
                    ? new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mParent.addView(mBar, lp);
        }
        mBar.removeCallbacks(mDismiss);
        if (mDuration != LENGTH_INDEFINITE) mBar.postDelayed(mDismiss, mDuration > 0 ? mDuration : SHORT_MS);
    }

    public void dismiss() {
        mBar.removeCallbacks(mDismiss);
        if (mBar.getParent() != null) ((ViewGroup) mBar.getParent()).removeView(mBar);
    }
}
