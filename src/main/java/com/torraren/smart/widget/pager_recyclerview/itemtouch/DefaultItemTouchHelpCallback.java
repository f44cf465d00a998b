/*
 * Base ItemTouchHelper callback that turns long-press drags and swipes on a RecyclerView into
 * adapter-position events for an OnItemTouchCallbackListener. Both gestures stay off until
 * setDragEnable or setSwipeEnable turns them on, because ItemTouchHelper asks
 * isLongPressDragEnabled and isItemViewSwipeEnabled before starting either. getMovementFlags picks
 * directions from the layout manager, and onMove and onSwiped forward positions to the listener.
 * onSelectedChanged enlarges a dragged row and clearView shrinks it back. Subclasses change the
 * rules by overriding getMovementFlags or canScaleOnLongTouch.
 */
package com.torraren.smart.widget.pager_recyclerview.itemtouch;

import android.graphics.Canvas;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class DefaultItemTouchHelpCallback
        extends ItemTouchHelper.Callback {

    /**
     * Both flags start false, so a freshly built callback reacts to no gesture.
     */
    private boolean isCanDrag   = false;
    private boolean isCanSwipe  = false;
    /**
     * May be null or replaced at any time; each event reads it then and skips the call when it is
     * null.
     */
    private OnItemTouchCallbackListener onItemTouchCallbackListener;

    public DefaultItemTouchHelpCallback(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        this.onItemTouchCallbackListener = onItemTouchCallbackListener;
    }

    public void setOnItemTouchCallbackListener(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        this.onItemTouchCallbackListener = onItemTouchCallbackListener;
    }

    public void setDragEnable(boolean canDrag) {
        isCanDrag = canDrag;
    }

    public void setSwipeEnable(boolean canSwipe) {
        isCanSwipe = canSwipe;
    }

    /**
     * 当长按选中条目的时候会调用
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return isCanDrag;
    }

    /**
     * 手指从条目上滑动 侧滑删除条目
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return isCanSwipe;
    }

    /**
     * 是否处理滑动事件 以及拖拽和滑动的方向 网格类型的可上下左右拖拽 列表类型的按方向拖拽 最后一个条目不可拖拽和侧滑
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int linearFlags;
        int swipeFlags = 0;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid is checked before LinearLayoutManager because a grid manager is also a linear one.
        // This branch returns before the last-item check below, so in a grid every item, the last
        // included, can be dragged, and none can be swiped.
        if (layoutManager instanceof GridLayoutManager) {
            // 网格布局
            linearFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT
                    | ItemTouchHelper.RIGHT;
            return makeMovementFlags(linearFlags, 0);
        } else if (layoutManager instanceof LinearLayoutManager) {
            // 线性布局
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            // Horizontal lists drag sideways and swipe vertically. Vertical lists drag vertically
            // and keep swipeFlags at 0, so they never swipe.
            if (orientation == RecyclerView.HORIZONTAL) {
                // 水平方向
                linearFlags = ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
                swipeFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            } else if (orientation == RecyclerView.VERTICAL) {
                // 竖直方向
                linearFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            } else {
                linearFlags = 0;
            }
            // 最后一个不可拖动
            if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                linearFlags = 0;
            }
            // 最后一个也不可侧滑
            if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                linearFlags = 0;
                swipeFlags = 0;
                return makeMovementFlags(linearFlags, swipeFlags);
            } else {
                return makeMovementFlags(linearFlags, swipeFlags);
            }
        } else {
            // Any other layout manager gets 0, so ItemTouchHelper ignores its items entirely.
            return 0;
        }
    }

    /**
     * 拖动交换item
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder srcViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        // Without a listener this returns false, which tells ItemTouchHelper the item was not
        // moved.
        if (onItemTouchCallbackListener != null) {
            return onItemTouchCallbackListener.onMove(srcViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
        }
        return false;
    }

    /**
     * 侧滑删除
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
        if (onItemTouchCallbackListener != null) {
            // The swipe direction i is not passed on; the listener only gets the adapter position
            // and is expected to remove that item itself.
            onItemTouchCallbackListener.onSwiped(viewHolder.getAdapterPosition());
        }
    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float from, float to, int actionState, boolean isCurrentlyActive) {
        // Delegates unchanged, so the library's default translation drawing applies.
        super.onChildDraw(canvas, recyclerView, viewHolder, from, to, actionState, isCurrentlyActive);
    }

    /**
     * @param viewHolder
     * @param actionState ItemTouchHelper.ACTION_STATE_IDLE：静止状态；ACTION_STATE_SWIPE：滑动时触发；
     *                    ACTION_STATE_DRAG：拖动时触发
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // 拖动状态
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            // The row scales to 1.1 only when a drag starts and canScaleOnLongTouch allows it;
            // swipe and idle states leave its scale alone.
            if (canScaleOnLongTouch()) {
                // 拖动时背景变大
                viewHolder.itemView.setScaleX(1.1f);
                viewHolder.itemView.setScaleY(1.1f);
            }
        }
    }

    /**
     * 手指松开的时候还原
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 还原
        viewHolder.itemView.setScaleX(1.0f);
        viewHolder.itemView.setScaleY(1.0f);
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, int totalSize,
                                            long msSinceStartScroll) {
        // Passes straight to the library, so auto-scroll speed near the edges keeps its default
        // curve.
        return super.interpolateOutOfBoundsScroll(recyclerView, viewSize, viewSizeOutOfBounds, totalSize, msSinceStartScroll);
    }

    /**
     * Hook for subclasses: return false to drag without enlarging the row.
     */
    protected boolean canScaleOnLongTouch() {
        return true;
    }

    public interface OnItemTouchCallbackListener {
        /**
         * Called when an item has been dragged far enough to trigger a move. This is called every
         * time an item is shifted, and <strong>not</strong> at the end of a "drop" event.<br/>
         * <br/>
         * Implementations should call {@link RecyclerView.Adapter#notifyItemMoved(int, int)} after
         * adjusting the underlying data to reflect this move.
         *
         * @param fromPosition The start position of the moved item.
         * @param toPosition   Then resolved position of the moved item.
         * @return True if the item was moved to the new adapter position.
         */
        boolean onMove(int fromPosition, int toPosition);

        void onSwiped(int adapterPosition);
    }
}
