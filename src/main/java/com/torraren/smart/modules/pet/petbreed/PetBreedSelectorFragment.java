/*
 * Lets the user pick a pet category and then a breed from a list sorted for the index bar.
 * initView reads the category id and the change-pet flag from the arguments, and shows the cat/dog
 * selector only when no category is known. initData or the next button then asks the presenter for
 * cached breeds; each cache callback renders the list and starts a network request whose result
 * replaces it. Choosing a breed either returns it as an activity result or opens PetInfoActivity,
 * depending on the flag.
 */
package com.torraren.smart.modules.pet.petbreed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetBreedBean;
import com.torraren.smart.modules.pet.info.PetInfoActivity;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.edittext.DeleteEditText;
import com.zhiyicx.common.utils.ConvertUtils;
import com.zhiyicx.common.utils.ToastUtils;
import com.zhiyicx.common.utils.recycleviewdecoration.LinearDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 宠物品种选择
 */
public class PetBreedSelectorFragment extends TSFragment<PetBreedSelectorContract.Presenter> implements PetBreedSelectorContract.View {

    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.et_search)
    DeleteEditText mSearchEditText;
    @BindView(R.id.cl_category_selector)
    View mCategorySelectorLayout;
    @BindView(R.id.iv_category_cat)
    ImageView mCatImg;
    @BindView(R.id.iv_category_dog)
    ImageView mDogImg;
    @BindView(R.id.btn_next)
    Button mNextBtn;


    private List<PetBreedBean> mDataList = new ArrayList<>();
    /**
     * 0 means no category has been chosen yet; the value comes from the DATA argument or from the
     * cat/dog buttons.
     */
    private int mCategoryId;
    private PetBreedAdapter mAdapter;
    private SuspensionDecoration mDecoration;
    /**
     * 是否是重新选择品种，true：金宠物页进来的；false:注册时选择品种进来的
     */
    private boolean isChangePetInfo = false;

    public static PetBreedSelectorFragment newInstance(Bundle bundle) {
        PetBreedSelectorFragment fragment = new PetBreedSelectorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.pet_breed_selector);
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            // Missing arguments or a missing DATA entry leave the category at 0, which shows the
            // selector; a caller passing 2 goes straight to the dog breed list.
            mCategoryId = getArguments().getInt(IntentExtra.DATA, 0);
            isChangePetInfo = getArguments().getBoolean("changePet", false);
            mCategorySelectorLayout.setVisibility(mCategoryId == 0 ? View.VISIBLE : View.GONE);
        } else {
            mCategorySelectorLayout.setVisibility(View.VISIBLE);
        }

        if (mToolbarRight != null) {
            // 右侧步骤
            mToolbarRight.setTextColor(getColor(android.R.color.black));
            // The registration flow shows step 1/3 on the right, while the change-pet flow keeps
            // the base class's right title.
            mToolbarRight.setText(isChangePetInfo ? super.setRightTitle() : "1/3");
        }

        mAdapter = new PetBreedAdapter(getContext(),
                R.layout.item_pet_breed_list,
                mDataList);
        mAdapter.setOnItemClickListener(mOnItemClickListener);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(manager);
        // The suspension decoration is kept in a field so that handlerData can give it the same
        // sorted list as the adapter; it starts with no data.
        mRecyclerView.addItemDecoration(mDecoration = new SuspensionDecoration(getContext(), null));
        mRecyclerView.addItemDecoration(new LinearDecoration(0, ConvertUtils.dp2px(getContext(), 0.5f), 0, 0));
        mRecyclerView.setAdapter(mAdapter);

        mIndexBar.setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(manager);//设置RecyclerView的LayoutManager


        // RxBinding emits the current text when subscribed, so search runs once with the initial
        // text and then again on every edit.
        RxTextView.textChanges(mSearchEditText)
                .subscribe(charSequence -> mPresenter.search(String.valueOf(charSequence)));

    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is consumed only in the registration flow while the breed list is shown: the
        // category selector reappears instead of the screen closing, and the loaded list stays in
        // the adapter.
        if (!isChangePetInfo && mCategorySelectorLayout.getVisibility() == View.GONE) {
            mCategorySelectorLayout.setVisibility(View.VISIBLE);
            return true;
        }

        return super.onBackPressedSupport();
    }

    /**
     * 重写在 TitleBar 左侧点击事件
     */
    @Override
    protected void setLeftClick() {
        // Routes the title-bar arrow through the back logic so that it also returns to the
        // category selector first.
        if (onBackPressedSupport()) {
            return;
        }

        // 再执行默认操作
        super.setLeftClick();
    }

    @Override
    protected void initData() {
        // Loads data here only when the category came from the arguments; otherwise loading waits
        // for the next button.
        if (mCategoryId != 0) {
            mPresenter.requestCacheData(mCategoryId);
        }
    }

    /**
     * ＊OnlcickListener
     **/
    private MultiItemTypeAdapter.OnItemClickListener mOnItemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
            // Both branches send the tapped breed under pet_breed and the category under
            // CategoryId, and both finish this screen. The change-pet branch returns them to the
            // caller with RESULT_OK, and the registration branch forwards them to PetInfoActivity.
            if (isChangePetInfo) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("pet_breed", (Serializable) mAdapter.getItem(position));
                bundle.putInt("CategoryId", mCategoryId);
                intent.putExtras(bundle);
                mActivity.setResult(Activity.RESULT_OK, intent);
                mActivity.finish();
            } else {
                startActivity(new Intent(getActivity(), PetInfoActivity.class)
                        .putExtra("pet_breed", (Serializable) mAdapter.getItem(position))
                        .putExtra("CategoryId", mCategoryId));
                mActivity.finish();
            }
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
            return false;
        }
    };

    @Override
    public void onNetResponseSuccess(List<PetBreedBean> data) {
        // Network data replaces whatever the cache showed and starts no further request, which
        // ends the cache-then-network sequence.
        handlerData(data);
    }

    @Override
    public void onCacheResponseSuccess(List<PetBreedBean> data) {
        handlerData(data);
        // 显示缓存后，再去读取最新的
        mPresenter.requestNetData(mCategoryId);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(message);
    }

    /**
     * Sorting runs before the list reaches the adapter, the index bar and the decoration, so all
     * three share one order; the index bar relies on that order to map letters to list positions.
     */
    private void handlerData(List<PetBreedBean> data) {
        //排序数据源
        mIndexBar.getDataHelper().sortSourceDatas(data);

        mAdapter.clear();
        mAdapter.addAllData(data);
        mAdapter.notifyDataSetChanged();
        //indexbar初始化
        mIndexBar.setmSourceDatas(data)
                .invalidate();
        mDecoration.setmDatas(data);

    }

    @OnClick(R.id.btn_next)
    void onNextClick() {
        // setCategory enables this button only for a non-zero category, so the cached request is
        // made for cat or dog.
        mCategorySelectorLayout.setVisibility(View.GONE);
        mPresenter.requestCacheData(mCategoryId);
    }


    @OnClick({R.id.iv_category_cat, R.id.iv_category_dog})
    void onCategoryClick(View view) {
        // The cat image sets the category to 1 and the dog image sets it to 2; setCategory then
        // refreshes both icons and the next button.
        switch (view.getId()) {
            case R.id.iv_category_cat:
                mCategoryId = 1;
                break;
            case R.id.iv_category_dog:
                mCategoryId = 2;
                break;
        }
        setCategory(mCategoryId);
    }

    // 1：猫，2：狗，0：未选择
    private void setCategory(int category) {
        // For 1 or 2 exactly one icon shows as selected; for 0 both show as normal and the next
        // button is disabled.
        mDogImg.setImageResource(category == 2 ? R.drawable.ic_dog_selected : R.drawable.ic_dog_normal);
        mCatImg.setImageResource(category == 1 ? R.drawable.ic_cat_selected : R.drawable.ic_cat_normal);
        mNextBtn.setEnabled(category != 0);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_pet_breed_selector;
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
