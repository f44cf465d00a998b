/*
 * List screen of blocked users, built on TSListFragment. The fragment injects its own presenter in
 * onCreate and hands the list and the presenter to BlackListAdapter. It drops a row when the
 * presenter reports a removal through removeSuccess.
 */
package com.torraren.smart.modules.settings.blacklist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.TSListFragment;

import javax.inject.Inject;

/**
 * The users I blocked; each row can be removed from the list.
 */
public class BlackListFragment extends TSListFragment<BlackListContract.Presenter, UserInfoBean> implements BlackListContract.View {
    @Inject
    BlackListPresenter mBlackListPresenter;

    public static BlackListFragment initFragment(Bundle bundle) {
        BlackListFragment fragment = new BlackListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The activity injects nothing; the presenter is built here and becomes mPresenter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection follows super.onCreate, with this fragment as the view the presenter is built
        // around.
        super.onCreate(savedInstanceState);
        DaggerBlackListPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .blackListPresenterModule(new BlackListPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.black_list);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter gets mListDatas itself together with the presenter, so its rows can ask for
        // a removal by position.
        return new BlackListAdapter(getContext(), R.layout.item_black_list, mListDatas, mPresenter);
    }

    @Override
    public void removeSuccess(int position) {
        // position is the row's current index as found by the presenter; refreshData redraws the
        // list after it shrinks.
        mListDatas.remove(position);
        refreshData();
    }
}
