/*
 * Builds a friends-list presenter for Dagger: get constructs it with the view from the view
 * provider, then runs the members injector on the new object before returning it. Injected fields
 * are therefore set only after the constructor has finished, and the constructor cannot rely on
 * them.
 */
package com.torraren.smart.modules.home.mine.friends;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyFriendsListPresenter_Factory implements Factory<MyFriendsListPresenter> {
    private final MembersInjector<MyFriendsListPresenter> myFriendsListPresenterMembersInjector;
    private final Provider<MyFriendsListContract.View> rootViewProvider;

    public MyFriendsListPresenter_Factory(MembersInjector<MyFriendsListPresenter> myFriendsListPresenterMembersInjector, Provider<MyFriendsListContract.View> rootViewProvider) {
        this.myFriendsListPresenterMembersInjector = myFriendsListPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public MyFriendsListPresenter get() {
        // Each get call yields a new presenter; nothing is cached here.
        return MembersInjectors.injectMembers(myFriendsListPresenterMembersInjector, new MyFriendsListPresenter(rootViewProvider.get()));
    }

    public static Factory<MyFriendsListPresenter> create(MembersInjector<MyFriendsListPresenter> myFriendsListPresenterMembersInjector, Provider<MyFriendsListContract.View> rootViewProvider) {
        return new MyFriendsListPresenter_Factory(myFriendsListPresenterMembersInjector, rootViewProvider);
    }
}
