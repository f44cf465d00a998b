/*
 * Sets the presenter's inherited and own fields in a fixed order. The base presenter's context
 * comes first, then the listener setup step, then four repositories and a user DAO from
 * AppBasePresenter, and finally the presenter's own mMessageRepository. injectMembers throws
 * NullPointerException for a null presenter before any field is touched.
 */
package com.torraren.smart.modules.home.message.system;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageSystemPresenter_MembersInjector
    implements MembersInjector<MessageSystemPresenter> {
  // Supplies the Application set as the base presenter's context.
  @SuppressWarnings("NullableProblems")
  private final Provider<Application> mContextProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<AuthRepository> mAuthRepositoryProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<SystemRepository> mSystemRepositoryProvider;

  @SuppressWarnings("NullableProblems")
  private final Provider<CommentRepository> mCommentRepositoryProvider;

  // Supplies the local user-info store injected through AppBasePresenter.
  @SuppressWarnings("NullableProblems")
  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  // The only provider whose value goes into a field declared on MessageSystemPresenter itself.
  @SuppressWarnings("NullableProblems")
  private final Provider<MessageRepository> mMessageRepositoryProvider;

  public MessageSystemPresenter_MembersInjector(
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

  public static MembersInjector<MessageSystemPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<MessageRepository> mMessageRepositoryProvider) {
    return new MessageSystemPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mMessageRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageSystemPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Context goes in first, before the listener setup step that follows.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // Receives no provider and runs after the context is set but before any repository is set.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // The presenter's own repository is set last, after every inherited field.
    instance.mMessageRepository = mMessageRepositoryProvider.get();
  }

  // Sets only mMessageRepository, without the null check or the inherited fields.
  public static void injectMMessageRepository(
      MessageSystemPresenter instance,
      Provider<MessageRepository> mMessageRepositoryProvider) {
    instance.mMessageRepository = mMessageRepositoryProvider.get();
  }
}
