/*
 * Fills a SmartPetTagPresenter's injected fields: it runs the base presenter's setup step and then
 * sets both repositories from their providers. Each static helper sets a single repository.
 */
package com.torraren.smart.modules.pet.tag;

import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.modules.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartPetTagPresenter_MembersInjector implements MembersInjector<SmartPetTagPresenter> {
  private final Provider<PetRepository> mPetRepositoryProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  public SmartPetTagPresenter_MembersInjector(
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.mPetRepositoryProvider = mPetRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<SmartPetTagPresenter> create(
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new SmartPetTagPresenter_MembersInjector(mPetRepositoryProvider, mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(SmartPetTagPresenter instance) {
    // A null presenter fails before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // BasePresenter's injected setup runs before this class's own fields are assigned.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each call takes a value from the provider, and whether that value is a shared instance
    // depends on the provider's scope.
    instance.mPetRepository = mPetRepositoryProvider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * Sets only this repository, with neither the base setup step nor the null check.
   */
  public static void injectMPetRepository(SmartPetTagPresenter instance,
      Provider<PetRepository> mPetRepositoryProvider) {
    instance.mPetRepository = mPetRepositoryProvider.get();
  }

  public static void injectMUserInfoRepository(SmartPetTagPresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
