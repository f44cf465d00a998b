/*
 * Sets the presenter on a FeederPlanActivity. injectMembers rejects a null activity with
 * NullPointerException and otherwise hands the stored provider to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.torraren.smart.modules.device.feeder.plan;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("rawtypes")
public final class FeederPlanActivity_MembersInjector
    implements MembersInjector<FeederPlanActivity> {
  /**
   * In DaggerFeederPlanComponent this is the DoubleCheck presenter provider, so every injection
   * through one component shares a presenter.
   */
  private final Provider<FeederPlanPresenter> mPresenterProvider;

  public FeederPlanActivity_MembersInjector(Provider<FeederPlanPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeederPlanActivity> create(
      Provider<FeederPlanPresenter> mPresenterProvider) {
    return new FeederPlanActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeederPlanActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
