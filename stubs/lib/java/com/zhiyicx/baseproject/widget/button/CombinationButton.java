// Stand-in for the zhiyicx framework's CombinationButton (not served by any registry): a row with left image, left
// text, right text and right image (XML: cbLeftImage, cbLeftText, cbRightText, cbRightImage).
package com.zhiyicx.baseproject.widget.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhiyicx.baseproject.R;

public class CombinationButton extends LinearLayout {
    private final TextView mLeftText;
    private final TextView mRightText;

    public CombinationButton(Context context) {
        this(context, null);
    }

    public CombinationButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CombinationButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CombinationButton);
        ImageView leftImage = new ImageView(context);
        leftImage.setImageDrawable(a.getDrawable(R.styleable.CombinationButton_cbLeftImage));
        mLeftText = new TextView(context);
        mLeftText.setText(a.getString(R.styleable.CombinationButton_cbLeftText));
        mRightText = new TextView(context);
        mRightText.setText(a.getString(R.styleable.CombinationButton_cbRightText));
        ImageView rightImage = new ImageView(context);
        rightImage.setImageDrawable(a.getDrawable(R.styleable.CombinationButton_cbRightImage));
        a.recycle();
        addView(leftImage);
        addView(mLeftText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mRightText);
        addView(rightImage);
    }

    public void setLeftText(String text) {
        mLeftText.setText(text);
    }

    public void setRightText(String text) {
        mRightText.setText(text);
    }

    public String getRightText() {
        return mRightText.getText().toString();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }
}
