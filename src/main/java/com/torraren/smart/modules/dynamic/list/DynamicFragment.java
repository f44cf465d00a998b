/*
 * Shows one feed page and turns taps on its posts into presenter calls or navigation. newInstance
 * stores the feed type in the arguments, and onCreate injects a presenter built with this fragment
 * as its view. The adapter wraps the fragment's list and registers one post item delegate with
 * this fragment as every click listener. Posts without a server id are unsent local posts: they
 * never open a detail page and are left out of the load-more count.
 */
package com.torraren.smart.modules.dynamic.list;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.i.OnCommentTextClickListener;
import com.torraren.smart.i.OnUserInfoClickListener;
import com.torraren.smart.modules.dynamic.detail.DynamicDetailActivity;
import com.torraren.smart.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.torraren.smart.modules.gallery.GalleryActivity;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

import javax.inject.Inject;

/**
 * A feed page (argument "dynamic_type": "new", "hot" or "follow"); a post opens its detail.
 */
public class DynamicFragment extends TSListFragment<DynamicContract.Presenter, DynamicDetailBeanV2>
        implements DynamicContract.View<DynamicContract.Presenter>, DynamicListBaseItem.OnImageClickListener,
        OnUserInfoClickListener, DynamicListBaseItem.OnMenuItemClickLisitener, DynamicListBaseItem.OnReSendClickListener,
        DynamicListBaseItem.OnMoreCommentClickListener, OnCommentTextClickListener,
        DynamicListBaseItem.OnCommentStateClickListener {
    public static final String BUNDLE_DYNAMIC_TYPE = "dynamic_type";

    /** The host hides its bottom bar while a comment input is open. */
    public interface OnCommentClickListener {
        void onButtonMenuShow(boolean isShow);

        void onFloatButtonShow(boolean show);
    }

    @Inject
    DynamicPresenter mDynamicPresenter;
    private OnCommentClickListener mOnCommentClickListener;

    public static DynamicFragment newInstance(String dynamicType, OnCommentClickListener listener) {
        DynamicFragment fragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_DYNAMIC_TYPE, dynamicType);
        fragment.setArguments(bundle);
        // The listener goes into a field, not the arguments bundle, so it is not among what the
        // framework restores with the arguments.
        fragment.setOnCommentClickListener(listener);
        return fragment;
    }

    public void setOnCommentClickListener(OnCommentClickListener onCommentClickListener) {
        mOnCommentClickListener = onCommentClickListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The graph is built with this fragment as the view, so the presenter's constructor
        // receives this fragment.
        DaggerDynamicComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .dynamicPresenterModule(new DynamicPresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    public String getDynamicType() {
        String type = getArguments() == null ? null : getArguments().getString(BUNDLE_DYNAMIC_TYPE);
        // With no arguments or no stored type the page is "new", which also turns on the
        // presenter's unsent-post handling.
        return type == null ? DynamicPresenter.TYPE_NEW : type;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter wraps mListDatas itself, so later edits to that list appear once the adapter
        // redraws.
        MultiItemTypeAdapter<DynamicDetailBeanV2> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        setAdapter(adapter, new DynamicListBaseItem(getContext()));
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A row tap opens the post's detail; for an unsent post toDetail does nothing.
                toDetail(mListDatas.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        return adapter;
    }

    /**
     * Registers this fragment as all seven listeners of the item delegate before adding it, so
     * every click on a post reaches one of the handlers below.
     */
    protected void setAdapter(MultiItemTypeAdapter adapter, DynamicListBaseItem item) {
        item.setOnImageClickListener(this);
        item.setOnUserInfoClickListener(this);
        item.setOnMenuItemClickLisitener(this);
        item.setOnReSendClickListener(this);
        item.setOnMoreCommentClickListener(this);
        item.setOnCommentClickListener(this);
        item.setOnCommentStateClickListener(this);
        adapter.addItemViewDelegate(item);
    }

    /** Load-more offset: the posts from the server shown so far (unsent ones are only on this device). */
    @Override
    protected Long getMaxId(List<DynamicDetailBeanV2> data) {
        // The data argument is not read; the count runs over the whole current list. For example,
        // 2 unsent posts plus 20 loaded from the server give 20, which the presenter passes as the
        // next page's cursor.
        long sent = 0;
        for (DynamicDetailBeanV2 bean : mListDatas) if (bean.getId() != null && bean.getId() != 0) sent++;
        return sent;
    }

    private void toDetail(DynamicDetailBeanV2 bean) {
        // Unsent posts have a null or zero id, so nothing opens for them.
        if (bean.getId() != null && bean.getId() != 0) {
            DynamicDetailActivity.startDynamicDetailActivity(getContext(), bean.getId());
        }
    }

    @Override
    public void onImageClick(ViewHolder holder, DynamicDetailBeanV2 dynamicBean, int position) {
        GalleryActivity.startToGallery(getContext(), dynamicBean.getImages(), position);
    }

    @Override
    public void onUserInfoClick(UserInfoBean userInfoBean) {
        HomepageActivity.startToHomepage(getContext(), userInfoBean);
    }

    @Override
    public void onMenuItemClick(View view, int dataPosition, int viewPosition) {
        if (dataPosition < 0 || dataPosition >= mListDatas.size()) return;
        DynamicDetailBeanV2 bean = mListDatas.get(dataPosition);
        // viewPosition picks the action: 0 toggles the like by negating has_like, 1 opens the
        // detail page, and any other value opens the share sheet with no bitmap, so the presenter
        // shares the app icon instead.
        if (viewPosition == 0) {
            mPresenter.handleLike(!bean.getHas_like(), bean.getId(), dataPosition);
        } else if (viewPosition == 1) {
            toDetail(bean);
        } else {
            mPresenter.shareDynamic(bean, null);
        }
    }

    @Override
    public void onReSendClick(int position) {
        // position is a list index; the presenter reads the unsent post at that index and sends it
        // again.
        mPresenter.reSendDynamic(position);
    }

    @Override
    public void onMoreCommentClick(View view, DynamicDetailBeanV2 dynamicBean) {
        toDetail(dynamicBean);
    }

    /**
     * The three comment callbacks do nothing on this page; they exist because the fragment is
     * registered as the item's comment listeners.
     */
    @Override
    public void onCommentTextClick(int position) {
    }

    @Override
    public void onCommentTextLongClick(int position) {
    }

    @Override
    public void onCommentStateClick(DynamicCommentBean dynamicCommentBean, int position) {
    }

    @Override
    public void showDeleteDialog(DynamicDetailBeanV2 dynamicBean) {
        new ConfirmDialog.Builder(getActivity()).setTitleStr(getString(R.string.dynamic_list_delete_dynamic))
                .setConfirmStr(getString(R.string.delete), dialog -> {
                    // The index is taken when delete is confirmed, and the presenter looks the
                    // bean up again and stops if it is no longer listed.
                    mPresenter.deleteDynamic(dynamicBean, mListDatas.indexOf(dynamicBean));
                    dialog.dismiss();
                }).setCancel(getString(R.string.cancel), Dialog::dismiss)
                .build().show();
    }
}
