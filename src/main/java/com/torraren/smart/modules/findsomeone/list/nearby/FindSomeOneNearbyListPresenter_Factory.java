/*
 * Builds a presenter in two steps. get() constructs it with the view and UserInfoRepository taken
 * from their providers. It then runs the new object through the members injector so its inherited
 * fields are set before it is returned.
 */
package com.torraren.smart.modules.findsomeone.list.nearby;

import com.torraren.smart.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindSomeOneNearbyListPresenter_Factory implements Factory<FindSomeOneNearbyListPresenter> {
  /**
   * Sets the fields that the presenter inherits, after construction.
   */
  private final MembersInjector<FindSomeOneNearbyListPresenter> findSomeOneNearbyListPresenterMembersInjector;
  private final Provider<FindSomeOneNearbyListContract.View> rootViewProvider;
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public FindSomeOneNearbyListPresenter_Factory(
      MembersInjector<FindSomeOneNearbyListPresenter> findSomeOneNearbyListPresenterMembersInjector,
      Provider<FindSomeOneNearbyListContract.View> rootViewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {  
    this.findSomeOneNearbyListPresenterMembersInjector = findSomeOneNearbyListPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public FindSomeOneNearbyListPresenter get() {  
    // Constructor arguments are resolved before member injection. Inside the presenter's
    // constructor, injected fields such as the context and repositories are therefore still unset
    // and must not be used.
    return MembersInjectors.injectMembers(findSomeOneNearbyListPresenterMembersInjector, new FindSomeOneNearbyListPresenter(rootViewProvider.get(), userInfoRepositoryProvider.get()));
  }

  public static Factory<FindSomeOneNearbyListPresenter> create(
      MembersInjector<FindSomeOneNearbyListPresenter> findSomeOneNearbyListPresenterMembersInjector,
      Provider<FindSomeOneNearbyListContract.View> rootViewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {  
    return new FindSomeOneNearbyListPresenter_Factory(findSomeOneNearbyListPresenterMembersInjector, rootViewProvider, userInfoRepositoryProvider);
  }
}
