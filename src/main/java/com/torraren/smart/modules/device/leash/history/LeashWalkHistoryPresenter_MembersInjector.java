/*
 * Fills the presenter's injected fields from providers after construction. injectMembers first
 * sets the base presenter's context and runs its listener setup, then sets the AppBasePresenter
 * repositories and user-info DAO, and finally the presenter's own four fields. The static inject
 * methods each fill one field from a given provider.
 */
package com.torraren.smart.modules.device.leash.history;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.LeashWalkHistoryGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.zhiyicx.baseproject.share.SharePolicy;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeashWalkHistoryPresenter_MembersInjector implements MembersInjector<LeashWalkHistoryPresenter> {
  /**
   * Supplies mContext, which the presenter uses for every getString call.
   */
  private final Provider<Application> mContextProvider;
  private final Provider<AuthRepository> mAuthRepositoryProvider;
  private final Provider<SystemRepository> mSystemRepositoryProvider;
  private final Provider<CommentRepository> mCommentRepositoryProvider;
  /**
   * Feeds mUserInfoBeanGreenDao, the cache that shareWalkHistoryBitmap reads the user name from.
   */
  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;
  private final Provider<SharePolicy> mSharePolicyProvider;
  private final Provider<UpLoadRepository> mUpLoadRepositoryProvider;
  private final Provider<PetDeviceRepository> mPetDeviceRepositoryProvider;
  private final Provider<LeashWalkHistoryGreenDaoImpl> mLeashWalkHistoryGreenDaoProvider;

  /**
   * Only stores the providers; none of them is called until injectMembers runs.
   */
  public LeashWalkHistoryPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<SharePolicy> mSharePolicyProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider,
      Provider<LeashWalkHistoryGreenDaoImpl> mLeashWalkHistoryGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mSharePolicyProvider = mSharePolicyProvider;
    this.mUpLoadRepositoryProvider = mUpLoadRepositoryProvider;
    this.mPetDeviceRepositoryProvider = mPetDeviceRepositoryProvider;
    this.mLeashWalkHistoryGreenDaoProvider = mLeashWalkHistoryGreenDaoProvider;
  }

  public static MembersInjector<LeashWalkHistoryPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<SharePolicy> mSharePolicyProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider,
      Provider<LeashWalkHistoryGreenDaoImpl> mLeashWalkHistoryGreenDaoProvider) {
    return new LeashWalkHistoryPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mSharePolicyProvider,
        mUpLoadRepositoryProvider,
        mPetDeviceRepositoryProvider,
        mLeashWalkHistoryGreenDaoProvider);
  }

  @Override
  public void injectMembers(LeashWalkHistoryPresenter instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The listener setup step runs right after the context is set, so when it runs the
    // repositories and DAOs below are still unset.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // Each provider's get is called once per injection; whether it returns a shared or a new
    // object depends on how that provider is bound.
    instance.mSharePolicy = mSharePolicyProvider.get();
    instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
    instance.mPetDeviceRepository = mPetDeviceRepositoryProvider.get();
    instance.mLeashWalkHistoryGreenDao = mLeashWalkHistoryGreenDaoProvider.get();
  }

  /**
   * Sets a single field from its provider for callers that inject fields one at a time; unlike
   * injectMembers, it makes no explicit null check on the instance.
   */
  public static void injectMSharePolicy(LeashWalkHistoryPresenter instance,
      Provider<SharePolicy> mSharePolicyProvider) {
    instance.mSharePolicy = mSharePolicyProvider.get();
  }

  public static void injectMUpLoadRepository(LeashWalkHistoryPresenter instance,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    // Same single-field pattern, for the upload repository.
    instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
  }

  public static void injectMPetDeviceRepository(LeashWalkHistoryPresenter instance,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider) {
    // Same single-field pattern, for the pet device repository.
    instance.mPetDeviceRepository = mPetDeviceRepositoryProvider.get();
  }

  public static void injectMLeashWalkHistoryGreenDao(LeashWalkHistoryPresenter instance,
      Provider<LeashWalkHistoryGreenDaoImpl> mLeashWalkHistoryGreenDaoProvider) {
    // Same single-field pattern, for the walk-history DAO that getWalkHistory writes to.
    instance.mLeashWalkHistoryGreenDao = mLeashWalkHistoryGreenDaoProvider.get();
  }
}
