/*
 * Assembles the objects that give PetBreedSelectorActivity its presenter. The Builder collects an
 * AppComponent and a PetBreedSelectorPresenterModule, and the constructor runs initialize once.
 * initialize wires a chain of Dagger providers: the application and ServiceManager come from the
 * AppComponent, the local DAO implementations are built from the application, and the repositories
 * are built from the DAOs and the ServiceManager. The presenter is built from the repositories
 * plus the contract view held by the module. inject then passes the presenter provider's result to
 * the activity.
 */
package com.torraren.smart.modules.pet.petbreed;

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
 * Implements PetBreedSelectorComponent; every provider and injector field is assigned only inside
 * initialize and is not reassigned afterwards.
 */
public final class DaggerPetBreedSelectorComponent implements PetBreedSelectorComponent {
  private Provider<Application> ApplicationProvider;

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

  private MembersInjector<PetBreedSelectorPresenter> petBreedSelectorPresenterMembersInjector;

  private Provider<PetBreedSelectorContract.View> providePetBreedSelectorContractProvider;

  private Provider<PetBreedSelectorPresenter> petBreedSelectorPresenterProvider;

  private MembersInjector<PetBreedSelectorActivity> petBreedSelectorActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * dependencies are set.
   */
  private DaggerPetBreedSelectorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call receives the current value of the fields it
   * depends on, so a provider must be assigned before any later statement passes it on; moving the
   * authRepositoryProvider assignment below the userInfoRepositoryMembersInjector statement would
   * hand that injector a null provider.
   */
  private void initialize(final Builder builder) {
    // Turns the AppComponent's Application() method into a Provider that holds the component taken
    // from the builder at creation; each get() asks the component again and throws
    // NullPointerException with the quoted message if the component returns null.
    this.ApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The DAO providers get a no-op members injector, so each one receives only the application,
    // through its factory.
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
    // AuthRepository is filled in by members injection with the application and the five DAO
    // providers, and its factory in the next statement takes only this injector.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // Same adapter pattern as the application provider, for the ServiceManager shared by the
    // system, upload, user-info, comment and pet repositories.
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
    // already be assigned at this point.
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
    // CommentRepository needs the user-info repository, which makes it the deepest link in this
    // chain: comment, then user info, then auth, then the DAOs, then the application.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(
            commentRepositoryMembersInjector, serviceManagerProvider);
    // The breed DAO is used only by the pet repository injector and the presenter injector below.
    this.petBreedBeanGreenDaoImplProvider =
        PetBreedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetBreedBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.petRepositoryMembersInjector =
        PetRepository_MembersInjector.create(
            petBreedBeanGreenDaoImplProvider, petInfoBeanGreenDaoImplProvider);
    this.petRepositoryProvider =
        PetRepository_Factory.create(petRepositoryMembersInjector, serviceManagerProvider);
    // The presenter receives seven dependencies by members injection, including the breed DAO
    // directly as well as the pet repository that is itself injected with that DAO.
    this.petBreedSelectorPresenterMembersInjector =
        PetBreedSelectorPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            petRepositoryProvider,
            petBreedBeanGreenDaoImplProvider);
    // Supplies the contract view held by the module the Builder was given; the activity builds
    // that module around its hosted fragment.
    this.providePetBreedSelectorContractProvider =
        PetBreedSelectorPresenterModule_ProvidePetBreedSelectorContractFactory.create(
            builder.petBreedSelectorPresenterModule);
    // DoubleCheck memoizes the factory, so every get() on this component returns the same
    // presenter instance, built the first time it is requested.
    this.petBreedSelectorPresenterProvider =
        DoubleCheck.provider(
            PetBreedSelectorPresenter_Factory.create(
                petBreedSelectorPresenterMembersInjector,
                providePetBreedSelectorContractProvider));
    // The activity injector needs only the presenter provider; the repositories and DAOs reach the
    // screen only through the presenter.
    this.petBreedSelectorActivityMembersInjector =
        PetBreedSelectorActivity_MembersInjector.create(petBreedSelectorPresenterProvider);
  }

  @Override
  public void inject(PetBreedSelectorActivity activity) {
    // Fills in the activity's presenter member; a null activity makes the injector throw
    // NullPointerException.
    petBreedSelectorActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies: setters reject null at once through checkNotNull, and
   * build rejects a missing one with IllegalStateException naming its class.
   */
  public static final class Builder {
    private PetBreedSelectorPresenterModule petBreedSelectorPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public PetBreedSelectorComponent build() {
      // Because of this check order, a builder missing both dependencies reports the presenter
      // module first.
      if (petBreedSelectorPresenterModule == null) {
        throw new IllegalStateException(
            PetBreedSelectorPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPetBreedSelectorComponent(this);
    }

    public Builder petBreedSelectorPresenterModule(
        PetBreedSelectorPresenterModule petBreedSelectorPresenterModule) {
      this.petBreedSelectorPresenterModule = Preconditions.checkNotNull(petBreedSelectorPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
