/*
 * Fills PetInfoPresenter's injected fields once the presenter has been constructed. The base
 * presenter fields are set first, through the base classes' static injectors, and then the four
 * repository fields declared in PetInfoPresenter. The eight providers are stored when the injector
 * is made and queried only inside injectMembers, so every injection asks them for values again.
 * The static inject methods each set one presenter field from a provider, for callers that inject
 * fields one by one.
 */
package com.torraren.smart.modules.pet.info;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetInfoPresenter_MembersInjector implements MembersInjector<PetInfoPresenter> {
  /**
   * Supplies the base presenter's mContext, which PetInfoPresenter uses for its string and integer
   * resources.
   */
  private final Provider<Application> mContextProvider;

  /**
   * This one provider feeds both the base class's auth repository and PetInfoPresenter's
   * mIAuthRepository. get is called separately for each, so the two are the same object only if
   * the provider always returns one.
   */
  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<PetRepository> mPetRepositoryProvider;

  private final Provider<UpLoadRepository> mIUploadRepositoryProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  /**
   * Only stores the providers; nothing is resolved until injectMembers runs.
   */
  public PetInfoPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<UpLoadRepository> mIUploadRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mPetRepositoryProvider = mPetRepositoryProvider;
    this.mIUploadRepositoryProvider = mIUploadRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<PetInfoPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<UpLoadRepository> mIUploadRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new PetInfoPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mSystemRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mPetRepositoryProvider, mIUploadRepositoryProvider, mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(PetInfoPresenter instance) {
    // A null instance is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base fields come first. injectSetupListeners runs after mContext is assigned and before
    // any repository field is set.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // Each provider's get is called here, so these repositories are resolved at injection time,
    // not when the injector is created.
    instance.mPetRepository = mPetRepositoryProvider.get();
    instance.mIAuthRepository = mAuthRepositoryProvider.get();
    instance.mIUploadRepository = mIUploadRepositoryProvider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * Single-field injectors: each one calls its provider's get once and stores the result in the
   * matching presenter field.
   */
  public static void injectMPetRepository(PetInfoPresenter instance,
      Provider<PetRepository> mPetRepositoryProvider) {
    instance.mPetRepository = mPetRepositoryProvider.get();
  }

  public static void injectMIAuthRepository(PetInfoPresenter instance,
      Provider<AuthRepository> mIAuthRepositoryProvider) {
    instance.mIAuthRepository = mIAuthRepositoryProvider.get();
  }

  public static void injectMIUploadRepository(PetInfoPresenter instance,
      Provider<UpLoadRepository> mIUploadRepositoryProvider) {
    instance.mIUploadRepository = mIUploadRepositoryProvider.get();
  }

  public static void injectMUserInfoRepository(PetInfoPresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
