// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by any registry): a panel shown at the bottom of the activity over a dimmed backdrop.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public class BasePickerView {
    protected Context context;
    protected PickerOptions mPickerOptions;
    protected ViewGroup contentContainer;
    private ViewGroup mRootView;
    private boolean mOutSideCancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
    }

    /** Creates the backdrop and the bottom container that subclasses fill. */
    protected void initViews() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x60000000);
        root.setClickable(true);
        root.setOnClickListener(v -> {
            if (mOutSideCancelable) dismiss();
        });
        FrameLayout content = new FrameLayout(context);
        content.setClickable(true); // taps inside the panel do not reach the backdrop
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mRootView = root;
        contentContainer = content;
    }

    /** The panel appears without animation. */
    protected void initAnim() {
    }

    /** Takes the outside-tap setting from the picker options. */
    public void setDialogOutSideCancelable() {
        if (mPickerOptions != null) mOutSideCancelable = mPickerOptions.cancelable;
    }

    public BasePickerView setOutSideCancelable(boolean cancelable) {
        mOutSideCancelable = cancelable;
        return this;
    }

    public View findViewById(int id) {
        return contentContainer.findViewById(id);
    }

    /**
     * The panel is added to the activity's content view rather than to the window's decor view
     * that Android-PickerView uses. Any non-Activity context that is not a wrapper around one
     * fails with an IllegalStateException.
     */
    public void show() {
        if (mRootView.getParent() != null) return;
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) throw new IllegalStateException("a picker needs an Activity context");
        ViewGroup decor = ((Activity) c).findViewById(android.R.id.content);
        decor.addView(mRootView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The panel is removed at once with no exit animation, whereas Android-PickerView plays its
     * out-animation before removing the view.
     */
    public void dismiss() {
        if (mRootView != null && mRootView.getParent() != null) ((ViewGroup) mRootView.getParent()).removeView(mRootView);
    }

    /** The standard bar: cancel (dismisses), title, submit (runs {@code onSubmit}, then dismisses). */
    View createTopBar(final View.OnClickListener onSubmit) {
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(mPickerOptions.bgColorTitle);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(TextUtils.isEmpty(mPickerOptions.textContentCancel)
                ? context.getString(android.R.string.cancel) : mPickerOptions.textContentCancel, mPickerOptions.textColorCancel,
                mPickerOptions.textSizeSubmitCancel);
        TextView title = barText(mPickerOptions.textContentTitle, mPickerOptions.textColorTitle, mPickerOptions.textSizeTitle);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText(TextUtils.isEmpty(mPickerOptions.textContentConfirm)
                ? context.getString(android.R.string.ok) : mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm,
                mPickerOptions.textSizeSubmitCancel);
        cancel.setOnClickListener(v -> {
            if (mPickerOptions.cancelListener != null) mPickerOptions.cancelListener.onClick(v);
            dismiss();
        });
        submit.setOnClickListener(v -> {
            onSubmit.onClick(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView barText(String text, int color, int sizeSp) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setText(text);
        tv.setTextColor(color == 0 ? Color.BLACK : color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        return tv;
    }
}
