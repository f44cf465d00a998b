/*
 * Builds and wires the dependency graph for the pet list screen. The Builder takes an
 * AppComponent, which supplies the Application and ServiceManager, and a
 * HomepagePetPresenterModule, which supplies the view. initialize() then creates every Provider in
 * dependency order: DAOs first, then repositories, then the presenter, and last the fragment
 * injector. inject() hands the fragment its presenter. Of the providers built here, only the
 * presenter provider is wrapped in DoubleCheck, so one presenter is shared for the life of a
 * component instance.
 */
package com.torraren.smart.modules.homepage.pet;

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
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.CommentRepository_Factory;
import com.torraren.smart.data.source.repository.CommentRepository_MembersInjector;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.PetRepository_Factory;
import com.torraren.smart.data.source.repository.PetRepository_MembersInjector;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.SystemRepository_Factory;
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
 * Can only be built through builder(), which refuses to build until both inputs are set.
 */
public final class DaggerHomepagePetComponent implements HomepagePetComponent {
  /**
   * Asks the AppComponent for the Application on every get() and throws a NullPointerException if
   * it returns null.
   */
  private Provider<Application> applicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<PetBreedBeanGreenDaoImpl> petBreedBeanGreenDaoImplProvider;

  private MembersInjector<PetRepository> petRepositoryMembersInjector;

  private Provider<PetRepository> petRepositoryProvider;

  private MembersInjector<HomepagePetPresenter> homepagePetPresenterMembersInjector;

  private Provider<HomepagePetContract.View> provideHomepagePetContractViewProvider;

  private Provider<HomepagePetPresenter> homepagePetPresenterProvider;

  private MembersInjector<HomepagePetFragment> homepagePetFragmentMembersInjector;

  /**
   * Private so that construction always goes through Builder.build(), which has already checked
   * both inputs for null.
   */
  private DaggerHomepagePetComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create() call captures the provider references it is given at
   * that moment, so a provider must be assigned before any later factory receives it, or that
   * factory would hold null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.applicationProvider =
        new Factory<Application>() {
          // Captured once at initialize time, so later changes to the builder do not affect this
          // provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), applicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), applicationProvider);

    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), applicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), applicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), applicationProvider);

    // AuthRepository receives the Application and five DAO providers through member injection
    // rather than its constructor.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            applicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Like applicationProvider, this delegates to the AppComponent on each get() and rejects a
    // null result.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, applicationProvider);

    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    // Depends on authRepositoryProvider and upLoadRepositoryProvider, so it has to come after
    // both.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            applicationProvider,
            upLoadRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);

    // CommentRepository needs userInfoRepositoryProvider, which in turn needs
    // authRepositoryProvider, so this chain fixes the order of these blocks.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    this.petBreedBeanGreenDaoImplProvider =
        PetBreedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetBreedBeanGreenDaoImpl>noOp(), applicationProvider);

    // Uses petInfoBeanGreenDaoImplProvider, which was already assigned above for AuthRepository,
    // plus the breed DAO created just before.
    this.petRepositoryMembersInjector =
        PetRepository_MembersInjector.create(
            petBreedBeanGreenDaoImplProvider, petInfoBeanGreenDaoImplProvider);

    this.petRepositoryProvider =
        PetRepository_Factory.create(petRepositoryMembersInjector, serviceManagerProvider);

    this.homepagePetPresenterMembersInjector =
        HomepagePetPresenter_MembersInjector.create(
            applicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            petRepositoryProvider);

    // Returns the view held by the module; HomepagePetFragment passes itself in as that view.
    this.provideHomepagePetContractViewProvider =
        HomepagePetPresenterModule_ProvideHomepagePetContractViewFactory.create(
            builder.homepagePetPresenterModule);

    // DoubleCheck builds the presenter on the first get() and returns that same cached instance
    // afterwards, which keeps one presenter per component, in line with @FragmentScoped.
    this.homepagePetPresenterProvider =
        DoubleCheck.provider(
            HomepagePetPresenter_Factory.create(
                homepagePetPresenterMembersInjector, provideHomepagePetContractViewProvider));

    // Built last because it needs the finished presenter provider.
    this.homepagePetFragmentMembersInjector =
        HomepagePetFragment_MembersInjector.create(homepagePetPresenterProvider);
  }

  @Override
  public void inject(HomepagePetFragment fragment) {
    homepagePetFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null at once with checkNotNull, and build() reports any input that was
   * never set.
   */
  public static final class Builder {
    private HomepagePetPresenterModule homepagePetPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomepagePetComponent build() {
      // Fails with an IllegalStateException that names the missing module's class.
      if (homepagePetPresenterModule == null) {
        throw new IllegalStateException(
            HomepagePetPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomepagePetComponent(this);
    }

    public Builder homepagePetPresenterModule(HomepagePetPresenterModule homepagePetPresenterModule) {
      this.homepagePetPresenterModule = Preconditions.checkNotNull(homepagePetPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
