/*
 * Dagger factory for HomePresenter: each get builds a new presenter from the root view provider,
 * then runs the members injector on it to fill its @Inject fields before returning it. Because of
 * this order the repository fields are still unset while the constructor runs.
 */
package com.torraren.smart.modules.home;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> homePresenterMembersInjector;
  private final Provider<HomeContract .View> rootViewProvider;

  public HomePresenter_Factory(MembersInjector<HomePresenter > homePresenterMembersInjector, Provider<HomeContract .View> rootViewProvider){
    this.homePresenterMembersInjector = homePresenterMembersInjector;

    this.rootViewProvider = rootViewProvider;

  }

  @Override
  public HomePresenter get(){
    return MembersInjectors.injectMembers(
        homePresenterMembersInjector, new HomePresenter(rootViewProvider.get() ) );
  }

  public static Factory<HomePresenter> create
      (MembersInjector<HomePresenter> homePresenterMembersInjector,
       Provider<HomeContract .View> rootViewProvider){
    return new HomePresenter_Factory(homePresenterMembersInjector, rootViewProvider);
  }
}
