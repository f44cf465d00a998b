/*
 * Binds each conversation row and turns its gestures into listener calls with the row's position
 * at bind time. The base swipe adapter keeps track of which rows are swiped open. The click
 * handlers read and reset that state, so a tap while any row is open only closes rows. Listeners
 * are set after construction and each handler checks for null, so an unset listener makes its
 * gesture do nothing.
 */
package com.torraren.smart.modules.home.message;

import android.content.Context;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSwipeCommonAdapter;
import com.torraren.smart.data.beans.MessageItemBeanV2;
import com.torraren.smart.i.OnUserInfoClickListener;
import com.torraren.smart.modules.home.message.messagelist.MessageConversationContract;
import com.torraren.smart.utils.ImageUtils;
import com.zhiyicx.baseproject.widget.UserAvatarView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Conversation rows: tap opens the conversation (left), the swiped-out button deletes it (right),
 * a long press asks to delete, the avatar opens the user.
 */
public class MessageAdapterV2 extends BaseSwipeCommonAdapter<MessageItemBeanV2> {
    private final MessageConversationContract.Presenter mPresenter;
    private OnSwipeItemClickListener mOnSwipeItemClickListener;
    private OnUserInfoClickListener mOnUserInfoClickListener;
    private OnConversationItemLongClickListener mOnConversationItemLongClickListener;

    public MessageAdapterV2(Context context, List<MessageItemBeanV2> datas, MessageConversationContract.Presenter presenter) {
        super(context, R.layout.item_message_conversation, datas);
        mPresenter = presenter;
    }

    @Override
    protected void setItemData(ViewHolder holder, MessageItemBeanV2 item, int position) {
        SwipeLayout swipeLayout = holder.getView(R.id.swipe_layout);
        // LayDown keeps the delete button fixed under the row while the row slides over it.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        if (item.getUserInfo() != null) {
            holder.setText(R.id.tv_name, item.getUserInfo().getName());
            ImageUtils.loadCircleUserHeadPic(item.getUserInfo(), (UserAvatarView) holder.getView(R.id.iv_headpic));
        }
        holder.setText(R.id.tv_content, item.getLastMessage());
        holder.setText(R.id.tv_unread, String.valueOf(item.getUnreadCount()));
        // The unread badge is hidden at zero, so a count of 0 never shows.
        holder.getView(R.id.tv_unread).setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        // throttleFirst passes the first tap and drops any others within the next second, so a
        // double tap opens one conversation.
        RxView.clicks(holder.getView(R.id.cl_item))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // While a row is swiped open the tap opens nothing, and either way all rows
                    // close. Tapping row 3 while row 1 is open just closes row 1; a second tap
                    // then opens row 3.
                    if (!hasItemOpened() && mOnSwipeItemClickListener != null) {
                        mOnSwipeItemClickListener.onLeftClick(position);
                    }
                    closeAllItems();
                });
        RxView.clicks(holder.getView(R.id.btn_delete))
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    // Rows close before the delete call, so the listener sees no row open.
                    closeAllItems();
                    if (mOnSwipeItemClickListener != null) {
                        mOnSwipeItemClickListener.onRightClick(position);
                    }
                });
        holder.getView(R.id.cl_item).setOnLongClickListener(v -> {
            if (mOnConversationItemLongClickListener != null) {
                mOnConversationItemLongClickListener.onConversationItemLongClick(position);
            }
            // Returning true consumes the long press, so the same touch is not also delivered as a
            // click that would open the conversation.
            return true;
        });
        holder.getView(R.id.iv_headpic).setOnClickListener(v -> {
            // User info is required as well, since without it there is no user to open.
            if (mOnUserInfoClickListener != null && item.getUserInfo() != null) {
                mOnUserInfoClickListener.onUserInfoClick(item.getUserInfo());
            }
        });
    }

    /**
     * Returns the same answer as the base adapter's hasItemOpened, for callers that use this name.
     */
    public boolean hasItemOpend() {
        return hasItemOpened();
    }

    public void setOnSwipItemClickListener(OnSwipeItemClickListener listener) {
        mOnSwipeItemClickListener = listener;
    }

    public void setOnUserInfoClickListener(OnUserInfoClickListener listener) {
        mOnUserInfoClickListener = listener;
    }

    public void setOnConversationItemLongClickListener(OnConversationItemLongClickListener listener) {
        mOnConversationItemLongClickListener = listener;
    }

    public interface OnSwipeItemClickListener {
        void onLeftClick(int position);

        void onRightClick(int position);
    }

    public interface OnConversationItemLongClickListener {
        void onConversationItemLongClick(int position);
    }
}
