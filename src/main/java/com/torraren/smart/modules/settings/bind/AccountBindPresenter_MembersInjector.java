/*
 * Fills the injected fields of an already constructed AccountBindPresenter from four providers.
 * injectMembers first applies the base presenter's injection for the context and its listener
 * setup. It then sets the repository, service manager and GreenDao fields, calling get() on each
 * provider. The static inject methods set one field each from a given provider, for callers that
 * inject fields one at a time.
 */
package com.torraren.smart.modules.settings.bind;

import android.app.Application;

import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountBindPresenter_MembersInjector implements MembersInjector<AccountBindPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  public AccountBindPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
  }

  public static MembersInjector<AccountBindPresenter> create(
      Provider<Application> mContextProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    return new AccountBindPresenter_MembersInjector(mContextProvider, mUserInfoRepositoryProvider, mServiceManagerProvider, mUserInfoBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(AccountBindPresenter instance) {
    // A null presenter fails with a NullPointerException before any provider is queried or any
    // field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members are handled before this class's own fields. injectSetupListeners takes no
    // provider and works on the instance alone.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each provider is queried once per injection. Whether two presenters share one object depends
    // on how the provider is scoped.
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mServiceManager = mServiceManagerProvider.get();
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do not check the instance for null.
   */
  public static void injectMUserInfoRepository(AccountBindPresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectMServiceManager(AccountBindPresenter instance,
      Provider<ServiceManager> mServiceManagerProvider) {
    instance.mServiceManager = mServiceManagerProvider.get();
  }

  public static void injectMUserInfoBeanGreenDao(AccountBindPresenter instance,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }
}
