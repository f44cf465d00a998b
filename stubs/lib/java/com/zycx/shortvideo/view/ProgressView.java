// Stand-in for the short-video SDK's ProgressView (not served by any registry): a plain view standing for the recording progress bar.
package com.zycx.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ProgressView extends View {
    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
