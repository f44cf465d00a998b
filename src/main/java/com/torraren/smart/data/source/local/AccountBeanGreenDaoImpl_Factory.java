/*
 * Supplies Dagger with AccountBeanGreenDaoImpl objects. get() builds one from the Application
 * returned by contextProvider, then runs it through the members injector so its injected fields
 * are set before it is returned. create() is the static entry point that joins the two
 * dependencies into a factory.
 */
package com.torraren.smart.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountBeanGreenDaoImpl_Factory implements Factory<AccountBeanGreenDaoImpl> {
  private final MembersInjector<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public AccountBeanGreenDaoImpl_Factory(
      MembersInjector<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.accountBeanGreenDaoImplMembersInjector = accountBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountBeanGreenDaoImpl get() {
    // The object must exist before field injection can run, so construction comes first. This
    // factory holds no instance, so each get() call builds a new one.
    return MembersInjectors.injectMembers(
        accountBeanGreenDaoImplMembersInjector,
        new AccountBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<AccountBeanGreenDaoImpl> create(
      MembersInjector<AccountBeanGreenDaoImpl> accountBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new AccountBeanGreenDaoImpl_Factory(accountBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
