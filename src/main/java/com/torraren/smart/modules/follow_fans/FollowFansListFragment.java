/*
 * Follow or fans list page for one user. newInstance puts the user id and page type into the
 * arguments, and getUserId and getPageType read them back through the contract's View. The
 * presenter is injected in onCreate, rows use FollowFansListAdapter with that presenter for follow
 * clicks, and onClick opens the search by name.
 */
package com.torraren.smart.modules.follow_fans;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.findsomeone.search.name.SearchSomeOneActivity;
import com.zhiyicx.baseproject.base.TSListFragment;

import javax.inject.Inject;

/**
 * One page of FollowFansViewPagerFragment: the users a user follows, or that user's fans.
 */
public class FollowFansListFragment extends TSListFragment<FollowFansListContract.Presenter, UserInfoBean>
        implements FollowFansListContract.View {
    public static final String USER_ID = "user_id";
    public static final String PAGE_TYPE = "page_type";
    /**
     * The values match the contract: 0 lists whom the user follows, 1 lists the user's fans.
     */
    public static final int TYPE_FOLLOW = 0;
    public static final int TYPE_FANS = 1;

    @Inject
    FollowFansListPresenter mFollowFansListPresenter;

    public static FollowFansListFragment newInstance(long userId, int pageType) {
        Bundle args = new Bundle();
        args.putLong(USER_ID, userId);
        args.putInt(PAGE_TYPE, pageType);
        FollowFansListFragment fragment = new FollowFansListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection in onCreate happens before the view and list are built, so the presenter
        // exists for the first load.
        DaggerFollowFansListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .followFansListPresenterModule(new FollowFansListPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_follow_fans_list;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new FollowFansListAdapter(getContext(), R.layout.item_follow_fans_list, mListDatas, mPresenter);
    }

    /**
     * The search bar above the list opens the search by name.
     */
    void onClick() {
        SearchSomeOneActivity.start(getContext());
    }

    @Override
    public long getUserId() {
        // Both getters need the arguments set by newInstance; a fragment built any other way has
        // none, and these calls throw.
        return getArguments().getLong(USER_ID);
    }

    @Override
    public int getPageType() {
        return getArguments().getInt(PAGE_TYPE);
    }
}
