/*
 * Wires the object graph for the pet food brand selector screen. The Builder collects an
 * AppComponent and the presenter module, build checks both are present, and the constructor runs
 * initialize once to chain providers from the Application and ServiceManager through the DAOs and
 * repositories up to the presenter. inject then hands the activity to a members injector that sets
 * its presenter. Only the presenter provider is wrapped in DoubleCheck, so one component yields
 * one presenter, while the other providers are not cached here.
 */
package com.torraren.smart.modules.pet.food;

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

// @formatter:off
public final class DaggerPetFoodBrandSelectorComponent implements PetFoodBrandSelectorComponent {
  /**
   * Every provider and injector field is assigned once in initialize and not changed afterwards.
   */
  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  /**
   * Backs every DAO provider and two repositories; it reads the Application from the AppComponent
   * on each get.
   */
  private Provider<Application> ApplicationProvider;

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

  private MembersInjector<PetFoodBrandSelectorPresenter> petFoodBrandSelectorPresenterMembersInjector;

  private Provider<PetFoodBrandSelectorContract.View> providePetFoodBrandSelectorContractProvider;

  /**
   * Held as a DoubleCheck provider so every injection through this component receives the same
   * presenter.
   */
  private Provider<PetFoodBrandSelectorPresenter> petFoodBrandSelectorPresenterProvider;

  /**
   * The only injector inject uses; all other fields exist to feed it.
   */
  private MembersInjector<PetFoodBrandSelectorActivity> petFoodBrandSelectorActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both
   * dependencies are set.
   */
  private DaggerPetFoodBrandSelectorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments follow dependency order: each create call captures the provider objects that exist
   * at that moment, so moving a line above the providers it uses would hand it a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Defers to appComponent.Application() on every get and throws if that returns null; the
    // AppComponent reference is copied from the builder here.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each DAO provider gets a no-op members injector and depends only on the Application.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // AuthRepository's injected fields come from the Application plus five DAO providers; the
    // repository itself is then made through AuthRepository_Factory with this injector.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // Same pattern as ApplicationProvider, for the ServiceManager held by the AppComponent.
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
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // UserInfoRepository needs authRepositoryProvider and upLoadRepositoryProvider, so both must
    // be assigned before this step.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // CommentRepository in turn needs UserInfoRepository, so the chain runs auth, then user info,
    // then comments.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.petBreedBeanGreenDaoImplProvider =
        PetBreedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetBreedBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // PetRepository is injected with the breed and pet-info DAOs and built with the
    // ServiceManager.
    this.petRepositoryMembersInjector =
        PetRepository_MembersInjector.create(petBreedBeanGreenDaoImplProvider, petInfoBeanGreenDaoImplProvider);
    this.petRepositoryProvider =
        PetRepository_Factory.create(petRepositoryMembersInjector, serviceManagerProvider);
    // The presenter takes the same five base providers that
    // HeadPortraitViewPresenter_MembersInjector takes, with PetRepository in place of
    // UserInfoRepository.
    this.petFoodBrandSelectorPresenterMembersInjector =
        PetFoodBrandSelectorPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            petRepositoryProvider);
    // The view comes from the module given to the builder; the module reference is read once,
    // here.
    this.providePetFoodBrandSelectorContractProvider =
        PetFoodBrandSelectorPresenterModule_ProvidePetFoodBrandSelectorContractFactory.create(
            builder.petFoodBrandSelectorPresenterModule);
    // DoubleCheck caches the first presenter built, so later get calls on this provider return
    // that same instance.
    this.petFoodBrandSelectorPresenterProvider =
        DoubleCheck.provider(
            PetFoodBrandSelectorPresenter_Factory.create(
                petFoodBrandSelectorPresenterMembersInjector, providePetFoodBrandSelectorContractProvider));
    this.petFoodBrandSelectorActivityMembersInjector =
        PetFoodBrandSelectorActivity_MembersInjector.create(petFoodBrandSelectorPresenterProvider);
  }

  /**
   * Each call sets the activity's presenter from the cached provider; two activities injected by
   * one component would share a presenter.
   */
  @Override
  public void inject(PetFoodBrandSelectorActivity activity) {
    petFoodBrandSelectorActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject null at once; build rejects a missing dependency and names its type in the
   * message.
   */
  public static final class Builder {
    private PetFoodBrandSelectorPresenterModule petFoodBrandSelectorPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public PetFoodBrandSelectorComponent build() {
      if (petFoodBrandSelectorPresenterModule == null) {
        throw new IllegalStateException(
            PetFoodBrandSelectorPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPetFoodBrandSelectorComponent(this);
    }

    public Builder petFoodBrandSelectorPresenterModule(PetFoodBrandSelectorPresenterModule petFoodBrandSelectorPresenterModule) {
      this.petFoodBrandSelectorPresenterModule = Preconditions.checkNotNull(petFoodBrandSelectorPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
