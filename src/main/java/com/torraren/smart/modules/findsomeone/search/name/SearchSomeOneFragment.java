/*
 * Search-by-name page. Debounced text changes and the keyboard's search key both call search,
 * which toggles the recommended-users title and passes the trimmed keyword to the presenter's
 * searchUser. Load-more is off, so each answer is one page. Follow changes come back as
 * upDateFollowFansState to redraw a row.
 */
package com.torraren.smart.modules.findsomeone.search.name;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.follow_fans.FollowFansListAdapter;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;

import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Search users by name. While the box is empty the recommended users are shown under their own
 * title; typing (or the keyboard's search key) searches.
 */
public class SearchSomeOneFragment extends TSListFragment<SearchSomeOneContract.Presenter, UserInfoBean>
        implements SearchSomeOneContract.View {

    DeleteEditText mFragmentInfoSearchEdittext;
    RelativeLayout mFragmentInfoSearchContainer;
    TextView mTvSearchCancel;
    TextView mRecommentUser;
    View mLlContainer;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_someone;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new FollowFansListAdapter(getContext(), R.layout.item_follow_fans_list, mListDatas, mPresenter);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // textChanges emits the current text on subscribe, so skip(1) drops it and no search runs
        // on open. debounce waits for 500 ms of quiet, so typing "abc" quickly gives one search.
        // It delivers on a background scheduler, which is why observeOn moves to the main thread
        // before views are touched. bindToLifecycle ends the stream with the fragment.
        RxTextView.textChanges(mFragmentInfoSearchEdittext)
                .skip(1)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(text -> search());
        mFragmentInfoSearchEdittext.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                // Returning true consumes the action, so the default editor handling does not also
                // run.
                return true;
            }
            return false;
        });
    }

    private void search() {
        String keyword = mFragmentInfoSearchEdittext.getText().toString().trim();
        // The recommended title shows only for an empty keyword, matching the presenter, which
        // loads recommended users for "".
        mRecommentUser.setVisibility(TextUtils.isEmpty(keyword) ? View.VISIBLE : View.GONE);
        mPresenter.searchUser(keyword);
    }

    void onClick(View view) {
        if (view.getId() == R.id.fragment_search_cancle) {
            // Clearing the text also fires textChanges, so a debounced search for "" follows this
            // direct one; the presenter cancels any request still running when a new one starts.
            mFragmentInfoSearchEdittext.setText("");
            search();
        } else if (view.getId() == R.id.fragment_search_back) {
            mActivity.finish();
        }
    }

    @Override
    public void upDateFollowFansState(int toWhichUser) {
        refreshData(toWhichUser);
    }
}
