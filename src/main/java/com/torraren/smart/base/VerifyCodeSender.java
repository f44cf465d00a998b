package com.torraren.smart.base;

import android.content.Context;
import android.os.CountDownTimer;

import com.torraren.smart.R;
import com.torraren.smart.net.UserService;
import com.zhiyicx.common.utils.RegexUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends a verification code of one type (register, find_password, bind) by sms or mail and runs the
 * 60 s resend countdown on the view's code button; shared by the presenters of screens with a code button.
 */
public class VerifyCodeSender {
    private static final int SNS_TIME = 60 * 1000;
    private static final int S_TO_MS_SPACING = 1000;

    public interface View {
        void setVerifyCodeBtEnabled(boolean enabled);

        void setVerifyCodeLoading(boolean sending);

        void setVerifyCodeBtText(String content);

        void showMessage(String message);
    }

    private final View mView;
    private final String mType;
    private Context mContext;

    private final CountDownTimer mTimer = new CountDownTimer(SNS_TIME, S_TO_MS_SPACING) {
        @Override
        public void onTick(long millisUntilFinished) {
            mView.setVerifyCodeBtText(mContext.getString(R.string.account_seconds_resend_verify,
                    String.valueOf(millisUntilFinished / S_TO_MS_SPACING)));
        }

        @Override
        public void onFinish() {
            mView.setVerifyCodeBtEnabled(true);
            mView.setVerifyCodeBtText(mContext.getString(R.string.account_send_verify_code));
        }
    };

    public VerifyCodeSender(View view, String type) {
        mView = view;
        mType = type;
    }

    /** @return true when the account is no e-mail address (byEmail) or phone number: the hint is shown */
    public boolean isInvalid(Context context, boolean byEmail, String account) {
        if (byEmail ? RegexUtils.isEmail(account) : RegexUtils.isMobileExact(account)) {
            return false;
        }
        mView.showMessage(context.getString(byEmail ? R.string.account_email_address_toast_hint
                : R.string.account_phone_number_toast_hint));
        return true;
    }

    /** @return the request (for the presenter's addSubscrebe), or null when the account is invalid */
    public Subscription send(Context context, UserService userService, boolean byEmail, String account) {
        if (isInvalid(context, byEmail, account)) {
            return null;
        }
        mContext = context;
        mView.setVerifyCodeBtEnabled(false);
        mView.setVerifyCodeLoading(true);
        mView.showMessage("");
        return userService.getVerificationCode(mType, byEmail ? "mail" : "sms", account)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mTimer.start();
                        mView.setVerifyCodeLoading(false);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        failed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        failed(context.getString(R.string.error_net_not_work));
                    }

                    private void failed(String message) {
                        mView.showMessage(message);
                        mView.setVerifyCodeBtEnabled(true);
                        mView.setVerifyCodeLoading(false);
                    }
                });
    }

    /** Stops the countdown; the button stays as it is. */
    public void cancel() {
        mTimer.cancel();
    }
}
