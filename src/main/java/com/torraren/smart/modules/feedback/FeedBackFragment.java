/*
 * Feedback form page. The toolbar's right button reads the text and rejects it when blank;
 * otherwise it passes the trimmed text and contact to the presenter's submitFeedBack. A success
 * message from the presenter ends the screen.
 */
package com.torraren.smart.modules.feedback;

import android.text.TextUtils;
import android.widget.EditText;

import com.torraren.smart.R;
import com.torraren.smart.widget.UserInfoInroduceInputView;
import com.zhiyicx.baseproject.base.TSFragment;

import butterknife.BindView;

/**
 * The feedback text and an optional contact, sent with the toolbar's right button.
 */
public class FeedBackFragment extends TSFragment<FeedBackContract.Presenter> implements FeedBackContract.View {
    @BindView(R.id.et_feedback_content)
    UserInfoInroduceInputView mEtDynamicContent;
    @BindView(R.id.tv_feedback_contract)
    EditText mTvFeedbackContract;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.feed_back);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.submit);
    }

    @Override
    protected void setRightClick() {
        String content = mEtDynamicContent.getInputContent();
        // Null and whitespace-only input both count as empty: "   " trims to "", so the hint is
        // shown as an error and nothing is sent.
        if (TextUtils.isEmpty(content == null ? null : content.trim())) {
            showSnackErrorMessage(getString(R.string.feed_back_content_hint));
            return;
        }
        // The contact is trimmed but never checked, so an empty contact is sent as "".
        mPresenter.submitFeedBack(content.trim(), mTvFeedbackContract.getText().toString().trim());
    }

    /**
     * Sent: the page closes.
     */
    @Override
    public void showSnackSuccessMessage(String message) {
        super.showSnackSuccessMessage(message);
        mActivity.finish();
    }

    @Override
    public void showWithdrawalsInstructionsPop() {
    }
}
