/*
 * Binds each UserInfoBean to a row in the dig list. The follow button's text, background and icon
 * are chosen from the bean's following and follower flags, and the name, domain and avatar are
 * filled in. Button clicks go to the presenter's cancelFollowUser or handleFollowUser with the row
 * position and bean, and a row click opens the user's homepage. The presenter passed in at
 * construction is the only channel back to the screen.
 */
package com.torraren.smart.modules.dynamic.detail.dig_list;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.utils.ImageUtils;
import com.zhiyicx.baseproject.widget.UserAvatarView;
import com.zhiyicx.common.utils.UIUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

public class DigListAdapter extends CommonAdapter<UserInfoBean> {

    private DigListContract.Presenter mPresenter;

    DigListAdapter(Context context, int layoutId, List<UserInfoBean> datas, DigListContract.Presenter mPresenter) {
        super(context, layoutId, datas);
        this.mPresenter = mPresenter;
    }

    @Override
    protected void convert(final ViewHolder holder, final UserInfoBean bean, final int position) {
        setItemData(holder, bean, position);
    }

    /**
     * A null bean returns early and leaves every view in the holder as it was.
     */
    private void setItemData(ViewHolder holder, final UserInfoBean bean,final int position) {
        if (bean == null) {
            return;
        }
        final TextView mTvFollow = holder.getView(R.id.tv_follow);
        View mLlFollow = holder.getView(R.id.ll_follow);
        // Three display states are possible. When both flags are true, the mutual label is shown.
        // When only isFollower is true, the followed label is shown. Otherwise the follow label is
        // shown, so isFollowing true with isFollower false also displays follow.
        if (bean.isFollowing() && bean.isFollower()) {
            mTvFollow.setText(R.string.followed_eachother);
            mLlFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_followed_each_other));
            mTvFollow.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.ic_followed_each_other), null, null, null);
        } else {
            if (bean.isFollower()) {
                mTvFollow.setText(R.string.followed);
                mLlFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_followed));
                mTvFollow.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.ic_followed), null, null, null);
            } else {
                mTvFollow.setText(R.string.follow);
                mLlFollow.setBackground(mContext.getResources().getDrawable(R.drawable.shape_follow));
                mTvFollow.setCompoundDrawables(UIUtils.getCompoundDrawables(mContext, R.drawable.ic_follow), null, null, null);
            }
        }
        // A new click subscription is made on each bind. throttleFirst accepts a click and then
        // drops further clicks for one second, so a double tap sends only one request.
        RxView.clicks(holder.getView(R.id.tv_follow))
                .throttleFirst(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // The flags are read when the click arrives, not at bind time. Any true
                    // isFollower leads to cancelFollowUser and every other case leads to
                    // handleFollowUser. For example, isFollowing true with isFollower false calls
                    // handleFollowUser.
                    if (bean.isFollowing() && bean.isFollower()) {
                        mPresenter.cancelFollowUser(position, bean);
                    } else {
                        if (bean.isFollower()) {
                            mPresenter.cancelFollowUser(position, bean);
                        } else {
                            mPresenter.handleFollowUser(position, bean);
                        }
                    }
                });
        // hide the follow button on the current user's own entry
        holder.getView(R.id.ll_follow).setVisibility(bean.getUser_id() == AppApplication.getmCurrentLoginAuth().getUser_id() ? View.GONE : View.VISIBLE);
        holder.setText(R.id.tv_name, bean.getName());
        // The domain is formatted into the user_domain string resource rather than shown raw.
        holder.setText(R.id.tv_user_domain, mContext.getString(R.string.user_domain, bean.getDomain()));
        ImageUtils.loadCircleUserHeadPic(bean, (UserAvatarView) holder.getView(R.id.iv_headpic));

        // The whole row opens the homepage, throttled to one click per second. Unlike the follow
        // button, no scheduler is set here.
        RxView.clicks(holder.getConvertView()).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(v -> toUserCenter(mContext, bean));
    }


    private void toUserCenter(Context context, UserInfoBean bean) {
        HomepageActivity.startToHomepage(context, bean);
    }


}
