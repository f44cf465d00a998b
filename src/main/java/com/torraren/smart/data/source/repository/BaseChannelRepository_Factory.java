/*
 * Builds BaseChannelRepository in two steps: it passes the ServiceManager from its provider to the
 * constructor, then runs the members injector on the result. get repeats both steps and returns a
 * new repository on each call.
 */
package com.torraren.smart.data.source.repository;

import com.torraren.smart.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BaseChannelRepository_Factory implements Factory<BaseChannelRepository> {
  private final MembersInjector<BaseChannelRepository> baseChannelRepositoryMembersInjector;

  private final Provider<ServiceManager> mServiceProvider;

  public BaseChannelRepository_Factory(
      MembersInjector<BaseChannelRepository> baseChannelRepositoryMembersInjector,
      Provider<ServiceManager> mServiceProvider) {
    this.baseChannelRepositoryMembersInjector = baseChannelRepositoryMembersInjector;
    this.mServiceProvider = mServiceProvider;
  }

  @Override
  public BaseChannelRepository get() {
    // Constructor injection happens first, so the ServiceManager is available inside the
    // constructor, while whatever the members injector sets is not yet set while the constructor
    // runs.
    return MembersInjectors.injectMembers(
        baseChannelRepositoryMembersInjector,
        new BaseChannelRepository(mServiceProvider.get()));
  }

  public static Factory<BaseChannelRepository> create(
      MembersInjector<BaseChannelRepository> baseChannelRepositoryMembersInjector,
      Provider<ServiceManager> mServiceProvider) {
    return new BaseChannelRepository_Factory(baseChannelRepositoryMembersInjector, mServiceProvider);
  }
}
