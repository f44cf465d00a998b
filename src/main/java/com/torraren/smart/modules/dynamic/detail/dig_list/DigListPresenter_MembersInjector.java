/*
 * Fills the injectable fields of a DigListPresenter from seven Provider objects held since
 * construction. injectMembers first sets the fields the presenter inherits. It does this by
 * calling the shared base and app-base injectors with the context, auth, system, comment and
 * user-info DAO providers. It then sets the presenter's own user-info and dynamic repository
 * fields. Each injection calls get() once on every provider, so whether instances are shared
 * between presenters depends on how each provider was built.
 */
package com.torraren.smart.modules.dynamic.detail.dig_list;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.BaseDynamicRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DigListPresenter_MembersInjector
    implements MembersInjector<DigListPresenter> {
  /**
   * Source of the Application handed to the base presenter's context field; each of the other six
   * fields backs one injected dependency in the same way.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  public DigListPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  /**
   * Forwards its arguments to the constructor in the same order; no provider is called here, so
   * nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<DigListPresenter> create(
      Provider<Application> applicationProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new DigListPresenter_MembersInjector(
        applicationProvider,
        authRepositoryProvider,
        systemRepositoryProvider,
        commentRepositoryProvider,
        userInfoBeanGreenDaoProvider,
        userInfoRepositoryProvider,
        baseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(DigListPresenter instance) {
    // A null target is rejected up front with a NullPointerException, before any field has been
    // set, so a failure never leaves the presenter half filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set before the presenter's own: the context first, then the listener
    // setup step, then the four app-level dependencies.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // These are direct field writes, so both fields must stay visible to this package; making
    // either private would stop this class compiling.
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mBaseDynamicRepository = mBaseDynamicRepositoryProvider.get();
  }

  /**
   * Sets just one field from its provider and skips the null check done by injectMembers, so a
   * null instance ends in a NullPointerException on the assignment itself.
   */
  public static void injectMUserInfoRepository(DigListPresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectMBaseDynamicRepository(DigListPresenter instance,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    instance.mBaseDynamicRepository = mBaseDynamicRepositoryProvider.get();
  }
}
