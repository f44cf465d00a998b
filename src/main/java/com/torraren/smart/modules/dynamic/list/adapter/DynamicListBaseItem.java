/*
 * Binds one DynamicDetailBeanV2 to a feed row and turns taps on its parts into calls on whichever
 * listeners the host has set. convert() fills in the author, time, text, pictures and counters. It
 * shows either the tool menu or the resend button, depending on whether the post has a server id.
 * Each listener is optional and is checked for null only when a tap happens, so a listener set
 * after binding still takes effect on the next tap.
 */
package com.torraren.smart.modules.dynamic.list.adapter;

import android.content.Context;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.i.OnCommentTextClickListener;
import com.torraren.smart.i.OnUserInfoClickListener;
import com.torraren.smart.utils.ImageUtils;
import com.torraren.smart.widget.MultiImageViewLayout;
import com.zhiyicx.baseproject.widget.UserAvatarView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;

/**
 * A post in a feed: author, time, text, pictures, and the tool menu (like, comment, more); an unsent post shows a
 * resend button instead of the menu.
 */
public class DynamicListBaseItem implements ItemViewDelegate<DynamicDetailBeanV2> {

    public interface OnImageClickListener {
        void onImageClick(ViewHolder holder, DynamicDetailBeanV2 dynamicBean, int position);
    }

    /** viewPosition: 0 like, 1 comment, 2 more. */
    public interface OnMenuItemClickLisitener {
        void onMenuItemClick(View view, int dataPosition, int viewPosition);
    }

    public interface OnReSendClickListener {
        void onReSendClick(int position);
    }

    public interface OnMoreCommentClickListener {
        void onMoreCommentClick(View view, DynamicDetailBeanV2 dynamicBean);
    }

    public interface OnCommentStateClickListener {
        void onCommentStateClick(DynamicCommentBean dynamicCommentBean, int position);
    }

    protected final Context mContext;
    private OnImageClickListener mOnImageClickListener;
    private OnUserInfoClickListener mOnUserInfoClickListener;
    private OnMenuItemClickLisitener mOnMenuItemClickLisitener;
    private OnReSendClickListener mOnReSendClickListener;
    private OnMoreCommentClickListener mOnMoreCommentClickListener;
    /**
     * Both flags start as true. Their setters return this for chaining, and a change shows only
     * when a row is next bound.
     */
    private boolean mShowReSendBtn = true;
    private boolean mShowToolMenu = true;

    public DynamicListBaseItem(Context context) {
        mContext = context;
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    public void setOnUserInfoClickListener(OnUserInfoClickListener listener) {
        mOnUserInfoClickListener = listener;
    }

    public void setOnMenuItemClickLisitener(OnMenuItemClickLisitener listener) {
        mOnMenuItemClickLisitener = listener;
    }

    public void setOnReSendClickListener(OnReSendClickListener listener) {
        mOnReSendClickListener = listener;
    }

    public void setOnMoreCommentClickListener(OnMoreCommentClickListener listener) {
        mOnMoreCommentClickListener = listener;
    }

    /** Posts in a feed carry no comments; these are shown on the detail page. */
    public void setOnCommentClickListener(OnCommentTextClickListener listener) {
    }

    public void setOnCommentStateClickListener(OnCommentStateClickListener listener) {
    }

    public DynamicListBaseItem setShowCommentList(boolean show) {
        return this;
    }

    public DynamicListBaseItem setShowReSendBtn(boolean show) {
        mShowReSendBtn = show;
        return this;
    }

    public DynamicListBaseItem setShowToolMenu(boolean show) {
        mShowToolMenu = show;
        return this;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_list;
    }

    @Override
    public boolean isForViewType(DynamicDetailBeanV2 item, int position) {
        // Matches every item and position regardless of its content.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, DynamicDetailBeanV2 bean, DynamicDetailBeanV2 lastT, int position, int itemCount) {
        // A post with a null or 0 id counts as unsent, for example one kept locally after a failed
        // send. Such a post gets the resend button instead of the tool menu.
        boolean unsent = bean.getId() == null || bean.getId() == 0;
        UserAvatarView head = holder.getView(R.id.iv_headpic);
        // Without user info, the avatar and the name are not touched by this bind.
        if (bean.getUserInfoBean() != null) {
            ImageUtils.loadCircleUserHeadPic(bean.getUserInfoBean(), head);
            holder.setText(R.id.tv_name, bean.getUserInfoBean().getName());
        }
        // One listener is shared by the avatar and the name. It rereads the user info at tap time
        // and does nothing if either the info or the listener is missing.
        View.OnClickListener toUser = v -> {
            if (mOnUserInfoClickListener != null && bean.getUserInfoBean() != null) {
                mOnUserInfoClickListener.onUserInfoClick(bean.getUserInfoBean());
            }
        };
        head.setOnClickListener(toUser);
        holder.getView(R.id.tv_name).setOnClickListener(toUser);
        holder.setText(R.id.tv_time, bean.getCreated_at());
        holder.setText(R.id.tv_content, bean.getFeed_content());
        // Hidden when the text is null or empty. A text of only spaces is still shown.
        holder.setVisible(R.id.tv_content, bean.getFeed_content() == null || bean.getFeed_content().isEmpty() ? View.GONE : View.VISIBLE);
        MultiImageViewLayout images = holder.getView(R.id.mil_images);
        // A null image list is replaced with an empty one, so the layout always receives a list.
        images.setList(bean.getImages() == null ? new ArrayList<>() : bean.getImages());
        // Replaced on every bind, so the callback always refers to this row's bean and holder.
        // Long presses do nothing.
        images.setOnItemClickListener(new MultiImageViewLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int imagePosition, float x, float y) {
                if (mOnImageClickListener != null) mOnImageClickListener.onImageClick(holder, bean, imagePosition);
            }

            @Override
            public void onItemLongClick(View view, int imagePosition, float x, float y) {
            }
        });
        // The show flags combine with unsent. A sent post with mShowToolMenu true shows the menu
        // and hides resend. An unsent post with mShowReSendBtn false shows neither.
        holder.setVisible(R.id.ll_tool_menu, mShowToolMenu && !unsent ? View.VISIBLE : View.GONE);
        holder.setVisible(R.id.tv_resend, mShowReSendBtn && unsent ? View.VISIBLE : View.GONE);
        holder.setText(R.id.tv_like, String.valueOf(bean.getLike_count()));
        holder.getTextView(R.id.tv_like).setSelected(bean.getHas_like());
        holder.setText(R.id.tv_comment, String.valueOf(bean.getFeed_comment_count()));
        holder.setOnClickListener(R.id.tv_like, v -> menuClick(v, holder, 0));
        // A comment tap goes to the more-comment listener, with the bean, when that listener is
        // set. Only otherwise is it reported as menu item 1.
        holder.setOnClickListener(R.id.tv_comment, v -> {
            if (mOnMoreCommentClickListener != null) mOnMoreCommentClickListener.onMoreCommentClick(v, bean);
            else menuClick(v, holder, 1);
        });
        holder.setOnClickListener(R.id.iv_more, v -> menuClick(v, holder, 2));
        // The position is read at tap time, not bind time, so it follows rows that have moved
        // since they were bound.
        holder.setOnClickListener(R.id.tv_resend, v -> {
            if (mOnReSendClickListener != null) mOnReSendClickListener.onReSendClick(holder.getAdapterPosition());
        });
    }

    /**
     * Reports a menu tap with the row's current adapter position and the menu index (0 like, 1
     * comment, 2 more). The tap is dropped if no listener is set.
     */
    private void menuClick(View v, ViewHolder holder, int viewPosition) {
        if (mOnMenuItemClickLisitener != null) {
            mOnMenuItemClickLisitener.onMenuItemClick(v, holder.getAdapterPosition(), viewPosition);
        }
    }
}
