/*
 * Nearby users tab. It stays empty until the container calls setLocation, which stores the point
 * in the presenter and starts a refresh. Each NearbyBean row shows its user's name, domain,
 * distance and avatar with a follow button. Button clicks go to the presenter, which answers
 * through upDateFollowFansState(position) to redraw that row; clicks elsewhere on the row open the
 * user's homepage.
 */
package com.torraren.smart.modules.findsomeone.list.nearby;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.NearbyBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.utils.ImageUtils;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.baseproject.widget.UserAvatarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import javax.inject.Inject;

/**
 * The nearby tab of the find-people screen: users around the location the container hands in.
 */
public class FindSomeOneNearbyListFragment extends TSListFragment<FindSomeOneNearbyListContract.Presenter, NearbyBean>
        implements FindSomeOneNearbyListContract.View {

    /**
     * Injected in onCreate; setLocation calls it directly, so the container must not call
     * setLocation before this fragment's onCreate has run.
     */
    @Inject
    FindSomeOneNearbyListPresenter mFollowFansListPresenter;

    public static FindSomeOneNearbyListFragment newInstance() {
        return new FindSomeOneNearbyListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerFindSomeOneNearbyListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .findSomeOneNearbyListPresenterModule(new FindSomeOneNearbyListPresenterModule(this))
                .build()
                .inject(this);
    }

    /**
     * The container calls this once the location is known; the list reloads around it.
     */
    public void setLocation(LatLonPoint latLonPoint) {
        mFollowFansListPresenter.setLatLonPoint(latLonPoint);
        // The point must be stored before the refresh starts, because the presenter reads it in
        // requestNetData.
        startRefrsh();
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<NearbyBean>(getContext(), R.layout.item_follow_fans_list, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, NearbyBean nearbyBean, int position) {
                UserInfoBean user = nearbyBean.getUser();
                holder.setText(R.id.tv_name, user.getName());
                holder.setText(R.id.tv_user_domain, getString(R.string.user_domain, user.getDomain()));
                holder.setText(R.id.tv_dig_count, getString(R.string.find_nearby_distance, nearbyBean.getDistance()));
                ImageUtils.loadCircleUserHeadPic(user, (UserAvatarView) holder.getView(R.id.iv_headpic));
                TextView follow = holder.getView(R.id.tv_follow);
                // Label: "followed each other" when isFollower and isFollowing are both true,
                // "followed" when only isFollower is true, "follow" otherwise.
                follow.setText(user.isFollower() ? (user.isFollowing() ? R.string.followed_eachother : R.string.followed) : R.string.follow);
                // The null check comes first because the id is compared with the long from
                // getMyUserIdWithdefault, which unboxes it. The row for the signed-in user hides
                // its follow area.
                holder.getView(R.id.ll_follow).setVisibility(user.getUser_id() != null
                        && user.getUser_id() == AppApplication.getMyUserIdWithdefault() ? View.GONE : View.VISIBLE);
                follow.setOnClickListener(v -> {
                    // isFollower decides the direction: true sends cancleFollowUser, false sends
                    // followUser, each with this row's position.
                    if (user.isFollower()) {
                        mPresenter.cancleFollowUser(position, user);
                    } else {
                        mPresenter.followUser(position, user);
                    }
                });
                holder.getConvertView().setOnClickListener(v -> HomepageActivity.startToHomepage(getContext(), user));
            }
        };
    }

    @Override
    public void upDateFollowFansState() {
        refreshData();
    }

    @Override
    public void upDateFollowFansState(int letterPosition) {
        // Called by the presenter after a follow change with the row's position, so only that row
        // is redrawn.
        refreshData(letterPosition);
    }
}
