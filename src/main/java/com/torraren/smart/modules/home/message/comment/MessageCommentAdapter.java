/*
 * Binds MessageBean rows in a swipeable list. Each row shows a relative time, the first user's
 * name and avatar, and the message text, plus a row tap and a delete button that report the bound
 * position to an optional listener. Row taps are ignored while any row is swiped open, and both
 * actions close all open rows afterwards. setLiknks returns an optional web link followed by an
 * @-mention link whose click opens that user's homepage.
 */
package com.torraren.smart.modules.home.message.comment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.klinker.android.link_builder.Link;
import com.klinker.android.link_builder.LinkMetadata;
import com.klinker.android.link_builder.NetUrlHandleBean;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSwipeCommonAdapter;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.tool.ImageLoader;
import com.zhiyicx.common.utils.RegexUtils;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhiyicx.common.utils.log.LogUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public class MessageCommentAdapter extends BaseSwipeCommonAdapter<MessageBean> {
    public static final String BUNDLE_SOURCE_ID = "source_id";
    /**
     * Public and possibly null; both click handlers check it before calling.
     */
    public OnSwipeItemClickListener listener;
    /**
     * A single shared, empty swipe listener, so it can be removed from and re-added to a recycled
     * row without piling up.
     */
    private final SimpleSwipeListener swipeListener = new SimpleSwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
        }
    };

    public MessageCommentAdapter(Context context, List<MessageBean> listDatas) {
        super(context, R.layout.item_message_comment_list, listDatas);
    }

    @Override
    protected void setItemData(ViewHolder holder, final MessageBean data, final int position) {
        holder.setText(R.id.tv_time, TimeUtils.getTimeFriendlyNormal(data.getCreatedTime()));
        ImageView imageViwe = holder.getImageViwe(R.id.iv_header);
        // Only the first user in the list is shown. An empty list clears the name and avatar
        // views, and errors while filling them are swallowed.
        if (!data.getUser().isEmpty())
            try {
                holder.setText(R.id.tv_name, data.getUser().get(0).getName());
                ImageLoader.displayAvatar(imageViwe, 14, data.getUser().get(0).getAvatar_url());
            } catch (Exception e) {
            }
        else {
            holder.setText(R.id.tv_name, "");
            imageViwe.setImageDrawable(null);
        }
        holder.setText(R.id.tv_content, data.getContent());
        // throttleFirst lets the first click through and drops further clicks within one second.
        // The position used is the one captured at this bind, not re-read at click time.
        RxView.clicks(holder.getView(R.id.cl_item)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // A tap while any row is open only closes the open rows; it does not count as an item
            // click.
            if (!hasItemOpened())
                if (listener != null)
                    listener.onItemClick(position);
            mItemManger.closeAllItems();
        });

        // Delete fires whether or not a row is open, then closes all rows.
        RxView.clicks(holder.getView(R.id.btn_delete)).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            if (listener != null)
                listener.onItemDeleteClick(position);
            mItemManger.closeAllItems();
        });

        SwipeLayout swipeLayout = holder.getView(R.id.swipe_layout);
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // Removing before adding keeps exactly one registration when the same view is rebound.
        swipeLayout.removeSwipeListener(swipeListener);
        swipeLayout.addSwipeListener(swipeListener);
    }

    private void toUserCenter(UserInfoBean user) {
        HomepageActivity.startToHomepage(getContext(), user);
    }

    protected List<Link> setLiknks(DynamicDetailBeanV2 data, String at) {
        List<Link> links = new ArrayList<>();
        // The web link is added only when the marker text appears, and the @-mention link is
        // appended either way, so the list holds one or two links.
        if (at.contains("网页链接")) {// 若发现图文说明里面有链接则加入链接
            // The span's metadata carries the feed content wrapped as a network-site entry.
            Link link = new Link("网页链接")
                    .setTextColor(ContextCompat.getColor(mContext, R.color.themeColor))
                    .setLinkMetadata(LinkMetadata.builder().putSerializableObj("zhiyi.common.metadata.content",
                            new NetUrlHandleBean(data.getFeed_content()))
                            .putSerializableObj("zhiyi.common.metadata.type",
                                    LinkMetadata.SpanType.NET_SITE).build())
                    .setTextColorOfHighlightedLink(ContextCompat.getColor(mContext, R.color.general_for_hint))
                    .setHighlightAlpha(0.8f)
                    .setOnClickListener((text, linkMetadata) -> {
                        LogUtils.d(text);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(text);
                        intent.setData(uri);
                        mContext.startActivity(intent);
                    })
                    .setOnLongClickListener((text, linkMetadata) -> {
                    })
                    .setUnderlined(false);
            links.add(link);
        }
        links.add(getAtLink());
        return links;
    }

    protected Link getAtLink() {
        // Matches an @ followed by one or more characters other than '.', '/', whitespace or soft
        // hyphen (U+00AD), and only when soft hyphens sit on both sides; the lookarounds keep the
        // soft hyphens out of the match. For example, a soft hyphen, then "@amy", then a soft
        // hyphen yields the link text "@amy". But "@amy.x" between soft hyphens does not match at
        // all, because '.' ends the run before the closing soft hyphen.
        return new Link(Pattern.compile("(?<=\u00ad)(@[^\\.\\/\\s\u00ad]+)(?=\u00ad)")).setTextColor(ContextCompat.getColor(mContext,
                R.color.important_for_theme))
                .setUnderlined(false)
                .setOnClickListener((text, linkMetadata) -> {
                    // The clicked text goes through RegexUtils.replaceAllAt before it becomes the
                    // UserInfoBean passed to the homepage.
                    toUserCenter(new UserInfoBean(RegexUtils.replaceAllAt(text)));
                }).setTextColorOfHighlightedLink(ContextCompat.getColor(mContext,
                        R.color.important_for_content));
    }

    /**
     * Replaces any earlier listener; passing null turns off both click callbacks.
     */
    public void setOnSwipeItemClickListener(OnSwipeItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Positions are the ones captured when the row was bound.
     */
    public interface OnSwipeItemClickListener {

        void onItemClick(int position);

        void onItemDeleteClick(int position);
    }
}
