/*
 * Renders every message whose open type is not "user" with the system list layout, showing its
 * title and a friendly creation time. Its test is the exact negation of the follow delegate's, so
 * each message matches exactly one of the two delegates.
 */
package com.torraren.smart.modules.home.message.system.adapter;

import android.text.TextUtils;

import com.torraren.smart.R;
import com.torraren.smart.base.BaseSwipeMultiTypeAdapter;
import com.torraren.smart.data.beans.MessageBean;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MessageSystemItemView extends MessageSystemBaseItemView {

    public MessageSystemItemView(BaseSwipeMultiTypeAdapter adapter) {
        super(adapter.mItemManger);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_message_system_list;
    }

    @Override
    public boolean isForViewType(MessageBean item, int position) {
        return !TextUtils.equals("user", item.getOpenType());
    }

    @Override
    protected void setItemData(ViewHolder holder, MessageBean messageBean, int position) {
        holder.setText(R.id.text_title, messageBean.getTitle());
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(messageBean.getCreatedTime()));
    }
}
