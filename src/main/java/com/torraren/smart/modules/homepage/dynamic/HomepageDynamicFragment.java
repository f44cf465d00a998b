/*
 * The posts tab of one user's homepage. onCreate reads that user from the arguments and injects
 * the presenter. Each page request then passes the user's id along with the base list's paging
 * values. The adapter shares mListDatas with the base list fragment. Its item and row callbacks
 * turn taps into presenter calls (like, share, delete) or into navigation to the post detail and
 * the gallery. The presenter asks for deletion confirmation through showDeleteDialog, and the
 * chosen post's current index is looked up only when the user confirms.
 */
package com.torraren.smart.modules.homepage.dynamic;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.dynamic.detail.DynamicDetailActivity;
import com.torraren.smart.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.torraren.smart.modules.gallery.GalleryActivity;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.baseproject.impl.share.ShareModule;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import javax.inject.Inject;

/**
 * The posts tab of a homepage: that user's posts, with like, more (share, collect, delete,
 * report), picture and detail as in the feed.
 */
public class HomepageDynamicFragment extends TSListFragment<HomepageDynamicContract.Presenter, DynamicDetailBeanV2>
        implements HomepageDynamicContract.View, DynamicListBaseItem.OnImageClickListener,
        DynamicListBaseItem.OnMenuItemClickLisitener {

    /**
     * Set by the component in onCreate through HomepageDynamicFragment_MembersInjector.
     */
    @Inject
    HomepageDynamicPresenter mHomepageDynamicPresenter;
    /**
     * The user whose posts are listed; read from the arguments in onCreate, and its id scopes
     * every page request.
     */
    private UserInfoBean mUserInfoBean;

    /**
     * The bundle holds the user (UserInfoBean) under IntentExtra.DATA.
     */
    public static HomepageDynamicFragment newInstance(Bundle bundle) {
        HomepageDynamicFragment fragment = new HomepageDynamicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry the user, as newInstance documents; the user is read before
        // injection so it is ready for the first requestNetData.
        mUserInfoBean = (UserInfoBean) getArguments().getSerializable(IntentExtra.DATA);
        // Injection runs in onCreate, before the views are built, and ShareModule gets the host
        // activity for the share flow.
        DaggerHomepageDynamicComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .homepageDynamicPresenterModule(new HomepageDynamicPresenterModule(this))
                .shareModule(new ShareModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter wraps mListDatas itself, so adapter positions index straight into the list
        // the base fragment pages into.
        MultiItemTypeAdapter<DynamicDetailBeanV2> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        DynamicListBaseItem item = new DynamicListBaseItem(getContext());
        item.setOnImageClickListener(this);
        item.setOnMenuItemClickLisitener(this);
        // Tapping more comments opens the same detail page as tapping the row.
        item.setOnMoreCommentClickListener((view, bean) -> toDetail(bean));
        adapter.addItemViewDelegate(item);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                toDetail(mListDatas.get(position));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed.
                return false;
            }
        });
        return adapter;
    }

    @Override
    protected void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId and isLoadMore come from the base list's paging; the user's id limits the result
        // to this homepage.
        mPresenter.requestNetData(maxId, isLoadMore, mUserInfoBean.getUser_id());
    }

    private void toDetail(DynamicDetailBeanV2 bean) {
        // Posts whose id is null or 0 are not opened.
        if (bean.getId() != null && bean.getId() != 0) {
            DynamicDetailActivity.startDynamicDetailActivity(getContext(), bean.getId());
        }
    }

    @Override
    public void onImageClick(ViewHolder holder, DynamicDetailBeanV2 dynamicBean, int position) {
        GalleryActivity.startToGallery(getContext(), dynamicBean.getImages(), position);
    }

    /**
     * 0 like, 1 comment (opens the detail), 2 more.
     */
    @Override
    public void onMenuItemClick(View view, int dataPosition, int viewPosition) {
        // Positions outside the current list are ignored.
        if (dataPosition < 0 || dataPosition >= mListDatas.size()) {
            return;
        }
        DynamicDetailBeanV2 bean = mListDatas.get(dataPosition);
        if (viewPosition == 0) {
            // The requested state is the opposite of the current one; for example, a post with
            // has_like true is sent false, which means unlike.
            mPresenter.handleLike(!bean.getHas_like(), bean.getId(), dataPosition);
        } else if (viewPosition == 1) {
            toDetail(bean);
        } else {
            // Any position other than 0 or 1 counts as more and goes to the share flow.
            mPresenter.shareDynamic(bean, null);
        }
    }

    @Override
    public void showDeleteDialog(DynamicDetailBeanV2 dynamicBean) {
        new ConfirmDialog.Builder(getActivity()).setTitleStr(getString(R.string.dynamic_list_delete_dynamic))
                .setConfirmStr(getString(R.string.delete), dialog -> {
                    // The index is looked up when the user confirms, not when the dialog opens;
                    // indexOf gives -1 if the post has left the list in the meantime.
                    mPresenter.deleteDynamic(dynamicBean, mListDatas.indexOf(dynamicBean));
                    dialog.dismiss();
                }).setCancel(getString(R.string.cancel), Dialog::dismiss)
                .build().show();
    }
}
