/*
 * Fills the fields SearchTopicPresenter inherits from its base presenters: the application
 * context, the auth, system and comment repositories, and the user info DAO, each handed on as its
 * provider. injectMembers works through the two base injectors in a fixed order: the context
 * first, then the setupListeners hook, then the repository and DAO fields.
 * SearchTopicPresenter_Factory calls it right after constructing each presenter.
 */
package com.torraren.smart.modules.topic.search;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchTopicPresenter_MembersInjector
        implements MembersInjector<SearchTopicPresenter> {
    /**
     * Each provider is stored as given and passed along unopened in injectMembers; the static
     * create method builds the same object as the constructor.
     */
    private final Provider<Application> mContextProvider;

    private final Provider<AuthRepository> mAuthRepositoryProvider;

    private final Provider<SystemRepository> mSystemRepositoryProvider;

    private final Provider<CommentRepository> mCommentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

    public SearchTopicPresenter_MembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository> mAuthRepositoryProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
        this.mContextProvider = mContextProvider;
        this.mAuthRepositoryProvider = mAuthRepositoryProvider;
        this.mSystemRepositoryProvider = mSystemRepositoryProvider;
        this.mCommentRepositoryProvider = mCommentRepositoryProvider;
        this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    }

    public static MembersInjector<SearchTopicPresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository> mAuthRepositoryProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
        return new SearchTopicPresenter_MembersInjector(
                mContextProvider,
                mAuthRepositoryProvider,
                mSystemRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider);
    }

    @Override
    public void injectMembers(SearchTopicPresenter instance) {
        // A null instance fails at once with this message, before any field helper is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
        // Runs after the context is injected and before the repositories and the DAO, so moving it
        // changes which fields are already set when it runs.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
        AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
        AppBasePresenter_MembersInjector.injectMCommentRepository(
                instance, mCommentRepositoryProvider);
        AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    }
}
