/*
 * Fills in the fields of a presenter that already exists. The base presenter's context is set
 * first, then its listener setup runs, and the share policy comes last.
 */
package com.torraren.smart.modules.device.feeder.video;

import android.app.Application;

import com.zhiyicx.baseproject.share.SharePolicy;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeederVideoPresenter_MembersInjector
    implements MembersInjector<FeederVideoPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<SharePolicy> mSharePolicyProvider;

  public FeederVideoPresenter_MembersInjector(
      Provider<Application> mContextProvider, Provider<SharePolicy> mSharePolicyProvider) {
    this.mContextProvider = mContextProvider;
    this.mSharePolicyProvider = mSharePolicyProvider;
  }

  public static MembersInjector<FeederVideoPresenter> create(
      Provider<Application> mContextProvider, Provider<SharePolicy> mSharePolicyProvider) {
    return new FeederVideoPresenter_MembersInjector(mContextProvider, mSharePolicyProvider);
  }

  /**
   * A null instance fails at once with a NullPointerException rather than partway through
   * injection.
   */
  @Override
  public void injectMembers(FeederVideoPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class members go in before the subclass field, keeping the order of the class
    // hierarchy.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    instance.mSharePolicy = mSharePolicyProvider.get();
  }
}
