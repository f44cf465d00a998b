/*
 * Supplies PetRepository to Dagger in two steps: it calls the constructor with the ServiceManager,
 * then runs the members injector to fill the @Inject fields. Each get() builds a new repository,
 * so the local cache fields are already set by the time a caller receives it.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetRepository_Factory implements Factory<PetRepository> {
  private final MembersInjector<PetRepository> petRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public PetRepository_Factory(
      MembersInjector<PetRepository> petRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.petRepositoryMembersInjector = petRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public PetRepository get() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance. This means the constructor must finish before the GreenDao fields can be filled.
    return MembersInjectors.injectMembers(
        petRepositoryMembersInjector, new PetRepository(serviceManagerProvider.get()));
  }

  /**
   * Static entry point pairing the field injector with the ServiceManager provider.
   */
  public static Factory<PetRepository> create(
      MembersInjector<PetRepository> petRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new PetRepository_Factory(petRepositoryMembersInjector, serviceManagerProvider);
  }
}
