/*
 * Dagger factory that builds a new FeederPlanHistoryGreenDaoImpl on each get(). It takes the
 * Application from contextProvider, calls the @Inject constructor, then runs the members injector
 * on the new object before returning it. No instance is kept here, so two get() calls yield two
 * separate objects.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeederPlanHistoryGreenDaoImpl_Factory implements Factory<FeederPlanHistoryGreenDaoImpl> {
  private final MembersInjector<FeederPlanHistoryGreenDaoImpl>
      feederPlanHistoryGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public FeederPlanHistoryGreenDaoImpl_Factory(
      MembersInjector<FeederPlanHistoryGreenDaoImpl>
          feederPlanHistoryGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.feederPlanHistoryGreenDaoImplMembersInjector =
        feederPlanHistoryGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  /**
   * The constructor runs first and field injection second, so injected members are set on a fully
   * built object.
   */
  @Override
  public FeederPlanHistoryGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        feederPlanHistoryGreenDaoImplMembersInjector,
        new FeederPlanHistoryGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Only wraps the constructor, so callers can obtain the factory without naming its concrete
   * type.
   */
  public static Factory<FeederPlanHistoryGreenDaoImpl> create(
      MembersInjector<FeederPlanHistoryGreenDaoImpl>
          feederPlanHistoryGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new FeederPlanHistoryGreenDaoImpl_Factory(
        feederPlanHistoryGreenDaoImplMembersInjector,
        contextProvider);
  }
}
