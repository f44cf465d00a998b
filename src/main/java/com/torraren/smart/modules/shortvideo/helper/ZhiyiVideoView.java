package com.torraren.smart.modules.shortvideo.helper;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's video player view (posts' short videos); its static controls are JZVideoPlayer's.
 */
public class ZhiyiVideoView extends JZVideoPlayerStandard {
    public ZhiyiVideoView(Context context) {
        super(context);
    }

    public ZhiyiVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
