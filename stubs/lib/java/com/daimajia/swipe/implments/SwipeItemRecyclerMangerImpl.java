// Stand-in for com.daimajia.swipe (not served by any registry): keeps at most one swipe row of a RecyclerView adapter open, by position.
package com.daimajia.swipe.implments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * This stub always keeps at most one row open, whereas the library also has a Multiple mode that
 * lets several rows stay open at once.
 */
public class SwipeItemRecyclerMangerImpl implements SwipeItemMangerInterface {
    private final Map<SwipeLayout, Integer> mBound = new WeakHashMap<>();
    private int mOpenPosition = RecyclerView.NO_POSITION;
    private boolean mBinding;

    /** Rows register themselves through bindView, so the adapter itself is not consulted. */
    public SwipeItemRecyclerMangerImpl(RecyclerView.Adapter adapter) {
    }

    /** Called from the adapter's bind: ties the row's SwipeLayout (the view itself or its first descendant) to the position. */
    public void bindView(View view, int position) {
        final SwipeLayout layout = find(view);
        if (layout == null) return;
        if (!mBound.containsKey(layout)) {
            layout.addSwipeListener(new SimpleSwipeListener() {
                @Override
                public void onOpen(SwipeLayout l) {
                    if (mBinding) return;
                    Integer pos = mBound.get(l);
                    mOpenPosition = pos == null ? RecyclerView.NO_POSITION : pos;
                    for (SwipeLayout other : new ArrayList<>(mBound.keySet())) {
                        if (other != l) other.close();
                    }
                }

                @Override
                public void onClose(SwipeLayout l) {
                    if (mBinding) return;
                    Integer pos = mBound.get(l);
                    if (pos != null && pos == mOpenPosition) mOpenPosition = RecyclerView.NO_POSITION;
                }
            });
        }
        mBound.put(layout, position);
        mBinding = true;
        if (position == mOpenPosition) layout.open(); else layout.close();
        mBinding = false;
    }

    @Override
    public void closeAllItems() {
        mOpenPosition = RecyclerView.NO_POSITION;
        for (SwipeLayout l : new ArrayList<>(mBound.keySet())) l.close();
    }

    @Override
    public List<Integer> getOpenItems() {
        List<Integer> list = new ArrayList<>();
        if (mOpenPosition != RecyclerView.NO_POSITION) list.add(mOpenPosition);
        return list;
    }

    private static SwipeLayout find(View view) {
        if (view instanceof SwipeLayout) return (SwipeLayout) view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                SwipeLayout l = find(g.getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }
}
