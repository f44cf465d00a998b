// Stand-in for com.wcy.overscroll (not served by any registry): the container the app binds; plain, without the bounce effect.
package com.wcy.overscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class OverScrollLayout extends FrameLayout {

    public OverScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
