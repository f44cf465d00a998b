/*
 * Dagger members injector that fills the injectable fields of a SettingsPresenter from seven
 * providers kept since construction. injectMembers sets the BasePresenter fields first, then the
 * AppBasePresenter fields, then the presenter's own four fields. The auth provider and the
 * system-repository provider each feed two assignments, so get is called on each of them twice per
 * injection. The static inject methods each set a single field from a provider the caller passes
 * in.
 */
package com.torraren.smart.modules.settings;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.CommonRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsPresenter_MembersInjector
    implements MembersInjector<SettingsPresenter> {
  private final Provider<Application> mContextProvider;

  /**
   * Feeds both the inherited mAuthRepository and this presenter's mIAuthRepository, with one get
   * call for each.
   */
  private final Provider<AuthRepository> mAuthRepositoryAndMIAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  /**
   * Providers are only stored here, and none is queried yet; values are fetched later by
   * injectMembers.
   */
  public SettingsPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryAndMIAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryAndMIAuthRepositoryProvider = mAuthRepositoryAndMIAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  /**
   * Static factory that returns a fresh injector on every call, each holding the same providers it
   * was given.
   */
  public static MembersInjector<SettingsPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryAndMIAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<CommonRepository> mCommonRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new SettingsPresenter_MembersInjector(mContextProvider, mAuthRepositoryAndMIAuthRepositoryProvider, mSystemRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mCommonRepositoryProvider, mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(SettingsPresenter instance) {
    // The null check comes before any provider is queried, so a rejected call never triggers a
    // get.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BasePresenter fields go first, so the setup-listeners method injection on the next line runs
    // with mContext already assigned.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // AppBasePresenter fields come next, after the BasePresenter step and before the presenter's
    // own fields.
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryAndMIAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // This is the second get on the auth provider in this call, since the first filled
    // mAuthRepository above. Whether both fields end up holding one object depends on how that
    // provider is scoped.
    instance.mIAuthRepository = mAuthRepositoryAndMIAuthRepositoryProvider.get();
    // mSystemRepositoryProvider was already queried by the AppBasePresenter step above, so it is
    // queried a second time here.
    instance.mSystemRepository = mSystemRepositoryProvider.get();
    instance.mCommonRepository = mCommonRepositoryProvider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers have no null check. Java evaluates get before the
   * null instance raises NullPointerException on the assignment.
   */
  public static void injectMIAuthRepository(SettingsPresenter instance,
      Provider<AuthRepository> mIAuthRepositoryProvider) {
    instance.mIAuthRepository = mIAuthRepositoryProvider.get();
  }

  public static void injectMSystemRepository(SettingsPresenter instance,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }

  public static void injectMCommonRepository(SettingsPresenter instance,
      Provider<CommonRepository> mCommonRepositoryProvider) {
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }

  public static void injectMUserInfoRepository(SettingsPresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
