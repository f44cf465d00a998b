/*
 * Fills a ReportPresenter's injected fields from seven providers: the context, the four repository
 * or DAO fields handled by AppBasePresenter_MembersInjector, and two further repositories. The
 * providers are stored at construction and read only when injectMembers runs, so each injection
 * calls get on every provider again. The base-class fields are set through the base classes'
 * injectors, and the two remaining fields are assigned directly.
 */
package com.torraren.smart.modules.report;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.ReportRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportPresenter_MembersInjector implements MembersInjector<ReportPresenter> {
    private final Provider<Application> mContextProvider;
    private final Provider<AuthRepository> mAuthRepositoryProvider;
    private final Provider<SystemRepository> mSystemRepositoryProvider;
    private final Provider<CommentRepository> mCommentRepositoryProvider;
    private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;
    private final Provider<ReportRepository> mReportRepositoryProvider;
    private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

    /**
     * Stores the providers without calling them; nothing is resolved until injectMembers runs.
     */
    public ReportPresenter_MembersInjector(Provider<Application> mContextProvider,
            Provider<AuthRepository> mAuthRepositoryProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
            Provider<ReportRepository> mReportRepositoryProvider,
            Provider<UserInfoRepository> mUserInfoRepositoryProvider) {

        this.mContextProvider = mContextProvider;
        this.mAuthRepositoryProvider = mAuthRepositoryProvider;
        this.mSystemRepositoryProvider = mSystemRepositoryProvider;
        this.mCommentRepositoryProvider = mCommentRepositoryProvider;
        this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.mReportRepositoryProvider = mReportRepositoryProvider;
        this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    }

    /**
     * Forwards its arguments unchanged to the constructor; the seven providers keep the same order
     * in both.
     */
    public static MembersInjector<ReportPresenter> create(Provider<Application> mContextProvider,
            Provider<AuthRepository> mAuthRepositoryProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
            Provider<ReportRepository> mReportRepositoryProvider,
            Provider<UserInfoRepository> mUserInfoRepositoryProvider) {

        return new ReportPresenter_MembersInjector(mContextProvider,
                mAuthRepositoryProvider,
                mSystemRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mReportRepositoryProvider,
                mUserInfoRepositoryProvider);
    }

    @Override
    public void injectMembers(ReportPresenter instance) {
        // A null target is rejected before any provider is read, so no dependency is created for
        // it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The order follows the class hierarchy: the context is set first and the listener
            // setup step runs next, before any repository field below is assigned, so that step
            // cannot rely on those fields.
            BasePresenter_MembersInjector.injectMContext(instance, this.mContextProvider);
            BasePresenter_MembersInjector.injectSetupListeners(instance);
            AppBasePresenter_MembersInjector.injectMAuthRepository(instance, this.mAuthRepositoryProvider);
            AppBasePresenter_MembersInjector.injectMSystemRepository(instance, this.mSystemRepositoryProvider);
            AppBasePresenter_MembersInjector.injectMCommentRepository(instance,
                    this.mCommentRepositoryProvider);
            AppBasePresenter_MembersInjector
                    .injectMUserInfoBeanGreenDao(instance, this.mUserInfoBeanGreenDaoProvider);
            // These two assignments repeat what the static helpers below do, written inline here.
            instance.mReportRepository = this.mReportRepositoryProvider.get();
            instance.mUserInfoRepository = this.mUserInfoRepositoryProvider.get();
        }
    }

    /**
     * Sets just this one field from the given provider; it does no null check on the instance, so
     * a null instance throws NullPointerException on the field write.
     */
    public static void injectMReportRepository(ReportPresenter instance,
            Provider<ReportRepository> mReportRepositoryProvider) {
        instance.mReportRepository = mReportRepositoryProvider.get();
    }

    /**
     * Same single-field assignment as the helper above, for the user info repository.
     */
    public static void injectMUserInfoRepository(ReportPresenter instance,
            Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }
}
