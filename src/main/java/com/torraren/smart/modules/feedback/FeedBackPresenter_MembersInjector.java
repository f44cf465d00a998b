/*
 * Fills the dependency fields of a FeedBackPresenter from five providers captured at construction,
 * with create as a static factory equivalent to the constructor. injectMembers passes each
 * provider to the base-class helpers: first the BasePresenter steps (context, then the
 * setup-listeners call), then the AppBasePresenter ones (three repositories and the user-info
 * DAO). The injector keeps no per-target state, so one instance can inject any number of
 * presenters.
 */
package com.torraren.smart.modules.feedback;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackPresenter_MembersInjector
    implements MembersInjector<FeedBackPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  /**
   * Stores the providers rather than resolved values, so resolution is left to the helpers that
   * injectMembers hands them to.
   */
  public FeedBackPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
  }

  public static MembersInjector<FeedBackPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    return new FeedBackPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(FeedBackPresenter instance) {
    // Rejects a null target up front so the failure states its cause instead of surfacing inside a
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // Takes no provider, only the instance, and runs after the context helper.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Superclass (BasePresenter) steps finish before these AppBasePresenter fields, so keep new
    // injections in the same base-first order.
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(
        instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
  }
}
