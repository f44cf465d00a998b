/*
 * Binds the views of a SendDynamicFragment's layout to its fields and clears them again. The
 * constructor looks up each view in source by resource id, casting where a field needs a specific
 * type. unbind() sets the same fields back to null. A view missing from the layout makes the
 * lookup throw, and the quoted field name appears in the message.
 */
package com.torraren.smart.modules.dynamic.send;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.widget.AtUserRecycleView;
import com.torraren.smart.widget.UserInfoInroduceInputView;
import com.zhiyicx.baseproject.widget.button.CombinationButton;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SendDynamicFragment_ViewBinding implements Unbinder {
  private SendDynamicFragment target;

  @UiThread
  public SendDynamicFragment_ViewBinding(SendDynamicFragment target, View source) {
    this.target = target;

    // Lookups run in this order, so the first missing or wrongly typed view aborts the constructor
    // and leaves the later fields unset.
    target.mRvPhotoList = Utils.findRequiredViewAsType(source, R.id.rv_photo_list, "field 'mRvPhotoList'", RecyclerView.class);
    target.mRvTopicList = Utils.findRequiredViewAsType(source, R.id.rv_topic_list, "field 'mRvTopicList'", TagFlowLayout.class);
    // Fields looked up with findRequiredView get a plain View, so no type check is made for them.
    target.mLineTopicBottom = Utils.findRequiredView(source, R.id.line_toipic_bottom, "field 'mLineTopicBottom'");
    target.mEtDynamicTitle = Utils.findRequiredViewAsType(source, R.id.et_dynamic_title, "field 'mEtDynamicTitle'", UserInfoInroduceInputView.class);
    target.mEtDynamicContent = Utils.findRequiredViewAsType(source, R.id.et_dynamic_content, "field 'mEtDynamicContent'", UserInfoInroduceInputView.class);
    target.mLlSendDynamic = Utils.findRequiredView(source, R.id.ll_send_dynamic, "field 'mLlSendDynamic'");
    target.mSlSendDynamic = Utils.findRequiredViewAsType(source, R.id.sl_send_dynamic, "field 'mSlSendDynamic'", ScrollView.class);
    target.mTitleUnderLine = Utils.findRequiredView(source, R.id.v_horizontal_line, "field 'mTitleUnderLine'");
    target.mTvAddTopic = Utils.findRequiredViewAsType(source, R.id.tv_add_topic, "field 'mTvAddTopic'", CombinationButton.class);
    target.mTvAtUser = Utils.findRequiredView(source, R.id.layout_at_user, "field 'mTvAtUser'");
    target.mAtUserRecycleView = Utils.findRequiredViewAsType(source, R.id.recycler_user, "field 'mAtUserRecycleView'", AtUserRecycleView.class);
    target.mFlForwardContainer = Utils.findRequiredViewAsType(source, R.id.fl_froward_content, "field 'mFlForwardContainer'", FrameLayout.class);
  }

  /**
   * Dropping every view reference lets the views be released while the fragment object lives on. A
   * subclass overriding unbind() must call this one, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    SendDynamicFragment target = this.target;
    // A second unbind() fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPhotoList = null;
    target.mRvTopicList = null;
    target.mLineTopicBottom = null;
    target.mEtDynamicTitle = null;
    target.mEtDynamicContent = null;
    target.mLlSendDynamic = null;
    target.mSlSendDynamic = null;
    target.mTitleUnderLine = null;
    target.mTvAddTopic = null;
    target.mTvAtUser = null;
    target.mAtUserRecycleView = null;
    target.mFlForwardContainer = null;
  }
}
