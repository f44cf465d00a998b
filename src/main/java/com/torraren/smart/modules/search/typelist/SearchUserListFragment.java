/*
 * Lists the users that match a keyword, reusing the find-someone presenter and the follow/fans row
 * adapter. Nothing loads on its own; search passes the keyword to the injected presenter, which
 * fills the list. Paging is turned off. A follow-state change is redrawn through refreshData.
 */
package com.torraren.smart.modules.search.typelist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.findsomeone.search.name.DaggerSearchSomeOneComponent;
import com.torraren.smart.modules.findsomeone.search.name.SearchSomeOneContract;
import com.torraren.smart.modules.findsomeone.search.name.SearchSomeOnePresenter;
import com.torraren.smart.modules.findsomeone.search.name.SearchSomeOnePresenterModule;
import com.torraren.smart.modules.follow_fans.FollowFansListAdapter;
import com.zhiyicx.baseproject.base.TSListFragment;

import javax.inject.Inject;

/**
 * The users found by the global search; it loads only when search(keyword) is called (or on pull
 * to refresh, which repeats the last search).
 */
public class SearchUserListFragment extends TSListFragment<SearchSomeOneContract.Presenter, UserInfoBean>
        implements SearchSomeOneContract.View {

    @Inject
    SearchSomeOnePresenter mSearchSomeOnePresenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection fills mSearchSomeOnePresenter with this fragment as its view. search relies on
        // that field, so onCreate must run first. The container ensures this by adding the
        // fragment with commitNow before any search.
        DaggerSearchSomeOneComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .searchSomeOnePresenterModule(new SearchSomeOnePresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    /**
     * Only a single page of results is shown, because load more is off.
     */
    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    /**
     * Nothing is loaded on entry.
     */
    @Override
    protected void requestCacheData(Long maxId, boolean isLoadMore) {
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new FollowFansListAdapter(getContext(), R.layout.item_follow_fans_list, mListDatas, mPresenter);
    }

    public void search(String keyword) {
        mSearchSomeOnePresenter.searchUser(keyword);
    }

    @Override
    public void upDateFollowFansState(int toWhichUser) {
        // Passes the value from the follow-state callback straight to the base list's
        // refreshData(int).
        refreshData(toWhichUser);
    }
}
