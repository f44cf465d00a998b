/*
 * Shows a text-entry dialog whose confirm button is enabled only while the text encodes to between
 * 1 and mMaxLen bytes. A Builder collects the default text, the button labels and the listeners,
 * and the private constructor copies them. onCreate then wires the buttons, fills the edit box and
 * adds a watcher that shows a toast and disables confirm when the limit is passed. Dismissals not
 * started by the cancel button are also reported to the cancel listener, and mCancelClicked keeps
 * a cancel click from being reported twice.
 */
package com.torraren.smart.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;
import com.zhiyicx.common.utils.ToastUtils;

/**
 * @desc 字节限制长度编辑框
 */
public class ByteLimitEditDialog extends Dialog {

    private EditText mContentEdit;// 编辑框
    private String mContentStr;// 初始化的默认内容
    private String mCancelStr;// 取消文案
    private String mConfirmStr;// 确定文案

    private ItemClickListener mItemConfirmClickListener;// item 点击监听
    private ItemClickListener mItemCancelClickListener;// item 点击监听

    /**
     * The limit is in bytes, not characters, as measured in the watcher; nothing here changes it,
     * so every dialog uses 15.
     */
    private int mMaxLen = 15;
    /**
     * Set just before the cancel listener runs and cleared by the dismiss listener. If that
     * listener never dismisses, the flag stays set and the next dismissal skips the cancel
     * listener.
     */
    private boolean mCancelClicked;

    private ByteLimitEditDialog(final Builder builder) {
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
        setContentView(R.layout.dialog_byte_limit_edit);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // With no cancel listener, null is passed and the cancel view gets a click handler that
        // does nothing.
        initView(R.id.tv_cancel, mCancelStr, mItemCancelClickListener == null ? null : dialog -> {
            mCancelClicked = true;
            mItemCancelClickListener.onItemClicked(dialog);
        });
        initView(R.id.tv_confirm, mConfirmStr, mItemConfirmClickListener);
        mContentEdit = findViewById(R.id.edit_content);
        // The default text is set before the watcher is added, so it is not checked; confirm keeps
        // its layout enabled state until the first edit.
        mContentEdit.setText(mContentStr);
        mContentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // getBytes uses the platform default charset, UTF-8 on Android: "abc" counts 3,
                // and a common CJK character counts 3, so five of them fit in 15 bytes and a sixth
                // makes 18.
                byte[] bytes = charSequence.toString().getBytes();
                if (bytes.length > mMaxLen) {
                    ToastUtils.showToast("超过规定"+mMaxLen+"字符长度");
                }
                // Empty text disables confirm without a toast; spaces count, since the untrimmed
                // text is measured.
                findViewById(R.id.tv_confirm).setEnabled(bytes.length<=mMaxLen && bytes.length>0);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Runs for back press, outside touch and dismiss calls from the confirm listener too;
        // unless the cancel button started it, the cancel listener is called.
        setOnDismissListener(dialogInterface -> {
            if (mCancelClicked) {
                mCancelClicked = false;
                return;
            }
            if (mItemCancelClickListener != null) {
                mItemCancelClickListener.onItemClicked(ByteLimitEditDialog.this);
            }

        });

    }

    /**
     * With empty content the view keeps its layout text and gets no click handler here.
     */
    private void initView(@IdRes int id, String content, final ItemClickListener clickListener) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        TextView textView = findViewById(id);
        textView.setText(content);
        textView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClicked(ByteLimitEditDialog.this);
            }

        });
    }

    /**
     * 获取录入的字符
     *
     * @return 录入的字符
     */
    public String getEditString() {
        // Trimmed, so the result can be shorter than the text that was measured; mContentEdit is
        // null until onCreate runs.
        return mContentEdit.getText().toString().trim();
    }

    public static class Builder {

        protected Context mContext;

        String contentStr;// 初始化默认内容
        String cancelStr;
        String confirmStr;

        ItemClickListener mItemCancelClickListener;
        ItemClickListener mItemConfirmClickListener;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 设置默认内容
         *
         * @param contentStr 默认内容字符
         * @return
         */
        public Builder setContentStr(String contentStr) {
            this.contentStr = contentStr;
            return this;
        }

        /**
         * 设置确定按钮的点击事件
         *
         * @param confirmStr               确定按钮的文字内容
         * @param mItemConfirmClickListener 确定按钮的点击事件
         * @return
         */
        public Builder setConfirmStr(String confirmStr, ItemClickListener mItemConfirmClickListener) {
            this.mItemConfirmClickListener = mItemConfirmClickListener;
            this.confirmStr = confirmStr;
            return this;
        }

        /**
         * 设置取消按钮的点击事件
         *
         * @param cancelStr               取消按钮的文字内容
         * @param mItemCancelClickListener 取消按钮的点击事件
         * @return
         */
        public Builder setCancel(String cancelStr, ItemClickListener mItemCancelClickListener) {
            this.mItemCancelClickListener = mItemCancelClickListener;
            this.cancelStr = cancelStr;
            return this;
        }

        /**
         * 构建字节限制编辑 dialog
         *
         * @return
         */
        public ByteLimitEditDialog build() {

            return new ByteLimitEditDialog(this);
        }
    }

    public interface ItemClickListener {

        void onItemClicked(ByteLimitEditDialog dialog);
    }

}
