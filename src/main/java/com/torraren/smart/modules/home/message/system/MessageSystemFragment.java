/*
 * Shows system notifications as a swipeable, multi-type RecyclerView list. Two item views report
 * swipe-delete and click events back to this fragment by adapter position. A click branches on the
 * message's open type to open a web page, a user homepage, the pet list or a feed detail, then
 * asks the presenter to mark that message read. A delete first shows a confirmation dialog and
 * then deletes by position through the presenter. Only one page is loaded, and the adapter and the
 * header decoration both read the same mListDatas list.
 */
package com.torraren.smart.modules.home.message.system;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSwipeMultiTypeAdapter;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.dynamic.detail.DynamicDetailActivity;
import com.torraren.smart.modules.home.message.system.adapter.MessageSystemBaseItemView;
import com.torraren.smart.modules.home.message.system.adapter.MessageSystemForFollowsItemView;
import com.torraren.smart.modules.home.message.system.adapter.MessageSystemItemView;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.modules.pet.list.PetListActivity;
import com.torraren.smart.modules.settings.aboutus.CustomWEBActivity;
import com.torraren.smart.widget.decoration.MsgSuspensionDecoration;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.zhiyicx.baseproject.base.TSListFragment;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * describe 系统消息页面
 */
public class MessageSystemFragment extends TSListFragment<MessageSystemContract.Presenter, MessageBean>
        implements MessageSystemContract.View, MessageSystemBaseItemView.OnSwipeItemClickListener {

    /**
     * Filled by MessageSystemFragment_MembersInjector.injectMembers from its provider; the
     * handlers below call mPresenter, not this field.
     */
    @Inject
    MessageSystemPresenter mSystemPresenter;

    /**
     * Returns a new fragment with an empty argument bundle; this class reads no arguments.
     */
    public static MessageSystemFragment instance() {
        MessageSystemFragment fragment = new MessageSystemFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_message_system_notification);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter wraps mListDatas itself, so the positions passed to onItemClick and
        // onItemDeleteClick index that same list.
        BaseSwipeMultiTypeAdapter adapter = new BaseSwipeMultiTypeAdapter<>(getContext(), mListDatas);
        // Each item view is registered through setAdapter below, which also makes this fragment
        // its swipe and click listener.
        setAdapter(adapter, new MessageSystemItemView(adapter));
        setAdapter(adapter, new MessageSystemForFollowsItemView(adapter));
        return adapter;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The decoration is built over the same mListDatas as the adapter, so its headers follow
        // the listed messages.
        MsgSuspensionDecoration decoration = new MsgSuspensionDecoration(getContext(), mListDatas);
        // The header title size is 12sp converted to pixels for the current screen density.
        decoration.setTitleFontSize(ConvertUtils.sp2px(12));
        mRvList.addItemDecoration(decoration);
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // Loading more is disabled, so only the first load fills the list.
        return false;
    }

    @Override
    protected Long getMaxId(@NotNull List<MessageBean> data) {
        // The list size stands in for a max id, and the data argument is ignored; for example, 20
        // loaded messages gives 20.
        return Long.valueOf(mListDatas.size());
    }

    @Override
    public void onItemDeleteClick(int rvPosition) {
        // Deletion happens only on confirm; the cancel button just dismisses the dialog and leaves
        // the list unchanged.
        new ConfirmDialog.Builder(getActivity())
                .setTitleStr(getString(R.string.message_list_confirm_delete_thi_message))
                .setConfirmStr(getString(R.string.delete), dialog -> {
                    mPresenter.deleteMessage(rvPosition);
                    dialog.dismiss();
                })
                .setCancel(getString(R.string.click_wrong), Dialog::dismiss)
                .build()
                .show();
    }

    @Override
    public void onItemClick(int rvPosition) {
        MessageBean messageBean = mListDatas.get(rvPosition);
        // An open type that matches no case falls to default, so nothing opens and the message is
        // not marked read.
        switch (messageBean.getOpenType()) {
            // 打开第三方网页
            case "web":
                MessageBean.OpenParameter openParameterObject = messageBean.getOpenParameterObject();
                // A missing open parameter still opens the web page, with an empty URL, and the
                // message is still marked read.
                CustomWEBActivity.startToWEBActivity(getActivity(), openParameterObject == null ? "" : openParameterObject.getUrl(), messageBean.getTitle());
                mPresenter.readMessage(rvPosition);
                break;
            // 打开他人主页
            case "user":
                // With no users attached, nothing opens, but the message is still marked read
                // below.
                if (messageBean.getUser() == null || messageBean.getUser().isEmpty()) {
                    // 没有用户，不执行任何动作
                } else {
                    // Only the first attached user is opened, cast to UserInfoBean.
                    HomepageActivity.startToHomepage(getActivity(), (UserInfoBean) messageBean.getUser().get(0));
                }
                mPresenter.readMessage(rvPosition);
                break;
            // 跳转到宠物列表
            case "pet":
                // The user list only decides whether the pet list opens; no user is passed to
                // PetListActivity.
                if (messageBean.getUser() == null || messageBean.getUser().isEmpty()) {
                    // 没有用户，不执行任何动作
                } else {
                    startActivity(new Intent(mActivity, PetListActivity.class));
                }
                mPresenter.readMessage(rvPosition);
                break;
            case "feed":
                MessageBean.OpenParameter openParameterObject1 = messageBean.getOpenParameterObject();
                // Unlike the other branches, a feed message is marked read only when its open
                // parameter exists and the detail page is opened.
                if (openParameterObject1 != null) {
                    DynamicDetailActivity.startDynamicDetailActivity(getContext(), openParameterObject1.getId());
                    mPresenter.readMessage(rvPosition);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds the item view as an adapter delegate after setting this fragment as its swipe listener,
     * so every row type reports back here.
     */
    protected void setAdapter(BaseSwipeMultiTypeAdapter adapter, MessageSystemBaseItemView itemView) {
        itemView.setOnSwipeItemClickListener(this);
        adapter.addItemViewDelegate(itemView);
    }

}
