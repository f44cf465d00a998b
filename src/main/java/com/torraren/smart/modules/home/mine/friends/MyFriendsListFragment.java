/*
 * Lists the user's friends page by page through the base TSListFragment. It builds its own
 * presenter in onCreate, using the fragment as the view. The adapter gets no follow listener, so
 * its rows show no follow button. The toolbar's right text opens the user search, and the left one
 * closes the activity.
 */
package com.torraren.smart.modules.home.mine.friends;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.home.mine.friends.search.SearchFriendsActivity;
import com.zhiyicx.baseproject.base.TSListFragment;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * My friends; the toolbar's right button searches users.
 */
public class MyFriendsListFragment extends TSListFragment<MyFriendsListContract.Presenter, UserInfoBean> implements MyFriendsListContract.View {
    /**
     * Set by inject(this) in onCreate.
     */
    @Inject
    MyFriendsListPresenter mFriendsListPresenter;

    /**
     * The toolbar's right text, which onClick routes to the user search.
     */
    @BindView(R.id.tv_toolbar_right)
    TextView mTextView;

    /**
     * The activity injects nothing; the presenter is built here and becomes mPresenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and before the view is built, so the list can use the
        // presenter when it loads.
        DaggerMyFriendsListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .myFriendsListPresenterModule(new MyFriendsListPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.my_friends);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.search_user);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The null listener hides the follow button on every friend row.
        return new FriendsListAdapter(getContext(), mListDatas, null);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // The right toolbar text opens the user search.
            case R.id.tv_toolbar_right:
                startActivity(new Intent(mActivity, SearchFriendsActivity.class));
                break;
            case R.id.tv_toolbar_left:
                // The left toolbar text closes the hosting activity.
                mActivity.finish();
                break;
            default:
        }
    }
}
