/*
 * Searches users by the text typed into the search box, with no toolbar, pull-to-refresh or
 * load-more. Every edit either clears the list, when the trimmed text is empty, or asks the
 * presenter for the first page. The presenter reads the text back through getKeyWord. Tapping
 * follow on a row calls the presenter, which reports back through upDateFollowFansState so only
 * that row is redrawn.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.home.mine.friends.FriendsListAdapter;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;

import butterknife.BindView;

/**
 * Users whose name matches what is typed, each with a follow / unfollow button.
 */
public class SearchFriendsFragment extends TSListFragment<SearchFriendsContract.Presenter, UserInfoBean> implements SearchFriendsContract.View {
    /**
     * The search box; getKeyWord reads it, and its text changes drive every request.
     */
    @BindView(R.id.fragment_info_search_edittext)
    DeleteEditText mFragmentInfoSearchEdit;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_friends;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    /**
     * Pull-to-refresh and load-more are both off, so typing is the only trigger for a request.
     */
    @Override
    protected boolean isRefreshEnable() {
        return false;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The current follow state decides the action: a followed user is unfollowed, and any
        // other user is followed.
        return new FriendsListAdapter(getContext(), mListDatas, (position, user) -> {
            if (user.isFollower()) {
                mPresenter.cancelFollowUser(position, user);
            } else {
                mPresenter.followUser(position, user);
            }
        });
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mFragmentInfoSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only input counts as empty, so "  " clears the list without a
                // request.
                if (getKeyWord().isEmpty()) {
                    refreshData(new java.util.ArrayList<>());
                } else {
                    // Every non-empty edit asks for the first page, so a new keyword always starts
                    // a fresh result list.
                    mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false);
                }
            }
        });
    }

    @Override
    public String getKeyWord() {
        // Trimmed, so leading and trailing spaces never reach the search.
        return mFragmentInfoSearchEdit.getText().toString().trim();
    }

    @Override
    public void upDateFollowFansState(int position) {
        // Redraws only the row whose follow state changed, rather than the whole list.
        refreshData(position);
    }

    public void onClick(View view) {
        // Any click wired here closes the screen, whichever view was tapped.
        mActivity.finish();
    }
}
