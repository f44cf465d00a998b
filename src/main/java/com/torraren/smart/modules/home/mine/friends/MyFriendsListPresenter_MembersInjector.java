/*
 * Fills the fields of a friends-list presenter from seven Dagger Providers. injectMembers sets the
 * base-presenter context, calls the base setup-listeners hook, sets four fields of the app base
 * presenter through that class's injector helpers, and finally assigns the friends and user-info
 * repositories declared on this presenter. The two static helpers set those last two fields alone.
 */
package com.torraren.smart.modules.home.mine.friends;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.BaseFriendsRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyFriendsListPresenter_MembersInjector implements MembersInjector<MyFriendsListPresenter> {
    /**
     * Providers are held instead of values, so each injection asks them again and their scopes
     * decide whether presenters share instances.
     */
    private final Provider<Application> mContextProvider;
    private final Provider<AuthRepository> mAuthRepositoryProvider;
    private final Provider<SystemRepository> mSystemRepositoryProvider;
    private final Provider<CommentRepository> mCommentRepositoryProvider;
    private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;
    private final Provider<BaseFriendsRepository> mBaseFriendsRepositoryProvider;
    private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

    /**
     * The constructor only stores providers; nothing is resolved until injectMembers runs.
     */
    public MyFriendsListPresenter_MembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, Provider<BaseFriendsRepository> mBaseFriendsRepositoryProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        this.mContextProvider = mContextProvider;
        this.mAuthRepositoryProvider = mAuthRepositoryProvider;
        this.mSystemRepositoryProvider = mSystemRepositoryProvider;
        this.mCommentRepositoryProvider = mCommentRepositoryProvider;
        this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.mBaseFriendsRepositoryProvider = mBaseFriendsRepositoryProvider;
        this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    }

    public static MembersInjector<MyFriendsListPresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, Provider<BaseFriendsRepository> mBaseFriendsRepositoryProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        return new MyFriendsListPresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mSystemRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mBaseFriendsRepositoryProvider, mUserInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(MyFriendsListPresenter instance) {
        // The null check comes before any provider is touched, so a null instance fails without
        // resolving a dependency.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
            // The setup-listeners hook runs after the context is set and before any repository
            // assignment below, so moving this line would change which fields are already filled
            // when it runs.
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
            AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
            AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
            AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
            // Fields declared on this presenter are assigned directly, after all base fields.
            instance.mBaseFriendsRepository = mBaseFriendsRepositoryProvider.get();
            instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
        }
    }

    /**
     * These helpers assign one field each and skip the null check that injectMembers performs.
     */
    public static void injectMBaseFriendsRepository(MyFriendsListPresenter instance, Provider<BaseFriendsRepository> mBaseFriendsRepositoryProvider) {
        instance.mBaseFriendsRepository = mBaseFriendsRepositoryProvider.get();
    }

    public static void injectMUserInfoRepository(MyFriendsListPresenter instance, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }
}
