/*
 * Stores one provider per injected dependency. On injectMembers it first hands the inherited
 * fields to BasePresenter_MembersInjector and AppBasePresenter_MembersInjector, then assigns the
 * subclass's two fields directly. Each provider is asked once per injection, so an instance
 * receives whatever its provider returns at that moment. The factory in this package calls this
 * only after the presenter's constructor has run.
 */
package com.torraren.smart.modules.pet.petbreed;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.PetBreedBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the presenter's inherited base fields, then its repository and breed DAO.
 */
public final class PetBreedSelectorPresenter_MembersInjector
    implements MembersInjector<PetBreedSelectorPresenter> {
  /**
   * Source of the Application that the base presenter stores as its context.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<PetRepository> mPetRepositoryProvider;

  private final Provider<PetBreedBeanGreenDaoImpl> mPetBreedBeanGreenDaoProvider;

  /**
   * Only keeps the providers; nothing is resolved until injectMembers runs.
   */
  public PetBreedSelectorPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<PetBreedBeanGreenDaoImpl> mPetBreedBeanGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mPetRepositoryProvider = mPetRepositoryProvider;
    this.mPetBreedBeanGreenDaoProvider = mPetBreedBeanGreenDaoProvider;
  }

  /**
   * Static entry point for the component; the arguments are passed to the constructor in the same
   * order.
   */
  public static MembersInjector<PetBreedSelectorPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<PetBreedBeanGreenDaoImpl> mPetBreedBeanGreenDaoProvider) {
    return new PetBreedSelectorPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mPetRepositoryProvider,
        mPetBreedBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(PetBreedSelectorPresenter instance) {
    // Fails immediately with a descriptive message, before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context field is set before injectSetupListeners, which takes only the instance and no
    // provider, because Dagger runs a class's @Inject methods after its fields.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // AppBasePresenter's four fields come after BasePresenter's, because Dagger injects superclass
    // members before subclass ones.
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(
        instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    // The presenter's own fields are written directly, so they must stay non-private for these
    // assignments to compile.
    instance.mPetRepository = mPetRepositoryProvider.get();
    instance.mPetBreedBeanGreenDao = mPetBreedBeanGreenDaoProvider.get();
  }
}
