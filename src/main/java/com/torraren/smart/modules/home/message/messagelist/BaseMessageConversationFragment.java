/*
 * Shows the user's message conversations in a RecyclerView list with a search box above it, and
 * handles swipe buttons, long presses and taps on blank space in the list. Loading follows the
 * page's lifecycle: when the page is resumed or becomes visible, an empty list gets a full auto
 * refresh, while a list that already has rows only asks the presenter for the first page again.
 * Rows and positions come from the shared mListDatas, so every position handed to the presenter is
 * an index into that list. Load-more is turned off, so refreshes are the only way rows arrive. The
 * delete confirmation popup is kept in mCheckSurePop so that onDestroyView can dismiss it.
 */
package com.torraren.smart.modules.home.message.messagelist;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.MessageItemBeanV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.i.OnUserInfoClickListener;
import com.torraren.smart.modules.home.message.MessageAdapterV2;
import com.torraren.smart.widget.TSSearchView;
import com.zhiyicx.baseproject.base.TSListFragment;
import com.zhiyicx.baseproject.widget.popwindow.ActionPopupWindow;
import com.zhiyicx.baseproject.widget.recycleview.BlankClickRecycleView;
import com.zhiyicx.common.base.BaseFragment;
import com.zhiyicx.common.utils.recycleviewdecoration.CustomLinearDecoration;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * @Describe  消息列表基类
 */
public abstract class BaseMessageConversationFragment<P extends MessageConversationContract.Presenter<T>,T extends MessageItemBeanV2>
        extends TSListFragment<P,T>
        implements MessageConversationContract.View<P,T>,  MessageAdapterV2.OnSwipeItemClickListener,
        OnUserInfoClickListener, BlankClickRecycleView.BlankClickListener,
        MessageAdapterV2.OnConversationItemLongClickListener {

    /**
     * Filled by the members injector from the component's presenter provider, which holds one
     * cached presenter per component.
     */
    @Inject
    protected MessageConversationPresenter mConversationPresenter;

    /**
     * search view
     */
    @BindView(R.id.searchView)
    protected TSSearchView mSearchView;

    /**
     * 删除会话确认弹窗
     */
    protected ActionPopupWindow mCheckSurePop;

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // Only the second offset is set, to the divider_line dimension in pixels, and the rest are
        // zero; the grey divider shape is drawn between rows.
        return new CustomLinearDecoration(0, getResources().getDimensionPixelSize(R.dimen.divider_line), 0, 0,
                ContextCompat.getDrawable(getContext(),R.drawable.shape_recyclerview_grey_divider));
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs after the base data setup, when mSearchView has already been bound from the layout.
        initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears a leftover keyword only while the page is the visible one, so getsearchKeyWord
        // returns no text for requests that follow.
        if (getUserVisibleHint() && !TextUtils.isEmpty(mSearchView.getText())) {
            mSearchView.setText("");
        }
        if (mPresenter != null) {
            // An empty list gets the full auto refresh with no delay; a filled list keeps its rows
            // and quietly requests the first page from DEFAULT_PAGE_MAX_ID to pick up the newest
            // conversations.
            if (mListDatas.isEmpty()) {
                autoRefresh(0);
            } else {
                // 刷新最新的
                mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID,false);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view is bound or the presenter and adapter exist, which is
        // why each step below checks its own field for null first.
        if (isVisibleToUser) {
            if (mSearchView != null) {
                mSearchView.setText("");
            }
        }
        if (isVisibleToUser && mPresenter != null) {
            if (mListDatas.isEmpty()) {
                autoRefresh(0);
            }
        }
        if (isVisibleToUser && mAdapter != null) {
            // Closes swipe menus left open from before the page was hidden, so the page is shown
            // with every row closed.
            if (((MessageAdapterV2) mAdapter).hasItemOpend()) {

                ((MessageAdapterV2) mAdapter).closeAllItems();
            }
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages from the presenter are shown as non-sticky prompts; a sticky prompt is cleared
        // only when a load succeeds.
        showMessageNotSticky(message);
    }

    @Override
    protected boolean isLoadingMoreEnable() {
        // With load-more off, the list never asks for a second page.
        return false;
    }

    @Override
    protected boolean isNeedRefreshAnimation() {
        return false;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        // Makes the base class load the list as soon as the page is first shown.
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_home_message_list;
    }

    @Override
    public BaseFragment getCurrentFragment() {
        return this;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes any open swipe menu when the page goes to the background, so the page returns
        // with every row closed.
        onBlickClick();
    }

    @Override
    public void onUserInfoClick(UserInfoBean userInfoBean) {

    }

    @Override
    public void onNetResponseSuccess( @NotNull List<T> data, boolean isLoadMoreData) {
        super.onNetResponseSuccess(data, isLoadMoreData);
        // A successful load removes any sticky prompt that is still showing.
        hideStickyMessage();
    }
    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean showNoMoreData() {
        return false;
    }

    @Override
    public void onBlickClick() {
        // Called for taps on blank space in the list and from onPause; it only closes swipe menus
        // when at least one is open.
        if (((MessageAdapterV2) mAdapter).hasItemOpend()) {

            ((MessageAdapterV2) mAdapter).closeAllItems();
        }

    }

    @Override
    public void onLeftClick(int position) {
        // Opens the chat for the row at this position; toChatV2 does nothing in this class, so the
        // effect depends on the subclass.
        toChatV2(mListDatas.get(position), position);
    }

    @Override
    public void onRightClick(int position) {
        // The right swipe button deletes at once with no confirmation, unlike a long press.
        deleteChatConversation(position);
    }

    private void deleteChatConversation(int position) {
        // The presenter removes the conversation at this index; refreshData then redraws the list
        // so the removed row disappears.
        mPresenter.deleteConversation(position);
        refreshData();
    }

    private void initListener() {
        mSearchView.setOnSearchClickListener(new TSSearchView.OnSearchClickListener() {
            @Override
            public void onSearchClick(View v) {
            }

            @Override
            public void onTextChanged(CharSequence content, int start, int befor, int count) {

            }
        });

    }

    @Override
    public String getsearchKeyWord() {
        // Leading and trailing spaces are trimmed, so a keyword of only spaces becomes empty.
        return mSearchView.getText().toString().trim();
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    /**
     * Does nothing in this class; subclasses override it to open the chat screen for a row.
     */
    protected void toChatV2(MessageItemBeanV2 data, int position) {

    }

    /**
     * 初始化删除确认弹窗
     */
    private void initCheckSurePop(int position) {
        // Every long press builds a new popup and stores it in mCheckSurePop, with the pressed
        // position captured in the delete callback; Delete removes that row and hides the popup,
        // Cancel only hides it, and a touch outside the popup also closes it.
        mCheckSurePop = ActionPopupWindow.builder().item1Str(getString(R.string.confirm_change))
                .item2Str(getString(R.string.delete)).item2Color(ContextCompat.getColor(getContext(),R.color.important_for_note)).bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(mActivity)
                .item2ClickListener(() -> {
                    deleteChatConversation(position);
                    mCheckSurePop.hide();
                })
                .bottomClickListener(() -> mCheckSurePop.hide())
                .build();
        mCheckSurePop.show();
    }

    @Override
    public void onDestroyView() {
        // Dismisses the popup before the base tears the view down, so the popup is not left on a
        // window that is going away.
        dismissPop(mCheckSurePop);
        super.onDestroyView();
    }


    @Override
    public void onConversationItemLongClick(int position) {
        // A long press only asks for confirmation; the delete itself runs from the popup's Delete
        // item.
        initCheckSurePop(position);
    }

}
