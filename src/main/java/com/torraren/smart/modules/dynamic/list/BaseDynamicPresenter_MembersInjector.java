/*
 * Fills the inherited fields of any BaseDynamicPresenter, whatever view and presenter types V and
 * P it is parameterised with. It holds five providers and, on injection, hands each one to the
 * shared base and app-base injectors. It sets no fields of its own, so a subclass with extra
 * injected fields needs an injector that repeats these calls and then adds its own.
 */
package com.torraren.smart.modules.dynamic.list;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The type bounds mirror those of BaseDynamicPresenter, so one injector class serves every view
 * and presenter pairing; V and P play no part in the injection steps themselves.
 */
public final class BaseDynamicPresenter_MembersInjector<V extends DynamicContract.View<P>, P extends DynamicContract.Presenter>
    implements MembersInjector<BaseDynamicPresenter<V, P>> {
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  public BaseDynamicPresenter_MembersInjector(Provider<Application> mContextProvider,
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

  /**
   * Generic factory method: the caller's target type fixes V and P, and the providers are only
   * stored here, never called.
   */
  public static <V extends DynamicContract.View<P>, P extends DynamicContract.Presenter> MembersInjector<BaseDynamicPresenter<V, P>> create(
      Provider<Application> applicationProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<SystemRepository> systemRepositoryProvider,
      Provider<CommentRepository> commentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider) {
    return new BaseDynamicPresenter_MembersInjector<V, P>(applicationProvider,
        authRepositoryProvider, systemRepositoryProvider, commentRepositoryProvider,
        userInfoBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(BaseDynamicPresenter<V, P> instance) {
    // Rejects a null target before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Same order as the other presenter injectors: context, then listener setup, then the auth,
    // system, comment and user-info DAO dependencies.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
  }
}
