/*
 * Checks a new password and its confirmation, then sends the password to the user service and
 * reports the result to the view. initPassword tests each entry against a minimum length from
 * resources, then tests that the two match. Any failed check shows a message and returns before a
 * request is made. The request runs on an io thread and reports back on the main thread through
 * initPasswordResult, with a message on failure. mContext and mRootView come from the base class,
 * and mContext is set by member injection after construction.
 */
package com.torraren.smart.modules.settings.init_password;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import javax.inject.Inject;

/**
 *
 * @describe presenter of the init password fragment
 */
@FragmentScoped
public class InitPasswordPresenter extends AppBasePresenter<InitPasswordContract.View>
        implements InitPasswordContract.Presenter {

    @Inject
    public InitPasswordPresenter(InitPasswordContract.View rootView) {
        super(rootView);
    }


    @Override
    public void initPassword(String oldPassword, String Password) {
        // The first argument is the new password and the second its confirmation.
        // checkPasswordLength returns true on error and has already shown the hint by then.
        if(checkPasswordLength(oldPassword,mContext.getString(R.string.new_password_toast_hint))){
            return;
        }
        if(checkPasswordLength(Password,mContext.getString(R.string.sure_new_password_toast_hint))){
            return;
        }
        // This runs only once both lengths pass, and it uses an exact, case-sensitive equals.
        if(!oldPassword.equals(Password)){
            mRootView.showMessage(mContext.getString(R.string.account_password_different));
            return;
        }
        // The account has no password yet, so it is set like a change, with the MD5 the server keeps.
        addSubscrebe(com.torraren.smart.base.AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .changePassword(null, com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(Password))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new com.torraren.smart.base.BaseSubscribeForV2<Object>() {
                    // The returned data is ignored, and only success is passed to the view.
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.initPasswordResult(true);
                    }

                    // On a rejection from the server, its message is shown and the view gets
                    // false.
                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showMessage(message);
                        mRootView.initPasswordResult(false);
                    }

                    // On a network or other error, a fixed network message replaces the
                    // throwable's own text.
                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showMessage(mContext.getString(R.string.error_net_not_work));
                        mRootView.initPasswordResult(false);
                    }
                }));
    }

    /**
     * check password's length
     * @param password password
     * @param messsage messsage
     * @return has error : true or false
     */
    private boolean checkPasswordLength(String password,String messsage) {
        // The minimum is read from resources on each call. A password exactly that long passes,
        // and one character shorter fails.
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(messsage);
            return true;
        }
        return false;
    }
}
