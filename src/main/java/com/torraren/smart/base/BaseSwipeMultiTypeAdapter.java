package com.torraren.smart.base;

import android.content.Context;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * A list of several row types (ItemViewDelegates) whose rows can be swiped open. The delegates bind
 * their rows to mItemManger, which keeps at most one open.
 */
public class BaseSwipeMultiTypeAdapter<T> extends MultiItemTypeAdapter<T> {
    public SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    public BaseSwipeMultiTypeAdapter(Context context, List<T> datas) {
        super(context, datas);
    }
}
