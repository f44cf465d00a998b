/*
 * Binds UserInfoBean rows into item_user_friend, showing name, bio or a default introduction, and
 * a round avatar. Tapping a row opens that user's homepage. A non-null follow listener makes the
 * follow button visible and wired. MyFriendsListFragment passes null here, while
 * SearchFriendsFragment supplies a listener that follows or unfollows.
 */
package com.torraren.smart.modules.home.mine.friends;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.utils.ImageUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * A user row (avatar, name, introduction); a tap opens the user's homepage. With a follow listener
 * the row also shows a follow / unfollow button.
 */
public class FriendsListAdapter extends CommonAdapter<UserInfoBean> {

    /**
     * Receives the row position along with the user, so the caller can refresh just that row.
     */
    public interface OnFollowClickListener {
        void onFollowClick(int position, UserInfoBean userInfoBean);
    }

    /**
     * Null means the list has no follow action, and the button is hidden in every row.
     */
    private final OnFollowClickListener mFollowClickListener;

    public FriendsListAdapter(Context context, List<UserInfoBean> datas, OnFollowClickListener followClickListener) {
        super(context, R.layout.item_user_friend, datas);
        mFollowClickListener = followClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        holder.setText(R.id.tv_name, userInfoBean.getName());
        // An empty or null bio shows the default introduction text.
        holder.setText(R.id.tv_user_signature, TextUtils.isEmpty(userInfoBean.getBio())
                ? getContext().getString(R.string.intro_default) : userInfoBean.getBio());
        ImageUtils.loadCircleUserHeadPic(userInfoBean, holder.getView(R.id.iv_headpic));
        View follow = holder.getView(R.id.tv_follow);
        // Visibility is set on every bind because recycled rows are reused.
        follow.setVisibility(mFollowClickListener == null ? View.GONE : View.VISIBLE);
        // The label follows isFollower, showing "followed" when true and "follow" otherwise.
        holder.setText(R.id.tv_follow, getContext().getString(userInfoBean.isFollower() ? R.string.followed : R.string.follow));
        follow.setOnClickListener(v -> mFollowClickListener.onFollowClick(position, userInfoBean));
        // The whole row opens the user's homepage, which is separate from the follow button.
        holder.getConvertView().setOnClickListener(v -> HomepageActivity.startToHomepage(getContext(), userInfoBean));
    }
}
