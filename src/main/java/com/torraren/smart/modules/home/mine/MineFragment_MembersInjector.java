/*
 * Fills MineFragment's injected presenter field from a Provider. Calling injectMembers requires a
 * non-null fragment. The static helper sets the same field without that null check.
 */
package com.torraren.smart.modules.home.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> mMinePresenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> mMinePresenterProvider) {
    this.mMinePresenterProvider = mMinePresenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> mMinePresenterProvider) {
    return new MineFragment_MembersInjector(mMinePresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Fails fast with a clear message instead of a NullPointerException during the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() on each injection, so the presenter's scope in the component decides whether the
    // instance is shared.
    instance.mMinePresenter = mMinePresenterProvider.get();
  }

  /**
   * Sets the same field as injectMembers but skips the null check on the fragment.
   */
  public static void injectMMinePresenter(MineFragment instance, Provider<MinePresenter> mMinePresenterProvider) {
    instance.mMinePresenter = mMinePresenterProvider.get();
  }
}
