/*
 * Fills the injected fields of an already constructed LeashWalkPresenter. It keeps one Provider
 * per dependency and calls none of them until injection. injectMembers first sets the fields
 * declared in the base presenters through their own injectors, then assigns this class's five
 * fields directly, calling each provider's get() once per call. The static inject methods each set
 * a single field from a provider, so one field can be injected without the others.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.LeashWalkHistoryGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeashWalkPresenter_MembersInjector implements MembersInjector<LeashWalkPresenter> {
  /**
   * mContextProvider feeds BasePresenter; the next four providers feed fields declared in
   * AppBasePresenter.
   */
  private final Provider<Application> mContextProvider;
  private final Provider<AuthRepository> mAuthRepositoryProvider;
  private final Provider<SystemRepository> mSystemRepositoryProvider;
  private final Provider<CommentRepository> mCommentRepositoryProvider;
  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;
  private final Provider<PetRepository> mPetRepositoryProvider;
  private final Provider<UpLoadRepository> mUpLoadRepositoryProvider;
  private final Provider<PetDeviceRepository> mPetDeviceRepositoryProvider;
  private final Provider<LeashWalkHistoryGreenDaoImpl> mLeashWalkHistoryGreenDaoImplProvider;
  private final Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers or a static inject
   * method runs.
   */
  public LeashWalkPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider,
      Provider<LeashWalkHistoryGreenDaoImpl> mLeashWalkHistoryGreenDaoImplProvider,
      Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mPetRepositoryProvider = mPetRepositoryProvider;
    this.mUpLoadRepositoryProvider = mUpLoadRepositoryProvider;
    this.mPetDeviceRepositoryProvider = mPetDeviceRepositoryProvider;
    this.mLeashWalkHistoryGreenDaoImplProvider = mLeashWalkHistoryGreenDaoImplProvider;
    this.mPetInfoBeanGreenDaoProvider = mPetInfoBeanGreenDaoProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor. Each parameter has a distinct
   * Provider type, so swapped arguments fail to compile.
   */
  public static MembersInjector<LeashWalkPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider,
      Provider<LeashWalkHistoryGreenDaoImpl> mLeashWalkHistoryGreenDaoImplProvider,
      Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider) {
    return new LeashWalkPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mPetRepositoryProvider,
        mUpLoadRepositoryProvider,
        mPetDeviceRepositoryProvider,
        mLeashWalkHistoryGreenDaoImplProvider,
        mPetInfoBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(LeashWalkPresenter instance) {
    // A null instance is rejected with NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first: BasePresenter's context, then its injectSetupListeners step,
    // which takes no provider, then AppBasePresenter's four fields.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // This class's fields are assigned directly; they have package access, and this injector is in
    // the same package.
    instance.mPetRepository = mPetRepositoryProvider.get();
    instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
    instance.mPetDeviceRepository = mPetDeviceRepositoryProvider.get();
    instance.mLeashWalkHistoryGreenDaoImpl = mLeashWalkHistoryGreenDaoImplProvider.get();
    instance.mPetInfoBeanGreenDao = mPetInfoBeanGreenDaoProvider.get();
  }

  /**
   * Sets only mPetRepository. Each static method below likewise sets exactly one field from its
   * provider and leaves the others untouched.
   */
  public static void injectMPetRepository(
      LeashWalkPresenter instance, Provider<PetRepository> mPetRepositoryProvider) {
    instance.mPetRepository = mPetRepositoryProvider.get();
  }

  public static void injectMUpLoadRepository(
      LeashWalkPresenter instance, Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
  }

  public static void injectMPetDeviceRepository(
      LeashWalkPresenter instance, Provider<PetDeviceRepository> mPetDeviceRepositoryProvider) {
    instance.mPetDeviceRepository = mPetDeviceRepositoryProvider.get();
  }

  /**
   * Replaces the walk-history store that the presenter's history queries and saves use.
   */
  public static void injectMLeashWalkHistoryGreenDaoImpl(
      LeashWalkPresenter instance,
      Provider<LeashWalkHistoryGreenDaoImpl> mLeashWalkHistoryGreenDaoImplProvider) {
    instance.mLeashWalkHistoryGreenDaoImpl = mLeashWalkHistoryGreenDaoImplProvider.get();
  }

  /**
   * Sets mPetInfoBeanGreenDao, which the presenter methods in this package never read.
   */
  public static void injectMPetInfoBeanGreenDao(
      LeashWalkPresenter instance, Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider) {
    instance.mPetInfoBeanGreenDao = mPetInfoBeanGreenDaoProvider.get();
  }
}
