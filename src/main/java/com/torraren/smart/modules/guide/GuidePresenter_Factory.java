/*
 * Creates GuidePresenter instances for the component. Each get() constructs a new presenter with
 * the view from rootViewProvider, then applies the members injector so that the repository and
 * data-access fields are filled after the constructor has run.
 */
package com.torraren.smart.modules.guide;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class GuidePresenter_Factory implements Factory<GuidePresenter> {
  private final MembersInjector<GuidePresenter> guidePresenterMembersInjector;

  private final Provider<GuideContract.View> rootViewProvider;

  public GuidePresenter_Factory(
      MembersInjector<GuidePresenter> guidePresenterMembersInjector,
      Provider<GuideContract.View> rootViewProvider) {
    this.guidePresenterMembersInjector = guidePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public GuidePresenter get() {
    // Constructor injection comes first and member injection second, so the constructor can use
    // the view but none of the injected fields. With two get() calls, the result is two separate
    // presenters that share the same view object.
    return MembersInjectors.injectMembers(
        guidePresenterMembersInjector, new GuidePresenter(rootViewProvider.get()));
  }

  public static Factory<GuidePresenter> create(
      MembersInjector<GuidePresenter> guidePresenterMembersInjector,
      Provider<GuideContract.View> rootViewProvider) {
    return new GuidePresenter_Factory(guidePresenterMembersInjector, rootViewProvider);
  }
}
