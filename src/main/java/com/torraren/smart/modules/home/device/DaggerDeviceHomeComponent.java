/*
 * Assembles the objects the device home fragment needs and hands it a presenter. A Builder
 * collects a DeviceHomePresenterModule and an AppComponent, and build() refuses to continue unless
 * both are set. The constructor then runs initialize, which chains providers in this order: the
 * Application and ServiceManager read from the AppComponent, then local DAOs, then repositories,
 * and finally a DevicePresenter. inject(fragment) is the only public entry after building, and it
 * passes the fragment to the members injector. That injector supplies the presenter from a
 * provider that keeps a single instance for the component's lifetime.
 */
package com.torraren.smart.modules.home.device;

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
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.PetDeviceRepository_Factory;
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

public final class DaggerDeviceHomeComponent implements DeviceHomeComponent {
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

  private Provider<PetDeviceRepository> petDeviceRepositoryProvider;

  private MembersInjector<DevicePresenter> devicePresenterMembersInjector;

  private Provider<DeviceContract.View> provideDeviceContractViewProvider;

  private Provider<DevicePresenter> devicePresenterProvider;

  private MembersInjector<DeviceHomeFragment> deviceHomeFragmentMembersInjector;

  /**
   * Private so that an instance can only come from Builder.build(), which has already rejected a
   * missing module or AppComponent.
   */
  private DaggerDeviceHomeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The Application is fetched from the AppComponent on every get() rather than held here.
    // checkNotNull turns a null from the parent into a NullPointerException carrying the given
    // message.
    this.ApplicationProvider =
        new Factory<Application>() {
          // Captured from the builder when initialize runs; build() has already ensured it is
          // non-null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means these DAOs receive nothing beyond their constructor input,
    // the Application provider.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), ApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);

    // Assignment order matters because each create call receives the current value of the fields
    // it is given. A provider field still unassigned at that point would be passed as null, so
    // every dependency is created above its first use.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    // Only the members injector is passed, so AuthRepository gets the Application and DAO
    // providers through field injection rather than its constructor.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Works like the Application provider: on each get() it reads the parent's ServiceManager and
    // throws if that value is null.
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

    // Uses authRepositoryProvider, so this block has to stay below the AuthRepository assignment.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // CommentRepository depends on UserInfoRepository, so this block follows the
    // UserInfoRepository provider.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // Built at this point because PetRepository, the next block, is its first user in this graph.
    this.petBreedBeanGreenDaoImplProvider =
        PetBreedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetBreedBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.petRepositoryMembersInjector =
        PetRepository_MembersInjector.create(
            petBreedBeanGreenDaoImplProvider, petInfoBeanGreenDaoImplProvider);

    this.petRepositoryProvider =
        PetRepository_Factory.create(petRepositoryMembersInjector, serviceManagerProvider);

    this.petDeviceRepositoryProvider =
        PetDeviceRepository_Factory.create(serviceManagerProvider);

    // The presenter gets nine dependencies by field injection. The only constructor inputs of
    // DevicePresenter_Factory are this injector and the view provider.
    this.devicePresenterMembersInjector =
        DevicePresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            serviceManagerProvider,
            petRepositoryProvider,
            petDeviceRepositoryProvider,
            petInfoBeanGreenDaoImplProvider);

    // The view comes from the module instance that was handed to the builder, so each component is
    // tied to the view that module was given.
    this.provideDeviceContractViewProvider =
        DeviceHomePresenterModule_ProvideDeviceContractViewFactory.create(
            builder.deviceHomePresenterModule);

    // DoubleCheck memoizes the result. The first get() builds and injects the presenter, and every
    // later get() on this component returns that same object.
    this.devicePresenterProvider =
        DoubleCheck.provider(
            DevicePresenter_Factory.create(
                devicePresenterMembersInjector, provideDeviceContractViewProvider));

    this.deviceHomeFragmentMembersInjector =
        DeviceHomeFragment_MembersInjector.create(devicePresenterProvider);
  }

  /**
   * Delegates to the members injector, which fills the fragment's presenter field from
   * devicePresenterProvider.
   */
  @Override
  public void inject(DeviceHomeFragment fragment) {
    deviceHomeFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters must be called before build(); the order of the calls does not matter.
   */
  public static final class Builder {
    private DeviceHomePresenterModule deviceHomePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the AppComponent, so if both are missing the exception names
     * DeviceHomePresenterModule.
     */
    public DeviceHomeComponent build() {
      if (deviceHomePresenterModule == null) {
        throw new IllegalStateException(
            DeviceHomePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDeviceHomeComponent(this);
    }

    public Builder deviceHomePresenterModule(DeviceHomePresenterModule deviceHomePresenterModule) {
      // A null argument fails here with a NullPointerException instead of surfacing later in
      // build(). Returning this allows the setters to be chained.
      this.deviceHomePresenterModule = Preconditions.checkNotNull(deviceHomePresenterModule);
      return this;
    }

    /**
     * Same null rejection and chaining as the module setter.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
