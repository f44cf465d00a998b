/*
 * Drives the login screen: it validates input, signs in by password or verification code, requests
 * verification codes and checks whether a third-party account is registered, reporting each
 * outcome to the view. Both login chains store the returned auth data, user and account in a map
 * step on an IO thread and deliver a flag to a BaseSubscribeForV2 callback on the main thread.
 * Each subscription is handed to addSubscrebe. One 60-second CountDownTimer is shared:
 * getVerifyCode starts it after a code is sent, and closeTimer cancels it. Error response bodies
 * are parsed as JSON to spot an unregistered account or a third-party oid.
 */
package com.torraren.smart.modules.login;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.torraren.smart.R;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.AccountBean;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.source.local.AccountBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.net.exception.ResultException;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.RegexUtils;

import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@FragmentScoped
public class LoginPresenter extends AppBasePresenter<LoginContract.View>
    implements LoginContract.Presenter {
  /**
   * 倒计时时间
   */
  public static final int SNS_TIME = 60 * 1000;
  /**
   * 毫秒间隔
   */
  public static final int S_TO_MS_SPACING = 1000;
  @Inject
  UserInfoRepository mUserInfoRepository;
  @Inject
  AccountBeanGreenDaoImpl mAccountBeanGreenDao;

  @Inject
  ServiceManager mServiceManager;

  /**
   * The timer below reads this value when the field is initialised, so changing it afterwards does
   * not alter that timer.
   */
  private int mTimeOut = SNS_TIME;
  /**
   * Ticks every second for the full countdown; onTick shows whole seconds left, e.g. 45300 ms left
   * / 1000 gives 45 in the resend text. The send button is re-enabled only in onFinish.
   */
  CountDownTimer timer = new CountDownTimer(mTimeOut, S_TO_MS_SPACING) {
    @Override
    public void onTick(long millisUntilFinished) {
      mRootView.setVertifyCodeBtText(mContext.getString(R.string.account_seconds_resend_verify, String.valueOf
          (millisUntilFinished / S_TO_MS_SPACING)));
    }

    @Override
    public void onFinish() {
      LoginPresenter.this.mRootView.setVertifyCodeBtEnabled(true);
      LoginPresenter.this.mRootView.setVertifyCodeBtText(mContext.getString(R.string
          .account_send_verify_code));
    }
  };

  /**
   * cancel does not call onFinish, so the button keeps whatever enabled state and text the last
   * tick left.
   */
  @Override
  public void closeTimer() {
    if (timer != null) {
      timer.cancel();
    }
  }

  /**
   * Only the view comes in here; the repositories, DAO and service manager are set by field
   * injection after construction, so they are still null inside this constructor.
   */
  @Inject
  public LoginPresenter(LoginContract.View rootView) {
    super(rootView);
  }

  @Override
  public void login(final String phone, String password, String vertifyCode) {
    // An empty verification code selects password login and only the password is checked;
    // otherwise only the code is checked. Each check shows its own message and returns true when
    // it rejects the input.
    if (TextUtils.isEmpty(vertifyCode)) {
      // 判断密码
      if (checkPasswordLength(password)) {
        return;
      }
    } else {
      if (checkVertifyLength(vertifyCode)) {
        return;
      }
    }

    // The logging-in state is shown only after validation has passed.
    mRootView.setLogining();

    // The map step runs on an IO thread because the move to the main thread happens only after it.
    Subscription subscribe = mUserInfoRepository.loginV2(phone, password, vertifyCode)
        .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .map(new Func1<AuthBean, Boolean>() {
          @Override
          public Boolean call(AuthBean authBean) {
            // Old auth data is cleared before the new data is saved, so no earlier session
            // remains; the returned user and the view's account bean are then written to local
            // storage.
            mAuthRepository.clearAuthBean();
            // 保存auth验证信息数据
            mAuthRepository.saveAuthBean(authBean);

            mUserInfoBeanGreenDao.insertOrReplace(authBean.getUser());

            mAccountBeanGreenDao.insertOrReplaceByName(mRootView.getAccountBean());

            // The flag is true only when the returned user has a non-null, non-empty name; a name
            // of "" gives false, and setLoginState receives that value.
            return authBean.getUser().getName() != null &&
                !authBean.getUser().getName().isEmpty();

          }
        }).observeOn(AndroidSchedulers.mainThread())

        .subscribe(new BaseSubscribeForV2<Boolean>() {
          @Override
          protected void onSuccess(Boolean isBind) {
            // On success the push device token is updated and the resend countdown is stopped
            // before the view gets the flag.
            mUserInfoRepository.updatePushDeviceToken();
            // 倒计时结束
            closeTimer();
            mRootView.setLoginState(isBind);
          }

          @Override
          protected void onFailure(String message, int code) {
            mRootView.showErrorTips(message);
          }

          @Override
          protected void onException(Throwable throwable) {
            mRootView.showErrorTips(mContext.getString(R.string.error_net_not_work));
          }

          @Override
          public void onError(Throwable e) {
            // A ResultException whose body has data.not_register equal to 1 counts as an
            // unregistered account: the tip is cleared and the view is sent to registration with
            // the phone, skipping the default error handling.
            if (e instanceof ResultException) {
              ResultException resultException = (ResultException) e;
              if (getNotRegister(resultException.getResponse()) == 1) {
                mRootView.showErrorTips("");
                mRootView.notRegister(phone);
                return;
              }
            }
            super.onError(e);
          }
        });

    addSubscrebe(subscribe);
  }

  @Override
  public void getVerifyCode(String phone) {
    // Input that is an email address skips the phone check and is sent on the "mail" channel; any
    // other input must pass checkPhone and then goes out as "sms".
    if (!RegexUtils.isEmail(phone) && checkPhone(phone)) {
      return;
    }
    // The button is disabled and the loading indicator shown before the request. Every callback
    // below clears the loading state, but only the failure paths re-enable the button; after
    // success it stays disabled until the countdown finishes.
    mRootView.setVertifyCodeBtEnabled(false);
    mRootView.setVertifyCodeLoadin(true);
    Subscription subscription = mServiceManager.getCommonService()
        .getVerificationCode("login", RegexUtils.isEmail(phone) ? "mail" : "sms", phone)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscribeForV2<Object>() {
          @Override
          protected void onSuccess(Object data) {
            mRootView.hideLoading();
            // The countdown starts only once the server has accepted the request.
            timer.start();
            mRootView.setVertifyCodeLoadin(false);
          }

          @Override
          protected void onFailure(String message, int code) {
            mRootView.showErrorTips(message);
            mRootView.setVertifyCodeBtEnabled(true);
            mRootView.setVertifyCodeLoadin(false);
          }

          @Override
          protected void onException(Throwable throwable) {
            mRootView.showErrorTips(mContext.getString(R.string.error_net_not_work));
            mRootView.setVertifyCodeBtEnabled(true);
            mRootView.setVertifyCodeLoadin(false);
          }

          @Override
          public void onError(Throwable e) {
            // Same unregistered-account handling as login, but the send button and loading
            // indicator are restored first.
            if (e instanceof ResultException) {
              ResultException resultException = (ResultException) e;
              if (getNotRegister(resultException.getResponse()) == 1) {
                mRootView.showErrorTips("");
                mRootView.setVertifyCodeBtEnabled(true);
                mRootView.setVertifyCodeLoadin(false);
                mRootView.notRegister(phone);
                return;
              }
            }
            super.onError(e);
          }
        });
    mRootView.showMessage("");
    addSubscrebe(subscription);
  }

  @Override
  public List<AccountBean> getAllAccountList() {
    return mAccountBeanGreenDao.getMultiDataFromCache();
  }

  @Override
  public void checkBindOrLogin(String type, String key) {
    // This chain sets no subscribeOn of its own. Its map step still runs on IO and saves the auth
    // data, user and account the same way as login.
    Subscription subscribe = mUserInfoRepository.checkThridIsRegitser(type, key)
        .observeOn(Schedulers.io())
        .map(authBean -> {
          mAuthRepository.clearAuthBean();
          // 保存auth验证信息数据
          mAuthRepository.saveAuthBean(authBean);
          mUserInfoBeanGreenDao.insertOrReplace(authBean.getUser());
          mAccountBeanGreenDao.insertOrReplaceByName(mRootView.getAccountBean());
          return authBean.getUser().getName() != null &&
              !authBean.getUser().getName().isEmpty();
        }).observeOn(AndroidSchedulers.mainThread())

        .subscribe(new BaseSubscribeForV2<Boolean>() {

          @Override
          protected void onSuccess(Boolean isNameEmpty) {
            // 倒计时结束
            closeTimer();
            // Receives true when the user name is non-empty, as in login.
            mRootView.setLoginState(isNameEmpty);
          }

          @Override
          public void onError(Throwable e) {
            // After the default handling, a ResultException with result 40004 leads to third-party
            // registration with data.oid, or shows the message when no oid can be read; other
            // ResultException results show their message.
            super.onError(e);
            if (e instanceof ResultException) {
              ResultException resultException = (ResultException) e;
              if (resultException.getResult() == 40004) {
                Long oId = getOid(resultException.getResponse());
                if (oId == null) {
                  mRootView.showErrorTips(resultException.getMessage());
                } else {
                  mRootView.registerByThrid(type, key, oId);
                }
              } else {
                mRootView.showErrorTips(resultException.getMessage());
              }
            }
          }

          @Override
          protected void onFailure(String message, int code) {
            // Code 40004 shows no tip here, leaving that case to the registration path in onError.
            if (code != 40004) {
              mRootView.showErrorTips(message);
            }
          }

          @Override
          protected void onException(Throwable throwable) {
            mRootView.showErrorTips(mContext.getString(R.string.error_net_not_work));
          }
        });

    addSubscrebe(subscribe);
  }

  /**
   * 判断密码长度
   *
   * @param password
   * @return true 为不合法
   */
  private boolean checkPasswordLength(String password) {
    // The minimum comes from an integer resource; a password exactly at the minimum passes, and a
    // shorter one is rejected with a tip.
    if (password.length() < mContext.getResources().getInteger(R.integer.password_min_length)) {
      mRootView.showErrorTips(mContext.getString(R.string.account_password_toast_hint));
      return true;
    }
    return false;
  }

  /**
   * 判断手机号
   *
   * @param phone
   * @return true 为不合法
   */
  private boolean checkPhone(String phone) {
    if (!RegexUtils.isMobileExact(phone)) {
      mRootView.showMessage(mContext.getString(R.string.account_phone_number_toast_hint));
      return true;
    }
    return false;
  }

  /**
   * 判断验证码
   *
   * @param vertifyCode
   * @return true 为不合法
   */
  private boolean checkVertifyLength(String vertifyCode) {
    // The minimum code length also comes from an integer resource, and shorter codes are rejected.
    if (vertifyCode.length() < mContext.getResources().getInteger(R.integer.vertiry_code_min_lenght)) {
      mRootView.showMessage(mContext.getString(R.string.account_verify_code_input_hint));
      return true;
    }
    return false;
  }

  /**
   * 获取oid
   *
   * @param response
   * @return
   */
  private Long getOid(String response) {
    // Expects a body shaped like {"data":{"oid":...}}. Any parse failure or missing key yields
    // null, which the caller treats as no oid.
    try {
      JSONObject jobject = new JSONObject(response);
      jobject = jobject.getJSONObject("data");
      return Long.valueOf(jobject.getInt("oid"));
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * 账号未注册
   *
   * @param response
   * @return
   */
  private int getNotRegister(String response) {
    // Any parse failure or missing key returns 0, so callers fall through to the default error
    // handling.
    try {
      JSONObject jobject = new JSONObject(response);
      jobject = jobject.getJSONObject("data");
      return jobject.getInt("not_register");
    } catch (Exception e) {
      return 0;
    }
  }
}
