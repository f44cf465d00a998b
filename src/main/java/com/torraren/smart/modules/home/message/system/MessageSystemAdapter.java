/*
 * Binds each MessageBean to an item_message_follow_list row. The row shows a friendly time, the
 * first user's name and avatar, and a type line chosen by the open type.
 */
package com.torraren.smart.modules.home.message.system;

import android.content.Context;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.tool.ImageLoader;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MessageSystemAdapter extends CommonAdapter<MessageBean> {


    public MessageSystemAdapter(Context context, List<MessageBean> datas) {
        super(context, R.layout.item_message_follow_list, datas);
    }

    @Override
    protected void convert(ViewHolder holder, MessageBean messageBean, int position) {
        // The time is written before the user check, so every row shows it.
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(messageBean.getCreatedTime()));
        ImageView imageViwe = holder.getImageViwe(R.id.iv_header);
        // For a row with an empty user list, the time is set and the name and avatar are cleared.
        // Type text is not written for it.
        if (!messageBean.getUser().isEmpty()) {
            // An exception from the cast or the accessors is swallowed. The row keeps whatever
            // name and image it had, and the switch below still runs.
            try {
                holder.setText(R.id.tv_name, ((UserInfoBean) messageBean.getUser().get(0)).getName());
                // dp2px converts 3 dp into pixels for the current screen density before it is
                // passed to displayAvatar.
                ImageLoader.displayAvatar(imageViwe, ConvertUtils.dp2px(3), ((UserInfoBean) messageBean.getUser().get(0)).getAvatar_url());
            } catch (Exception ignored) {
            }
            // "pet" shows the bean's title and "user" shows the follow string resource. Any other
            // value leaves text_type unchanged, and a null open type throws a NullPointerException
            // here, outside the try.
            switch (messageBean.getOpenType()) {
                case "pet":
                    holder.setText(R.id.text_type, messageBean.getTitle());

                    break;

                case "user":
                    //关注了你
                    holder.setText(R.id.text_type, getContext().getString(R.string.message_follow_list_follow_you));
                    break;
                default:
                    break;
            }
        } else {
            // With the name and avatar cleared, a reused row does not keep the previous row's
            // user.
            holder.setText(R.id.tv_name, "");
            imageViwe.setImageDrawable(null);
        }

    }
}
