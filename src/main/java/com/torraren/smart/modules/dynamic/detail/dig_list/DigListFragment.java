/*
 * List screen for a post's likers. Its arguments come straight from the activity's intent extras,
 * and the feed id is read back from them. Its adapter shares the fragment's list data and the
 * presenter, so a row can start follow actions.
 */
package com.torraren.smart.modules.dynamic.detail.dig_list;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.TSListFragment;

public class DigListFragment extends TSListFragment<DigListContract.Presenter, UserInfoBean> implements DigListContract.View {

    public static DigListFragment newInstance(Bundle args) {
        DigListFragment fragment = new DigListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dig_list);
    }

    @Override
    public Long getFeedId() {
        // getLong returns 0 when the extra is missing or null, and DigListPresenter then passes
        // that 0 to the repository as the feed id.
        return getArguments().getLong(DigListActivity.EXTRA_FEED_ID);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new DigListAdapter(getContext(), R.layout.item_dig_list, mListDatas, mPresenter);
    }
}
