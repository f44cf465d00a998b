/*
 * Fills the injectable fields of a UserInfoPresenter from nine providers. injectMembers works up
 * the class hierarchy. It first sets the base presenter's context and runs its listener setup,
 * then sets the app-level base presenter's four repository and DAO fields, and last sets the five
 * fields declared on UserInfoPresenter itself. The static inject methods below each set one of
 * those own fields, so other code can repeat a single assignment without running the whole
 * sequence.
 */
package com.torraren.smart.modules.edit_userinfo;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserTagBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenter_MembersInjector implements MembersInjector<UserInfoPresenter> {
  /**
   * Supplies the Application that the base-class injector stores as the presenter's context.
   */
  private final Provider<Application> mContextProvider;

  /**
   * One provider serves two fields: the base class's mAuthRepository and this class's
   * mIAuthRepository. Each field gets its own get() call, so the two hold the same instance only
   * if the provider returns the same object each time.
   */
  private final Provider<AuthRepository> mAuthRepositoryAndMIAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<UpLoadRepository> mIUploadRepositoryProvider;

  private final Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  public UserInfoPresenter_MembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryAndMIAuthRepositoryProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, Provider<UpLoadRepository> mIUploadRepositoryProvider, Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider, Provider<ServiceManager> mServiceManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryAndMIAuthRepositoryProvider = mAuthRepositoryAndMIAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mIUploadRepositoryProvider = mIUploadRepositoryProvider;
    this.mUserTagBeanGreenDaoProvider = mUserTagBeanGreenDaoProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
  }

  /**
   * Only stores the providers and calls none of them. Nothing is resolved until injectMembers
   * runs.
   */
  public static MembersInjector<UserInfoPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryAndMIAuthRepositoryProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, Provider<UpLoadRepository> mIUploadRepositoryProvider, Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider, Provider<ServiceManager> mServiceManagerProvider) {
    return new UserInfoPresenter_MembersInjector(mContextProvider, mAuthRepositoryAndMIAuthRepositoryProvider, mSystemRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mIUploadRepositoryProvider, mUserTagBeanGreenDaoProvider, mUserInfoRepositoryProvider, mServiceManagerProvider);
  }

  @Override
  public void injectMembers(UserInfoPresenter instance) {
    // Fails fast with an explicit message rather than a bare NullPointerException on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // This method injection takes no provider. It runs after mContext is assigned but before any
    // repository or DAO field is set, so at that point the presenter has its context but none of
    // its repositories.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryAndMIAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // The presenter's own fields are assigned directly. This compiles only while they stay
    // non-private and visible in this package.
    instance.mIUploadRepository = mIUploadRepositoryProvider.get();
    // Calls the shared auth provider a second time instead of reusing the value just given to
    // mAuthRepository.
    instance.mIAuthRepository = mAuthRepositoryAndMIAuthRepositoryProvider.get();
    instance.mUserTagBeanGreenDao = mUserTagBeanGreenDaoProvider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mServiceManager = mServiceManagerProvider.get();
  }

  /**
   * Mirrors the matching line in injectMembers. Calling it alone changes only this field and
   * leaves every other field as it was.
   */
  public static void injectMIUploadRepository(UserInfoPresenter instance, Provider<UpLoadRepository> mIUploadRepositoryProvider) {
    instance.mIUploadRepository = mIUploadRepositoryProvider.get();
  }

  public static void injectMIAuthRepository(UserInfoPresenter instance, Provider<AuthRepository> mAuthRepositoryAndMIAuthRepositoryProvider) {
    instance.mIAuthRepository = mAuthRepositoryAndMIAuthRepositoryProvider.get();
  }

  public static void injectMUserTagBeanGreenDao(UserInfoPresenter instance,
      Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider) {
    instance.mUserTagBeanGreenDao = mUserTagBeanGreenDaoProvider.get();
  }

  public static void injectMUserInfoRepository(UserInfoPresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectMServiceManager(UserInfoPresenter instance,
      Provider<ServiceManager> mServiceManagerProvider) {
    instance.mServiceManager = mServiceManagerProvider.get();
  }
}
