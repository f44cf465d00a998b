/*
 * Text-entry dialog that prefills an EditText from the builder and offers confirm and cancel
 * buttons whose listeners receive the dialog. Callers read the entry back with getEditString. A
 * text watcher enables confirm only while the field holds text. The cancel listener is reported on
 * dismissal. The mCancelClicked flag, shared between the cancel wrapper and the dismiss listener,
 * keeps a cancel-button tap that leads to dismissal from being reported twice.
 */
package com.torraren.smart.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;

public class EditDialog extends Dialog {
    private int mMaxLen = 15;
    private EditText mContentEdit;
    private String mContentStr;
    private String mConfirmStr;
    private String mCancelStr;
    private ItemClickListener mItemCancelClickListener;
    private ItemClickListener mItemConfirmClickListener;
    /**
     * Set by the cancel button wrapper just before its listener runs, and cleared by the dismiss
     * listener, which then skips its own report.
     */
    private boolean mCancelClicked;

    private EditDialog(@NonNull Builder builder) {
        super(builder.mContext, R.style.DialogTheme);
        mContentStr = builder.contentStr;
        mCancelStr = builder.cancelStr;
        mConfirmStr = builder.confirmStr;
        mItemConfirmClickListener = builder.mItemConfirmClickListener;
        mItemCancelClickListener = builder.mItemCancelClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With no cancel listener the button gets null, so its handler does nothing and does not
        // close the dialog; otherwise the wrapper marks the tap before forwarding it.
        initView(R.id.tv_cancel, mCancelStr, mItemCancelClickListener == null ? null : dialog -> {
            mCancelClicked = true;
            mItemCancelClickListener.onItemClicked(dialog);
        });
        // Confirm is not dismissed here; its listener reads getEditString and calls dismiss()
        // itself if it wants the dialog closed.
        initView(R.id.tv_confirm, mConfirmStr, mItemConfirmClickListener);

        mContentEdit = findViewById(R.id.edit_content);
        // Set before the watcher is attached, so the prefill does not pass through onTextChanged
        // and confirm's starting enabled state comes from the layout.
        mContentEdit.setText(mContentStr);
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //不做任何操作
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //内容不为空时才可点击确定
                findViewById(R.id.tv_confirm).setEnabled(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //不做任何操作
            }
        });

        // Every dismissal reports to the cancel listener, including back, outside taps and a
        // confirm callback that calls dismiss(), unless the cancel button already reported it.
        setOnDismissListener(dialog -> {
            if (mCancelClicked) {
                mCancelClicked = false;
                return;
            }
            if(mItemCancelClickListener != null){
                mItemCancelClickListener.onItemClicked(this);
            }
        });
    }

    private void initView(@IdRes int id, String content, ItemClickListener itemClickListener) {
        // Empty text means the button keeps the layout's text and gets no click handler at all.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        TextView textView = findViewById(id);
        textView.setText(content);
        textView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClicked(this);
            }
        });
    }

    /**
     * Needs onCreate to have run, because mContentEdit is only looked up there; leading and
     * trailing whitespace is trimmed, so "  ab " returns "ab".
     */
    public String getEditString(){
        return mContentEdit.getText().toString().trim();
    }

    public static class Builder {

        protected Context mContext;

        String contentStr;
        String confirmStr;
        String cancelStr;
        ItemClickListener mItemCancelClickListener;
        ItemClickListener mItemConfirmClickListener;


        public Builder(Context context) {
            mContext = context;
        }

        public EditDialog.Builder setContentStr(String content) {
            this.contentStr = content;
            return this;
        }

        public EditDialog.Builder setConfirmStr(String title, ItemClickListener confirmItem) {
            mItemConfirmClickListener = confirmItem;
            this.confirmStr = title;
            return this;
        }

        public EditDialog.Builder setCancel(String title, ItemClickListener cancelItem) {
            mItemCancelClickListener = cancelItem;
            this.cancelStr = title;
            return this;
        }

        public EditDialog build() {
            return new EditDialog(this);
        }
    }

    public interface ItemClickListener {
        void onItemClicked(@NonNull EditDialog dialog);
    }
}
