/*
 * Builds a title, content, confirm and cancel dialog from values gathered on a Builder, which the
 * private constructor copies into fields when build() runs. onCreate inflates the layout and fills
 * each text view through initView. Confirm and cancel taps are forwarded to their listeners along
 * with the dialog itself. Nothing here dismisses the dialog on those taps, so each listener must
 * call dismiss() when it wants the dialog closed.
 */
package com.torraren.smart.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torraren.smart.R;

public class ConfirmDialog extends AlertDialog {

    private String mTitleStr;
    private String mContentStr;
    private String mConfirmStr;
    private String mCancelStr;
    private boolean mIsTouchOutside;
    private ItemClickListener mItemCancelClickListener;
    private ItemClickListener mItemConfirmClickListener;


    /**
     * Private, so build() is the only way in; the builder's values are copied once here, and later
     * changes to the builder do not reach this dialog.
     */
    private ConfirmDialog(@NonNull ConfirmDialog.Builder builder) {
        super(builder.mContext, R.style.DialogTheme);
        mTitleStr = builder.titleStr;
        mContentStr = builder.contentStr;
        mCancelStr = builder.cancelStr;
        mConfirmStr = builder.confirmStr;
        mIsTouchOutside = builder.isTouchOutside;
        mItemConfirmClickListener = builder.mItemConfirmClickListener;
        mItemCancelClickListener = builder.mItemCancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // Set after setContentView so the window spans the full screen width while its height
        // follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(mIsTouchOutside);
        initView(R.id.tv_title,mTitleStr,null);
        initView(R.id.tv_content,mContentStr,null);
        initView(R.id.tv_confirm,mConfirmStr,mItemConfirmClickListener);
        initView(R.id.tv_cancel,mCancelStr,mItemCancelClickListener);
    }

    /**
     * A null or empty string returns early, leaving that view with the layout's text and no click
     * handler. Title and content pass a null listener, so they get a handler that does nothing.
     */
    private void initView(@IdRes int id, String content,ItemClickListener itemClickListener){
        if(TextUtils.isEmpty(content)){
            return;
        }
        TextView textView = findViewById(id);
        textView.setText(content);
        textView.setOnClickListener(v -> {
            if(itemClickListener != null){
                itemClickListener.onItemClicked(this);
            }
        });
    }

    public static class Builder{

        protected Context mContext;

        String titleStr;
        String contentStr;
        String confirmStr;
        String cancelStr;
        /**
         * Defaults to true, so outside taps close the dialog unless
         * setCanceledOnTouchOutside(false) is called on the builder.
         */
        boolean isTouchOutside = true;
        ItemClickListener mItemCancelClickListener;
        ItemClickListener mItemConfirmClickListener;


        public Builder(Context context){
            mContext = context;
        }

        public ConfirmDialog.Builder setTitleStr(String title){
            this.titleStr = title;
            return this;
        }

        public ConfirmDialog.Builder setContentStr(String content){
            this.contentStr = content;
            return this;
        }

        /**
         * Text and listener are stored as a pair; a second call replaces both.
         */
        public ConfirmDialog.Builder setConfirmStr(String title,ItemClickListener confirmItem){
            mItemConfirmClickListener = confirmItem;
            this.confirmStr = title;
            return this;
        }

        public ConfirmDialog.Builder setCancel(String title,ItemClickListener cancelItem){
            mItemCancelClickListener = cancelItem;
            this.cancelStr = title;
            return this;
        }

        public ConfirmDialog.Builder setCanceledOnTouchOutside(boolean isTouchOutside){
            this.isTouchOutside = isTouchOutside;
            return this;
        }

        public ConfirmDialog build(){
            return new ConfirmDialog(this);
        }
    }

    public interface ItemClickListener{
        void onItemClicked(@NonNull ConfirmDialog dialog);
    }

}
