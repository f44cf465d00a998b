/*
 * Builds a new presenter on every get(). Each one is constructed with the view from the view
 * provider, then passed to the members injector to fill its injected fields. So each presenter is
 * complete before the caller sees it.
 */
package com.torraren.smart.modules.home.message.like;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageLikePresenter_Factory implements Factory<MessageLikePresenter> {
  private final MembersInjector<MessageLikePresenter> messageLikePresenterMembersInjector;

  private final Provider<MessageLikeContract.View> rootViewProvider;

  public MessageLikePresenter_Factory(
      MembersInjector<MessageLikePresenter> messageLikePresenterMembersInjector,
      Provider<MessageLikeContract.View> rootViewProvider) {
    this.messageLikePresenterMembersInjector = messageLikePresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MessageLikePresenter get() {
    // Construction comes first because the injector needs an existing instance, and the result of
    // injectMembers is the same presenter.
    return MembersInjectors.injectMembers(
        messageLikePresenterMembersInjector, new MessageLikePresenter(rootViewProvider.get()));
  }

  public static Factory<MessageLikePresenter> create(
      MembersInjector<MessageLikePresenter> messageLikePresenterMembersInjector,
      Provider<MessageLikeContract.View> rootViewProvider) {
    return new MessageLikePresenter_Factory(messageLikePresenterMembersInjector, rootViewProvider);
  }
}
