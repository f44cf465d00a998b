/*
 * Shows MessageBean items as a refreshable list without load-more, and acts on the row taps
 * reported by MessageAtAdapter. getAdapter registers the fragment as the adapter's listener.
 * Delete taps go through a confirm dialog before mPresenter.deleteMessage, while row taps open a
 * web page or a feed detail, depending on the message's open type. initView adds a
 * MsgSuspensionDecoration that reads the same mListDatas list the adapter binds.
 */
package com.torraren.smart.modules.home.message.at;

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

public class MessageAtFragment extends TSListFragment<MessageAtContract.Presenter, MessageBean> implements MessageAtContract.View, MessageAtAdapter.OnSwipeItemClickListener {

    public static final String ANSWER = "question-answers";
    public static final String POST = "group-posts";

    public static MessageAtFragment newInstance() {
        Bundle args = new Bundle();
        MessageAtFragment fragment = new MessageAtFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_list_with_input;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Given the same mListDatas reference as the adapter, so both read one list.
        MsgSuspensionDecoration decoration = new MsgSuspensionDecoration(getContext(), mListDatas);
        decoration.setTitleFontSize(ConvertUtils.sp2px(12));
        mRvList.addItemDecoration(decoration);
    }
    @Override
    protected String setCenterTitle() {
        return getString(R.string.message_at_me);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        MessageAtAdapter adapter =  new MessageAtAdapter(mActivity, mListDatas);
        adapter.setOnSwipeItemClickListener(this);
        return adapter;
    }

    @Override
    protected int setEmptView() {
        return R.mipmap.img_default_nothing;
    }

    /**
     * Returning true refreshes on entry; with load-more off, the whole list comes from that
     * refresh.
     */
    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        return false;
    }

    @Override
    public void onItemDeleteClick(int position) {
        // Only the confirm button calls deleteMessage; the cancel button dismisses the dialog and
        // leaves the list unchanged.
        new ConfirmDialog.Builder(getActivity()).setTitleStr(getString(R.string.message_list_confirm_delete_thi_message))
                .setConfirmStr(getString(R.string.delete), dialog -> {
                    mPresenter.deleteMessage(position);
                    dialog.dismiss();
                }).setCancel(getString(R.string.click_wrong), Dialog::dismiss)
                .build().show();
    }

    @Override
    public void onItemClick(int position) {
        MessageBean messageBean = mListDatas.get(position);
        String openType  = messageBean.getOpenType();
        // Example: openType "web" opens the URL, or "" when there is no open parameter object.
        // "feed" opens the detail only when parameters exist, and only then marks the message
        // read. Any other type does nothing.
        switch (openType){
            case "web":
                CustomWEBActivity.startToWEBActivity(getActivity(), messageBean.getOpenParameterObject() == null ? "" : messageBean.getOpenParameterObject().getUrl(),messageBean.getTitle());
                break;
            case "feed":
                MessageBean.OpenParameter openParameterObject = messageBean.getOpenParameterObject();
                if(openParameterObject!=null){
                    DynamicDetailActivity.startDynamicDetailActivity(getContext(), openParameterObject.getId());
                    // Marking read happens after the detail screen is started, and only for the
                    // feed case.
                    mPresenter.readMessage(position);
                }
                break;
            default:
        }
    }
}
