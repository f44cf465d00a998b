/*
 * Shared row binding for swipeable message rows. convert registers the row with the adapter's
 * swipe item manager, sends throttled taps on the row body and on its delete button to an optional
 * listener, sets the swipe show mode and listener, and then hands the row to the subclass's
 * setItemData for its own fields. The manager is shared across the whole list, so the open-state
 * check and closeAllItems act on every row, not just the one bound here. A listener set after
 * binding is still used, because the click lambdas read the field when a click arrives.
 */
package com.torraren.smart.modules.home.message.system.adapter;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl;
import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.MessageBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public abstract class MessageSystemBaseItemView implements ItemViewDelegate<MessageBean> {

    protected SwipeItemRecyclerMangerImpl mItemManger;
    public OnSwipeItemClickListener listener;
    private final SimpleSwipeListener mSwipeListener = new SimpleSwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
        }
    };
    public MessageSystemBaseItemView(SwipeItemRecyclerMangerImpl mItemManger) {
        this.mItemManger = mItemManger;
    }

    @Override
    public void convert(ViewHolder holder, MessageBean messageBean, MessageBean lastT, int position, int itemCount) {

        // Ties this row's view to its adapter position so the manager can track whether the row is
        // swiped open and close it later.
        mItemManger.bindView(holder.getConvertView(), position);

        // throttleFirst passes only the first click in each one-second window, so a double tap
        // reaches the listener once.
        RxView.clicks(holder.getView(R.id.cl_item))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // A tap is ignored while any row is swiped open, but all rows close either
                    // way, so the first tap on an open list only closes it.
                    if (!hasItemOpened()) {// 已经打开就不允许点击
                        if (listener != null) {
                            listener.onItemClick(position);
                        }
                    }
                    mItemManger.closeAllItems();
                });

        // A delete tap goes to the listener whether or not a row is open, and then every row is
        // closed.
        RxView.clicks(holder.getView(R.id.btn_delete))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (listener != null) {
                        listener.onItemDeleteClick(position);
                    }
                    mItemManger.closeAllItems();
                });

        // bind swipt listener
        SwipeLayout swipeLayout = holder.getView(R.id.swipe_layout);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Removing before adding means a recycled row that is bound again carries this listener
        // once, not once per bind.
        swipeLayout.removeSwipeListener(mSwipeListener);
        swipeLayout.addSwipeListener(mSwipeListener);
        setItemData(holder, messageBean, position);
    }

    protected abstract void setItemData(ViewHolder holder, MessageBean messageBean, int position);

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * True only when the manager reports at least one open item and the first reported position is
     * not negative.
     */
    public boolean hasItemOpened() {
        List<Integer> list = mItemManger.getOpenItems();
        return (mItemManger != null && !list.isEmpty() && list.get(0) > -1);
    }

    /**
     * Both callbacks receive the position captured when the row was last bound.
     */
    public interface OnSwipeItemClickListener {

        /**
         * item 被点击
         *
         * @param position 对应的位置
         */
        void onItemClick(int position);


        /**
         * item 的删除按钮被点击
         *
         * @param position 被删除对象的位置
         */
        void onItemDeleteClick(int position);
    }
}
