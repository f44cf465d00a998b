/*
 * Lists the foods of one brand and lets the user pick one. The brand comes in as a serializable
 * PetFoodBrandBean in the arguments, and initData asks the presenter for that brand's foods. The
 * presenter answers through onFoodListFromNet, which sorts the list by index letter and hands the
 * same list to the adapter, the index bar and the sticky header decoration. A row tap records the
 * position in both mSelector and the adapter and enables the right toolbar button. That button
 * returns the chosen food, with its brand attached, as the activity result and then finishes.
 */
package com.torraren.smart.modules.pet.food.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetFoodBean;
import com.torraren.smart.data.beans.PetFoodBrandBean;
import com.torraren.smart.modules.pet.food.DaggerPetFoodBrandSelectorComponent;
import com.torraren.smart.modules.pet.food.PetFoodBrandSelectorActivity;
import com.torraren.smart.modules.pet.food.PetFoodBrandSelectorContract;
import com.torraren.smart.modules.pet.food.PetFoodBrandSelectorPresenterModule;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.EmptyView;
import com.zhiyicx.common.utils.ConvertUtils;
import com.zhiyicx.common.utils.recycleviewdecoration.LinearDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Completable;

public class PetFoodListFragment extends TSFragment<PetFoodBrandSelectorContract.Presenter> implements PetFoodBrandSelectorContract.View {

    /**
     * Holds the selected row, or -1 for none. The click listener keeps it equal to the adapter's
     * selector, and the right button is enabled only while it is not -1, so setRightClick is not
     * reached through that button with -1.
     */
    private int mSelector = -1;

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;

    private List<PetFoodBean> mDataList = new ArrayList<>();
    private PetFoodAdapter mAdapter;
    private PetFoodBrandBean mPetFoodBrandBean;
    private SuspensionDecoration mDecoration;
    private EmptyView mEmptyView;

    public static PetFoodListFragment newInstance(Bundle bundle) {
        PetFoodListFragment fragment = new PetFoodListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the component with this fragment as the module's view and injects the host
        // activity cast to PetFoodBrandSelectorActivity. Any exception raised here, including a
        // failed cast, goes to the error callback, where it is only printed and does not abort
        // onCreate.
        Completable.create(subscriber -> {
            DaggerPetFoodBrandSelectorComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .petFoodBrandSelectorPresenterModule(new PetFoodBrandSelectorPresenterModule(PetFoodListFragment.this))
                .build()
                .inject((PetFoodBrandSelectorActivity) mActivity);
        }).subscribe(() -> {
        }, Throwable::printStackTrace);
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.pet_food_brand_selector);
    }

    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.pet_food_choose);
    }

    @Override
    protected void initView(View rootView) {
        // Starts disabled on a fresh fragment because mSelector is still -1.
        mToolbarRight.setEnabled(mSelector != -1);
        mAdapter = new PetFoodAdapter(getContext(), mDataList);
        mAdapter.setOnItemClickListener(mOnItemClickListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        // The header decoration starts with no data and receives the sorted list later in
        // onFoodListFromNet.
        mDecoration = new SuspensionDecoration(getContext(), null);
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new LinearDecoration(0, ConvertUtils.dp2px(getContext(), 0.5f), 0, 0));
        mRecyclerView.setAdapter(mAdapter);

        // Gives the index bar the same layout manager as the list, so touching a letter can move
        // that list.
        mIndexBar
            .setNeedRealIndex(false)
            .setmLayoutManager(layoutManager);
    }

    @Override
    protected void initData() {
        // Without a presenter or arguments the fragment only pops itself. A missing brand finishes
        // the whole activity instead, and no food request is sent.
        if (mPresenter == null || getArguments() == null) {
            pop();
            return;
        }
        mPetFoodBrandBean = (PetFoodBrandBean) getArguments().getSerializable(IntentExtra.DATA);
        if (mPetFoodBrandBean == null) {
            mActivity.finish();
            return;
        }
        mPresenter.getFoodList(mPetFoodBrandBean.getId());
    }

    @Override
    protected void setLeftClick() {
        pop();
    }

    @Override
    protected void setRightClick() {
        Bundle bundle = new Bundle();
        // Attaches the brand to the chosen food before it is serialized, so the caller receives
        // food and brand together under IntentExtra.DATA.
        mDataList.get(mSelector).setBrand(mPetFoodBrandBean);
        bundle.putSerializable(IntentExtra.DATA, mDataList.get(mSelector));
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtras(bundle));
        mActivity.finish();
    }

    private MultiItemTypeAdapter.OnItemClickListener mOnItemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {

        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // For example, tapping row 3 after row 1 sets both selectors to 3. The full refresh
            // then hides the icon on row 1 and shows it on row 3.
            mSelector = position;
            mAdapter.setSelector(position);
            mAdapter.notifyDataSetChanged();
            mToolbarRight.setEnabled(mSelector != -1);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    };

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_pet_food_list;
    }

    @Override
    public void onCacheResponseSuccess(List<PetFoodBrandBean> data) {

    }

    @Override
    public void onFoodListFromNet(List<PetFoodBean> data) {
        // Uses the empty view when the list has no items.
        setEmptyViewVisiable(data.isEmpty());
        // Sorting happens before the adapter is filled, so row positions match the order that the
        // index bar and the decoration read from the same list.
        mIndexBar.getDataHelper().sortSourceDatas(data);
        mAdapter.clear();
        mAdapter.addAllData(data);
        mAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(data).invalidate();
        mDecoration.setmDatas(data);
    }

    /**
     * Inflates the empty view on first use and then only toggles its visibility.
     */
    public void setEmptyViewVisiable(boolean show) {
        lazyLoadEmptyView();
        if (mEmptyView != null) {
            mEmptyView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    protected void lazyLoadEmptyView() {
        // A ViewStub can be inflated only once, so the null check on mEmptyView guards the inflate
        // call. If any step throws, the error is printed and mEmptyView stays null, so
        // setEmptyViewVisiable then does nothing.
        if (mEmptyView == null) {
            try {
                ViewStub viewStub = mRootView.findViewById(R.id.stub_empty_view);
                mEmptyView = (EmptyView) viewStub.inflate();

                mEmptyView.setErrorImag(setEmptyView());
                mEmptyView.setNeedTextTip(false);
                mEmptyView.setNeedClickLoadState(false);

                // Registering a click listener makes the empty view clickable, so taps on it are
                // consumed. At most one per second reaches the handler, which does nothing.
                RxView.clicks(mEmptyView).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 设置空布局的图片
     *
     * @return
     */
    private int setEmptyView() {
        return R.mipmap.img_pet_empty;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

}
