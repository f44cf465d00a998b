/*
 * Builds the object graph for the pet list screen and injects its presenter into PetListActivity.
 * The Builder collects a PetListPresenterModule and an AppComponent, and build() checks that both
 * are set before the constructor runs initialize(). initialize() wires providers in dependency
 * order: Application and ServiceManager come from the AppComponent, the local DAO and repository
 * providers are layered on them, and the presenter provider combines those repositories with the
 * view supplied by the module. inject() then hands the activity to the activity members injector,
 * which sets its presenter from the cached presenter provider.
 */
package com.torraren.smart.modules.pet.list;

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
 * Each instance owns its own providers, so the cached presenter is shared only among inject calls
 * on the same component instance.
 */
public final class DaggerPetListComponent implements PetListComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<PetBreedBeanGreenDaoImpl> petBreedBeanGreenDaoImplProvider;

  private MembersInjector<PetRepository> petRepositoryMembersInjector;

  private Provider<PetRepository> petRepositoryProvider;

  private MembersInjector<PetListPresenter> petListPresenterMembersInjector;

  private Provider<PetListContract.View> providePetListContractViewProvider;

  private Provider<PetListPresenter> petListPresenterProvider;

  private MembersInjector<PetListActivity> petListActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked both
   * dependencies.
   */
  private DaggerPetListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field order matters here: each create call receives the current value of the provider fields
   * passed to it, so a provider must be assigned before any factory or injector that uses it.
   * Moving the authRepositoryProvider assignment below userInfoRepositoryMembersInjector, for
   * example, would pass null into that injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.appComponent once, when this anonymous factory is created. Each get() asks the
    // AppComponent again, and checkNotNull throws NullPointerException with this message if it
    // returns null.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The DAO providers take only the Application and a no-op members injector, so none of them
    // gets field injection.
    this.petInfoBeanGreenDaoImplProvider =
            PetInfoBeanGreenDaoImpl_Factory.create(
                    MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.userInfoBeanGreenDaoImplProvider =
            UserInfoBeanGreenDaoImpl_Factory.create(
                    MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.dynamicBeanGreenDaoImplProvider = DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(),
            ApplicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider = DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);

    // AuthRepository's injector receives the Application and five DAO providers, and its factory
    // below takes only this injector.
    this.authRepositoryMembersInjector =
            AuthRepository_MembersInjector.create(this.ApplicationProvider, this.petInfoBeanGreenDaoImplProvider,this.userInfoBeanGreenDaoImplProvider, dynamicBeanGreenDaoImplProvider, dynamicDetailBeanV2GreenDaoImplProvider, dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as ApplicationProvider, for the ServiceManager that the remote repositories
    // take.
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

    // SystemRepository needs both the ServiceManager and the Application, so it must come after
    // serviceManagerProvider.
    this.systemRepositoryProvider = SystemRepository_Factory.create(serviceManagerProvider, this.ApplicationProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    // UserInfoRepository depends on authRepositoryProvider and upLoadRepositoryProvider, both
    // assigned above.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            this.ApplicationProvider,
            upLoadRepositoryProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // CommentRepository is injected with the UserInfoRepository provider, which is why it follows
    // that provider.
    this.commentRepositoryMembersInjector =
            CommentRepository_MembersInjector.create(this.userInfoRepositoryProvider);
    this.commentRepositoryProvider = CommentRepository_Factory.create(
                    this.commentRepositoryMembersInjector, serviceManagerProvider);

    // PetRepository gets the breed and pet-info DAOs through its injector and the ServiceManager
    // through its factory.
    this.petBreedBeanGreenDaoImplProvider = PetBreedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetBreedBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.petRepositoryMembersInjector =
            PetRepository_MembersInjector.create(this.petBreedBeanGreenDaoImplProvider, this.petInfoBeanGreenDaoImplProvider);
    this.petRepositoryProvider = PetRepository_Factory.create(petRepositoryMembersInjector, serviceManagerProvider);

    // The presenter's injector receives seven providers. None of the repository providers is
    // wrapped in DoubleCheck here, so whether repeated get() calls share an instance depends on
    // each factory.
    this.petListPresenterMembersInjector =
            PetListPresenter_MembersInjector.create(this.ApplicationProvider,this.authRepositoryProvider,
                    this.systemRepositoryProvider,commentRepositoryProvider,this.userInfoBeanGreenDaoImplProvider,this.petRepositoryProvider,this.petInfoBeanGreenDaoImplProvider);
    // The view comes from the module passed to the Builder, so the presenter is tied to whatever
    // fragment that module was given.
    this.providePetListContractViewProvider =
        PetListPresenterModule_ProvidePetListContractViewFactory.create(
            builder.petListPresenterModule);
    // DoubleCheck.provider caches the first presenter it creates, so every later get() on this
    // component returns that same instance.
    this.petListPresenterProvider =
        DoubleCheck.provider(
            PetListPresenter_Factory.create(
                petListPresenterMembersInjector, providePetListContractViewProvider));
    // The activity injector needs the cached presenter provider, so it is assigned last.
    this.petListActivityMembersInjector =
        PetListActivity_MembersInjector.create(petListPresenterProvider);
  }

  /**
   * Sets the activity's presenter. Calling this twice on one component injects the same presenter
   * both times.
   */
  @Override
  public void inject(PetListActivity petListActivity) {
    petListActivityMembersInjector.injectMembers(petListActivity);
  }

  /**
   * Collects the two required dependencies; the setters can be called in any order before build().
   */
  public static final class Builder {
    private PetListPresenterModule petListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type. The module is checked first, so a
     * Builder with neither value set reports PetListPresenterModule.
     */
    public PetListComponent build() {
      if (petListPresenterModule == null) {
        throw new IllegalStateException(
            PetListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPetListComponent(this);
    }

    /**
     * Rejects null immediately through checkNotNull rather than waiting for build().
     */
    public Builder petListPresenterModule(PetListPresenterModule petListPresenterModule) {
      this.petListPresenterModule = Preconditions.checkNotNull(petListPresenterModule);
      return this;
    }

    /**
     * Same immediate null check; the AppComponent supplies the Application and ServiceManager
     * providers.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
