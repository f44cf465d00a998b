/*
 * Binds MessageBean rows into swipeable list items that show time, sender name and avatar, and
 * forwards taps to an OnSwipeItemClickListener. A tap on the row body reports onItemClick only
 * when no row is swiped open. A tap on the delete button always reports onItemDeleteClick. After
 * either tap, every open row is closed through mItemManger, and clicks are throttled to the first
 * one per second.
 */
package com.torraren.smart.modules.home.message.at;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSwipeCommonAdapter;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.tool.ImageLoader;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageAtAdapter extends BaseSwipeCommonAdapter<MessageBean> {
    /**
     * May stay null; both click handlers check it, and a tap then only closes open rows.
     */
    public OnSwipeItemClickListener listener;
    /**
     * One listener instance is shared by every row, which lets removeSwipeListener below find and
     * drop it on a recycled layout.
     */
    private final SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
        }
    };

    MessageAtAdapter(Context context, List<MessageBean> datas) {
        super(context, R.layout.item_message_at_list, datas);
    }

    @Override
    protected void setItemData(ViewHolder holder, MessageBean messageBean, int position) {
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(messageBean.getCreatedTime()));
        ImageView imageViwe = holder.getImageViwe(R.id.iv_header);
        // Only the first entry of the user list is shown. When the list is empty, the name and
        // the avatar stay cleared.
        holder.setText(R.id.tv_name, "");
        imageViwe.setImageDrawable(null);
        if (!messageBean.getUser().isEmpty()) {
            // Any failure here, such as the element not being a UserInfoBean, is swallowed and
            // leaves the name and avatar cleared.
            try {
                holder.setText(R.id.tv_name, ((UserInfoBean) messageBean.getUser().get(0)).getName());
                ImageLoader.displayAvatar(imageViwe, ConvertUtils.dp2px(3f), ((UserInfoBean) messageBean.getUser().get(0)).getAvatar_url());
            } catch (Exception ignored) {
            }
        }
        RxView.clicks(holder.getView(R.id.cl_item))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // While any row is swiped open, a body tap is used only to close it and is not
                    // reported.
                    if (!hasItemOpened() && listener != null) {
                        listener.onItemClick(position);
                    }
                    this.mItemManger.closeAllItems();
                });
        RxView.clicks(holder.getView(R.id.btn_delete))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (listener != null) {
                        listener.onItemDeleteClick(position);
                    }
                    this.mItemManger.closeAllItems();
                });

        SwipeLayout swipeLayout = holder.getView(R.id.swipe_layout);
        // LayDown keeps the delete button laid under the row, revealed as the row slides.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        // Removing before adding keeps a rebound layout from holding the shared listener twice.
        swipeLayout.removeSwipeListener(swipeListener);
        swipeLayout.addSwipeListener(swipeListener);
    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        this.listener = listener;
    }

   /**
    * Both methods receive the position the row had when it was bound.
    */
   public interface OnSwipeItemClickListener{

        void onItemClick(int position);

        void onItemDeleteClick(int position);
    }
}
