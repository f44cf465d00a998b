/*
 * Screen where a user with no password types a new one twice. The confirm button clears the error
 * tip and passes both entries to the presenter. The presenter answers through initPasswordResult
 * and showMessage, and reads the logged-in user through getCurrentUser, which takes it from the
 * application.
 */
package com.torraren.smart.modules.settings.init_password;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.button.LoadingButton;
import com.zhiyicx.baseproject.widget.edittext.PasswordEditText;

import butterknife.BindView;

/**
 * A new password typed twice.
 */
public class InitPasswordFragment extends TSFragment<InitPasswordContract.Presenter> implements InitPasswordContract.View {
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.et_password)
    PasswordEditText mEtPassword;
    @BindView(R.id.ll_container_password)
    LinearLayout mLlContainerPassword;
    @BindView(R.id.et_sure_password)
    PasswordEditText mEtSurePassword;
    @BindView(R.id.ll_container_sure_password)
    LinearLayout mLlContainerSurePassword;
    @BindView(R.id.bt_sure)
    LoadingButton mBtSure;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_init_password;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.init_password);
    }

    @Override
    protected void initView(View rootView) {
        mBtSure.setOnClickListener(v -> {
            // Clears the previous error first, so the tip shows only what this attempt produced.
            // Both entries are passed untrimmed, and comparing them is left to the presenter.
            showMessage("");
            mPresenter.initPassword(mEtPassword.getText().toString(), mEtSurePassword.getText().toString());
        });
    }

    @Override
    public void initPasswordResult(boolean isSuccess) {
        // Only success acts here, with a snack and then closing the screen; on failure the screen
        // stays open for another try.
        if (isSuccess) {
            showSnackSuccessMessage(getString(R.string.change_success));
            mActivity.finish();
        }
    }

    @Override
    public UserInfoBean getCurrentUser() {
        // Returns null when nobody is logged in.
        return AppApplication.getmCurrentLoginAuth() == null ? null : AppApplication.getmCurrentLoginAuth().getUser();
    }

    /**
     * Errors are shown in the tip line; "" clears it.
     */
    @Override
    public void showMessage(String message) {
        mTvErrorTip.setText(message);
        // INVISIBLE keeps the tip's space, so the layout does not shift when the message changes.
        mTvErrorTip.setVisibility(message == null || message.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }
}
