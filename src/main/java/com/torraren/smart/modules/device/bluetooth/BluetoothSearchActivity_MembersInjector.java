/*
 * Sets a BluetoothSearchActivity's presenter by passing the instance and the presenter Provider to
 * BaseActivity_MembersInjector.injectMPresenter. create is a static factory for the same injector.
 */
package com.torraren.smart.modules.device.bluetooth;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothSearchActivity_MembersInjector implements MembersInjector<BluetoothSearchActivity> {
  private final Provider<BluetoothSearchPresenter> mPresenterProvider;

  public BluetoothSearchActivity_MembersInjector(Provider<BluetoothSearchPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BluetoothSearchActivity> create(Provider<BluetoothSearchPresenter> mPresenterProvider) {
    return new BluetoothSearchActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BluetoothSearchActivity instance) {
    // A null activity is rejected with a NullPointerException before any injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
