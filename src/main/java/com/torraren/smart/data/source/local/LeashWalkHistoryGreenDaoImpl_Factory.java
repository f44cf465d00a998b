/*
 * Dagger factory for LeashWalkHistoryGreenDaoImpl. Each get() reads the Application from
 * contextProvider, constructs a new object, applies the members injector to it and returns it.
 * Nothing is cached, so every call gives a distinct instance.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LeashWalkHistoryGreenDaoImpl_Factory
    implements Factory<LeashWalkHistoryGreenDaoImpl> {
  private final MembersInjector<LeashWalkHistoryGreenDaoImpl>
      leashWalkHistoryGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public LeashWalkHistoryGreenDaoImpl_Factory(
      MembersInjector<LeashWalkHistoryGreenDaoImpl>
          leashWalkHistoryGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.leashWalkHistoryGreenDaoImplMembersInjector =
        leashWalkHistoryGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  /**
   * Construction must come before injectMembers, because the injector works on an existing object.
   */
  @Override
  public LeashWalkHistoryGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        leashWalkHistoryGreenDaoImplMembersInjector,
        new LeashWalkHistoryGreenDaoImpl(contextProvider.get()));
  }

  /**
   * A static shortcut that just forwards both dependencies to the constructor.
   */
  public static Factory<LeashWalkHistoryGreenDaoImpl> create(
      MembersInjector<LeashWalkHistoryGreenDaoImpl>
          leashWalkHistoryGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new LeashWalkHistoryGreenDaoImpl_Factory(
        leashWalkHistoryGreenDaoImplMembersInjector, contextProvider);
  }
}
