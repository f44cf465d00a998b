// Stand-in for the zhiyicx framework's ActionPopupWindow (not served by any registry): a bottom PopupWindow with up to
// two items and a bottom item, each with its click listener, dimming the activity while shown.
package com.zhiyicx.baseproject.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ActionPopupWindow extends PopupWindow {

    public interface ItemClickListener {
        void onItemClicked();
    }

    protected final Activity mActivity;
    protected final LinearLayout mContent;
    private final float mAlpha;

    protected ActionPopupWindow(Builder builder) {
        super(builder.activity);
        mActivity = builder.activity;
        mAlpha = builder.alpha;
        mContent = new LinearLayout(mActivity);
        mContent.setOrientation(LinearLayout.VERTICAL);
        mContent.setBackgroundColor(Color.WHITE);
        addItem(builder.item1Str, 0, builder.item1Listener);
        addItem(builder.item2Str, builder.item2Color, builder.item2Listener);
        addItem(builder.bottomStr, 0, builder.bottomListener);
        setContentView(mContent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(builder.focus);
        setOutsideTouchable(builder.outsideTouch);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public static Builder builder() {
        return new Builder();
    }

    protected TextView addItem(String text, int color, ItemClickListener listener) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        TextView item = new TextView(mActivity);
        item.setText(text);
        item.setGravity(Gravity.CENTER);
        item.setPadding(0, 40, 0, 40);
        if (color != 0) {
            item.setTextColor(color);
        }
        if (listener != null) {
            item.setOnClickListener(v -> listener.onItemClicked());
        }
        mContent.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return item;
    }

    public void show() {
        if (mActivity == null || mActivity.isFinishing()) {
            return;
        }
        setWindowAlpha(mAlpha);
        showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void hide() {
        dismiss();
    }

    private void setWindowAlpha(float alpha) {
        if (mActivity == null) {
            return;
        }
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public static class Builder {
        Activity activity;
        String item1Str;
        String item2Str;
        String bottomStr;
        int item2Color;
        boolean outsideTouch;
        boolean focus;
        float alpha = 1f;
        ItemClickListener item1Listener;
        ItemClickListener item2Listener;
        ItemClickListener bottomListener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder item1Str(String str) {
            item1Str = str;
            return this;
        }

        public Builder item2Str(String str) {
            item2Str = str;
            return this;
        }

        public Builder item2Color(int color) {
            item2Color = color;
            return this;
        }

        public Builder bottomStr(String str) {
            bottomStr = str;
            return this;
        }

        public Builder isOutsideTouch(boolean outsideTouch) {
            this.outsideTouch = outsideTouch;
            return this;
        }

        public Builder isFocus(boolean focus) {
            this.focus = focus;
            return this;
        }

        public Builder backgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder item1ClickListener(ItemClickListener listener) {
            item1Listener = listener;
            return this;
        }

        public Builder item2ClickListener(ItemClickListener listener) {
            item2Listener = listener;
            return this;
        }

        public Builder bottomClickListener(ItemClickListener listener) {
            bottomListener = listener;
            return this;
        }

        public ActionPopupWindow build() {
            return new ActionPopupWindow(this);
        }
    }
}
