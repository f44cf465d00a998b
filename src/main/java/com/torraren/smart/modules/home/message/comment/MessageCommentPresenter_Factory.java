/*
 * Dagger factory that builds the presenter. It takes the view from rootViewProvider, passes it to
 * the constructor, and then hands the new object to the members injector to fill its @Inject
 * fields. Because those fields are set only after construction, the presenter's constructor cannot
 * rely on them.
 */
package com.torraren.smart.modules.home.message.comment;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageCommentPresenter_Factory implements Factory<MessageCommentPresenter> {
  private final MembersInjector<MessageCommentPresenter> messageCommentPresenterMembersInjector;

  private final Provider<MessageCommentContract.View> rootViewProvider;

  public MessageCommentPresenter_Factory(
      MembersInjector<MessageCommentPresenter> messageCommentPresenterMembersInjector,
      Provider<MessageCommentContract.View> rootViewProvider) {
    this.messageCommentPresenterMembersInjector = messageCommentPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MessageCommentPresenter get() {
    // injectMembers fills the fields of the newly built presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        messageCommentPresenterMembersInjector,
        new MessageCommentPresenter(rootViewProvider.get()));
  }

  public static Factory<MessageCommentPresenter> create(
      MembersInjector<MessageCommentPresenter> messageCommentPresenterMembersInjector,
      Provider<MessageCommentContract.View> rootViewProvider) {
    return new MessageCommentPresenter_Factory(
        messageCommentPresenterMembersInjector, rootViewProvider);
  }
}
