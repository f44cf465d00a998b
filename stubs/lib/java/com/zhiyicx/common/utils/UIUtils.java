// Stand-in for the zhiyicx framework's UIUtils (not served by any registry).
package com.zhiyicx.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

public class UIUtils {

    /** A drawable with its bounds set, ready for TextView.setCompoundDrawables. */
    public static Drawable getCompoundDrawables(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }
}
