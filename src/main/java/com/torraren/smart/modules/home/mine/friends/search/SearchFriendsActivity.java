/*
 * Hosts SearchFriendsFragment and injects its presenter, passing that fragment as the contract
 * view.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class SearchFriendsActivity extends TSActivity<SearchFriendsPresenter, SearchFriendsFragment> {

    @Override
    protected SearchFriendsFragment getFragment() {
        return new SearchFriendsFragment();
    }

    @Override
    protected void componentInject() {
        // Hands over mContanierFragment, so the fragment from getFragment must exist before
        // injection runs.
        DaggerSearchFriendsComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .searchFriendsPresenterModule(new SearchFriendsPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
