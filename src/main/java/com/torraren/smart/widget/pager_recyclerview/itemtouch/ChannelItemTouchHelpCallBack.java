/*
 * Narrows the inherited drag and swipe rules. In a grid, every item except the last can be dragged
 * in all four directions. In a linear list, the leading items up to canNotDragRange are locked,
 * and the rest drag along the list axis and, when horizontal, swipe up or down. Listener
 * forwarding and drag scaling come unchanged from DefaultItemTouchHelpCallback.
 */
package com.torraren.smart.widget.pager_recyclerview.itemtouch;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

public class ChannelItemTouchHelpCallBack
        extends DefaultItemTouchHelpCallback {

    /**
     * Highest locked adapter position in linear lists. The check is inclusive, so the default 3
     * locks positions 0 to 3, which is four items; a holder at NO_POSITION (-1) also falls in
     * range.
     */
    private int canNotDragRange = 3;

    public ChannelItemTouchHelpCallBack(OnItemTouchCallbackListener onItemTouchCallbackListener) {
        super(onItemTouchCallbackListener);
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Grid must be tested first because GridLayoutManager is itself a LinearLayoutManager.
        if (layoutManager instanceof GridLayoutManager) {
            // 15 is UP|DOWN|LEFT|RIGHT (1+2+4+8), so grid items drag every way; grids never get
            // swipe flags.
            int dragFlag = 15;
            if (viewHolder.getAdapterPosition() == recyclerView.getAdapter().getItemCount() - 1) {
                dragFlag = 0;
            }
            return makeMovementFlags(dragFlag, 0);
        } else if (layoutManager instanceof LinearLayoutManager) {
            final int linearFlags;
            int swipeFlag = 0;
            int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
            if (orientation == RecyclerView.HORIZONTAL) {
                linearFlags = ItemTouchHelper.RIGHT | ItemTouchHelper.LEFT;
                swipeFlag = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            } else if (orientation == RecyclerView.VERTICAL) {
                linearFlags = ItemTouchHelper.DOWN | ItemTouchHelper.UP;
            } else {
                linearFlags = 0;
            }
            int dragFlag = linearFlags;
            // the leading items can be neither dragged nor swiped
            if (viewHolder.getAdapterPosition() <= canNotDragRange) {
                dragFlag = 0;
                swipeFlag = 0;
            }
            return makeMovementFlags(dragFlag, swipeFlag);
        }
        return 0;
    }

    public int getCanNotDragRange() {
        return canNotDragRange;
    }

    public void setCanNotDragRange(int canNotDragRange) {
        this.canNotDragRange = canNotDragRange;
    }
}
