/*
 * Shows up to four text options plus a cancel button; tapping an option runs its listener and then
 * closes the dialog. The Builder fills four fixed text-and-listener slots, and the constructor
 * copies them across. onCreate wires each slot to its TextView through initItemView. A slot whose
 * text is null or empty is left as the layout defines it, with no text or click handler set.
 */
package com.torraren.smart.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torraren.smart.R;

public class OptionDialog extends AlertDialog {
    private ItemClickListener mItemStr1ClickListener;
    private ItemClickListener mItemStr2ClickListener;
    private ItemClickListener mItemStr3ClickListener;
    private ItemClickListener mItemStr4ClickListener;
    private String itemStr1;
    private String itemStr2;
    private String itemStr3;
    private String itemStr4;

    /**
     * Called with no arguments, so which option was tapped is known only from the slot the
     * listener was registered in.
     */
    public interface ItemClickListener {
        void onItemClicked();
    }

    private OptionDialog(Builder builder) {
        super(builder.mContext, R.style.DialogTheme);
        this.itemStr1 = builder.itemStr1;
        this.itemStr2 = builder.itemStr2;
        this.itemStr3 = builder.itemStr3;
        this.itemStr4 = builder.itemStr4;
        this.mItemStr1ClickListener = builder.mItemStr1ClickListener;
        this.mItemStr2ClickListener = builder.mItemStr2ClickListener;
        this.mItemStr3ClickListener = builder.mItemStr3ClickListener;
        this.mItemStr4ClickListener = builder.mItemStr4ClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_option);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every slot passes color 0, which initItemView treats as keeping the layout's text color.
        initItemView(R.id.tv_item1, 0, itemStr1, mItemStr1ClickListener);
        initItemView(R.id.tv_item2, 0, itemStr2, mItemStr2ClickListener);
        initItemView(R.id.tv_item3, 0, itemStr3, mItemStr3ClickListener);
        initItemView(R.id.tv_item4, 0, itemStr4, mItemStr4ClickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
        });
    }

    /**
     * Returns at once for null or empty text, so the view is neither made visible nor given a
     * listener. Otherwise it makes the view visible, sets the text and a click handler, and
     * applies color only when it is non-zero.
     */
    private void initItemView(@IdRes int viewId, @ColorInt int color,
                              String str, final ItemClickListener listener) {
        if (TextUtils.isEmpty(str)) {
            return;
        }
        TextView item = findViewById(viewId);
        item.setVisibility(View.VISIBLE);
        item.setText(str);
        // A null listener is allowed; the tap then only dismisses the dialog.
        item.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked();
            }
            dismiss();
        });
        if (color != 0) {
            item.setTextColor(color);
        }
    }

    public static class Builder {

        protected Context mContext;

        String itemStr1;
        String itemStr2;
        String itemStr3;
        String itemStr4;
        OptionDialog.ItemClickListener mItemStr1ClickListener;
        OptionDialog.ItemClickListener mItemStr2ClickListener;
        OptionDialog.ItemClickListener mItemStr3ClickListener;
        OptionDialog.ItemClickListener mItemStr4ClickListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        /**
         * Calling a setter again for the same slot replaces both its text and its listener; slots
         * map to tv_item1 through tv_item4 in order, whichever of them are set.
         */
        public Builder setItemStr1(String str, ItemClickListener listener) {
            this.mItemStr1ClickListener = listener;
            this.itemStr1 = str;
            return this;
        }

        public Builder setItemStr2(String str, ItemClickListener listener) {
            this.mItemStr2ClickListener = listener;
            this.itemStr2 = str;
            return this;
        }

        public Builder setItemStr3(String str, ItemClickListener listener) {
            this.mItemStr3ClickListener = listener;
            this.itemStr3 = str;
            return this;
        }

        public Builder setItemStr4(String str, ItemClickListener listener) {
            this.mItemStr4ClickListener = listener;
            this.itemStr4 = str;
            return this;
        }

        public OptionDialog build() {

            return new OptionDialog(this);
        }

    }


}
