/*
 * Supplies a HomepagePresenter with its dependencies through Dagger: it keeps one Provider per
 * dependency, and injectMembers takes a value from each and assigns it. Base-presenter members are
 * set first, then AppBasePresenter's, then the presenter's own UserInfoRepository. A component
 * obtains the injector through create, and the static injectMUserInfoRepository sets only the one
 * field declared here.
 */
package com.torraren.smart.modules.homepage;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomepagePresenter_MembersInjector implements MembersInjector<HomepagePresenter> {

    /**
     * The providers are stored rather than their values, so a value is fetched only when
     * injectMembers runs, and each injection gets whatever the provider returns at that moment.
     */
    private final Provider<Application> mContextProvider;
    private final Provider<AuthRepository> mAuthRepositoryProvider;
    private final Provider<SystemRepository> mSystemRepositoryProvider;
    private final Provider<CommentRepository> mCommentRepositoryProvider;
    private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;
    private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

    public HomepagePresenter_MembersInjector(Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        this.mContextProvider = mContextProvider;
        this.mAuthRepositoryProvider = mAuthRepositoryProvider;
        this.mSystemRepositoryProvider = mSystemRepositoryProvider;
        this.mCommentRepositoryProvider = mCommentRepositoryProvider;
        this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    }

    public static MembersInjector<HomepagePresenter> create(Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        return new HomepagePresenter_MembersInjector(mContextProvider, mAuthRepositoryProvider, mSystemRepositoryProvider, mCommentRepositoryProvider, mUserInfoBeanGreenDaoProvider, mUserInfoRepositoryProvider);
    }


    @Override
    public void injectMembers(HomepagePresenter instance) {
        // A null target fails fast with a NullPointerException before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Inherited members are filled from the top of the hierarchy down: the context first,
            // then the step named injectSetupListeners, which takes no provider, then the three
            // AppBasePresenter repositories and the user-info DAO.
            BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
            AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
            AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
            AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
            // The presenter's own field is assigned last, directly, from a new get() call on its
            // provider.
            instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
        }
    }

    /**
     * Static form of the assignment in injectMembers, for callers that need only this one field
     * set; unlike injectMembers it has no null check, so a null instance fails on the field
     * access.
     */
    public static void injectMUserInfoRepository(HomepagePresenter instance, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }
}
