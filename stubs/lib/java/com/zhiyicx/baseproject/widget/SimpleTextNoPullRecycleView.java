// Stand-in for the zhiyicx framework's SimpleTextNoPullRecycleView (not served by any registry): a vertical,
// non-scrolling RecyclerView that lists data through a CommonAdapter.
package com.zhiyicx.baseproject.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public abstract class SimpleTextNoPullRecycleView<T> extends RecyclerView {
    protected CommonAdapter<T> mAdapter;

    public SimpleTextNoPullRecycleView(Context context) {
        this(context, null);
    }

    public SimpleTextNoPullRecycleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleTextNoPullRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new LinearLayoutManager(context));
        setNestedScrollingEnabled(false);
    }

    /** Shows the given list (each call rebuilds the adapter through initData). */
    public void setData(List<T> datas) {
        initData(datas);
    }

    protected void initData(List<T> datas) {
        mAdapter = new CommonAdapter<T>(getContext(), android.R.layout.simple_list_item_1, datas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, T t, int position) {
                convertData(holder, t, position);
            }
        };
        setAdapter(mAdapter);
    }

    protected abstract void convertData(com.zhy.adapter.recyclerview.base.ViewHolder holder, T t, int position);
}
