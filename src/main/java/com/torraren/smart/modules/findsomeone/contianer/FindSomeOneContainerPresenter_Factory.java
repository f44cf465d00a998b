/*
 * Makes a new FindSomeOneContainerPresenter on each get by building it with the supplied view and
 * then running member injection on it before returning it.
 */
package com.torraren.smart.modules.findsomeone.contianer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FindSomeOneContainerPresenter_Factory
    implements Factory<FindSomeOneContainerPresenter> {
  private final MembersInjector<FindSomeOneContainerPresenter>
      findSomeOneContainerPresenterMembersInjector;

  /**
   * Gives the constructor argument. In the component it comes from the module's providesView.
   */
  private final Provider<FindSomeOneContainerContract.View> rootViewProvider;

  public FindSomeOneContainerPresenter_Factory(
      MembersInjector<FindSomeOneContainerPresenter> findSomeOneContainerPresenterMembersInjector,
      Provider<FindSomeOneContainerContract.View> rootViewProvider) {
    this.findSomeOneContainerPresenterMembersInjector =
        findSomeOneContainerPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FindSomeOneContainerPresenter get() {
    // The constructor runs first and injection second, so injected fields are unset while the
    // constructor runs. The presenter is returned only after both steps.
    return MembersInjectors.injectMembers(
        findSomeOneContainerPresenterMembersInjector,
        new FindSomeOneContainerPresenter(rootViewProvider.get()));
  }

  /**
   * Keeps the two arguments for later; nothing is built until get is called.
   */
  public static Factory<FindSomeOneContainerPresenter> create(
      MembersInjector<FindSomeOneContainerPresenter> findSomeOneContainerPresenterMembersInjector,
      Provider<FindSomeOneContainerContract.View> rootViewProvider) {
    return new FindSomeOneContainerPresenter_Factory(
        findSomeOneContainerPresenterMembersInjector, rootViewProvider);
  }
}
