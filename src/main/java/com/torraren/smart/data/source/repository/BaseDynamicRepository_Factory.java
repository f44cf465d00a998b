package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseDynamicRepository_Factory implements Factory<BaseDynamicRepository> {
  private final MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private final Provider<ServiceManager> mServiceProvider;

  public BaseDynamicRepository_Factory(
      MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector,
      Provider<ServiceManager> mServiceProvider) {
    this.baseDynamicRepositoryMembersInjector = baseDynamicRepositoryMembersInjector;
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public BaseDynamicRepository get() {
    // The constructor receives a ServiceManager from the provider, and field injection runs on the
    // result afterwards. Any @Inject field of BaseDynamicRepository is therefore still null while
    // its constructor runs.
    return MembersInjectors.injectMembers(
        baseDynamicRepositoryMembersInjector,
        new BaseDynamicRepository(mServiceProvider.get()));
  }

  public static Factory<BaseDynamicRepository> create(
      MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector,
      Provider<ServiceManager> mServiceProvider) {
    return new BaseDynamicRepository_Factory(baseDynamicRepositoryMembersInjector, mServiceProvider);
  }
}
