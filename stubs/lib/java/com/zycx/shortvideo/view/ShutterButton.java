// Stand-in for the short-video SDK's ShutterButton (not served by any registry): a plain view standing for the record button.
package com.zycx.shortvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ShutterButton extends View {
    public ShutterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
