/*
 * Builds a MessageConversationPresenter in two steps. It first calls the constructor with the view
 * from rootViewProvider, then fills the injectable fields through the members injector.
 */
package com.torraren.smart.modules.home.message.messagelist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageConversationPresenter_Factory implements Factory<MessageConversationPresenter> {
  private final MembersInjector<MessageConversationPresenter> messageConversationPresenterMembersInjector;
  private final Provider<MessageConversationContract.View> rootViewProvider;

  public MessageConversationPresenter_Factory(
      MembersInjector<MessageConversationPresenter> messageConversationPresenterMembersInjector, 
      Provider<MessageConversationContract.View> rootViewProvider) {  
    this.messageConversationPresenterMembersInjector = messageConversationPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MessageConversationPresenter get() {  
    // Each get produces a new presenter, and the provider is queried again. The instance is
    // returned only after injectMembers has filled its fields, so callers never see one with null
    // repositories.
    return MembersInjectors.injectMembers(
        messageConversationPresenterMembersInjector, new MessageConversationPresenter(rootViewProvider.get()));
  }

  /**
   * A static wrapper around the constructor; the argument order is the same.
   */
  public static Factory<MessageConversationPresenter> create(
      MembersInjector<MessageConversationPresenter> messageConversationPresenterMembersInjector, 
      Provider<MessageConversationContract.View> rootViewProvider) {  
    return new MessageConversationPresenter_Factory(messageConversationPresenterMembersInjector, rootViewProvider);
  }
}
