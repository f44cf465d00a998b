/*
 * Fills the dependency fields of a SearchFriendsPresenter from seven Providers held since
 * construction. injectMembers works in a fixed order: first the base presenter's context, then the
 * base presenter's setupListeners hook, then the four app-wide repositories and the user DAO
 * through AppBasePresenter_MembersInjector, and last the presenter's own friends and user-info
 * repositories. The two static helpers set those last two fields one at a time, so other injectors
 * can reuse them. Each Provider is asked for its value only when injection runs, not when the
 * injector is built.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.BaseFriendsRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The fields hold Providers rather than values, so whether each injection gets a shared or a new
 * object depends on how each Provider was bound.
 */
public final class SearchFriendsPresenter_MembersInjector implements MembersInjector<SearchFriendsPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<BaseFriendsRepository> mBaseFriendsRepositoryProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  public SearchFriendsPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<BaseFriendsRepository> mBaseFriendsRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    // The constructor only stores the Providers and calls none of them, so it does no work until
    // injectMembers runs.
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mBaseFriendsRepositoryProvider = mBaseFriendsRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<SearchFriendsPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<BaseFriendsRepository> mBaseFriendsRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new SearchFriendsPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mSystemRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mBaseFriendsRepositoryProvider, mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(SearchFriendsPresenter instance) {
    // The null check comes before any field is written, so a null instance fails at once and
    // nothing is left half-injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // mContext is set before injectSetupListeners runs, so that hook already sees the context in
    // place.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // These two fields are assigned directly here, and by the same statements as the two static
    // helpers below.
    instance.mBaseFriendsRepository = mBaseFriendsRepositoryProvider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * Calls get() on the given Provider each time, so two calls may store different objects if the
   * binding is not scoped.
   */
  public static void injectMBaseFriendsRepository(SearchFriendsPresenter instance,
      Provider<BaseFriendsRepository> mBaseFriendsRepositoryProvider) {
    instance.mBaseFriendsRepository = mBaseFriendsRepositoryProvider.get();
  }

  public static void injectMUserInfoRepository(SearchFriendsPresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
