/*
 * Binds UserInfoBean rows in a RecyclerView. Each row shows the name, domain, like count, avatar
 * and a follow button whose label, background and icon depend on the isFollowing and isFollower
 * flags. Tapping the button calls the presenter's follow or cancel method with the row position,
 * and tapping the row opens that user's homepage. Both click streams are throttled to the first
 * click per second.
 */
package com.torraren.smart.modules.follow_fans;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.utils.ImageUtils;
import com.zhiyicx.baseproject.widget.UserAvatarView;
import com.zhiyicx.common.utils.ColorPhrase;
import com.zhiyicx.common.utils.UIUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class FollowFansListAdapter extends CommonAdapter<UserInfoBean> {

    /**
     * Receives the follow and cancel actions; it is set once in the constructor.
     */
    private FollowFansListContract.Presenter mPresenter;

    public FollowFansListAdapter(Context context, int layoutId, List<UserInfoBean> datas, FollowFansListContract.Presenter presenter) {
        super(context, layoutId, datas);
        mPresenter = presenter;
    }

    @Override
    protected void convert(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        setItemData(holder, userInfoBean, position);
    }

    private void setItemData(ViewHolder holder, UserInfoBean userInfoBean, int position) {
        // A null row is skipped entirely, so a recycled view keeps whatever content it showed
        // before.
        if (userInfoBean == null) {
            return;
        }
        TextView tvFollow = holder.getView(R.id.tv_follow);
        View llFollow = holder.getView(R.id.ll_follow);
        // There are three display states. Both flags true gives mutual follow. isFollower alone
        // gives followed. Every other case, including isFollowing true with isFollower false,
        // falls to the follow state.
        if (userInfoBean.isFollowing() && userInfoBean.isFollower()) {
            tvFollow.setText(R.string.followed_eachother);
            llFollow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_followed_each_other));
            tvFollow.setCompoundDrawables(UIUtils.getCompoundDrawables(getContext(), R.drawable.ic_followed_each_other), null, null, null);
        } else if (userInfoBean.isFollower()) {
            tvFollow.setText(R.string.followed);
            llFollow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_followed));
            tvFollow.setCompoundDrawables(UIUtils.getCompoundDrawables(getContext(), R.drawable.ic_followed), null, null, null);
        } else {
            tvFollow.setText(R.string.follow);
            llFollow.setBackground(getContext().getResources().getDrawable(R.drawable.shape_follow));
            tvFollow.setCompoundDrawables(UIUtils.getCompoundDrawables(getContext(), R.drawable.ic_follow), null, null, null);
        }
        // A new subscription is made on every bind, and its handler uses the bean and position
        // captured for this bind; throttleFirst lets the first tap through and drops further taps
        // for one second.
        RxView.clicks(holder.getView(R.id.tv_follow))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aVoid -> {
                    // These branches match the display above: both flags, or isFollower alone,
                    // call cancleFollowUser; any other case calls followUser.
                    if (userInfoBean.isFollowing() && userInfoBean.isFollower()) {
                        mPresenter.cancleFollowUser(position, userInfoBean);
                    } else if (userInfoBean.isFollower()) {
                        mPresenter.cancleFollowUser(position, userInfoBean);
                    } else {
                        mPresenter.followUser(position, userInfoBean);
                    }
                });
        // Hides the follow area on the logged-in user's own row. getUser_id() must not be null,
        // because longValue() would throw.
        holder.getView(R.id.ll_follow).setVisibility(userInfoBean.getUser_id().longValue() == AppApplication.getmCurrentLoginAuth().getUser_id() ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, userInfoBean.getName());
        holder.setText(R.id.tv_user_domain, getContext().getString(R.string.user_domain, userInfoBean.getDomain()));
        // Concatenation turns the count into decimal text, for example 12 becomes "12"; getExtra()
        // must not be null.
        String likeCount = "" + userInfoBean.getExtra().getLikes_count();
        // ColorPhrase with the "<>" separator colours the text inside the angle brackets with
        // themeColor and the rest with normal_for_assist_text, so with 12 likes only "12" takes
        // the theme colour.
        CharSequence digCountText = ColorPhrase.from("\u70b9\u8d5e <" + (TextUtils.isEmpty(likeCount) ? "0" : likeCount) + ">")
                .withSeparator("<>")
                .innerColor(ContextCompat.getColor(getContext(), R.color.themeColor))
                .outerColor(ContextCompat.getColor(getContext(), R.color.normal_for_assist_text))
                .format();
        ((TextView) holder.getView(R.id.tv_dig_count)).setText(digCountText);
        // 头像
        ImageUtils.loadCircleUserHeadPic(userInfoBean, (UserAvatarView) holder.getView(R.id.iv_headpic));
        // Row taps are throttled the same way and open the homepage for the user bound at this
        // position.
        RxView.clicks(holder.getConvertView())
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> toUserCenter(getContext(),userInfoBean));
    }

    private void toUserCenter(Context context, UserInfoBean user) {
        HomepageActivity.startToHomepage(context, user);
    }
}
