/*
 * ItemTouchHelper that also stores its callback, so callers can get it back through getCallback,
 * for example to switch drag or swipe on after attaching.
 */
package com.torraren.smart.widget.pager_recyclerview.itemtouch;

import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * 处理滑动
 */
public class TItemTouchHelper
        extends ItemTouchHelper {

    Callback mCallback;

    public TItemTouchHelper(Callback callback) {
        super(callback);
        mCallback = callback;
    }

    public Callback getCallback() {
        return mCallback;
    }
}
