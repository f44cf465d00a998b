/*
 * Renders follow-notification rows with the follow list layout. It writes a friendly creation time
 * and, when the message carries users, the first user's name, that user's avatar and a fixed
 * "follows you" caption.
 */
package com.torraren.smart.modules.home.message.system.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSwipeMultiTypeAdapter;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.tool.ImageLoader;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class MessageSystemForFollowsItemView extends MessageSystemBaseItemView {

    public MessageSystemForFollowsItemView(BaseSwipeMultiTypeAdapter adapter) {
        // Takes the swipe manager from the adapter so that the open state is shared with the other
        // row type.
        super(adapter.mItemManger);
    }

    @Override
    public boolean isForViewType(MessageBean item, int position) {
        // TextUtils.equals treats null safely, so a message with no open type fails this test and
        // goes to the system row delegate.
        return TextUtils.equals("user", item.getOpenType());
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_message_follow_list;
    }

    @Override
    protected void setItemData(ViewHolder holder, MessageBean messageBean, int position) {
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(messageBean.getCreatedTime()));
        ImageView imageViwe = holder.getImageViwe(R.id.iv_header);
        // With an empty user list only the time is set on this row, and the name and avatar are
        // cleared.
        if (!messageBean.getUser().isEmpty()) {
            // Any exception while casting or reading the first user is swallowed. The name and
            // avatar then keep whatever the recycled row last showed, and the caption below is
            // still set.
            try {
                holder.setText(R.id.tv_name, ((UserInfoBean) messageBean.getUser().get(0)).getName());
                ImageLoader.displayAvatar(imageViwe, ConvertUtils.dp2px(3), ((UserInfoBean) messageBean.getUser().get(0)).getAvatar_url());
            } catch (Exception e) {}
            holder.setText(R.id.text_type, StringUtils.getString(R.string.message_follow_list_follow_you));
        } else {
            holder.setText(R.id.tv_name, "");
            imageViwe.setImageDrawable(null);
        }
    }

}
