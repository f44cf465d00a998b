/*
 * Drives the bind screen: sends verification codes to the new phone or e-mail through a
 * VerifyCodeSender, checks the lengths of the entered code and password, then asks the server to
 * store the new account. On success it writes the phone or email into the locally cached user
 * before telling the view, so anything that reads the cache sees the change at once. The confirm
 * button is disabled while the request runs and re-enabled on success, failure and exception
 * alike.
 */
package com.torraren.smart.modules.settings.bind;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.base.VerifyCodeSender;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.mvp.BasePresenter;

import javax.inject.Inject;

/**
 * Sends the code to the new phone or e-mail, then saves it on the account.
 */
@FragmentScoped
public class AccountBindPresenter extends BasePresenter<AccountBindContract.View> implements AccountBindContract.Presenter {
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    ServiceManager mServiceManager;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    /**
     * Field initializers run after super(rootView) returns, so mRootView is read only after the
     * base constructor has run.
     */
    private final VerifyCodeSender mCodeSender = new VerifyCodeSender(mRootView, "bind");

    @Inject
    public AccountBindPresenter(AccountBindContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getVerifyCode(String phone) {
        // The boolean picks the channel: false here for a phone, true in getVerifyCodeByEmail for
        // an e-mail address.
        addSubscrebe(mCodeSender.send(mContext, mServiceManager.getUserService(), false, phone));
    }

    @Override
    public void getVerifyCodeByEmail(String email) {
        addSubscrebe(mCodeSender.send(mContext, mServiceManager.getUserService(), true, email));
    }

    @Override
    public void bindPhoneOrEmail(String phone, String email, String code, String password) {
        // Both limits come from integer resources; a code or password shorter than its minimum
        // shows the matching hint and sends nothing. code and password must be non-null.
        if (code.length() < mContext.getResources().getInteger(R.integer.vertiry_code_min_lenght)) {
            mRootView.showMessage(mContext.getString(R.string.account_verify_code_input_hint));
            return;
        }
        if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
            mRootView.showMessage(mContext.getString(R.string.password_toast_hint));
            return;
        }
        // Clearing the tip and disabling the button before the request keeps a second tap from
        // sending it twice.
        mRootView.showMessage("");
        mRootView.setSureBtEnabled(false);
        addSubscrebe(mUserInfoRepository.updatePhoneOrEmail(phone, email, code, password)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // The cached user carries the new account at once.
                        UserInfoBean user = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault());
                        // A cache miss skips the local update, and the server change still counts
                        // as success. A non-null phone marks phone mode; otherwise the email is
                        // stored.
                        if (user != null) {
                            if (phone != null) {
                                user.setPhone(phone);
                            } else {
                                user.setEmail(email);
                            }
                            mUserInfoBeanGreenDao.insertOrReplace(user);
                        }
                        // The button is re-enabled before bindSuccess finishes the activity.
                        mRootView.setSureBtEnabled(true);
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.change_success));
                        mRootView.bindSuccess();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.setSureBtEnabled(true);
                        mRootView.showMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // An exception carries no message meant for the user, unlike a server
                        // failure, so a fixed network-error text is shown instead.
                        mRootView.setSureBtEnabled(true);
                        mRootView.showMessage(mContext.getString(R.string.error_net_not_work));
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown, so whatever the sender still has running stops when the
        // screen goes away.
        mCodeSender.cancel();
    }
}
