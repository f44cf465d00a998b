// Stand-in for com.zhy.adapter.recyclerview (a base-rvadapter fork, not served by any registry): shows footer views after an inner adapter's rows.
package com.zhy.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/** Only footers are supported (nothing in the app adds headers), so getHeadersCount() is 0. */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int BASE_ITEM_TYPE_FOOTER = 200000;
    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mFootViews = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
        // changes announced by the inner adapter (e.g. CommonAdapter.addItem) reach the list too
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    public void addFootView(View view) {
        mFootViews.add(view);
    }

    public int getHeadersCount() {
        return 0;
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    /**
     * In a grid or staggered list, footer rows here take one cell like any other item, because
     * this stub never asks the layout manager to give them the full row width. The published
     * base-rvadapter wrapper does set the full span for headers and footers, in
     * onAttachedToRecyclerView and onViewAttachedToWindow.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= getRealItemCount()) return BASE_ITEM_TYPE_FOOTER + position - getRealItemCount();
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int footer = viewType - BASE_ITEM_TYPE_FOOTER;
        if (footer >= 0 && footer < mFootViews.size()) {
            View v = mFootViews.get(footer);
            return new ViewHolder(parent.getContext(), v);
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position < getRealItemCount()) mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return getRealItemCount() + mFootViews.size();
    }
}
