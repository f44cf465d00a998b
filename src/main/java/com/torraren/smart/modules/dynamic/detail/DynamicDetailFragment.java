/*
 * Shows one post with its images, like count, likers row and comments, plus a comment input. User
 * actions are forwarded to the presenter. The presenter edits the comment list this fragment owns
 * and then calls refreshComments. Loading starts from initData or from setPresenter, whichever
 * finds both the view and the presenter present. A tapped comment is resent, offered for deletion,
 * or made the reply target, depending on its state and author.
 */
package com.torraren.smart.modules.dynamic.detail;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.DynamicCommentBean;
import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.modules.dynamic.detail.dig_list.DigListActivity;
import com.torraren.smart.modules.gallery.GalleryActivity;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.torraren.smart.utils.ImageUtils;
import com.torraren.smart.widget.MultiImageViewLayout;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.UserAvatarView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The post, its likers row (opens the likers list), its comments and the comment input.
 */
public class DynamicDetailFragment extends TSFragment<DynamicDetailContract.Presenter> implements DynamicDetailContract.View {
    /**
     * The single comment list, newest first. The adapter wraps it and getComments hands out this
     * same instance, so presenter edits show after refreshComments.
     */
    private final List<DynamicCommentBean> mComments = new ArrayList<>();
    private RecyclerView.Adapter mCommentAdapter;
    private EditText mEtComment;
    /**
     * Comment id the next send replies to. Zero means a comment on the post itself. It is set by
     * tapping a comment and reset after each send.
     */
    private long mReplyCommentId;
    /**
     * Local user store, used to turn a comment's user id into a display name.
     */
    private UserInfoBeanGreenDaoImpl mUsers;

    public static DynamicDetailFragment newInstance(Bundle args) {
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dynamic_detail);
    }

    @Override
    public Long getFeedId() {
        // Bundle.getLong returns 0 when the extra is absent, so a missing id reaches the presenter
        // as 0.
        return getArguments().getLong(DynamicDetailActivity.EXTRA_FEED_ID);
    }

    @Override
    protected void initView(View rootView) {
        mUsers = new UserInfoBeanGreenDaoImpl(getActivity().getApplication());
        RecyclerView comments = rootView.findViewById(R.id.rv_comments);
        comments.setLayoutManager(new LinearLayoutManager(getContext()));
        comments.setNestedScrollingEnabled(false);
        // The adapter is bound to mComments itself rather than a copy. notifyDataSetChanged in
        // refreshComments is what makes list changes visible.
        mCommentAdapter = new CommonAdapter<DynamicCommentBean>(getContext(), R.layout.item_dynamic_comment, mComments) {
            @Override
            protected void convert(ViewHolder holder, DynamicCommentBean comment, int position) {
                UserInfoBean user = mUsers.getSingleDataFromCache(comment.getUser_id());
                // Falls back to the numeric user id when that user is not in the local store.
                holder.setText(R.id.tv_name, user != null ? user.getName() : String.valueOf(comment.getUser_id()));
                holder.setText(R.id.tv_content, comment.getComment_content());
                // The state label is hidden for sent comments. Otherwise it reads "sending" for
                // SEND_ING, and "resend" for any other state, such as SEND_ERROR.
                holder.setVisible(R.id.tv_state, comment.getState() == DynamicCommentBean.SEND_SUCCESS ? View.GONE : View.VISIBLE);
                holder.setText(R.id.tv_state, getString(comment.getState() == DynamicCommentBean.SEND_ING
                        ? R.string.comment_sending : R.string.comment_resend));
                holder.getConvertView().setOnClickListener(v -> onCommentClick(comment));
            }
        };
        comments.setAdapter(mCommentAdapter);
        mEtComment = rootView.findViewById(R.id.et_comment);
        rootView.findViewById(R.id.tv_send_comment).setOnClickListener(v -> {
            // Sends with the current reply target, then clears the target, the text and the hint
            // right away, whatever the presenter does with the text.
            mPresenter.sendComment(mReplyCommentId, mEtComment.getText().toString());
            mReplyCommentId = 0;
            mEtComment.setText("");
            mEtComment.setHint(R.string.comment_hint);
        });
        rootView.findViewById(R.id.tv_like).setOnClickListener(v -> mPresenter.handleLike());
        // The more icon opens the presenter's share and more-options panel.
        rootView.findViewById(R.id.iv_more).setOnClickListener(v -> mPresenter.shareDynamic());
        // The likers row opens the full likers list for this post.
        rootView.findViewById(R.id.tv_dig_users).setOnClickListener(v -> DigListActivity.startDigListActivity(getContext(), getFeedId()));
    }

    @Override
    protected void initData() {
        // Covers the case where the presenter was set before the view was built.
        if (mPresenter != null) mPresenter.requestData();
    }

    @Override
    public void setPresenter(DynamicDetailContract.Presenter presenter) {
        // True only when the view already exists and no presenter was set before. This way loading
        // still starts when the presenter arrives after initView.
        boolean first = mPresenter == null && mRootView != null;
        super.setPresenter(presenter);
        if (first && presenter != null) presenter.requestData();
    }

    private void onCommentClick(DynamicCommentBean comment) {
        // Failed comments are resent. A sent comment by the current user gets a delete
        // confirmation.
        if (comment.getState() == DynamicCommentBean.SEND_ERROR) {
            mPresenter.reSendComment(comment);
        } else if (comment.getState() == DynamicCommentBean.SEND_SUCCESS
                && comment.getUser_id() == AppApplication.getMyUserIdWithdefault()) {
            new ConfirmDialog.Builder(getActivity()).setTitleStr(getString(R.string.comment_delete))
                    .setConfirmStr(getString(R.string.delete), dialog -> {
                        mPresenter.deleteComment(comment);
                        dialog.dismiss();
                    }).setCancel(getString(R.string.cancel), Dialog::dismiss)
                    .build().show();
        } else if (comment.getId() != null) {
            mReplyCommentId = comment.getId();
            UserInfoBean user = mUsers.getSingleDataFromCache(comment.getUser_id());
            mEtComment.setHint(getString(R.string.comment_reply, user != null ? user.getName() : ""));
        }
    }

    @Override
    public void setDynamic(DynamicDetailBeanV2 dynamic) {
        // Does nothing until the root view exists.
        if (mRootView == null) return;
        UserInfoBean user = dynamic.getUserInfoBean();
        UserAvatarView head = mRootView.findViewById(R.id.iv_headpic);
        if (user != null) {
            ImageUtils.loadCircleUserHeadPic(user, head);
            ((TextView) mRootView.findViewById(R.id.tv_name)).setText(user.getName());
            head.setOnClickListener(v -> HomepageActivity.startToHomepage(getContext(), user));
        }
        ((TextView) mRootView.findViewById(R.id.tv_time)).setText(dynamic.getCreated_at());
        ((TextView) mRootView.findViewById(R.id.tv_content)).setText(dynamic.getFeed_content());
        MultiImageViewLayout images = mRootView.findViewById(R.id.mil_images);
        // A null image list is replaced by an empty one, so the layout always gets a list.
        images.setList(dynamic.getImages() == null ? new ArrayList<>() : dynamic.getImages());
        images.setOnItemClickListener(new MultiImageViewLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, float x, float y) {
                // Opens the gallery on the tapped image, with the post's full image list.
                GalleryActivity.startToGallery(getContext(), dynamic.getImages(), position);
            }

            @Override
            public void onItemLongClick(View view, int position, float x, float y) {
            }
        });
        TextView like = mRootView.findViewById(R.id.tv_like);
        like.setText(String.valueOf(dynamic.getLike_count()));
        // The like view is selected when the current user has liked the post.
        like.setSelected(dynamic.getHas_like());
        ((TextView) mRootView.findViewById(R.id.tv_comment_count)).setText(getString(R.string.comment_count, dynamic.getFeed_comment_count()));
    }

    @Override
    public void setDigList(List<UserInfoBean> users) {
        if (mRootView == null) return;
        StringBuilder names = new StringBuilder();
        // Joins the names with "、" between them, so users A and B give "A、B".
        for (UserInfoBean user : users) names.append(names.length() > 0 ? "、" : "").append(user.getName());
        TextView digUsers = mRootView.findViewById(R.id.tv_dig_users);
        // The row is hidden for an empty list. Its text is still set, to the template with no
        // names.
        digUsers.setVisibility(users.isEmpty() ? View.GONE : View.VISIBLE);
        digUsers.setText(getString(R.string.dig_users, names.toString()));
    }

    @Override
    public List<DynamicCommentBean> getComments() {
        // Returns the live list, not a copy; the presenter clears, fills and sorts it in place.
        return mComments;
    }

    @Override
    public void refreshComments() {
        // Skipped before initView has created the adapter.
        if (mCommentAdapter != null) mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void showDeleteDialog() {
        new ConfirmDialog.Builder(getActivity()).setTitleStr(getString(R.string.dynamic_list_delete_dynamic))
                .setConfirmStr(getString(R.string.delete), dialog -> {
                    // The dialog is closed first, because deleteDynamic finishes the hosting
                    // activity.
                    dialog.dismiss();
                    mPresenter.deleteDynamic();
                }).setCancel(getString(R.string.cancel), Dialog::dismiss)
                .build().show();
    }
}
