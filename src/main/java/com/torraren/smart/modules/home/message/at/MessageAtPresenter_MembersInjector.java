/*
 * Fills the injectable fields of a MessageAtPresenter from six providers captured at construction.
 * injectMembers first runs the base presenter's injections, which set the context and then make
 * the listener setup call. It then fills the four repository and DAO fields declared higher in the
 * hierarchy, and finally the presenter's own message repository. The static create method builds
 * the injector, and the static injectMMessageRepository sets only the message repository field.
 */
package com.torraren.smart.modules.home.message.at;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.MessageRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageAtPresenter_MembersInjector implements MembersInjector<MessageAtPresenter> {
  /**
   * Providers are stored, not resolved. get() is called on them only when injectMembers or
   * injectMMessageRepository runs, so one injector can fill several presenters.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<MessageRepository> mMessageRepositoryProvider;

  public MessageAtPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<MessageRepository> mMessageRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mMessageRepositoryProvider = mMessageRepositoryProvider;
  }

  public static MembersInjector<MessageAtPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<MessageRepository> mMessageRepositoryProvider) {
    return new MessageAtPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mMessageRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageAtPresenter instance) {
    // A null instance is rejected before any field is touched, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // The listener setup step takes no provider. It runs after the context is injected and before
    // any of the repository fields below are assigned.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // Direct field write, the same as injectMMessageRepository below, done last after all
    // inherited members are set.
    instance.mMessageRepository = mMessageRepositoryProvider.get();
  }

  /**
   * Sets only the message repository field and resolves the provider once per call. It leaves the
   * inherited fields untouched, and unlike injectMembers it does no null check, so a null instance
   * fails with a NullPointerException on the field write.
   */
  public static void injectMMessageRepository(
      MessageAtPresenter instance, Provider<MessageRepository> mMessageRepositoryProvider) {
    instance.mMessageRepository = mMessageRepositoryProvider.get();
  }
}
