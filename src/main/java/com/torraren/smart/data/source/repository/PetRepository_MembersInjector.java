/*
 * Holds the Dagger members injector for PetRepository, which sets its two GreenDao fields, for
 * breed data and pet info, on an instance that already exists. injectMembers fills both fields.
 * The static methods each fill one field, for callers that inject fields one at a time. Each fill
 * asks its provider for a value.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.local.PetBreedBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetRepository_MembersInjector
    implements MembersInjector<PetRepository> {
  private final Provider<PetBreedBeanGreenDaoImpl> mPetBreedBeanGreenDaoProvider;
  private final Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider;

  public PetRepository_MembersInjector(Provider<PetBreedBeanGreenDaoImpl> mPetBreedBeanGreenDaoProvider,
                                       Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider) {
    this.mPetBreedBeanGreenDaoProvider = mPetBreedBeanGreenDaoProvider;
    this.mPetInfoBeanGreenDaoImplProvider = mPetInfoBeanGreenDaoImplProvider;
  }

  public static MembersInjector<PetRepository> create(
      Provider<PetBreedBeanGreenDaoImpl> mPetBreedBeanGreenDaoProvider, Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider) {
    return new PetRepository_MembersInjector(
        mPetBreedBeanGreenDaoProvider, mPetInfoBeanGreenDaoImplProvider);
  }

  @Override
  public void injectMembers(PetRepository instance) {
    // Rejects a null target with an explicit message before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Breed DAO first, then pet info DAO; if the second provider throws, the first field stays
    // set.
    instance.mPetBreedBeanGreenDao = mPetBreedBeanGreenDaoProvider.get();
    instance.mPetInfoBeanGreenDaoImpl = mPetInfoBeanGreenDaoImplProvider.get();
  }

  /**
   * Sets only the breed DAO field and does no null check of its own.
   */
  public static void injectMPetBreedBeanGreenDao(PetRepository instance,
      Provider<PetBreedBeanGreenDaoImpl> mPetBreedBeanGreenDaoProvider) {
    instance.mPetBreedBeanGreenDao = mPetBreedBeanGreenDaoProvider.get();
  }

  /**
   * Sets only the pet info DAO field and does no null check of its own.
   */
  public static void injectMPetInfoBeanGreenDaoImpl(PetRepository instance,
      Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider) {
    instance.mPetInfoBeanGreenDaoImpl = mPetInfoBeanGreenDaoImplProvider.get();
  }
}
