/*
 * One find-people tab whose kind (hot, new or recommended) is fixed at creation. newInstance
 * stores the kind in the arguments, getPageType reads it back, and FindSomeOneListPresenter
 * chooses its request from that value. Rows use FollowFansListAdapter, whose follow clicks go to
 * the presenter.
 */
package com.torraren.smart.modules.findsomeone.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.follow_fans.FollowFansListAdapter;
import com.zhiyicx.baseproject.base.TSListFragment;

import javax.inject.Inject;

/**
 * One tab of the find-people screen: hot, new or recommended users, with follow buttons.
 */
public class FindSomeOneListFragment extends TSListFragment<FindSomeOneListContract.Presenter, UserInfoBean>
        implements FindSomeOneListContract.View {
    /**
     * Argument key for the tab kind; the presenter treats any value other than TYPE_HOT or
     * TYPE_NEW as recommended.
     */
    public static final String PAGE_TYPE = "page_type";
    public static final int TYPE_HOT = 0;
    public static final int TYPE_NEW = 1;
    public static final int TYPE_RECOMMENT = 2;

    @Inject
    FindSomeOneListPresenter mFindSomeOneListPresenter;

    public static FindSomeOneListFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt(PAGE_TYPE, pageType);
        FindSomeOneListFragment fragment = new FindSomeOneListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, which comes before the fragment's view is created, so the
        // presenter field is set before the list is built.
        DaggerFindSomeOneListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .findSomeOneListPresenterModule(new FindSomeOneListPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new FollowFansListAdapter(getContext(), R.layout.item_follow_fans_list, mListDatas, mPresenter);
    }

    @Override
    public int getPageType() {
        // Works only on fragments built by newInstance; without arguments, getArguments returns
        // null and this call throws.
        return getArguments().getInt(PAGE_TYPE);
    }
}
