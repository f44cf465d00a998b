/*
 * Assembles the object graph that gives LeashWalkActivity its presenter. A Builder collects an
 * AppComponent and a LeashWalkPresenterModule, and build checks both. The constructor then runs
 * initialize once, which creates every provider in dependency order. The chain starts from the
 * Application and ServiceManager taken from the AppComponent, passes through the local DAO
 * implementations and the repositories, and ends at the presenter and the activity's members
 * injector. inject hands the activity to that injector, and the presenter provider is the only one
 * wrapped in DoubleCheck, so each component instance yields a single presenter.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.LeashWalkHistoryGreenDaoImpl;
import com.torraren.smart.data.source.local.LeashWalkHistoryGreenDaoImpl_Factory;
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

@SuppressWarnings("unchecked")
public final class DaggerLeashWalkComponent implements LeashWalkComponent {
  /**
   * Asks the AppComponent on every get; every DAO factory below and the System and Auth
   * repositories take it.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  /**
   * Repositories with field dependencies are built in two parts: a members injector that fills
   * those fields, and a factory that constructs the object and then applies the injector.
   */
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

  private Provider<LeashWalkHistoryGreenDaoImpl> leashWalkHistoryGreenDaoImplProvider;

  /**
   * Fills the presenter's fields from ten providers, from the Application through to the walk
   * history and pet info DAOs.
   */
  private MembersInjector<LeashWalkPresenter> leashWalkPresenterMembersInjector;

  /**
   * Supplies the View that the presenter is constructed with; it comes from the module passed to
   * the builder.
   */
  private Provider<LeashWalkContract.View> provideLeashWalkContractViewProvider;

  /**
   * Memoized by DoubleCheck, so every get on this component returns the same presenter.
   */
  private Provider<LeashWalkPresenter> leashWalkPresenterProvider;

  private MembersInjector<LeashWalkActivity> leashWalkActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked both
   * dependencies.
   */
  private DaggerLeashWalkComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call captures provider references as they are at that moment,
   * so a provider must be assigned before any line that passes it on. For example, moving the
   * authRepositoryProvider assignment below userInfoRepositoryMembersInjector would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Keeps the builder's AppComponent in a field. get calls it every time and throws if it
    // returns null.
    this.ApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The noOp injectors mean these DAO classes get no field injection after construction; the
    // Application reaches them only through the factory.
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
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // Same pattern as ApplicationProvider, for the service manager used by the System, UpLoad,
    // UserInfo, Comment, Pet and PetDevice repositories.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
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
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);
    // UserInfoRepository depends on authRepositoryProvider, so the auth chain above must be
    // complete first. CommentRepository in turn depends on this provider.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.petBreedBeanGreenDaoImplProvider =
        PetBreedBeanGreenDaoImpl_Factory.create(MembersInjectors.<PetBreedBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.petRepositoryMembersInjector =
        PetRepository_MembersInjector.create(petBreedBeanGreenDaoImplProvider, petInfoBeanGreenDaoImplProvider);
    this.petRepositoryProvider =
        PetRepository_Factory.create(petRepositoryMembersInjector, serviceManagerProvider);
    // PetDeviceRepository has no members injector; its factory takes only the service manager.
    this.petDeviceRepositoryProvider = PetDeviceRepository_Factory.create(serviceManagerProvider);
    this.leashWalkHistoryGreenDaoImplProvider =
        LeashWalkHistoryGreenDaoImpl_Factory.create(
            MembersInjectors.<LeashWalkHistoryGreenDaoImpl>noOp(), ApplicationProvider);
    this.leashWalkPresenterMembersInjector =
        LeashWalkPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            petRepositoryProvider,
            upLoadRepositoryProvider,
            petDeviceRepositoryProvider,
            leashWalkHistoryGreenDaoImplProvider,
            petInfoBeanGreenDaoImplProvider);
    this.provideLeashWalkContractViewProvider =
        LeashWalkPresenterModule_ProvideLeashWalkContractViewFactory.create(
            builder.leashWalkPresenterModule);
    // Built last among the providers because it needs both the members injector and the module's
    // view provider.
    this.leashWalkPresenterProvider =
        DoubleCheck.provider(
            LeashWalkPresenter_Factory.create(
                leashWalkPresenterMembersInjector, provideLeashWalkContractViewProvider));
    this.leashWalkActivityMembersInjector =
        LeashWalkActivity_MembersInjector.create(leashWalkPresenterProvider);
  }

  /**
   * Delegates to the activity members injector built in initialize, which carries the cached
   * presenter provider.
   */
  @Override
  public void inject(LeashWalkActivity activity) {
    leashWalkActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies. Each setter rejects null immediately and build rejects
   * an unset one, so a component never starts with either missing.
   */
  public static final class Builder {
    private LeashWalkPresenterModule leashWalkPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public LeashWalkComponent build() {
      // Throws IllegalStateException naming the missing type, for example when
      // leashWalkPresenterModule was never called.
      if (leashWalkPresenterModule == null) {
        throw new IllegalStateException(LeashWalkPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeashWalkComponent(this);
    }

    public Builder leashWalkPresenterModule(LeashWalkPresenterModule leashWalkPresenterModule) {
      // checkNotNull throws on a null module here, before build is reached.
      this.leashWalkPresenterModule = Preconditions.checkNotNull(leashWalkPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
