/*
 * Binds message beans to swipeable list rows by registering two row delegates: one for follow
 * notifications, whose open type is "user", and one for every other message. Each delegate takes
 * this adapter so that all rows share its swipe item manager.
 */
package com.torraren.smart.modules.home.message.system.adapter;

import android.content.Context;

import com.torraren.smart.base.BaseSwipeMultiTypeAdapter;
import com.torraren.smart.data.beans.MessageBean;

import java.util.List;

public class MessageAdapter extends BaseSwipeMultiTypeAdapter<MessageBean> {

    public MessageAdapter(Context context, List<MessageBean> datas) {
        super (context, datas);

        addItemViewDelegate(new MessageSystemItemView(this));
        addItemViewDelegate(new MessageSystemForFollowsItemView(this));
    }

}
