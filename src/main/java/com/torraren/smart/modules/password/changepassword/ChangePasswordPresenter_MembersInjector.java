/*
 * Fills a presenter's fields after construction: the base presenter's context from the Application
 * provider, its listener setup, then the ServiceManager field declared in ChangePasswordPresenter.
 */
package com.torraren.smart.modules.password.changepassword;

import android.app.Application;

import com.torraren.smart.data.source.remote.ServiceManager;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordPresenter_MembersInjector
    implements MembersInjector<ChangePasswordPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  public ChangePasswordPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
  }

  public static MembersInjector<ChangePasswordPresenter> create(
      Provider<Application> mContextProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    return new ChangePasswordPresenter_MembersInjector(mContextProvider, mServiceManagerProvider);
  }

  @Override
  public void injectMembers(ChangePasswordPresenter instance) {
    // A null presenter fails fast before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The context is assigned before injectSetupListeners is called; the service manager is
    // fetched from its provider on each injection.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    instance.mServiceManager = mServiceManagerProvider.get();
  }

  /**
   * Sets only the service manager field, leaving the base presenter's members untouched.
   */
  public static void injectMServiceManager(
      ChangePasswordPresenter instance, Provider<ServiceManager> mServiceManagerProvider) {
    instance.mServiceManager = mServiceManagerProvider.get();
  }
}
