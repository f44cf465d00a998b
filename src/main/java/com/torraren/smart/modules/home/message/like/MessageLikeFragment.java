/*
 * Screen listing liked messages, backed by the shared list mListDatas that both the adapter and
 * the group-header decoration read. Taps and swipe-deletes arrive through the adapter's listener
 * and are passed to the presenter by position. A tap routes on the message's open type, a delete
 * waits for the user to confirm, and the list reloads on entry with no paging.
 */
package com.torraren.smart.modules.home.message.like;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.modules.dynamic.detail.DynamicDetailActivity;
import com.torraren.smart.modules.settings.aboutus.CustomWEBActivity;
import com.torraren.smart.widget.decoration.MsgSuspensionDecoration;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.zhiyicx.baseproject.base.TSListFragment;

/**
 * @describe 赞
 */

public class MessageLikeFragment extends TSListFragment<MessageLikeContract.Presenter, MessageBean>
        implements MessageLikeContract.View, MessageLikeAdapter.OnSwipeItemClickListener {

    /**
     * The arguments bundle is attached but left empty, so the screen needs no input.
     */
    public static MessageLikeFragment newInstance() {
        MessageLikeFragment commentMeFragment = new MessageLikeFragment();
        Bundle bundle = new Bundle();
        commentMeFragment.setArguments(bundle);
        return commentMeFragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_message_liked);
    }

    @Override
    protected void initView(android.view.View rootView) {
        super.initView(rootView);
        // The decoration gets the same list as the adapter, so headers follow whatever the list
        // holds.
        MsgSuspensionDecoration msgSuspensionDecoration = new MsgSuspensionDecoration(getContext(), mListDatas);
        // The header font size is given in scaled pixels (12 sp) and converted to pixels for the
        // decoration.
        msgSuspensionDecoration.setTitleFontSize(ConvertUtils.sp2px(12));
        mRvList.addItemDecoration(msgSuspensionDecoration);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        MessageLikeAdapter messageLikeAdapter = new MessageLikeAdapter(getContext(), mListDatas);
        // The fragment listens for row taps and delete taps, which reach onItemClick and
        // onItemDeleteClick.
        messageLikeAdapter.setOnSwipeItemClickListener(this);
        return messageLikeAdapter;
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Nothing is removed until the user confirms; the cancel button only closes the dialog.
        new ConfirmDialog.Builder(getActivity())
                .setTitleStr(getString(R.string.message_list_confirm_delete_thi_message))
                .setConfirmStr(getString(R.string.delete), dialog -> {
                    mPresenter.deleteMessage(position);
                    dialog.dismiss();
                })
                .setCancel(getString(R.string.click_wrong), Dialog::dismiss)
                .build()
                .show();
    }

    @Override
    public void onItemClick(int position) {
        MessageBean messageBean = mListDatas.get(position);
        // Only "web" and "feed" messages respond to a tap; any other type does nothing.
        switch (messageBean.getOpenType()){
            case "web":
                MessageBean.OpenParameter openParameter = messageBean.getOpenParameterObject();
                // With no open parameter the web page opens with an empty URL; this branch does
                // not mark the message read.
                CustomWEBActivity.startToWEBActivity(getActivity(), openParameter == null ? "" : openParameter.getUrl(), messageBean.getTitle());
                break;
            case "feed":
                openParameter = messageBean.getOpenParameterObject();
                // A feed message with no parameter is ignored, and it is marked read only after
                // its detail screen has been opened.
                if (openParameter != null) {
                    DynamicDetailActivity.startDynamicDetailActivity(getContext(), openParameter.getId());
                    mPresenter.readMessage(position);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected int setEmptView() {
        return R.mipmap.img_default_nothing;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // Paging is off, so only pull-to-refresh loads the list.
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // The list is refreshed each time the screen is entered.
        return true;
    }
}
