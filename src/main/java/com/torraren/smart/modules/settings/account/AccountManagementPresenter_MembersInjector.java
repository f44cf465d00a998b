/*
 * Fills the injectable fields of an existing AccountManagementPresenter from four providers.
 * injectMembers first applies the base presenter's context and setup steps, then sets the
 * repository and DAO fields through static helpers that can also be called one field at a time.
 * Each call fetches values from the providers again, so one injector reused on several presenters
 * gives each whatever its providers return at that moment.
 */
package com.torraren.smart.modules.settings.account;

import android.app.Application;

import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountManagementPresenter_MembersInjector implements MembersInjector<AccountManagementPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  /**
   * Providers are stored, not resolved, so nothing is created until injectMembers runs.
   */
  public AccountManagementPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
  }

  public static MembersInjector<AccountManagementPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    return new AccountManagementPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mUserInfoRepositoryProvider,
        mUserInfoBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(AccountManagementPresenter instance) {
    // A null instance is rejected up front, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come before this class's fields, following Dagger's superclass-first
    // order. The setup step takes no provider and runs after the context is set.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    injectMAuthRepository(instance, mAuthRepositoryProvider);
    injectMUserInfoRepository(instance, mUserInfoRepositoryProvider);
    injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
  }

  /**
   * Each static helper calls get() on its provider once and writes the result straight into the
   * presenter's field, overwriting any earlier value.
   */
  public static void injectMAuthRepository(
      AccountManagementPresenter instance, Provider<AuthRepository> mAuthRepositoryProvider) {
    instance.mAuthRepository = mAuthRepositoryProvider.get();
  }

  public static void injectMUserInfoRepository(
      AccountManagementPresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectMUserInfoBeanGreenDao(
      AccountManagementPresenter instance,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }
}
