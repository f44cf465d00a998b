/*
 * Shows the list of comment messages without paging and turns taps on its rows into actions. The
 * adapter, the header decoration and the presenter all read the same mListDatas list, so a row
 * position from the adapter points to the same message the presenter later looks up. Tapping a row
 * opens a web page or a feed detail, depending on the message's open type. A delete tap asks for
 * confirmation before the presenter deletes the message and reloads the list.
 */
package com.torraren.smart.modules.home.message.comment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.MessageBean;
import com.torraren.smart.modules.dynamic.detail.DynamicDetailActivity;
import com.torraren.smart.modules.settings.aboutus.CustomWEBActivity;
import com.torraren.smart.widget.decoration.MsgSuspensionDecoration;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * @Describe 动态评论的消息
 */
public class MessageCommentFragment extends TSListFragment<MessageCommentContract.Presenter, MessageBean>
        implements MessageCommentContract.View {

    /**
     * Receives row callbacks from the adapter, and each position is an index into mListDatas.
     */
    private MessageCommentAdapter.OnSwipeItemClickListener mOnSwipeItemClickListener = new MessageCommentAdapter.OnSwipeItemClickListener() {
        @Override
        public void onItemDeleteClick(int position) {
            // The delete runs only from the confirm button, and the cancel button only closes the
            // dialog.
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
            switch (messageBean.getOpenType()) {
                // A web message opens even when it has no open parameter, and this branch does not
                // mark it read.
                case "web":
                    MessageBean.OpenParameter url = messageBean.getOpenParameterObject();
                    CustomWEBActivity.startToWEBActivity(getActivity(), url == null ? "" : url.getUrl(),
                            messageBean.getTitle());
                    break;
                case "feed":
                    MessageBean.OpenParameter openParameterObject = messageBean.getOpenParameterObject();
                    // Without a parameter object there is no feed id, so nothing opens and the
                    // message is not marked read.
                    if (openParameterObject == null) {
                        return;
                    }
                    DynamicDetailActivity.startDynamicDetailActivity(getContext(), openParameterObject.getId());
                    // The feed branch is the only one that asks the presenter to mark the message
                    // read.
                    mPresenter.readMessage(position);
                    break;
                case "comment":
                    break;
                default:
                    break;
            }
        }
    };

    public static MessageCommentFragment newInstance(Bundle args) {
        MessageCommentFragment fragment = new MessageCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_message_critical);
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    protected RecyclerView.Adapter<ViewHolder> getAdapter() {
        // The adapter holds mListDatas itself, so changes the presenter makes to that list show up
        // after a refresh.
        MessageCommentAdapter adapter = new MessageCommentAdapter(getContext(), mListDatas);
        adapter.setOnSwipeItemClickListener(mOnSwipeItemClickListener);
        return adapter;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // The decoration also reads mListDatas, so its headers follow the same rows, and 12sp is
        // converted to pixels for the device's density.
        MsgSuspensionDecoration mMsgSuspensionDecoration = new MsgSuspensionDecoration(getContext(), mListDatas);
        mMsgSuspensionDecoration.setTitleFontSize(ConvertUtils.sp2px(12));
        mRvList.addItemDecoration(mMsgSuspensionDecoration);
    }

    @Override
    public void refreshRangeData(int start, int count) {
        // The start and count are ignored, and the whole list is redrawn.
        refreshData();
    }
}
