/*
 * Sets the presenter on a HeadPortraitViewActivity. It passes the presenter provider it was
 * created with to BaseActivity_MembersInjector, which does the actual field assignment.
 */
package com.torraren.smart.modules.personal_center.portrait;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeadPortraitViewActivity_MembersInjector
    implements MembersInjector<HeadPortraitViewActivity> {
  private final Provider<HeadPortraitViewPresenter> mPresenterProvider;

  public HeadPortraitViewActivity_MembersInjector(
      Provider<HeadPortraitViewPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HeadPortraitViewActivity> create(
      Provider<HeadPortraitViewPresenter> mPresenterProvider) {
    return new HeadPortraitViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HeadPortraitViewActivity instance) {
    // A null activity fails here with a clear message instead of failing later inside the base
    // injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
