/*
 * Wraps ContactsPresenterModule.provideView() as a Dagger Factory, so the component can hand out
 * the contacts view through Provider.get() whenever a dependent object is built.
 */
package com.torraren.smart.modules.findsomeone.contacts;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactsPresenterModule_ProvideViewFactory implements Factory<ContactsContract.View> {
  private final ContactsPresenterModule module;

  public ContactsPresenterModule_ProvideViewFactory(ContactsPresenterModule module) {
    this.module = module;
  }

  @Override
  public ContactsContract.View get() {
    // No caching: each get() calls the module again. A null view fails here with
    // NullPointerException instead of reaching the presenter.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContactsContract.View> create(ContactsPresenterModule module) {
    return new ContactsPresenterModule_ProvideViewFactory(module);
  }

  /** Proxies {@link ContactsPresenterModule#provideView()}. */
  public static ContactsContract.View proxyProvideView(ContactsPresenterModule instance) {
    // Unlike get(), this returns the module's value as is, with no null check.
    return instance.provideView();
  }
}
