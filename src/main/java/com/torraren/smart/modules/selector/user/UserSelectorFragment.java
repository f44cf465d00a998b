/*
 * Lets the user pick people from a searchable list and returns the picked set to the calling
 * activity. The starting selection arrives in the arguments under IntentExtra.DATA and is shared
 * with UserSelectorAdapter, whose listener keeps the count on the confirm label current.
 * Submitting a search stores the keyword and asks the presenter for data; the presenter reads the
 * keyword back through getKeyWord and the flag through refreshExtraData. Confirm returns RESULT_OK
 * with the adapter's selection, while back returns RESULT_OK with no data.
 */
package com.torraren.smart.modules.selector.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.UserInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class UserSelectorFragment extends TSListFragment<UserSelectorContract.Presenter, UserInfoBean>
        implements UserSelectorContract.View {

    public static final int REQUEST_USER = 3000;
    @BindView(R.id.fragment_search_back)
    ImageView mFragmentSearchBack;
    @BindView(R.id.tv_confirm)
    TextView mConfirmText;
    @BindView(R.id.fragment_info_search_edittext)
    DeleteEditText mFragmentInfoSearchEdittext;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout mRefreshlayout;
    @BindView(R.id.stub_empty_view)
    ViewStub mStubEmptyView;
    @BindView(R.id.ll_container)
    LinearLayout mLlContainer;
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.stub_toptip)
    ViewStub mStubToptip;

    /**
     * Preselected users taken from the arguments; it stays null when the arguments lack the list,
     * and it is handed to the adapter as its starting selection.
     */
    private ArrayList<UserInfoBean> mSelectorUserList;
    private UserSelectorAdapter mUserSelectorAdapter;
    private String keyWord;

    /**
     * Read by the presenter through refreshExtraData(); within this class it is only reset to
     * false, when a blank search is submitted.
     */
    private boolean refreshExtraData;

    /**
     * Finishes with RESULT_OK but no Intent, so the caller receives no user list, unlike
     * onConfirmClick.
     */
    @Override
    public void onBackPressed() {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    public static UserSelectorFragment newInstance(Bundle bundle) {
        UserSelectorFragment userSelectorFragment = new UserSelectorFragment();
        userSelectorFragment.setArguments(bundle);
        return userSelectorFragment;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter is built over the fragment's list data and the preselected list, so
        // mSelectorUserList must already be set when this runs.
        mUserSelectorAdapter = new UserSelectorAdapter(this.getContext(), mListDatas, mSelectorUserList);
        // Relabels confirm on each selection change: an empty list shows the done text, and three
        // selected users show the confirm text filled with "3".
        mUserSelectorAdapter.setUserSelectorListener((list) -> mConfirmText.setText(list.isEmpty() ? getString(R.string.user_selector_done)
                : getString(R.string.user_selector_confirm, String.valueOf(list.size()))));
        return mUserSelectorAdapter;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_user_selector;
    }


    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            // Taken before super.initView so the list is in place for getAdapter; a missing list
            // leaves the field null and the label on the done text.
            mSelectorUserList = getArguments().getParcelableArrayList(IntentExtra.DATA);
            mConfirmText.setText(mSelectorUserList == null || mSelectorUserList.isEmpty() ? getString(R.string.user_selector_done)
                    : getString(R.string.user_selector_confirm, String.valueOf(mSelectorUserList.size())));
        }
        super.initView(rootView);
        RxTextView.editorActionEvents(mFragmentInfoSearchEdittext).subscribe(textViewEditorActionEvent -> {
            if (textViewEditorActionEvent.actionId() == EditorInfo.IME_ACTION_SEARCH) {
                keyWord = mFragmentInfoSearchEdittext.getText().toString();
                // A blank search clears the flag first, then falls through to the same request
                // that a keyword search makes.
                if (TextUtils.isEmpty(keyWord)) {
                    refreshExtraData(false);
                }
                // Runs for blank and non-blank keywords alike; the presenter picks up the stored
                // keyword via getKeyWord.
                mPresenter.requestNetData(0L, false);
            }
        });
        // throttleFirst drops further taps within one second of the first, so finish is not called
        // twice; bindToLifecycle ties the subscription to the fragment's lifecycle.
        RxView.clicks(mFragmentSearchBack)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle())
                .subscribe(aVoid -> onBackPressed());
    }


    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    public boolean refreshExtraData() {
        return refreshExtraData;
    }

    @Override
    public void refreshExtraData(boolean refreshExtraData) {
        this.refreshExtraData = refreshExtraData;
    }

    @Override
    public String getKeyWord() {
        return keyWord;
    }

    @OnClick(R.id.tv_confirm)
    void onConfirmClick() {
        // Returns the adapter's current selection under IntentExtra.DATA, the same key the
        // starting list is read from.
        mActivity.setResult(Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(IntentExtra.DATA, mUserSelectorAdapter.getSelector()));
        mActivity.finish();
    }

}
