/*
 * Dagger members injector for the generic AppBasePresenter. It keeps five providers: one for the
 * application context and four for the presenter's own repository and DAO fields. injectMembers
 * first delegates to the base presenter's injector for the context and the listener setup. It then
 * assigns the four subclass fields. The static per-field helpers let generated code set a single
 * field from a provider. The type parameter V only carries the presenter's view type through, and
 * no logic depends on it.
 */
package com.torraren.smart.base;

import android.app.Application;

import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;
import com.zhiyicx.common.mvp.i.IBaseView;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppBasePresenter_MembersInjector<V extends IBaseView>
    implements MembersInjector<AppBasePresenter<V>> {
  private final Provider<Application> mContextProvider;
  private final Provider<AuthRepository> mAuthRepositoryProvider;
  private final Provider<SystemRepository> mSystemRepositoryProvider;
  private final Provider<CommentRepository> mCommentRepositoryProvider;
  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  public AppBasePresenter_MembersInjector(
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

  public static <V extends IBaseView> MembersInjector<AppBasePresenter<V>> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    // The constructor takes the providers in the same order as create, so swapping two arguments
    // of the same type would inject the wrong value.
    return new AppBasePresenter_MembersInjector<V>(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider);}

  @Override
  public void injectMembers(AppBasePresenter<V> instance) {
    // A null target throws before any field is touched, so there is never a partial injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base presenter members go first, so the context and listeners are set before the subclass
    // fields.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // Triggers the base class's listener-setup method injection, which takes no provider.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each field gets a value from its provider's get on every call; whether that is a shared
    // instance depends on the module's scope.
    instance.mAuthRepository = mAuthRepositoryProvider.get();
    instance.mSystemRepository = mSystemRepositoryProvider.get();
    instance.mCommentRepository = mCommentRepositoryProvider.get();
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }

  public static <V extends IBaseView> void injectMAuthRepository(
      AppBasePresenter<V> instance, Provider<AuthRepository> mAuthRepositoryProvider) {
    instance.mAuthRepository = mAuthRepositoryProvider.get();
  }

  public static <V extends IBaseView> void injectMSystemRepository(
      AppBasePresenter<V> instance, Provider<SystemRepository> mSystemRepositoryProvider) {
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }

  public static <V extends IBaseView> void injectMCommentRepository(
      AppBasePresenter<V> instance, Provider<CommentRepository> mCommentRepositoryProvider) {
    instance.mCommentRepository = mCommentRepositoryProvider.get();
  }

  public static <V extends IBaseView> void injectMUserInfoBeanGreenDao(
      AppBasePresenter<V> instance,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }
}
