/*
 * Fills the injectable fields of a FindSomeOneContainerPresenter from two providers, one for the
 * application and one for a UserInfoRepository. injectMembers runs the base presenter's steps
 * first and then assigns the repository. The static helper sets only the repository field.
 */
package com.torraren.smart.modules.findsomeone.contianer;

import android.app.Application;

import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FindSomeOneContainerPresenter_MembersInjector implements MembersInjector<FindSomeOneContainerPresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  public FindSomeOneContainerPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<FindSomeOneContainerPresenter> create(
      Provider<Application> mContextProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new FindSomeOneContainerPresenter_MembersInjector(mContextProvider, mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(FindSomeOneContainerPresenter instance) {
    // A null instance fails here with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The two base presenter steps run first, in this order, and only after them is
    // mUserInfoRepository filled from its provider.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  // Sets only mUserInfoRepository, so the base presenter steps are not run and the context
  // provider plays no part.
  public static void injectMUserInfoRepository(FindSomeOneContainerPresenter instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
