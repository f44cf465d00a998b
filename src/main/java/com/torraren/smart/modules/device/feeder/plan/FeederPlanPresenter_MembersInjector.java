/*
 * Injects fields into a FeederPlanPresenter that has already been constructed. It fills the fields
 * inherited from the base presenter classes first, then the presenter's two DAO stores. The seven
 * providers are captured once at creation and asked for a fresh value on every injectMembers call.
 * The static inject methods set a single DAO field on their own.
 */
package com.torraren.smart.modules.device.feeder.plan;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.FeederHistoryGreenDaoImpl;
import com.torraren.smart.data.source.local.FeederPlanHistoryGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeederPlanPresenter_MembersInjector
    implements MembersInjector<FeederPlanPresenter> {
  /**
   * Provides the application context for the base presenter's context field.
   */
  private final Provider<Application> mContextProvider;

  /**
   * This provider and the next three feed fields declared in AppBasePresenter, not in
   * FeederPlanPresenter.
   */
  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  /**
   * Provides the per-day history store used by the command 80 and cached history paths.
   */
  private final Provider<FeederHistoryGreenDaoImpl> mFeederHistoryGreenProvider;

  /**
   * Provides the current-plan store used by the command 85 path.
   */
  private final Provider<FeederPlanHistoryGreenDaoImpl> mFeederPlanHistoryGreenProvider;

  public FeederPlanPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<FeederHistoryGreenDaoImpl> mFeederHistoryGreenProvider,
      Provider<FeederPlanHistoryGreenDaoImpl> mFeederPlanHistoryGreenProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mFeederHistoryGreenProvider = mFeederHistoryGreenProvider;
    this.mFeederPlanHistoryGreenProvider = mFeederPlanHistoryGreenProvider;
  }

  public static MembersInjector<FeederPlanPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<FeederHistoryGreenDaoImpl> mFeederHistoryGreenProvider,
      Provider<FeederPlanHistoryGreenDaoImpl> mFeederPlanHistoryGreenProvider) {
    return new FeederPlanPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mFeederHistoryGreenProvider,
        mFeederPlanHistoryGreenProvider);
  }

  @Override
  public void injectMembers(FeederPlanPresenter instance) {
    // Fails at once with a clear message, rather than failing inside the first base-class inject
    // call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Injection runs from the most basic class down. First come the base presenter's context and
    // its setup step, then the AppBasePresenter repositories and user DAO, and last this
    // presenter's own stores.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(
        instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    // Direct field writes work because both fields are package-private and this class is in the
    // same package.
    instance.mFeederHistoryGreen = mFeederHistoryGreenProvider.get();
    instance.mFeederPlanHistoryGreen = mFeederPlanHistoryGreenProvider.get();
  }

  /**
   * Sets only the history store from its provider, without the null check that injectMembers does.
   */
  public static void injectMFeederHistoryGreen(
      FeederPlanPresenter instance,
      Provider<FeederHistoryGreenDaoImpl> mFeederHistoryGreenProvider) {
    instance.mFeederHistoryGreen = mFeederHistoryGreenProvider.get();
  }

  /**
   * Sets only the current-plan store from its provider, again without the null check.
   */
  public static void injectMFeederPlanHistoryGreen(
      FeederPlanPresenter instance,
      Provider<FeederPlanHistoryGreenDaoImpl> mFeederPlanHistoryGreenProvider) {
    instance.mFeederPlanHistoryGreen = mFeederPlanHistoryGreenProvider.get();
  }
}
