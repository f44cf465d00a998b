/*
 * Fills the injected fields of a LoginPresenter from eight providers. injectMembers first sets the
 * base presenter's context and listener setup. It then sets the four fields from the app-level
 * presenter base, and last the presenter's own repository, account DAO and service manager. Each
 * provider's get is called at injection time, so every injection fetches values afresh. The static
 * inject methods each set a single own field, for callers that inject fields separately.
 */
package com.torraren.smart.modules.login;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.AccountBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  private final Provider<AccountBeanGreenDaoImpl> mAccountBeanGreenDaoProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  /**
   * The arguments must follow the same order as create's, from the Application context first to
   * the service manager last; no provider is checked for null here.
   */
  public LoginPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> mAccountBeanGreenDaoProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mAccountBeanGreenDaoProvider = mAccountBeanGreenDaoProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<AccountBeanGreenDaoImpl> mAccountBeanGreenDaoProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    return new LoginPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mUserInfoRepositoryProvider,
        mAccountBeanGreenDaoProvider,
        mServiceManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null instance is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The order follows the class hierarchy: base presenter first, then the app-level base, then
    // LoginPresenter's own fields; the context is set before injectSetupListeners runs.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // The own fields are assigned directly, which works because LoginPresenter declares them
    // package-private in this same package.
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mAccountBeanGreenDao = mAccountBeanGreenDaoProvider.get();
    instance.mServiceManager = mServiceManagerProvider.get();
  }

  /**
   * Sets only this one field; unlike injectMembers, it does not check instance for null.
   */
  public static void injectMUserInfoRepository(
      LoginPresenter instance, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectMAccountBeanGreenDao(
      LoginPresenter instance, Provider<AccountBeanGreenDaoImpl> mAccountBeanGreenDaoProvider) {
    instance.mAccountBeanGreenDao = mAccountBeanGreenDaoProvider.get();
  }

  public static void injectMServiceManager(
      LoginPresenter instance, Provider<ServiceManager> mServiceManagerProvider) {
    instance.mServiceManager = mServiceManagerProvider.get();
  }
}
