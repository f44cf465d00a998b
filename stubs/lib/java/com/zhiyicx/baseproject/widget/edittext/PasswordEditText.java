// Stand-in for the zhiyicx framework's PasswordEditText (not served by any registry): a password field with an eye
// icon at its end that shows or hides the password.
package com.zhiyicx.baseproject.widget.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class PasswordEditText extends EditText {
    private Drawable mEye;
    private boolean mVisible;

    public PasswordEditText(Context context) {
        super(context);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mEye = getResources().getDrawable(android.R.drawable.ic_menu_view, null);
        int size = (int) (getTextSize() * 1.5f);
        mEye.setBounds(0, 0, size, size);
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], mEye, d[3]);
        applyVisibility();
    }

    private void applyVisibility() {
        setInputType(InputType.TYPE_CLASS_TEXT | (mVisible ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        setSelection(length());
        mEye.setAlpha(mVisible ? 255 : 120);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - mEye.getBounds().width()) {
            mVisible = !mVisible;
            applyVisibility();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
