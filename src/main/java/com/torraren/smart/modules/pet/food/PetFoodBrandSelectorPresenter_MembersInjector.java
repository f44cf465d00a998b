/*
 * Fills a constructed presenter's injected fields from six providers: the application context, the
 * auth, system and comment repositories, the user info DAO, and the pet repository. It also calls
 * setupListeners. The base presenter's members are set first, then the app base presenter's, then
 * the presenter's own mPetRepository. Each injectMembers call asks every provider for a value
 * again.
 */
package com.torraren.smart.modules.pet.food;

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

public final class PetFoodBrandSelectorPresenter_MembersInjector
    implements MembersInjector<PetFoodBrandSelectorPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<PetRepository> mPetRepositoryProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public PetFoodBrandSelectorPresenter_MembersInjector(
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

  /**
   * Static shortcut that forwards the six providers to the constructor.
   */
  public static MembersInjector<PetFoodBrandSelectorPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<PetRepository> mPetRepositoryProvider) {
    return new PetFoodBrandSelectorPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mPetRepositoryProvider);
  }

  @Override
  public void injectMembers(PetFoodBrandSelectorPresenter instance) {
    // A null instance fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields of the topmost base class are set first, then those of its subclasses.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // No provider is involved here. It calls the presenter's listener setup once the context has
    // been set.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(
        instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    // Set last, once every inherited dependency is in place.
    instance.mPetRepository = mPetRepositoryProvider.get();
  }

  /**
   * Sets only the pet repository and leaves the inherited fields untouched.
   */
  public static void injectMPetRepository(
      PetFoodBrandSelectorPresenter instance, Provider<PetRepository> mPetRepositoryProvider) {
    instance.mPetRepository = mPetRepositoryProvider.get();
  }
}
