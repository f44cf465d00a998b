/*
 * Change-password form. The confirm button clears the tip line, then passes the old password, the
 * new password and its repeat to the presenter exactly as typed, without trimming. The presenter
 * answers through showMessage and finish. The forgot link opens the reset-by-code screen instead.
 */
package com.torraren.smart.modules.password.changepassword;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.modules.password.findpassword.FindPasswordActivity;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.edittext.PasswordEditText;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Old password, new password twice; "forgot" leads to the reset by code.
 */
public class ChangePasswordFragment extends TSFragment<ChangePasswordContract.Presenter> implements ChangePasswordContract.View {
    @BindView(R.id.et_old_password)
    EditText mEtOldPassword;
    @BindView(R.id.et_new_password)
    EditText mEtNewPassword;
    @BindView(R.id.et_sure_new_password)
    PasswordEditText mEtSureNewPassword;
    @BindView(R.id.tv_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.btn_confirm)
    Button mConfirm;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_change_password;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.change_password);
    }

    @Override
    protected void initView(View rootView) {
        mConfirm.setOnClickListener(v -> {
            // Clearing first removes any error left from an earlier attempt before the presenter
            // checks the new input.
            showMessage("");
            mPresenter.changePassword(mEtOldPassword.getText().toString(), mEtNewPassword.getText().toString(),
                    mEtSureNewPassword.getText().toString());
        });
    }

    @OnClick(R.id.tv_change_password)
    public void onClick() {
        startActivity(new Intent(mActivity, FindPasswordActivity.class));
    }

    /**
     * Errors are shown in the tip line; "" clears it.
     */
    @Override
    public void showMessage(String message) {
        mTvErrorTip.setText(message);
        // Null and empty both hide the tip. INVISIBLE rather than GONE keeps the tip's space, so
        // the fields around it don't shift when an error appears.
        mTvErrorTip.setVisibility(message == null || message.isEmpty() ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void finish() {
        // Finishing the host activity closes the whole screen, not only this fragment.
        mActivity.finish();
    }
}
