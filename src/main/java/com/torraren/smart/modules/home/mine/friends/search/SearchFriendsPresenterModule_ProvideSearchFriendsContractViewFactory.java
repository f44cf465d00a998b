/*
 * Supplies the screen's view by asking the module on every get() and turning a null result into a
 * NullPointerException with the given message; create() is the static entry the component uses.
 */
package com.torraren.smart.modules.home.mine.friends.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SearchFriendsPresenterModule_ProvideSearchFriendsContractViewFactory implements Factory<SearchFriendsContract.View> {
  private final SearchFriendsPresenterModule module;

  public SearchFriendsPresenterModule_ProvideSearchFriendsContractViewFactory(SearchFriendsPresenterModule module) {
    this.module = module;
  }

  /**
   * Does not cache, so each call reaches the module again; the component's DoubleCheck presenter
   * provider is what limits this to a single call.
   */
  @Override
  public SearchFriendsContract.View get() {
    return Preconditions.checkNotNull(module.provideSearchFriendsContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchFriendsContract.View> create(SearchFriendsPresenterModule module) {
    return new SearchFriendsPresenterModule_ProvideSearchFriendsContractViewFactory(module);
  }
}
