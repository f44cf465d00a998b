package com.torraren.smart.modules.shortvideo.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Picks a short video's cover frame; the short-video library's stand-in has no decoder, so it stays empty.
 */
public class VideoCoverView extends FrameLayout {
    public VideoCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
