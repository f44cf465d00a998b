/*
 * Validates a password change and sends it to the user service. changePassword checks each of the
 * three inputs against a minimum length, then checks that the new and confirmation passwords
 * match. Only then does it MD5-hash the old and new passwords, run the request on the io scheduler
 * and report the result through the view on the main thread.
 */
package com.torraren.smart.modules.password.changepassword;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.R;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.net.BaseResponse;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.mvp.BasePresenter;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.View>
        implements ChangePasswordContract.Presenter {

    @Inject
    ServiceManager mServiceManager;
    @Inject
    public ChangePasswordPresenter(ChangePasswordContract.View rootView) {
        super(rootView);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void changePassword(String oldPassword,String newPassowrd, String sureNewPassword) {
        // 密码长度判断
        if (checkPasswordLength(oldPassword, mContext.getString(R.string.account_password_toast_hint))) {
            return;
        }
        if (checkPasswordLength(newPassowrd, mContext.getString(R.string.account_password_toast_hint))) {
            return;
        }
        if (checkPasswordLength(sureNewPassword, mContext.getString(R.string.account_password_toast_hint))) {
            return;
        }
        // Uses case-sensitive equals against the new password only.
        if (!newPassowrd.equals(sureNewPassword)) {
            mRootView.showMessage(mContext.getString(R.string.account_password_different));
            return;
        }
        // Only the hex MD5 digests of the old and new passwords reach the service; the
        // confirmation is never sent.
        addSubscrebe(mServiceManager
                .getUserService()
                .changePassword(EncryptUtils.encryptMD5ToString(oldPassword), EncryptUtils.encryptMD5ToString(newPassowrd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure shows the throwable's message and leaves the view open.
                        mRootView.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<String> baseResponse) {
                        // The response body is not read; each emission shows the success text and
                        // closes the view.
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.change_success));
                        mRootView.finish();
                    }

                }));

    }

    /**
     * 检查密码输入框长度是否合法
     *
     * @param password 要检查的密码
     * @param message  提示文字
     * @return 长度合法的话，返回false；否则 true
     */
    private boolean checkPasswordLength(String password, String message) {
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(message);
            return true;
        }
        return false;
    }
}
