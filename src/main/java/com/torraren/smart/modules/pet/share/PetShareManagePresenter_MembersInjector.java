/*
 * Fills the injected fields of a PetShareManagePresenter after it is constructed. The injector
 * holds six providers: the Application and four repository or DAO providers serve fields of
 * BasePresenter and AppBasePresenter, which are set through those classes' injectors, and the last
 * provider serves the presenter's own mPetRepository. injectMembers works down the class
 * hierarchy, base fields first, and draws one value from each provider per call.
 */
package com.torraren.smart.modules.pet.share;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PetShareManagePresenter_MembersInjector
        implements MembersInjector<PetShareManagePresenter> {
    private final Provider<Application> mContextProvider;

    private final Provider<AuthRepository> mAuthRepositoryProvider;

    private final Provider<SystemRepository> mSystemRepositoryProvider;

    private final Provider<CommentRepository> mCommentRepositoryProvider;

    private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

    private final Provider<PetRepository> mPetRepositoryProvider;

    /**
     * Only stores the providers; no value is drawn from them until injectMembers runs.
     */
    public PetShareManagePresenter_MembersInjector(
            Provider<Application> mContextProvider,
            Provider<AuthRepository> mAuthRepositoryProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
            Provider<PetRepository> mPetRepositoryProvider) {
        this.mContextProvider = mContextProvider;
        this.mAuthRepositoryProvider = mAuthRepositoryProvider;
        this.mSystemRepositoryProvider = mSystemRepositoryProvider;
        this.mCommentRepositoryProvider = mCommentRepositoryProvider;
        this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
        this.mPetRepositoryProvider = mPetRepositoryProvider;
    }

    public static MembersInjector<PetShareManagePresenter> create(
            Provider<Application> mContextProvider,
            Provider<AuthRepository> mAuthRepositoryProvider,
            Provider<SystemRepository> mSystemRepositoryProvider,
            Provider<CommentRepository> mCommentRepositoryProvider,
            Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
            Provider<PetRepository> mPetRepositoryProvider) {
        return new PetShareManagePresenter_MembersInjector(
                mContextProvider,
                mAuthRepositoryProvider,
                mSystemRepositoryProvider,
                mCommentRepositoryProvider,
                mUserInfoBeanGreenDaoProvider,
                mPetRepositoryProvider);
    }

    @Override
    public void injectMembers(PetShareManagePresenter instance) {
        // A null instance is rejected before any field is touched, so no partial injection
        // happens.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
        // Runs right after mContext is set and before the repository fields, so this step can see
        // the context but none of the repositories.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
        AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
        AppBasePresenter_MembersInjector.injectMCommentRepository(
                instance, mCommentRepositoryProvider);
        AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
                instance, mUserInfoBeanGreenDaoProvider);
        // Set last, after every base-class field is in place.
        instance.mPetRepository = mPetRepositoryProvider.get();
    }

    /**
     * Sets only mPetRepository from one value of the given provider and leaves every other field
     * as it is.
     */
    public static void injectMPetRepository(
            PetShareManagePresenter instance, Provider<PetRepository> mPetRepositoryProvider) {
        instance.mPetRepository = mPetRepositoryProvider.get();
    }
}
