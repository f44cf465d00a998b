/*
 * Dagger factory for PetInfoBeanGreenDaoImpl. Each get() constructs a new instance with the
 * Application from contextProvider, runs the members injector on it and returns the result. No
 * instance is reused between calls.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetInfoBeanGreenDaoImpl_Factory
    implements Factory<PetInfoBeanGreenDaoImpl> {
  private final MembersInjector<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public PetInfoBeanGreenDaoImpl_Factory(
      MembersInjector<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.petInfoBeanGreenDaoImplMembersInjector = petInfoBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  /**
   * The object is constructed before injectMembers is called, because the injector needs an
   * existing instance to fill.
   */
  @Override
  public PetInfoBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        petInfoBeanGreenDaoImplMembersInjector, new PetInfoBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Just forwards both dependencies to the constructor.
   */
  public static Factory<PetInfoBeanGreenDaoImpl> create(
      MembersInjector<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new PetInfoBeanGreenDaoImpl_Factory(petInfoBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
