/*
 * Wraps one EditText that fills the frame and lays its text out from the top-left. Its text is
 * read with getInputContent and replaced with setText. Every change, including one made through
 * setText, is passed to the ContentChangedListener when one is set.
 */
package com.torraren.smart.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * A multi-line input for an introduction or a description; tells a listener each time its text changes.
 */
public class UserInfoInroduceInputView extends FrameLayout {

    public interface ContentChangedListener {
        void contentChanged(CharSequence content);
    }

    private final EditText mEditText;
    private ContentChangedListener mContentChangedListener;

    public UserInfoInroduceInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEditText = new EditText(context);
        // Top and start gravity keeps text at the top of a tall box instead of its vertical
        // centre, as a multi-line field needs.
        mEditText.setGravity(Gravity.TOP | Gravity.START);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener receives the whole current text, not just the changed range.
                // Changes made before setContentChangedListener is called are not reported.
                if (mContentChangedListener != null) {
                    mContentChangedListener.contentChanged(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public String getInputContent() {
        return mEditText.getText().toString();
    }

    public void setText(String text) {
        mEditText.setText(text);
    }

    public void setContentChangedListener(ContentChangedListener contentChangedListener) {
        mContentChangedListener = contentChangedListener;
    }
}
