/*
 * Injects the presenter into a FeederVideoActivity by handing the presenter provider to the base
 * activity's injector. With the cached provider from DaggerFeederVideoComponent, the activity gets
 * that component's single presenter.
 */
package com.torraren.smart.modules.device.feeder.video;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeederVideoActivity_MembersInjector
    implements MembersInjector<FeederVideoActivity> {
  private final Provider<FeederVideoPresenter> mPresenterProvider;

  public FeederVideoActivity_MembersInjector(Provider<FeederVideoPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeederVideoActivity> create(
      Provider<FeederVideoPresenter> mPresenterProvider) {
    return new FeederVideoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeederVideoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a presenter, is passed on, so the base injector decides when get()
    // is called.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
