/*
 * Wires the object graph for SmartPetTagActivity. Builder collects a SmartPetTagPresenterModule
 * and an AppComponent, and the constructor runs initialize once to chain providers from those two
 * sources down to a members injector for the activity. Application and ServiceManager come from
 * the AppComponent. The local DAO implementations and the repositories are assembled here from
 * them, and PetRepository and UserInfoRepository feed SmartPetTagPresenter. Only the presenter
 * provider is wrapped in DoubleCheck, so one presenter is shared per component, while this class
 * caches no other provider.
 */
package com.torraren.smart.modules.pet.tag;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.PetBreedBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetBreedBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.AuthRepository_Factory;
import com.torraren.smart.data.source.repository.AuthRepository_MembersInjector;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.PetRepository_Factory;
import com.torraren.smart.data.source.repository.PetRepository_MembersInjector;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Instances come only from Builder.build, because the constructor is private.
 */
public final class DaggerSmartPetTagComponent implements SmartPetTagComponent {
    private Provider<Application> ApplicationProvider;
    private Provider<PetBreedBeanGreenDaoImpl> petBreedBeanGreenDaoImplProvider;
    private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;
    private MembersInjector<PetRepository> petRepositoryMembersInjector;
    private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;
    private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;
    private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;
    private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;
    private MembersInjector<AuthRepository> authRepositoryMembersInjector;
    private Provider<UpLoadRepository> upLoadRepositoryProvider;
    private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
    private MembersInjector<SmartPetTagPresenter> smartPetTagPresenterMembersInjector;
    private Provider<ServiceManager> serviceManagerProvider;
    private Provider<SmartPetTagContract.View> provideSmartPetTagSetContractViewProvider;
    private Provider<AuthRepository> authRepositoryProvider;
    private Provider<UserInfoRepository> userInfoRepositoryProvider;
    private Provider<PetRepository> petRepositoryProvider;
    private Provider<SmartPetTagPresenter> smartPetTagPresenterProvider;
    private MembersInjector<SmartPetTagActivity> smartPetTagActivityMembersInjector;

    private DaggerSmartPetTagComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters: each field is assigned before any later step passes it as an argument,
     * because the current field value is captured at that point. For example,
     * serviceManagerProvider and petRepositoryMembersInjector must both be set before
     * PetRepository_Factory.create receives them; otherwise it would receive null.
     */
    private void initialize(final Builder builder) {
        // Asks the parent AppComponent for the Application on every get and fails with a
        // NullPointerException if that is null. The component reference is read from the builder
        // once, when the provider is created.
        this.ApplicationProvider = new Factory<Application>() {
            private final AppComponent appComponent = builder.appComponent;

            @Override
            public Application get() {
                return Preconditions.checkNotNull(
                        appComponent.Application(),
                        "Cannot return null from a non-@Nullable component method");
            }
        };
        // Each DAO factory is given a no-op members injector, so the DAOs get nothing beyond what
        // their factory passes from ApplicationProvider.
        this.petBreedBeanGreenDaoImplProvider =
                PetBreedBeanGreenDaoImpl_Factory.create(MembersInjectors.<PetBreedBeanGreenDaoImpl>noOp(), ApplicationProvider);
        this.petInfoBeanGreenDaoImplProvider =
                PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
        // PetRepository's injected fields come from the pet breed and pet info DAO providers; its
        // factory adds the ServiceManager below.
        this.petRepositoryMembersInjector =
                PetRepository_MembersInjector.create(petBreedBeanGreenDaoImplProvider, petInfoBeanGreenDaoImplProvider);
        this.serviceManagerProvider =
                new Factory<ServiceManager>() {
                    private final AppComponent appComponent = builder.appComponent;

                    @Override
                    public ServiceManager get() {
                        return Preconditions.checkNotNull(
                                appComponent.serviceManager(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        this.petRepositoryProvider =
                PetRepository_Factory.create(petRepositoryMembersInjector, serviceManagerProvider);
        this.userInfoBeanGreenDaoImplProvider =
                UserInfoBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
        this.dynamicBeanGreenDaoImplProvider =
                DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);
        this.dynamicDetailBeanV2GreenDaoImplProvider =
                DynamicDetailBeanV2GreenDaoImpl_Factory.create(
                        MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), ApplicationProvider);
        this.dynamicCommentBeanGreenDaoImplProvider =
                DynamicCommentBeanGreenDaoImpl_Factory.create(
                        MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);
        // AuthRepository receives all of its dependencies through this injector, namely the
        // Application and five DAO providers, so its factory takes only the injector.
        this.authRepositoryMembersInjector =
                AuthRepository_MembersInjector.create(
                        ApplicationProvider,
                        petInfoBeanGreenDaoImplProvider,
                        userInfoBeanGreenDaoImplProvider,
                        dynamicBeanGreenDaoImplProvider,
                        dynamicDetailBeanV2GreenDaoImplProvider,
                        dynamicCommentBeanGreenDaoImplProvider);
        this.authRepositoryProvider =
                AuthRepository_Factory.create(authRepositoryMembersInjector);
        // Built from ServiceManager alone and then fed into UserInfoRepository's injector.
        this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
        // Reuses the same user-info and dynamic DAO providers and authRepositoryProvider, so it
        // has to follow all three.
        this.userInfoRepositoryMembersInjector =
                UserInfoRepository_MembersInjector.create(
                        userInfoBeanGreenDaoImplProvider,
                        dynamicBeanGreenDaoImplProvider,
                        authRepositoryProvider,
                        ApplicationProvider,
                        upLoadRepositoryProvider);
        this.userInfoRepositoryProvider =
                UserInfoRepository_Factory.create(
                        userInfoRepositoryMembersInjector, serviceManagerProvider);
        // The presenter's injected fields come from the pet and user-info repository providers;
        // its constructor view comes from the module below.
        this.smartPetTagPresenterMembersInjector =
                SmartPetTagPresenter_MembersInjector.create(petRepositoryProvider, userInfoRepositoryProvider);
        // Draws the view out of the builder's module, which build has already checked is non-null.
        this.provideSmartPetTagSetContractViewProvider =
                SmartPetTagPresenterModule_ProvideSmartPetTagSetContractViewFactory.create(
                        builder.smartPetTagPresenterModule);
        // DoubleCheck keeps the first presenter it builds, so every later get returns that same
        // presenter bound to the same view, including on repeated inject calls.
        this.smartPetTagPresenterProvider =
                DoubleCheck.provider(
                        SmartPetTagPresenter_Factory.create(
                                smartPetTagPresenterMembersInjector,
                                provideSmartPetTagSetContractViewProvider));
        // The activity injector receives the caching presenter provider rather than the raw
        // factory.
        this.smartPetTagActivityMembersInjector =
                SmartPetTagActivity_MembersInjector.create(smartPetTagPresenterProvider);
    }

    /**
     * Fills the activity's injected members. A second activity injected by the same component gets
     * the same presenter.
     */
    @Override
    public void inject(SmartPetTagActivity smartPetTagActivity) {
        smartPetTagActivityMembersInjector.injectMembers(smartPetTagActivity);
    }

    /**
     * Both setters reject null at once, and build refuses to go on until both have been called.
     */
    public static final class Builder {
        private SmartPetTagPresenterModule smartPetTagPresenterModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public SmartPetTagComponent build() {
            // Checks the module first, then the AppComponent. A missing input throws
            // IllegalStateException naming its type before any provider is created.
            if (smartPetTagPresenterModule == null) {
                throw new IllegalStateException(
                        SmartPetTagPresenterModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSmartPetTagComponent(this);
        }

        public Builder smartPetTagPresenterModule(SmartPetTagPresenterModule smartPetTagPresenterModule) {
            this.smartPetTagPresenterModule = Preconditions.checkNotNull(smartPetTagPresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
