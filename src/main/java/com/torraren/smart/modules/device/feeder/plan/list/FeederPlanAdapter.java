/*
 * Binds feeder plan items into swipeable rows: a zero-padded time, the name, the portion count, an
 * on/off switch icon, and weekday names decoded from a bitmask. Taps on the row, the delete button
 * and the switch are throttled to one per second. Each tap is forwarded by position to the
 * OnSwipeItemClickListener set by the host, then every open swipe row is closed.
 */
package com.torraren.smart.modules.device.feeder.plan.list;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSwipeCommonAdapter;
import com.torraren.smart.data.beans.FeederPlanItemBean;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FeederPlanAdapter extends BaseSwipeCommonAdapter<FeederPlanItemBean>  {
    public OnSwipeItemClickListener listener;
    /**
     * Index i of this array names the weekday for bit i of the week mask.
     */
    private final String[] weekArr = getContext().getResources().getStringArray(R.array.weeks);

    private final SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {

        }
    };

    FeederPlanAdapter(Context context, List<FeederPlanItemBean> dataList) {
        super(context, R.layout.item_feed_plan,dataList);
    }

    @SuppressLint("DefaultLocale")
    @Override
    protected void setItemData(ViewHolder holder, final FeederPlanItemBean itemBean, final int position) {
        // For example, hour 7 and minute 5 give "07:05".
        holder.getTextView(R.id.text_time).setText(String.format("%02d:%02d",itemBean.getHour(),itemBean.getMinute()));
        holder.getTextView(R.id.text_name).setText(itemBean.getFeedName());
        holder.getTextView(R.id.text_packet).setText(itemBean.getPacket()+"份");
        holder.getImageViwe(R.id.img_switch).setImageResource(itemBean.getOnOff() == 1 ? R.drawable.ic_switch_on : R.drawable.ic_switch_off);

        // Bits are read lowest first. For example, week 6 is "110", which reversed is "011", so
        // weekArr[1] and weekArr[2] are shown, each followed by a space.
        String binary = Integer.toBinaryString(itemBean.getWeek());
        StringBuilder sb = new StringBuilder();
        if (!binary.isEmpty()){
            StringBuilder reverse = new StringBuilder(binary);
            reverse.reverse();
            for (int i=0; i< reverse.length();i++ ){
                if (reverse.charAt(i) == 0x31){//'1'
                    sb.append(weekArr[i]);
                    sb.append(" ");
                }
            }
        }
        holder.getTextView(R.id.text_week).setText(sb);

        // The position is captured when the row is bound, so callbacks report the position from
        // the most recent bind.
        RxView.clicks(holder.getView(R.id.cl_item))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // A row tap opens the item only when no swipe row is open; otherwise it just
                    // closes the open rows.
                    if (!hasItemOpened() && listener != null){
                        listener.onItemClick(position);
                    }
                    mItemManger.closeAllItems();
                });

        RxView.clicks(holder.getView(R.id.btn_delete))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (listener != null){
                        listener.onItemDeleteClick(position);
                    }
                    mItemManger.closeAllItems();
                });

        RxView.clicks(holder.getView(R.id.img_switch))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    if (listener != null){
                        listener.onCheckItemClick(position);
                    }
                    mItemManger.closeAllItems();
                });

        SwipeLayout layout = holder.getView(R.id.swipe_layout);
        layout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Removing before adding keeps a recycled row from collecting the same listener more than
        // once.
        layout.removeSwipeListener(swipeListener);
        layout.addSwipeListener(swipeListener);

    }

    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener){
        this.listener = listener;
    }
    /**
     * Every callback receives the adapter position captured when the row was bound.
     */
    public interface OnSwipeItemClickListener{
        void onCheckItemClick(int position);
        void onItemClick(int postion);
        void onItemDeleteClick(int postion);
    }
}
