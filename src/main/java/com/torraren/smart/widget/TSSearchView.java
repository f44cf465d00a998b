/*
 * A single-line EditText whose keyboard action is search. Pressing that key calls onSearchClick on
 * the listener set with setOnSearchClickListener, and each text change is passed to the listener's
 * onTextChanged.
 */
package com.torraren.smart.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

/**
 * A one-line search box: the keyboard's search key and text changes go to an OnSearchClickListener.
 */
public class TSSearchView extends EditText {
    private OnSearchClickListener mListener;

    public TSSearchView(Context context) {
        this(context, null);
    }

    public TSSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // This returns true only when search was handled. Other actions, or search with no
        // listener set, keep the editor's default behaviour.
        setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH && mListener != null) {
                mListener.onSearchClick(v);
                return true;
            }
            return false;
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Changes made before a listener is attached are not reported. The listener
                // receives the raw TextWatcher arguments unchanged.
                if (mListener != null) {
                    mListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void setOnSearchClickListener(OnSearchClickListener listener) {
        mListener = listener;
    }

    public interface OnSearchClickListener {
        void onSearchClick(android.view.View v);

        void onTextChanged(CharSequence content, int start, int before, int count);
    }
}
