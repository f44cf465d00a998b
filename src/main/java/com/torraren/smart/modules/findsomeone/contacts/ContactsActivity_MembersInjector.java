/*
 * Gives a ContactsActivity its ContactsPresenter by handing the stored provider to the
 * BaseActivity helper, building either through create or the constructor, and rejecting a null
 * activity with NullPointerException before injecting.
 */
package com.torraren.smart.modules.findsomeone.contacts;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactsActivity_MembersInjector
    implements MembersInjector<ContactsActivity> {
  private final Provider<ContactsPresenter> mPresenterProvider;

  /**
   * One provider serves every activity this injector is applied to.
   */
  public ContactsActivity_MembersInjector(Provider<ContactsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ContactsActivity> create(
      Provider<ContactsPresenter> mPresenterProvider) {
    return new ContactsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ContactsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
