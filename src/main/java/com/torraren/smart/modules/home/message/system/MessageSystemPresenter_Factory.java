/*
 * Builds MessageSystemPresenter. get passes the view from rootViewProvider to the constructor and
 * then runs the members injector on the new instance before returning it. Injected fields are
 * therefore still unset while the constructor runs.
 */
package com.torraren.smart.modules.home.message.system;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageSystemPresenter_Factory implements Factory<MessageSystemPresenter> {
  private final MembersInjector<MessageSystemPresenter> messageSystemPresenterMembersInjector;

  @SuppressWarnings("NullableProblems")
  private final Provider<MessageSystemContract.View> rootViewProvider;

  public MessageSystemPresenter_Factory(
      MembersInjector<MessageSystemPresenter> messageSystemPresenterMembersInjector,
      Provider<MessageSystemContract.View> rootViewProvider) {
    this.messageSystemPresenterMembersInjector = messageSystemPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MessageSystemPresenter get() {
    // Each get builds a fresh presenter; this factory caches no instance.
    return MembersInjectors.injectMembers(
        messageSystemPresenterMembersInjector, new MessageSystemPresenter(rootViewProvider.get()));
  }

  // Static entry point taking the same two inputs as the constructor.
  public static Factory<MessageSystemPresenter> create(
      MembersInjector<MessageSystemPresenter> messageSystemPresenterMembersInjector,
      Provider<MessageSystemContract.View> rootViewProvider) {
    return new MessageSystemPresenter_Factory(
        messageSystemPresenterMembersInjector, rootViewProvider);
  }
}
