/*
 * Binds the feedback fragment's two views from the inflated layout. The content input is bound as
 * a UserInfoInroduceInputView and the contact field as an EditText; findRequiredViewAsType fails
 * if either id is missing or has another type.
 */
package com.torraren.smart.modules.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.widget.UserInfoInroduceInputView;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  @UiThread
  public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
    this.target = target;

    target.mEtDynamicContent =
        Utils.findRequiredViewAsType(source, R.id.et_feedback_content, "field 'mEtDynamicContent'", UserInfoInroduceInputView.class);
    target.mTvFeedbackContract =
        Utils.findRequiredViewAsType(source, R.id.tv_feedback_contract, "field 'mTvFeedbackContract'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBackFragment target = this.target;
    // A second unbind throws an exception, because target is cleared to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtDynamicContent = null;
    target.mTvFeedbackContract = null;
  }
}
