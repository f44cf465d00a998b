// Stand-in for the short-video SDK's VideoPreviewView (not served by any registry): a plain view standing for the video preview.
package com.zycx.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VideoPreviewView extends FrameLayout {
    public VideoPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
