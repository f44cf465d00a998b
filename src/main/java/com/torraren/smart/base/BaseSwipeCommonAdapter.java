package com.torraren.smart.base;

import android.content.Context;

import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A single-layout list whose rows can be swiped open (to show e.g. a delete button). At most one
 * row is open; subclasses fill a row in setItemData.
 */
public abstract class BaseSwipeCommonAdapter<T> extends CommonAdapter<T> {
    protected SwipeItemRecyclerMangerImpl mItemManger = new SwipeItemRecyclerMangerImpl(this);

    public BaseSwipeCommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, T t, int position) {
        mItemManger.bindView(holder.getConvertView(), position);
        setItemData(holder, t, position);
    }

    protected abstract void setItemData(ViewHolder holder, T t, int position);

    /**
     * @return true while a row is swiped open
     */
    public boolean hasItemOpened() {
        return !mItemManger.getOpenItems().isEmpty();
    }

    public void closeAllItems() {
        mItemManger.closeAllItems();
    }
}
