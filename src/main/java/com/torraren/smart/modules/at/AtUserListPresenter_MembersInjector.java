/*
 * Fills the injectable fields of AtUserListPresenter from six providers: the base presenter's
 * context, four AppBasePresenter dependencies, and the presenter's own mUserInfoRepository. The
 * constructor and create take the providers in the same order. injectMembers applies them from the
 * base class down to the subclass, with a provider-less setup step right after the context.
 */
package com.torraren.smart.modules.at;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter's inherited base fields and its user repository.
 */
public final class AtUserListPresenter_MembersInjector implements MembersInjector<AtUserListPresenter> {
  /**
   * Supplies the Application that is written into the base presenter's context field.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  public AtUserListPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<AtUserListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new AtUserListPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(AtUserListPresenter instance) {
    // A null presenter fails at once with a NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // Takes no provider and is called right after the context is set, so whatever it runs sees
    // mContext already filled.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    // The DAO provider is passed on as is; no instance is cached here.
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    // The subclass field is assigned directly, so it must stay non-private; one get() call is made
    // for each injection.
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
