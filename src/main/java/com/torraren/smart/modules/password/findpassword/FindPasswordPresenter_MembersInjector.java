/*
 * Fills the injectable fields of a FindPasswordPresenter: the BasePresenter injector sets the
 * base-class fields, then the service manager is taken from its provider.
 * FindPasswordPresenter_Factory passes each presenter it builds through this injector.
 */
package com.torraren.smart.modules.password.findpassword;

import android.app.Application;

import com.torraren.smart.data.source.remote.ServiceManager;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordPresenter_MembersInjector
    implements MembersInjector<FindPasswordPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  public FindPasswordPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    this.mContextProvider = mContextProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
  }

  public static MembersInjector<FindPasswordPresenter> create(
      Provider<Application> mContextProvider,
      Provider<ServiceManager> mServiceManagerProvider) {
    return new FindPasswordPresenter_MembersInjector(mContextProvider, mServiceManagerProvider);
  }

  @Override
  public void injectMembers(FindPasswordPresenter instance) {
    // A null presenter is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class steps run first: the context is injected, then injectSetupListeners runs, and
    // only after that is the subclass field set.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    instance.mServiceManager = mServiceManagerProvider.get();
  }

  /**
   * Sets only the service manager and skips the base-class steps, using whatever value the given
   * provider supplies.
   */
  public static void injectMServiceManager(
      FindPasswordPresenter instance, Provider<ServiceManager> mServiceManagerProvider) {
    instance.mServiceManager = mServiceManagerProvider.get();
  }
}
