/*
 * Dagger factory for SearchHistoryBeanGreenDaoImpl. get() passes the Application from
 * contextProvider to the constructor, then runs the members injector over the new object and
 * returns it. The factory holds only its two dependencies, so each call creates a separate
 * instance.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchHistoryBeanGreenDaoImpl_Factory
    implements Factory<SearchHistoryBeanGreenDaoImpl> {
  private final MembersInjector<SearchHistoryBeanGreenDaoImpl>
      searchHistoryBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public SearchHistoryBeanGreenDaoImpl_Factory(
      MembersInjector<SearchHistoryBeanGreenDaoImpl>
          searchHistoryBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.searchHistoryBeanGreenDaoImplMembersInjector =
        searchHistoryBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  /**
   * Member injection runs only after the constructor has finished, on the object just created.
   */
  @Override
  public SearchHistoryBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        searchHistoryBeanGreenDaoImplMembersInjector,
        new SearchHistoryBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static helper that forwards the injector and provider unchanged to the constructor.
   */
  public static Factory<SearchHistoryBeanGreenDaoImpl> create(
      MembersInjector<SearchHistoryBeanGreenDaoImpl>
          searchHistoryBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new SearchHistoryBeanGreenDaoImpl_Factory(
        searchHistoryBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
