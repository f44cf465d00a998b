/*
 * Fills a search-topic activity's presenter member. injectMembers rejects a null activity, then
 * passes the presenter provider itself to the base activity injector.
 */
package com.torraren.smart.modules.topic.search;

import com.zhiyicx.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTopicActivity_MembersInjector
    implements MembersInjector<SearchTopicActivity> {
  private final Provider<SearchTopicPresenter> mPresenterProvider;

  public SearchTopicActivity_MembersInjector(Provider<SearchTopicPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchTopicActivity> create(
      Provider<SearchTopicPresenter> mPresenterProvider) {
    return new SearchTopicActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchTopicActivity instance) {
    // Guarded here so a null activity fails with a clear message before the base injector is
    // reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider);
  }
}
