/*
 * Fills the @Inject fields of a HomepagePetPresenter. It injects the fields inherited from
 * BasePresenter and AppBasePresenter through their own injectors, then sets mPetRepository.
 */
package com.torraren.smart.modules.homepage.pet;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepagePetPresenter_MembersInjector implements MembersInjector<HomepagePetPresenter> {
  private final Provider<PetRepository> mPetRepositoryProvider;

  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  /**
   * The parameter order differs from the field order: the pet repository comes last here, and
   * create() keeps that same order, which DaggerHomepagePetComponent follows.
   */
  public HomepagePetPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<PetRepository> mPetRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mPetRepositoryProvider = mPetRepositoryProvider;

  }

  public static MembersInjector<HomepagePetPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<PetRepository> mPetRepositoryProvider) {
    return new HomepagePetPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
              mPetRepositoryProvider);
  }

  @Override
  public void injectMembers(HomepagePetPresenter instance) {
    // A null presenter fails before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields come first; the context is set before the setup-listeners step, which
    // takes no provider.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These four calls fill the AppBasePresenter fields from their providers.
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(
        instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    // In DaggerHomepagePetComponent this provider has no DoubleCheck wrapper, so each get() is
    // answered by the PetRepository factory.
    instance.mPetRepository = mPetRepositoryProvider.get();
  }

  /**
   * Static form that sets only mPetRepository.
   */
  public static void injectMPetRepository(
      HomepagePetPresenter instance, Provider<PetRepository> mPetRepositoryProvider) {
    instance.mPetRepository = mPetRepositoryProvider.get();
  }
}
