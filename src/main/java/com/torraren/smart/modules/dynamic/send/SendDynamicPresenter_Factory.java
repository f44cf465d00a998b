/*
 * Builds SendDynamicPresenter instances: each get() takes a view from the view provider, passes it
 * to the presenter constructor, then gives the new object to the members injector so its fields
 * are filled before it is returned.
 */
package com.torraren.smart.modules.dynamic.send;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SendDynamicPresenter_Factory implements Factory<SendDynamicPresenter> {
  private final MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector;
  private final Provider<SendDynamicContract.View> rootViewProvider;

  public SendDynamicPresenter_Factory(
      MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector,
      Provider<SendDynamicContract.View> rootViewProvider) {
    this.sendDynamicPresenterMembersInjector = sendDynamicPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SendDynamicPresenter get() {
    // Constructor injection runs first and field injection second, so the presenter's injected
    // fields are still unset while its constructor runs.
    return MembersInjectors.injectMembers(
        sendDynamicPresenterMembersInjector, new SendDynamicPresenter(rootViewProvider.get()));
  }

  public static Factory<SendDynamicPresenter> create(
      MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector,
      Provider<SendDynamicContract.View> rootViewProvider) {
    return new SendDynamicPresenter_Factory(sendDynamicPresenterMembersInjector, rootViewProvider);
  }
}
