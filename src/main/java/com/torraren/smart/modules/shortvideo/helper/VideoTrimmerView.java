package com.torraren.smart.modules.shortvideo.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Trims a short video; the short-video library's stand-in has no editor, so it stays empty.
 */
public class VideoTrimmerView extends FrameLayout {
    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
