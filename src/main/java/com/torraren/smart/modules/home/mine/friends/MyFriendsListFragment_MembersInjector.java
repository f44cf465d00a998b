/*
 * Fills the presenter field of a friends-list fragment from a Dagger Provider. The instance method
 * rejects a null fragment with a descriptive message before assigning, while the static helper
 * assigns the same field with no check, so a null fragment there fails with a plain
 * NullPointerException.
 */
package com.torraren.smart.modules.home.mine.friends;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFriendsListFragment_MembersInjector implements MembersInjector<MyFriendsListFragment> {
    private final Provider<MyFriendsListPresenter> mFriendsListPresenterProvider;

    public MyFriendsListFragment_MembersInjector(Provider<MyFriendsListPresenter> mFriendsListPresenterProvider) {
        this.mFriendsListPresenterProvider = mFriendsListPresenterProvider;
    }

    public static MembersInjector<MyFriendsListFragment> create(Provider<MyFriendsListPresenter> mFriendsListPresenterProvider) {
        return new MyFriendsListFragment_MembersInjector(mFriendsListPresenterProvider);
    }

    @Override
    public void injectMembers(MyFriendsListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // get() is called on every injection, so whether fragments share one presenter depends
            // on the provider's scope.
            instance.mFriendsListPresenter = mFriendsListPresenterProvider.get();
        }
    }

    public static void injectMFriendsListPresenter(MyFriendsListFragment instance, Provider<MyFriendsListPresenter> mFriendsListPresenterProvider) {
        instance.mFriendsListPresenter = mFriendsListPresenterProvider.get();
    }
}
