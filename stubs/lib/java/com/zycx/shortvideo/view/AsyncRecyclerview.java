// Stand-in for the short-video SDK's AsyncRecyclerview (not served by any registry): a plain RecyclerView for the filter list.
package com.zycx.shortvideo.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class AsyncRecyclerview extends RecyclerView {
    public AsyncRecyclerview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
