/*
 * Assigns a GuidePresenter to a GuideActivity. The presenter provider given at construction is
 * passed to BaseActivity_MembersInjector.injectMPresenter, which sets the inherited presenter
 * field, so the activity itself declares nothing to inject.
 */
package com.torraren.smart.modules.guide;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuideActivity_MembersInjector implements MembersInjector<GuideActivity> {
  private final Provider<GuidePresenter> mPresenterProvider;

  public GuideActivity_MembersInjector(Provider<GuidePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GuideActivity> create(
      Provider<GuidePresenter> mPresenterProvider) {
    return new GuideActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GuideActivity instance) {
    // A null activity is rejected before any provider is touched, so no presenter is built for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
