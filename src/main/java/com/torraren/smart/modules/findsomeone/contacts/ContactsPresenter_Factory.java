/*
 * Creates ContactsPresenter instances on demand. Each get() takes a view from the view provider
 * and passes it to the constructor. It then runs the members injector on the new object, so field
 * injection happens only after construction.
 */
package com.torraren.smart.modules.findsomeone.contacts;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsPresenter_Factory implements Factory<ContactsPresenter> {
  private final MembersInjector<ContactsPresenter> contactsPresenterMembersInjector;

  private final Provider<ContactsContract.View> rootViewProvider;

  public ContactsPresenter_Factory(
      MembersInjector<ContactsPresenter> contactsPresenterMembersInjector,
      Provider<ContactsContract.View> rootViewProvider) {
    this.contactsPresenterMembersInjector = contactsPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ContactsPresenter get() {
    // Order matters: the constructor receives only the view, so inherited and own injected fields
    // such as the repositories are still unset while it runs. No instance is kept, so every call
    // yields a new presenter.
    return MembersInjectors.injectMembers(contactsPresenterMembersInjector, new ContactsPresenter(rootViewProvider.get()));
  }

  public static Factory<ContactsPresenter> create(
      MembersInjector<ContactsPresenter> contactsPresenterMembersInjector,
      Provider<ContactsContract.View> rootViewProvider) {
    return new ContactsPresenter_Factory(contactsPresenterMembersInjector, rootViewProvider);
  }
}
