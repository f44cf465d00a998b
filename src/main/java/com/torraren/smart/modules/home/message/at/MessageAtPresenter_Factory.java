/*
 * Creates a new MessageAtPresenter on every get. It reads the view from rootViewProvider, passes
 * it to the constructor, then runs the members injector on the new instance, so its injected
 * fields are set before it is returned. create only stores both arguments.
 */
package com.torraren.smart.modules.home.message.at;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageAtPresenter_Factory implements Factory<MessageAtPresenter> {
  private final MembersInjector<MessageAtPresenter> messageAtPresenterMembersInjector;

  private final Provider<MessageAtContract.View> rootViewProvider;

  public MessageAtPresenter_Factory(
      MembersInjector<MessageAtPresenter> messageAtPresenterMembersInjector,
      Provider<MessageAtContract.View> rootViewProvider) {
    this.messageAtPresenterMembersInjector = messageAtPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MessageAtPresenter get() {
    // Injection runs after construction, so the presenter's constructor cannot yet use any
    // injected repository; those fields are only set once this call returns.
    return MembersInjectors.injectMembers(
        messageAtPresenterMembersInjector, new MessageAtPresenter(rootViewProvider.get()));
  }

  public static Factory<MessageAtPresenter> create(
      MembersInjector<MessageAtPresenter> messageAtPresenterMembersInjector,
      Provider<MessageAtContract.View> rootViewProvider) {
    return new MessageAtPresenter_Factory(messageAtPresenterMembersInjector, rootViewProvider);
  }
}
