/*
 * Renders like-message rows inside swipeable items. Each row shows a friendly time plus the first
 * user's name and avatar. The row and delete button forward clicks to the listener, throttled to
 * one event per second. Swipe state gates taps: a row tap fires onItemClick only while no item is
 * open, and every tap closes all items.
 */
package com.torraren.smart.modules.home.message.like;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSwipeCommonAdapter;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.tool.ImageLoader;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MessageLikeAdapter extends BaseSwipeCommonAdapter<MessageBean> {
    /**
     * The listener may stay null; both click handlers check it before calling.
     */
    public OnSwipeItemClickListener listener;
    /**
     * A single shared listener instance, whose onOpen does nothing; reusing one instance lets
     * rebinding remove and re-add it.
     */
    private final SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
        }
    };
    public MessageLikeAdapter(Context context, List<MessageBean> datas) {
        super(context, R.layout.item_message_like_list, datas);
    }

    @Override
    protected void setItemData(com.zhy.adapter.recyclerview.base.ViewHolder holder, MessageBean messageBean, int pos) {
        // The created time is formatted by TimeUtils into a friendly string.
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(messageBean.getCreatedTime()));

        ImageView imageViwe = holder.getImageViwe(R.id.iv_header);
        // Only the first user in the list is shown. An empty list clears the name and avatar.
        if (!messageBean.getUser().isEmpty()){
            // Any exception thrown while setting the name or loading the avatar is swallowed, and
            // the row keeps rendering.
            try {
                holder.setText(R.id.tv_name, messageBean.getUser().get(0).getName());
                ImageLoader.displayAvatar(imageViwe, ConvertUtils.dp2px(3), messageBean.getUser().get(0).getAvatar_url());
            }catch (Exception e){}
        } else {
            holder.setText(R.id.tv_name, "");
            imageViwe.setImageDrawable(null);
        }

        //通过点击事件监听
        RxView.clicks(holder.getView(R.id.cl_item))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    //防止两个状态不会冲突
                    if (!hasItemOpened()&&listener!=null) {
                        // pos is the position captured when this row was bound, not looked up at
                        // click time.
                        listener.onItemClick(pos);
                    }
                   // Runs even when an item was open. Example: with one row swiped open, the first
                   // tap on any row only closes it, and a second tap then reaches onItemClick.
                   mItemManger.closeAllItems();
                });
        // Unlike the row tap, delete fires whether or not an item is open, then closes all items.
        RxView.clicks(holder.getView(R.id.btn_delete))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if(listener!=null){
                        listener.onItemDeleteClick(pos);
                    }
                    mItemManger.closeAllItems();
                });
        SwipeLayout swipeLayout = holder.getView(R.id.swipe_layout);
        //设置模式
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        //添加滑动状态的监听
        swipeLayout.removeSwipeListener(swipeListener);
        // The removal just before this keeps a recycled row from collecting duplicate copies of
        // the same listener across rebinds.
        swipeLayout.addSwipeListener(swipeListener);
    }

    /**
     * Replaces any previous listener, and passing null disables both callbacks.
     */
    public void setOnSwipeItemClickListener(OnSwipeItemClickListener onSwipeItemClickListener) {
        this.listener = onSwipeItemClickListener;
    }



    /**
     * Both callbacks receive the bind-time adapter position of the row.
     */
    public interface OnSwipeItemClickListener{
        void onItemClick(int pos);
        void onItemDeleteClick(int pos);
    }
}
