// Stand-in for the short-video SDK's AspectFrameLayout (not served by any registry): a plain view standing for a frame for the camera preview.
package com.zycx.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AspectFrameLayout extends FrameLayout {
    public AspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
