/*
 * Global search screen that swaps two child pages inside one container: the search history and the
 * user results. Both pages are added once and after that only shown or hidden, so each keeps its
 * state. The edit box drives the swap. The keyboard's search key calls search, which saves the
 * keyword, shows the results and starts the query, while clearing the box brings the history back.
 * Tapping a history entry fills the box and runs the same search.
 */
package com.torraren.smart.modules.search.container;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.torraren.smart.R;
import com.torraren.smart.modules.search.history.SearchHistoryFragment;
import com.torraren.smart.modules.search.i.IHistoryContentClickListener;
import com.torraren.smart.modules.search.typelist.SearchUserListFragment;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;

/**
 * Global search: while the box is empty the history shows; the keyboard's search key saves the
 * keyword in the history and shows the users found. An empty keyword only shows the history.
 */
public class SearchContainerFragment extends TSFragment<Object> implements IHistoryContentClickListener {

    DeleteEditText mFragmentInfoSearchEdittext;
    TextView mFragmentInfoSearchCancle;
    RelativeLayout mFragmentInfoSearchContainer;
    FrameLayout mFragmentContainer;

    private SearchHistoryFragment mHistoryFragment;
    private SearchUserListFragment mUserListFragment;

    /**
     * Opens the activity that hosts this fragment.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchContainerActivity.class));
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_container;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mHistoryFragment = new SearchHistoryFragment();
        mHistoryFragment.setOnContentClickListener(this);
        mUserListFragment = new SearchUserListFragment();
        // RxTextView emits the current text as soon as it subscribes, and skip(1) drops that first
        // value so only later edits count. Only an edit that leaves the box blank does anything
        // here; typed text waits for the search key.
        RxTextView.textChanges(mFragmentInfoSearchEdittext)
                .skip(1)
                .compose(bindToLifecycle())
                .subscribe(text -> {
                    if (TextUtils.isEmpty(text.toString().trim())) {
                        showHistory();
                    }
                });
        mFragmentInfoSearchEdittext.setOnEditorActionListener((v, actionId, event) -> {
            // Returning true marks the search action as handled, while any other action returns
            // false and goes on to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(mFragmentInfoSearchEdittext.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    /**
     * The pages go in once this fragment's view exists.
     */
    @Override
    protected void initData() {
        // The results page starts hidden, so the history is what shows first. commitNow applies
        // the transaction at once, so later isHidden checks already see its effect.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fragment_container, mHistoryFragment)
                .add(R.id.fragment_container, mUserListFragment)
                .hide(mUserListFragment)
                .commitNow();
    }

    private void search(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            showHistory();
            return;
        }
        // The keyword is saved before the page switch, so the history already lists it when the
        // user comes back to it.
        mHistoryFragment.saveHistory(keyword);
        // commitNow completes the switch before the query is handed to the results page.
        getChildFragmentManager().beginTransaction().hide(mHistoryFragment).show(mUserListFragment).commitNow();
        mUserListFragment.search(keyword);
    }

    private void showHistory() {
        // If the results are hidden, the history is already on screen, so no transaction is run.
        if (mUserListFragment.isHidden()) {
            return;
        }
        getChildFragmentManager().beginTransaction().hide(mUserListFragment).show(mHistoryFragment).commitNow();
    }

    @Override
    public void onContentClick(String content) {
        // setText fires the text watcher with non-empty text, which does nothing. The cursor is
        // then moved to the end of the inserted entry.
        mFragmentInfoSearchEdittext.setText(content);
        mFragmentInfoSearchEdittext.setSelection(content.length());
        search(content);
    }

    /**
     * Closes the host activity, which leaves the search screen.
     */
    void onViewClicked(View view) {
        mActivity.finish();
    }

    /**
     * Back from the results returns to the history; from the history it leaves.
     */
    @Override
    public boolean onBackPressedSupport() {
        // Clearing the box is what brings the history back: the text watcher sees blank text and
        // calls showHistory.
        if (!mUserListFragment.isHidden()) {
            mFragmentInfoSearchEdittext.setText("");
            return true;
        }
        mActivity.finish();
        return true;
    }
}
