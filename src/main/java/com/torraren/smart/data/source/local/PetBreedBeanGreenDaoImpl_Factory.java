/*
 * Dagger factory that creates PetBreedBeanGreenDaoImpl on demand. get() builds a new instance from
 * the Application supplied by contextProvider, then hands it to the members injector, which
 * returns the injected object. Nothing is held between calls.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetBreedBeanGreenDaoImpl_Factory
    implements Factory<PetBreedBeanGreenDaoImpl> {
  private final MembersInjector<PetBreedBeanGreenDaoImpl> petBreedBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public PetBreedBeanGreenDaoImpl_Factory(
      MembersInjector<PetBreedBeanGreenDaoImpl> petBreedBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.petBreedBeanGreenDaoImplMembersInjector = petBreedBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  /**
   * Field injection runs only after the constructor has finished.
   */
  @Override
  public PetBreedBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        petBreedBeanGreenDaoImplMembersInjector, new PetBreedBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Forwards both dependencies to the constructor.
   */
  public static Factory<PetBreedBeanGreenDaoImpl> create(
      MembersInjector<PetBreedBeanGreenDaoImpl> petBreedBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new PetBreedBeanGreenDaoImpl_Factory(
        petBreedBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
