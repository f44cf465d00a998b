/*
 * Fills a MessageConversationPresenter's injectable fields from seven providers. injectMembers
 * walks the class chain from the top down: first the BasePresenter context and listener setup,
 * then the four AppBasePresenter fields, and last this class's two repositories. Every provider's
 * get is called once per injection, so unscoped providers give each presenter fresh objects.
 */
package com.torraren.smart.modules.home.message.messagelist;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.MessageConversationRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageConversationPresenter_MembersInjector implements MembersInjector<MessageConversationPresenter> {
  /**
   * The fields follow the constructor's parameter order. create passes its arguments in the same
   * order, so reordering one without the other would cross the providers.
   */
  private final Provider<Application> mContextProvider;
  private final Provider<AuthRepository> mAuthRepositoryProvider;
  private final Provider<SystemRepository> mSystemRepositoryProvider;
  private final Provider<CommentRepository> mCommentRepositoryProvider;
  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;
  private final Provider<MessageConversationRepository> mRepositoryProvider;
  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  public MessageConversationPresenter_MembersInjector(
      Provider<Application> mContextProvider, 
      Provider<AuthRepository> mAuthRepositoryProvider, 
      Provider<SystemRepository> mSystemRepositoryProvider, 
      Provider<CommentRepository> mCommentRepositoryProvider, 
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, 
      Provider<MessageConversationRepository> mRepositoryProvider, 
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {  
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mRepositoryProvider = mRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<MessageConversationPresenter> create(
      Provider<Application> mContextProvider, 
      Provider<AuthRepository> mAuthRepositoryProvider, 
      Provider<SystemRepository> mSystemRepositoryProvider, 
      Provider<CommentRepository> mCommentRepositoryProvider, 
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, 
      Provider<MessageConversationRepository> mRepositoryProvider, 
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {  
    return new MessageConversationPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mSystemRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mRepositoryProvider, mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageConversationPresenter instance) {  
    // Rejects a null target before any provider is queried, so no dependency gets built for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mContext is injected first, and injectSetupListeners, which takes no provider, is called
    // right after it.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These four calls fill the fields declared in AppBasePresenter. Among them is
    // mSystemRepository, which checkUserIsImHelper relies on.
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // The fields are package-private and this class shares their package, so they are assigned
    // directly rather than through the static helpers below.
    instance.mRepository = mRepositoryProvider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * Injects just this one field. injectMembers does not call it and assigns the field itself
   * instead.
   */
  public static void injectMRepository(MessageConversationPresenter instance, Provider<MessageConversationRepository> mRepositoryProvider) {  
    instance.mRepository = mRepositoryProvider.get();
  }

  public static void injectMUserInfoRepository(MessageConversationPresenter instance, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {  
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
