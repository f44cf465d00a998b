/*
 * Creates a FeedBackPresenter on each get(). It builds the presenter with the view from
 * rootViewProvider and then runs the members injector on it.
 */
package com.torraren.smart.modules.feedback;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FeedBackPresenter_Factory implements Factory<FeedBackPresenter> {
  private final MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector;

  private final Provider<FeedBackContract.View> rootViewProvider;

  public FeedBackPresenter_Factory(
      MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
      Provider<FeedBackContract.View> rootViewProvider) {
    this.feedBackPresenterMembersInjector = feedBackPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public FeedBackPresenter get() {
    // Fields are injected only after the constructor returns. The inherited repositories and
    // context are therefore still unset inside the FeedBackPresenter constructor.
    return MembersInjectors.injectMembers(
        feedBackPresenterMembersInjector, new FeedBackPresenter(rootViewProvider.get()));
  }

  public static Factory<FeedBackPresenter> create(
      MembersInjector<FeedBackPresenter> feedBackPresenterMembersInjector,
      Provider<FeedBackContract.View> rootViewProvider) {
    return new FeedBackPresenter_Factory(feedBackPresenterMembersInjector, rootViewProvider);
  }
}
