/*
 * Creates AuthRepository through its empty constructor and then has the members injector fill its
 * @Inject fields, so get returns a new, fully injected instance on each call.
 */
package com.torraren.smart.data.source.repository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final MembersInjector<AuthRepository> authRepositoryMembersInjector;

  public AuthRepository_Factory(MembersInjector<AuthRepository> authRepositoryMembersInjector) {
    this.authRepositoryMembersInjector = authRepositoryMembersInjector;
  }

  @Override
  public AuthRepository get() {
    // Injection runs after construction, so the fields are null until this call returns.
    return MembersInjectors.injectMembers(authRepositoryMembersInjector, new AuthRepository());
  }

  public static Factory<AuthRepository> create(
      MembersInjector<AuthRepository> authRepositoryMembersInjector) {
    return new AuthRepository_Factory(authRepositoryMembersInjector);
  }
}
