/*
 * Options dialog with up to four text items, an optional row of five share icons and a cancel
 * button, all set on the Builder and copied into fields by the private constructor. onCreate shows
 * or hides the share row, then wires each item through initItemView and every icon through
 * initSharedView. Any item or icon tap runs its listener, if one is set, and then dismisses the
 * dialog. Cancel only dismisses.
 */
package com.torraren.smart.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torraren.smart.R;

public class DynamicMoreOptDialog extends AlertDialog {

    private String itemStr1;
    private String itemStr2;
    private String itemStr3;
    private String itemStr4;
    /**
     * When false, the whole share row is set to GONE, although its icons still receive click
     * handlers.
     */
    private boolean mIsShowShare;
    private ItemClickListener mItemStr1ClickListener;
    private ItemClickListener mItemStr2ClickListener;
    private ItemClickListener mItemStr3ClickListener;
    private ItemClickListener mItemStr4ClickListener;
    private ItemShareClickListener mItemShareClickListener;


    private DynamicMoreOptDialog(@NonNull DynamicMoreOptDialog.Builder builder) {
        super(builder.mContext, R.style.DialogTheme);
        mIsShowShare = builder.mIsShowShare;
        itemStr1 = builder.itemStr1;
        itemStr2 = builder.itemStr2;
        itemStr3 = builder.itemStr3;
        itemStr4 = builder.itemStr4;
        mItemShareClickListener = builder.mItemShareClickListener;
        mItemStr1ClickListener = builder.mItemStr1ClickListener;
        mItemStr2ClickListener = builder.mItemStr2ClickListener;
        mItemStr3ClickListener = builder.mItemStr3ClickListener;
        mItemStr4ClickListener = builder.mItemStr4ClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_dynamic_more_opt);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Visibility is set from the builder flag on every onCreate, so the row's default
        // visibility in the layout has no effect.
        findViewById(R.id.layout_share).setVisibility(mIsShowShare ? View.VISIBLE : View.GONE);
        // Every call passes 0 for colorId, so the item text keeps the layout's color.
        initItemView(R.id.tv_item1,0, itemStr1, mItemStr1ClickListener);
        initItemView(R.id.tv_item2, 0, itemStr2, mItemStr2ClickListener);
        initItemView(R.id.tv_item3, 0, itemStr3, mItemStr3ClickListener);
        initItemView(R.id.tv_item4, 0, itemStr4, mItemStr4ClickListener);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        initSharedView();
    }

    private void initSharedView(){
        // One handler serves all five icons; the listener gets the clicked view's id, for example
        // R.id.iv_qq, to tell which icon was tapped.
        View.OnClickListener sharedListener =  v -> {
            if(mItemShareClickListener != null){
                mItemShareClickListener.onItemClicked(v.getId());
            }
            // Dismissal happens even when no share listener was set.
            dismiss();
        };
        findViewById(R.id.iv_wechat).setOnClickListener(sharedListener);
        findViewById(R.id.iv_moments).setOnClickListener(sharedListener);
        findViewById(R.id.iv_sina).setOnClickListener(sharedListener);
        findViewById(R.id.iv_qq).setOnClickListener(sharedListener);
        findViewById(R.id.iv_qzone).setOnClickListener(sharedListener);

    }

    /**
     * Items with null or empty text return before being made visible or wired, so they stay
     * exactly as the layout defines them. A nonzero colorId is passed straight to setTextColor as
     * a color value.
     */
    private void initItemView(@IdRes int id, int colorId, String content, ItemClickListener itemClickListener){
        if(TextUtils.isEmpty(content)){
            return;
        }
        TextView textView = findViewById(id);
        textView.setVisibility(View.VISIBLE);
        textView.setText(content);
        textView.setOnClickListener(v -> {
            if(itemClickListener != null){
                itemClickListener.onItemClicked();
            }
            // Runs after the listener, so the listener still sees the dialog showing; with a null
            // listener the tap still closes the dialog.
            dismiss();
        });
        if(colorId != 0) {
            textView.setTextColor(colorId);
        }
    }

    public static class Builder{

        protected Context mContext;

        public Builder(Context context){
            mContext = context;
        }

        String itemStr1;
        String itemStr2;
        String itemStr3;
        String itemStr4;
        boolean mIsShowShare;
        ItemClickListener mItemStr1ClickListener;
        ItemClickListener mItemStr2ClickListener;
        ItemClickListener mItemStr3ClickListener;
        ItemClickListener mItemStr4ClickListener;
        ItemShareClickListener mItemShareClickListener;

        /**
         * One call sets both the flag and the share listener. Passing true with a null listener
         * shows the icons, and tapping one only dismisses.
         */
        public Builder showShare(boolean isShow,ItemShareClickListener listener){
            mItemShareClickListener = listener;
            mIsShowShare = isShow;
            return this;
        }

        /**
         * Item text and listener are stored as a pair; a later call for the same slot replaces
         * both.
         */
        public Builder setItemStr1(String str1, ItemClickListener item){
            mItemStr1ClickListener = item;
            this.itemStr1 = str1;
            return this;
        }

        public Builder setItemStr2(String str2,ItemClickListener item){
            mItemStr2ClickListener = item;
            this.itemStr2 = str2;
            return this;
        }

        public Builder setItemStr3(String str3,ItemClickListener item){
            mItemStr3ClickListener = item;
            this.itemStr3 = str3;
            return this;
        }

        public Builder setItemStr4(String str4, ItemClickListener item){
            mItemStr4ClickListener = item;
            this.itemStr4 = str4;
            return this;
        }

        public DynamicMoreOptDialog build(){
            return new DynamicMoreOptDialog(this);
        }
    }

    public interface ItemClickListener {
        void onItemClicked();
    }

    public interface ItemShareClickListener {
        void onItemClicked(int id);
    }


}
