/*
 * Topic picker with a search box over a single-page list. The presenter fills the list with hot
 * topics through setHotTopicList, or with matches through onNetResponseSuccess, reading the query
 * from getSearchKeyWords. The recommend hint is shown for hot topics and hidden once results for a
 * non-empty query arrive. Tapping a row returns that topic to the activity's caller and closes the
 * screen.
 */
package com.torraren.smart.modules.topic.search;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.TopicListBean;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Search box over the topic list: hot topics while the box is empty, matches after a search; a tap picks one.
 */
public class SearchTopicFragment extends TSListFragment<SearchTopicContract.Presenter, TopicListBean>
        implements SearchTopicContract.View {
    ImageView mFragmentInfoSearchBack;
    DeleteEditText mFragmentInfoSearchEdittext;
    TextView mFragmentInfoSearchCancel;
    TextView mTvRecommendHint;
    RelativeLayout mFragmentInfoSearchContainer;
    AppBarLayout mToolbarContainer;
    TextView mTvToolbarLeft;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_search_topic;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // Results arrive as one page, so paging is turned off.
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // super.initView runs first to set up the list before the search views are wired.
        super.initView(rootView);
        mFragmentInfoSearchBack.setOnClickListener(v -> mActivity.finish());
        // Back and cancel both close without calling setResult, so the caller gets
        // RESULT_CANCELED.
        mFragmentInfoSearchCancel.setOnClickListener(v -> mActivity.finish());
        mFragmentInfoSearchEdittext.setOnEditorActionListener((v, actionId, event) -> {
            // Other editor actions return false and keep their default behaviour; a search reloads
            // the list with the current query.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return false;
            startRefrsh();
            return true;
        });
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new CommonAdapter<TopicListBean>(getContext(), R.layout.item_topic, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, TopicListBean topic, int position) {
                // Names are wrapped in hashes, so a topic named travel shows as #travel#.
                holder.setText(R.id.tv_name, "#" + topic.getName() + "#");
                holder.getConvertView().setOnClickListener(v -> {
                    // The picked bean is returned as a Serializable extra under IntentExtra.DATA.
                    mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(IntentExtra.DATA, (java.io.Serializable) topic));
                    mActivity.finish();
                });
            }
        };
    }

    @Override
    public void setHotTopicList(List<TopicListBean> hotTagList) {
        mTvRecommendHint.setVisibility(View.VISIBLE);
        // Hot topics are delivered as a first page, so they replace whatever the list held.
        onNetResponseSuccess(hotTagList, false);
    }

    @Override
    public String getSearchKeyWords() {
        // The query is trimmed, so a box holding only spaces counts as empty.
        return mFragmentInfoSearchEdittext.getText().toString().trim();
    }

    @Override
    public void onNetResponseSuccess(List<TopicListBean> data, boolean isLoadMore) {
        // The hint hides only for a non-empty query; with an empty box it keeps the state that
        // setHotTopicList set.
        if (!getSearchKeyWords().isEmpty()) mTvRecommendHint.setVisibility(View.GONE);
        super.onNetResponseSuccess(data, isLoadMore);
    }
}
