/*
 * Creates a presenter by constructing it with the contract view from the provider, then running
 * the members injector on it before returning it.
 */
package com.torraren.smart.modules.home.mine.mycode;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyCodePresenter_Factory implements Factory<MyCodePresenter> {
  private final MembersInjector<MyCodePresenter> myCodePresenterMembersInjector;

  /**
   * Asked once for each get call, so the view each presenter receives depends on how this provider
   * is scoped.
   */
  private final Provider<MyCodeContract.View> rootViewProvider;

  public MyCodePresenter_Factory(
      MembersInjector<MyCodePresenter> myCodePresenterMembersInjector,
      Provider<MyCodeContract.View> rootViewProvider) {
    this.myCodePresenterMembersInjector = myCodePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MyCodePresenter get() {
    // Construction comes first because the view is a constructor argument. Field injection needs
    // an existing instance, so it runs second. Every call builds a fresh presenter.
    return MembersInjectors.injectMembers(
        myCodePresenterMembersInjector, new MyCodePresenter(rootViewProvider.get()));
  }

  public static Factory<MyCodePresenter> create(
      MembersInjector<MyCodePresenter> myCodePresenterMembersInjector,
      Provider<MyCodeContract.View> rootViewProvider) {
    return new MyCodePresenter_Factory(myCodePresenterMembersInjector, rootViewProvider);
  }
}
