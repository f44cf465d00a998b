// Stand-in for com.zhy.adapter.recyclerview (a base-rvadapter fork, not served by any registry): single-layout adapter plus the fork's list helpers.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        addItemViewDelegate(new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return true;
            }

            @Override
            public void convert(ViewHolder holder, T t, T lastT, int position, int itemCount) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    public Context getContext() {
        return mContext;
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public void clear() {
        mDatas.clear();
        notifyDataSetChanged();
    }

    public void addAllData(List<T> datas) {
        if (datas == null || datas.isEmpty()) return;
        int start = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    public void addItem(T item) {
        mDatas.add(item);
        notifyItemInserted(mDatas.size() - 1);
    }

    /** Shows the given list instead of the current one. */
    public void refreshData(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }
}
