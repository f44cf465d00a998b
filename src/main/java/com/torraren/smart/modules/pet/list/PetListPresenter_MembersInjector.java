/*
 * Fills the injected fields of a PetListPresenter that already exists. injectMembers rejects null,
 * then sets the fields of the base presenter classes through their injector helpers, and finally
 * the two fields PetListPresenter declares itself. PetListPresenter_Factory runs it right after
 * calling the constructor.
 */
package com.torraren.smart.modules.pet.list;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetListPresenter_MembersInjector implements MembersInjector<PetListPresenter> {
  /**
   * One provider per injected field, seven in all: five for base presenter fields and two for
   * PetListPresenter's own repository and DAO.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<PetRepository> mPetRepositoryProvider;

  private final Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider;

  /**
   * The constructor only stores the providers. No provider is asked for a value until
   * injectMembers runs.
   */
  public PetListPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mPetRepositoryProvider = mPetRepositoryProvider;
    this.mPetInfoBeanGreenDaoProvider = mPetInfoBeanGreenDaoProvider;
  }

  /**
   * Static entry point that builds the injector from the same seven providers, in the
   * constructor's order.
   */
  public static MembersInjector<PetListPresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider) {
    return new PetListPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mPetRepositoryProvider,
        mPetInfoBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(PetListPresenter instance) {
    // A null instance is refused with NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base fields are set first, BasePresenter's and then AppBasePresenter's, and
    // PetListPresenter's own two fields come last.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // Unlike every other step here, this one takes no provider. It is called on the instance right
    // after mContext is set.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(
        instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(
        instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    // Each injectMembers call asks these providers again, so whether presenters share one
    // repository or DAO depends on how the providers are scoped.
    instance.mPetRepository = mPetRepositoryProvider.get();
    instance.mPetInfoBeanGreenDao = mPetInfoBeanGreenDaoProvider.get();
  }

  /**
   * Sets this single field without the null check that injectMembers performs.
   */
  public static void injectMPetRepository(
      PetListPresenter instance, Provider<PetRepository> mPetRepositoryProvider) {
    instance.mPetRepository = mPetRepositoryProvider.get();
  }

  /**
   * Like injectMPetRepository, this sets only the DAO field, from its own provider.
   */
  public static void injectMPetInfoBeanGreenDao(
      PetListPresenter instance, Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider) {
    instance.mPetInfoBeanGreenDao = mPetInfoBeanGreenDaoProvider.get();
  }
}
