/*
 * Collects a post's title, text, photos, topics and @users, and hands them to the presenter when
 * the toolbar's right button is pressed. mPhotoCells is also the grid adapter's list, so each
 * change to it is followed by a refresh of the grid. Photos come back from the photo selector, and
 * topics and @users come back through onActivityResult from the topic search and user selector
 * screens. The presenter calls sendDynamicComplete to finish the host activity.
 */
package com.torraren.smart.modules.dynamic.send;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.SendDynamicDataBean;
import com.torraren.smart.data.beans.TopicListBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.selector.user.UserSelectorActivity;
import com.torraren.smart.modules.topic.search.SearchTopicActivity;
import com.torraren.smart.widget.AtUserRecycleView;
import com.torraren.smart.widget.UserInfoInroduceInputView;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSelectorImpl;
import com.zhiyicx.baseproject.widget.button.CombinationButton;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * Writes a post: title, text, up to 9 photos (the last cell adds more), topics (tv_add_topic) and @users; the toolbar's
 * right button sends.
 */
public class SendDynamicFragment extends TSFragment<SendDynamicContract.Presenter>
        implements SendDynamicContract.View, PhotoSelectorImpl.IPhotoBackListener {
    /**
     * The photo cap, and also the count at which the trailing add cell is left out.
     */
    private static final int MAX_PHOTOS = 9;
    /**
     * Request code for the user selector. Results from the photo selector and the topic search
     * arrive through the same onActivityResult.
     */
    private static final int REQUEST_AT_USER = 3000;

    @BindView(R.id.rv_photo_list)
    RecyclerView mRvPhotoList;
    @BindView(R.id.rv_topic_list)
    TagFlowLayout mRvTopicList;
    @BindView(R.id.line_toipic_bottom)
    View mLineTopicBottom;
    @BindView(R.id.et_dynamic_title)
    UserInfoInroduceInputView mEtDynamicTitle;
    @BindView(R.id.et_dynamic_content)
    UserInfoInroduceInputView mEtDynamicContent;
    @BindView(R.id.ll_send_dynamic)
    View mLlSendDynamic;
    @BindView(R.id.sl_send_dynamic)
    ScrollView mSlSendDynamic;
    @BindView(R.id.v_horizontal_line)
    View mTitleUnderLine;
    @BindView(R.id.tv_add_topic)
    CombinationButton mTvAddTopic;
    @BindView(R.id.layout_at_user)
    View mTvAtUser;
    @BindView(R.id.recycler_user)
    AtUserRecycleView mAtUserRecycleView;
    @BindView(R.id.fl_froward_content)
    FrameLayout mFlForwardContainer;

    /** The picked photos, then null for the "add" cell while fewer than 9. */
    private final List<ImageBean> mPhotoCells = new ArrayList<>();
    private final List<TopicListBean> mTopics = new ArrayList<>();
    /**
     * Not final, because a selector result replaces the whole list. Later sends and later selector
     * launches use the new list.
     */
    private ArrayList<UserInfoBean> mAtUsers = new ArrayList<>();
    private PhotoSelectorImpl mPhotoSelector;

    public static SendDynamicFragment newInstance(android.os.Bundle args) {
        SendDynamicFragment fragment = new SendDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_send_dynamic;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dynamic_send_title);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.dynamic_send);
    }

    @Override
    protected boolean setUseCenterLoading() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        // Created in initView, before anything can open it. onActivityResult forwards every result
        // to it.
        mPhotoSelector = new PhotoSelectorImpl(this, this, 0);
        SendDynamicDataBean data = getArguments() == null ? null
                : (SendDynamicDataBean) getArguments().getSerializable(SendDynamicActivity.EXTRA_SEND_DYNAMIC_DATA);
        // Pre-chosen photos are added without trimming. The cap of 9 is applied only in
        // getPhotoSuccess.
        if (data != null && data.getDynamicPrePhotos() != null) mPhotoCells.addAll(data.getDynamicPrePhotos());
        // Example: 4 pre-chosen photos give 5 cells, the last being the add cell. 9 photos give 9
        // cells and no add cell.
        if (mPhotoCells.size() < MAX_PHOTOS) mPhotoCells.add(null);
        mRvPhotoList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        mRvPhotoList.setAdapter(new CommonAdapter<ImageBean>(getContext(), R.layout.item_send_dynamic_photo, mPhotoCells) {
            @Override
            protected void convert(ViewHolder holder, ImageBean photo, int position) {
                ImageView image = holder.getView(R.id.iv_photo);
                if (photo == null) {
                    image.setImageResource(R.mipmap.img_default_nothing);
                    // Opens the selector with the cap and the current photo paths. Its answer
                    // replaces the whole photo list in getPhotoSuccess.
                    image.setOnClickListener(v -> mPhotoSelector.getPhotoListFromSelector(MAX_PHOTOS, photoPaths()));
                } else {
                    Glide.with(getContext()).load(photo.getImgUrl()).into(image);
                    // Clears any add-cell click listener left on a recycled view.
                    image.setOnClickListener(null);
                }
            }
        });
        mTvAddTopic.setOnClickListener(v -> SearchTopicActivity.startSearchTopicActivity(this));
        mTvAtUser.setOnClickListener(v -> startActivityForResult(new Intent(getContext(), UserSelectorActivity.class)
                .putParcelableArrayListExtra(IntentExtra.DATA, mAtUsers), REQUEST_AT_USER));
        showTopics();
    }

    private ArrayList<String> photoPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageBean photo : photos()) paths.add(photo.getImgUrl());
        return paths;
    }

    private List<ImageBean> photos() {
        List<ImageBean> photos = new ArrayList<>(mPhotoCells);
        // List.remove(Object) drops only the first null. The add cell is the only null, so the
        // copy holds just the real photos.
        photos.remove(null);
        return photos;
    }

    private void showTopics() {
        mRvTopicList.setAdapter(new TagAdapter<TopicListBean>(mTopics) {
            @Override
            public View getView(FlowLayout parent, int position, TopicListBean topic) {
                TextView tag = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_send_dynamic_topic, parent, false);
                // Each topic is shown between # marks, for example #travel#.
                tag.setText("#" + topic.getName() + "#");
                tag.setOnClickListener(v -> {
                    // Removing a topic rebuilds the whole adapter through showTopics, which also
                    // updates the divider.
                    mTopics.remove(topic);
                    showTopics();
                });
                return tag;
            }
        });
        // The divider under the topic row shows only while at least one topic is chosen.
        mLineTopicBottom.setVisibility(mTopics.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void setRightClick() {
        // Sends the live topic and @user lists and a photo copy without the add cell. The
        // presenter checks for an empty post.
        mPresenter.sendDynamic(mEtDynamicTitle.getInputContent(), mEtDynamicContent.getInputContent(), photos(), mTopics, mAtUsers);
    }

    @Override
    public void getPhotoSuccess(List<ImageBean> photoList) {
        mPhotoCells.clear();
        // Trims the selection to 9 and rebuilds the cells. For example, 12 returned photos keep
        // the first 9 with no add cell, while 3 keep all 3 plus the add cell.
        mPhotoCells.addAll(photoList.subList(0, Math.min(MAX_PHOTOS, photoList.size())));
        if (mPhotoCells.size() < MAX_PHOTOS) mPhotoCells.add(null);
        mRvPhotoList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void getPhotoFailure(String errorMsg) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result reaches the photo selector first, whatever its request code.
        mPhotoSelector.onActivityResult(requestCode, resultCode, data);
        // The user selector answers RESULT_OK without data on back: no change then.
        if (resultCode != Activity.RESULT_OK || data == null) return;
        // A RESULT_OK that carries no user list leaves the current @users unchanged.
        if (requestCode == REQUEST_AT_USER && data.getParcelableArrayListExtra(IntentExtra.DATA) != null) {
            mAtUsers = data.getParcelableArrayListExtra(IntentExtra.DATA);
            mAtUserRecycleView.setUsers(mAtUsers);
        } else if (requestCode == SearchTopicActivity.REQUEST_TOPIC) {
            TopicListBean topic = (TopicListBean) data.getSerializableExtra(IntentExtra.DATA);
            // A topic already in the list is not added again; the check uses TopicListBean's
            // equals.
            if (topic != null && !mTopics.contains(topic)) mTopics.add(topic);
            // The tag row is rebuilt even when no topic was added.
            showTopics();
        }
    }

    @Override
    public void sendDynamicComplete() {
        // Does nothing if mActivity is null.
        if (mActivity != null) mActivity.finish();
    }
}
