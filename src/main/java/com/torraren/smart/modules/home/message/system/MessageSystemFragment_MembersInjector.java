/*
 * Sets the fragment's mSystemPresenter field. injectMembers throws NullPointerException for a null
 * fragment, and otherwise pulls a value from the provider.
 */
package com.torraren.smart.modules.home.message.system;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessageSystemFragment_MembersInjector
    implements MembersInjector<MessageSystemFragment> {
  @SuppressWarnings("NullableProblems")
  private final Provider<MessageSystemPresenter> mSystemPresenterProvider;

  public MessageSystemFragment_MembersInjector(
      Provider<MessageSystemPresenter> mSystemPresenterProvider) {
    this.mSystemPresenterProvider = mSystemPresenterProvider;
  }

  public static MembersInjector<MessageSystemFragment> create(
      Provider<MessageSystemPresenter> mSystemPresenterProvider) {
    return new MessageSystemFragment_MembersInjector(mSystemPresenterProvider);
  }

  @Override
  public void injectMembers(MessageSystemFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls the provider's get again rather than reusing an earlier value.
    instance.mSystemPresenter = mSystemPresenterProvider.get();
  }

  // This static form sets the same field without the null check, so a null instance fails on the
  // field write.
  public static void injectMSystemPresenter(
      MessageSystemFragment instance,
      Provider<MessageSystemPresenter> mSystemPresenterProvider) {
    instance.mSystemPresenter = mSystemPresenterProvider.get();
  }
}
