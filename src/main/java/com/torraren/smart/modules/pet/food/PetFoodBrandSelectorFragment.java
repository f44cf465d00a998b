/*
 * Shows a searchable list of pet food brands with a letter index bar beside it. initData reads an
 * int type from the arguments and asks the presenter for cached data and then network data. Every
 * change to the search box text calls the presenter's search. Each brand list the presenter
 * returns arrives in onCacheResponseSuccess, which sorts it and then gives it to the adapter, the
 * index bar and the sticky header decoration. Tapping a brand that has an id opens that brand's
 * food list.
 */
package com.torraren.smart.modules.pet.food;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetFoodBean;
import com.torraren.smart.data.beans.PetFoodBrandBean;
import com.torraren.smart.modules.pet.food.list.PetFoodListFragment;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;
import com.zhiyicx.common.utils.ConvertUtils;
import com.zhiyicx.common.utils.ToastUtils;
import com.zhiyicx.common.utils.recycleviewdecoration.LinearDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PetFoodBrandSelectorFragment extends TSFragment<PetFoodBrandSelectorContract.Presenter> implements PetFoodBrandSelectorContract.View {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.et_search)
    DeleteEditText mSearchEditText;

    /**
     * Backing list handed to the adapter when it is built.
     */
    private List<PetFoodBrandBean> mFoodBrandList = new ArrayList<>();
    private PetFoodBrandAdapter mAdapter;
    private SuspensionDecoration mDecoration;

    public static PetFoodBrandSelectorFragment newInstance(Bundle bundle) {
        PetFoodBrandSelectorFragment fragment = new PetFoodBrandSelectorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.pet_food_brand_selector);
    }

    @Override
    protected void initView(android.view.View rootView) {
        // Brand rows reuse the breed list item layout.
        mAdapter = new PetFoodBrandAdapter(getContext(), R.layout.item_pet_breed_list, mFoodBrandList);
        mAdapter.setOnItemClickListener(mOnItemClickListener);

        //布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        //设置间隔
        mDecoration = new SuspensionDecoration(getContext(), null);
        mRecyclerView.addItemDecoration(mDecoration);
        // Only one of the four spacing values is non-zero: 0.5 dp converted to pixels for the
        // divider.
        mRecyclerView.addItemDecoration(new LinearDecoration(0, ConvertUtils.dp2px(getContext(), 0.5f), 0, 0));
        mRecyclerView.setAdapter(mAdapter);
        //索引条
        mIndexBar.setNeedRealIndex(false).setmLayoutManager(manager);

        // textChanges also emits the current text when subscribed. That first search does nothing,
        // because the presenter has no brand list until the network data arrives.
        RxTextView.textChanges(mSearchEditText).subscribe(charSequence -> mPresenter.search(String.valueOf(charSequence)));
    }

    @Override
    protected void initData() {
        // Nothing loads without arguments or an injected presenter. If the key is missing, getInt
        // falls back to 0.
        if (getArguments() != null && mPresenter != null) {
            int type = getArguments().getInt(IntentExtra.DATA);
            // Cache is requested before the network, so cached brands can show while the network
            // request is pending.
            mPresenter.requestCacheData(type);
            mPresenter.requestNetData(type);
        }
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    public void onCacheResponseSuccess(List<PetFoodBrandBean> data) {
        // The list is sorted before the adapter, the index bar and the decoration receive it, so
        // all three see the same row positions.
        mIndexBar.getDataHelper().sortSourceDatas(data);
        // Clearing and then adding all items replaces the whole content. This way a filtered
        // search result does not append to the previous list.
        mAdapter.clear();
        mAdapter.addAllData(data);
        mAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(data)//设置数据
                .invalidate();
        mDecoration.setmDatas(data);

    }

    @Override
    public void onFoodListFromNet(List<PetFoodBean> data) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_pet_brand_selector;
    }

    private MultiItemTypeAdapter.OnItemClickListener mOnItemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(android.view.View view, RecyclerView.ViewHolder holder, int position) {
            // Rows without a brand or without a brand id cannot be opened, so the tap is ignored.
            if (mAdapter.getItem(position) == null ||
                    mAdapter.getItem(position).getId() == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The brand bean is cast to Serializable for the Bundle, so it must implement
            // Serializable or this throws ClassCastException.
            bundle.putSerializable(IntentExtra.DATA, (Serializable) mAdapter.getItem(position));
            start(PetFoodListFragment.newInstance(bundle));

        }

        @Override
        public boolean onItemLongClick(android.view.View view, RecyclerView.ViewHolder holder, int position) {
            // Returning false leaves the long press unconsumed.
            return false;
        }
    };

    @Override
    protected boolean setUseStatusView() {
        return true;
    }
}
