/*
 * Contacts friends list page. Each refresh first asks for READ_CONTACTS and only then runs the
 * base list load, which reaches ContactsPresenter. Rows use FollowFansListAdapter, and the
 * presenter handles their follow clicks.
 */
package com.torraren.smart.modules.findsomeone.contacts;

import android.Manifest;
import android.support.v7.widget.RecyclerView;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.follow_fans.FollowFansListAdapter;
import com.zhiyicx.baseproject.base.TSListFragment;

/**
 * Friends from the phone's contacts; asks for the contacts permission before each load.
 */
public class ContactsFragment extends TSListFragment<ContactsContract.Presenter, UserInfoBean> implements ContactsContract.View {

    @Override
    protected String setCenterTitle() {
        return getString(R.string.find_contacts);
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // Load-more is off, so requestNetData below only runs as a refresh and the whole match
        // list arrives at once.
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new FollowFansListAdapter(getContext(), R.layout.item_follow_fans_list, mListDatas, mPresenter);
    }

    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        mRxPermissions.request(Manifest.permission.READ_CONTACTS)
                .subscribe(granted -> {
                    if (granted) {
                        super.requestNetData(maxId, isLoadMore);
                    } else {
                        // When permission is denied, no load runs, so the refresh indicator is
                        // stopped here before the reason is shown.
                        hideRefreshState(isLoadMore);
                        showMessage(getString(R.string.find_contacts_permission));
                    }
                });
    }
}
