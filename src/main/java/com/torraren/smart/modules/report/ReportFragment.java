/*
 * Reads a ReportResourceBean from its arguments, fills the header and the preview from it, and
 * hands the trimmed reason to the presenter. The report button is disabled while the request runs.
 * The presenter answers through reportSuccess, which finishes the screen, or through
 * showSnackErrorMessage. That method is overridden here to re-enable the button, and the same
 * snack also shows the empty-reason hint.
 */
package com.torraren.smart.modules.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.ReportResultBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.beans.report.ReportResourceBean;
import com.torraren.smart.widget.UserInfoInroduceInputView;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.button.LoadingButton;
import com.zhiyicx.baseproject.widget.imageview.SquareImageView;

import butterknife.BindView;

/**
 * What is reported (owner, title, text, picture) and the reason.
 */
public class ReportFragment extends TSFragment<ReportContract.Presenter> implements ReportContract.View {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_resource_title)
    TextView mTvResourceTitle;
    @BindView(R.id.tv_resource_des)
    TextView mTvResourceDes;
    @BindView(R.id.iv_img)
    SquareImageView mIvImg;
    @BindView(R.id.ll_resource_contianer)
    View mLlResourceContianer;
    @BindView(R.id.et_report_content)
    UserInfoInroduceInputView mEtReportContent;
    @BindView(R.id.bt_report)
    LoadingButton mBtReport;

    private ReportResourceBean mReportResourceBean;

    public static ReportFragment newInstance(Bundle bundle) {
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.report);
    }

    @Override
    protected void initView(View rootView) {
        // Requires the bean under IntentExtra.DATA in the arguments, where ReportActivity puts it.
        mReportResourceBean = (ReportResourceBean) getArguments().getSerializable(IntentExtra.DATA);
        // Without a user, the title is left unset here.
        if (mReportResourceBean.getUser() != null) {
            getUserInfoResult(mReportResourceBean.getUser());
        }
        mTvResourceTitle.setText(mReportResourceBean.getTitle());
        mTvResourceDes.setText(mReportResourceBean.getDes());
        // An empty description hides its row instead of leaving a blank gap.
        mTvResourceDes.setVisibility(TextUtils.isEmpty(mReportResourceBean.getDes()) ? View.GONE : View.VISIBLE);
        // With no image URL the picture view is hidden; otherwise Glide loads it, tied to this
        // fragment.
        if (TextUtils.isEmpty(mReportResourceBean.getImg())) {
            mIvImg.setVisibility(View.GONE);
        } else {
            Glide.with(this).load(mReportResourceBean.getImg()).into(mIvImg);
        }
        mBtReport.setOnClickListener(v -> {
            String reason = mEtReportContent.getInputContent();
            // Null or whitespace-only input is rejected; for example, three spaces trim to empty
            // and show the hint, and the button stays usable for another try.
            if (TextUtils.isEmpty(reason == null ? null : reason.trim())) {
                showSnackErrorMessage(getString(R.string.report_reason_hint));
                return;
            }
            // Disabled until an error snack re-enables it; on success the screen closes instead.
            mBtReport.setEnabled(false);
            // Sends the trimmed text, so surrounding spaces never reach the presenter.
            mPresenter.report(reason.trim(), mReportResourceBean);
        });
    }

    @Override
    public void reportSuccess(ReportResultBean reportResult) {
        // Prefers the server's message, and falls back to report_success when the result or its
        // message is empty.
        showSnackSuccessMessage(reportResult == null || TextUtils.isEmpty(reportResult.getMessage())
                ? getString(R.string.report_success) : reportResult.getMessage());
        mActivity.finish();
    }

    @Override
    public void showSnackErrorMessage(String message) {
        // Every error snack also re-enables the report button, so a failed report can be sent
        // again.
        super.showSnackErrorMessage(message);
        mBtReport.setEnabled(true);
    }

    @Override
    public void getUserInfoResult(UserInfoBean userInfo) {
        // The header names the owner of the reported item.
        mTvTitle.setText(getString(R.string.report_user_title, userInfo.getName()));
    }
}
