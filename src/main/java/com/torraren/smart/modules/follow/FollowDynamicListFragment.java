/*
 * Fragment that reuses the DynamicFragment list. It shows a themed toolbar titled from
 * R.string.my_follow, with a status bar and status view. Its boolean overrides turn on the event
 * bus and the refresh on entry, and turn off center loading and the toolbar divider. newInstance
 * tags the arguments with dynamic_type set to follow. setAdapter points the item delegate's click
 * callbacks back at this fragment before registering the delegate with the adapter.
 */
package com.torraren.smart.modules.follow;

import android.os.Bundle;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.modules.dynamic.list.DynamicFragment;
import com.torraren.smart.modules.dynamic.list.adapter.DynamicListBaseItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class FollowDynamicListFragment extends DynamicFragment {

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected boolean setUseCenterLoading() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.themeColor;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.my_follow);
    }

    @Override
    protected void setAdapter(MultiItemTypeAdapter adapter, DynamicListBaseItem
            dynamicDetailItme) {
        // This fragment itself handles image, user, menu, resend, more-comment, comment and
        // comment-state clicks for every item the delegate renders.
        dynamicDetailItme.setOnImageClickListener(this);
        dynamicDetailItme.setOnUserInfoClickListener(this);
        dynamicDetailItme.setOnMenuItemClickLisitener(this);
        dynamicDetailItme.setOnReSendClickListener(this);
        dynamicDetailItme.setOnMoreCommentClickListener(this);
        dynamicDetailItme.setOnCommentClickListener(this);
        dynamicDetailItme.setOnCommentStateClickListener(this);
        adapter.addItemViewDelegate(dynamicDetailItme);
        // These flags are set after the delegate is added: the inline comment list and the resend
        // button are hidden, and the tool menu is shown.
        dynamicDetailItme.setShowCommentList(false)
                .setShowReSendBtn(false)
                .setShowToolMenu(true);
    }

    @Override
    protected Long getMaxId(@NotNull List<DynamicDetailBeanV2> data) {
        // Ignores the data argument and returns the count of items already in mListDatas. For
        // example, with 20 rows loaded it returns 20, whatever ids those items carry.
        return (long) mListDatas.size();
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    public static FollowDynamicListFragment newInstance() {
        FollowDynamicListFragment followDynamicListFragment = new FollowDynamicListFragment();
        // The comment click listener is cleared on the new instance before any arguments are
        // attached.
        followDynamicListFragment.setOnCommentClickListener(null);
        Bundle bundle = new Bundle();
        bundle.putString("dynamic_type", "follow");
        followDynamicListFragment.setArguments(bundle);
        return followDynamicListFragment;
    }

}
