/*
 * Fills a ThirdBindPresenter's injected fields from seven providers, with one get() per field on
 * each call. injectMembers works from the base class down: the base presenter's context and its
 * setup-listeners method come first, then the four AppBasePresenter dependencies, and last this
 * class's user-info repository and service manager. The static inject methods each set a single
 * field, for callers that inject field by field.
 */
package com.torraren.smart.modules.register.bind;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThirdBindPresenter_MembersInjector implements MembersInjector<ThirdBindPresenter> {
  /**
   * Each provider is kept rather than its value, so every injectMembers call asks the providers
   * again.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  public ThirdBindPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
  }

  public static MembersInjector<ThirdBindPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    return new ThirdBindPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mUserInfoRepositoryProvider,
        mServiceManagerProvider);
  }

  @Override
  public void injectMembers(ThirdBindPresenter instance) {
    // A null instance is rejected up front, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is injected before the setup-listeners method is called, so that method already
    // sees it.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These four setters belong to the parent AppBasePresenter and supply auth, system, comment
    // and local user-info access; bindPhone and bindEmail use the auth repository and the user
    // DAO.
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(
        instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    // This class's own fields are assigned directly, since they are package-visible and the
    // injector sits in the same package.
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mServiceManager = mServiceManagerProvider.get();
  }

  /**
   * Sets only mUserInfoRepository, calling the provider once; the other fields are left as they
   * are.
   */
  public static void injectMUserInfoRepository(
      ThirdBindPresenter instance, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectMServiceManager(
      ThirdBindPresenter instance, Provider<ServiceManager> mServiceManagerProvider) {
    instance.mServiceManager = mServiceManagerProvider.get();
  }
}
