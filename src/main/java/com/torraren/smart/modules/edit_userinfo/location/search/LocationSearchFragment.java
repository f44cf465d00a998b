/*
 * Searches cities as the user types and returns the one tapped. Each text change sends the trimmed
 * text to the presenter, which fills the list that TSListFragment shows. A tap on a row hands that
 * row's LocationBean back to the caller and finishes.
 */
package com.torraren.smart.modules.edit_userinfo.location.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.LocationBean;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;

import butterknife.BindView;

/**
 * The cities matching what is typed; a tap chooses one.
 */
public class LocationSearchFragment extends TSListFragment<LocationSearchContract.Presenter, LocationBean> implements LocationSearchContract.View {
    @BindView(R.id.fragment_search_back)
    ImageView mFragmentInfoSearchBack;
    @BindView(R.id.fragment_info_search_edittext)
    DeleteEditText mFragmentInfoSearchEdittext;
    @BindView(R.id.fragment_search_cancel)
    TextView mFragmentInfoSearchCancle;
    @BindView(R.id.fragment_search_container)
    RelativeLayout mFragmentInfoSearchContainer;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_location_search;
    }

    /**
     * The search bar in the layout takes the place of the toolbar.
     */
    @Override
    protected boolean showToolbar() {
        return false;
    }

    /**
     * Results come as one list, so paging is turned off.
     */
    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        LocationSearchListAdapter adapter = new LocationSearchListAdapter(getContext(), R.layout.item_location_search, mListDatas);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // mListDatas is the same list the adapter shows, so the tapped position indexes
                // the row on screen.
                mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(IntentExtra.DATA, (Serializable) mListDatas.get(position)));
                mActivity.finish();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected void initView(View rootView) {
        // The base class sets up the list before the watcher is added.
        super.initView(rootView);
        mFragmentInfoSearchEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, including clearing the field, which sends an empty keyword.
                mPresenter.searchLocation(s.toString().trim());
            }
        });
    }

    /**
     * Finishing here sets no result, so the caller sees RESULT_CANCELED and keeps its own screen
     * open.
     */
    public void onClick(View view) {
        mActivity.finish();
    }
}
