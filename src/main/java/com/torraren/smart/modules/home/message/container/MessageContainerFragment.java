/*
 * Shows four unread counters, each filled from a list of typed counts that the server returns.
 * initView binds the count views, the two red dots and the entry clicks, adds the conversation
 * fragment and creates the repository. onResume depends on all of that, so it must not run first.
 * Every resume issues one request, and its success handler both refreshes the screen and updates
 * the badge total.
 */
package com.torraren.smart.modules.home.message.container;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.UnreadMsgBean;
import com.torraren.smart.data.source.repository.MessageRepository;
import com.torraren.smart.modules.home.message.at.MessageAtActivity;
import com.torraren.smart.modules.home.message.comment.MessageCommentActivity;
import com.torraren.smart.modules.home.message.like.MessageLikeActivity;
import com.torraren.smart.modules.home.message.messagelist.MessageConversationFragment;
import com.torraren.smart.modules.home.message.system.MessageSystemActivity;
import com.zhiyicx.baseproject.base.TSFragment;

import org.simple.eventbus.EventBus;

import java.util.List;

/**
 * The message tab: entries to the system, comment, like and @ lists with their unread counts, and
 * the conversation list below. Position 0 is the conversation list (always shown), position 1 the
 * notification entries. Each time the tab resumes it fetches the unread counts and posts their sum
 * as "setMessageTip" (the badge on the bottom navigation).
 */
public class MessageContainerFragment extends TSFragment<Object> {

    @BindView(R.id.v_status_bar_placeholder)
    View mStatusBarPlaceholder;

    /**
     * Holds the system, comment, like and @ counters in that order, which must match the order of
     * the type list in setUnreadCounts.
     */
    private TextView[] mCountViews;
    /**
     * Index 0 is the conversation dot and index 1 is the notification dot, matching the position
     * argument of setNewMessageNoticeState.
     */
    private View[] mNoticeDots;
    private MessageRepository mMessageRepository;

    public static MessageContainerFragment instance() {
        return new MessageContainerFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_message_container;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // Array order matters, because setUnreadCounts writes count i into mCountViews[i].
        mCountViews = new TextView[]{rootView.findViewById(R.id.tv_system_count), rootView.findViewById(R.id.tv_comment_count),
                rootView.findViewById(R.id.tv_like_count), rootView.findViewById(R.id.tv_at_count)};
        mNoticeDots = new View[]{rootView.findViewById(R.id.v_conversation_dot), rootView.findViewById(R.id.v_notification_dot)};
        rootView.findViewById(R.id.ll_message_system).setOnClickListener(v -> startActivity(new Intent(getContext(), MessageSystemActivity.class)));
        rootView.findViewById(R.id.ll_message_comment).setOnClickListener(v -> MessageCommentActivity.start(getContext()));
        rootView.findViewById(R.id.ll_message_like).setOnClickListener(v -> MessageLikeActivity.start(getContext()));
        rootView.findViewById(R.id.ll_message_at).setOnClickListener(v -> MessageAtActivity.start(getContext()));
        // Skips the add when the child fragment manager already holds a conversation fragment, for
        // example after the fragment is recreated from saved state. Without this check a second
        // list would be stacked in the same container.
        if (getChildFragmentManager().findFragmentById(R.id.fl_conversation_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_conversation_container, new MessageConversationFragment())
                    .commit();
        }
        // Created here because onResume uses it, so initView has to run before the first resume.
        mMessageRepository = new MessageRepository(AppApplication.AppComponentHolder.getAppComponent().serviceManager());
    }

    @Override
    public void onResume() {
        super.onResume();
        mMessageRepository.getUnreadMessage()
                .compose(bindToLifecycle())
                .subscribe(new BaseSubscribeForV2<List<UnreadMsgBean>>() {
                    @Override
                    protected void onSuccess(List<UnreadMsgBean> data) {
                        setUnreadCounts(data);
                    }
                });
    }

    private void setUnreadCounts(List<UnreadMsgBean> data) {
        // Every slot starts at 0, so a type that is missing from the response shows as zero and
        // its counter is hidden.
        int[] counts = new int[4];
        if (data != null) {
            for (UnreadMsgBean bean : data) {
                // Maps the bean type to a counter index, where system is 0, comment 1, like 2 and
                // at 3. Any other type gives -1 and is ignored.
                int index = java.util.Arrays.asList("system", "comment", "like", "at").indexOf(bean.getType());
                if (index >= 0) {
                    // Adds rather than assigns, so repeated entries of the same type are summed.
                    // For example, comment 2, at 1, comment 3 and an unknown type with 5 gives
                    // counts [0,5,0,1] and a total of 6.
                    counts[index] += bean.getCount();
                }
            }
        }
        int total = 0;
        for (int i = 0; i < counts.length; i++) {
            total += counts[i];
            mCountViews[i].setText(String.valueOf(counts[i]));
            // A counter with a zero value is hidden rather than showing "0".
            mCountViews[i].setVisibility(counts[i] > 0 ? View.VISIBLE : View.GONE);
        }
        // Only the notification dot (position 1) follows these counts; the conversation dot is
        // left as it is.
        setNewMessageNoticeState(total > 0, 1);
        // Posts the same total that was just summed, so the badge and the dot agree.
        EventBus.getDefault().post(total, "setMessageTip");
    }

    /**
     * The conversation list is the page always shown.
     */
    public int getCurrentItem() {
        return 0;
    }

    /**
     * Shows or hides the red dot of position 0 (conversations) or 1 (notifications).
     */
    public void setNewMessageNoticeState(boolean show, int position) {
        // Does nothing when called before initView (mNoticeDots is still null) or when the
        // position is out of range.
        if (mNoticeDots != null && position >= 0 && position < mNoticeDots.length) {
            mNoticeDots[position].setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
