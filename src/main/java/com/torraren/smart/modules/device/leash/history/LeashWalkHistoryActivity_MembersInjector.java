/*
 * Injects a LeashWalkHistoryActivity by passing its presenter provider to
 * BaseActivity_MembersInjector, which sets the activity's presenter field.
 */
package com.torraren.smart.modules.device.leash.history;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LeashWalkHistoryActivity_MembersInjector
    implements MembersInjector<LeashWalkHistoryActivity> {
  private final Provider<LeashWalkHistoryPresenter> mPresenterProvider;

  public LeashWalkHistoryActivity_MembersInjector(
      Provider<LeashWalkHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LeashWalkHistoryActivity> create(
      Provider<LeashWalkHistoryPresenter> mPresenterProvider) {
    return new LeashWalkHistoryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LeashWalkHistoryActivity instance) {
    // Rejects null before the provider is touched, so a null activity never causes a presenter to
    // be built.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
