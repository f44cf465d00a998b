/*
 * Injector that sets a FeederSetActivity's presenter field by passing the presenter provider to
 * the shared base activity injector.
 */
package com.torraren.smart.modules.device.feeder.set;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeederSetActivity_MembersInjector
    implements MembersInjector<FeederSetActivity> {
  /**
   * Supplied by the component; in DaggerFeederSetComponent it is the DoubleCheck-cached provider,
   * so repeated injections share one presenter.
   */
  private final Provider<FeederSetPresenter> mPresenterProvider;

  public FeederSetActivity_MembersInjector(Provider<FeederSetPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeederSetActivity> create(
      Provider<FeederSetPresenter> mPresenterProvider) {
    return new FeederSetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeederSetActivity instance) {
    // Rejects a null target before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
