/*
 * Builds the object graph that gives PetInfoActivity its presenter. The Builder requires an
 * AppComponent and a PetInfoPresenterModule, and initialize then wires providers from the
 * Application and ServiceManager up through DAO implementations and repositories to the presenter.
 * inject hands the activity to a members injector backed by the presenter provider. Only the
 * presenter provider is wrapped in DoubleCheck, so one component instance yields a single
 * presenter, while the other providers are used as their factories give them.
 */
package com.torraren.smart.modules.pet.info;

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

public final class DaggerPetInfoComponent implements PetInfoComponent {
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

  private MembersInjector<PetInfoPresenter> petInfoPresenterMembersInjector;

  private Provider<PetInfoContract.View> providePetInfoContractViewProvider;

  private Provider<PetInfoPresenter> petInfoPresenterProvider;

  private MembersInjector<PetInfoActivity> petInfoActivityMembersInjector;

  private DaggerPetInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads the Application from the AppComponent on every get. A null result makes checkNotNull
    // throw with the message shown.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The DAO implementations receive only the Application provider, and the noOp injector sets no
    // further fields on them.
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

    // Each provider field must be assigned before a later factory receives it, because a factory
    // keeps the reference it was given at create time. For example, authRepositoryProvider is set
    // here and only then passed to the user info repository injector below. Reordering would hand
    // that injector a null provider.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as ApplicationProvider: the ServiceManager comes from the AppComponent on each
    // get and is null-checked.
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

    // The user info repository's fields are filled from the DAO, auth and upload providers. Its
    // constructor receives the ServiceManager.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(
            commentRepositoryMembersInjector, serviceManagerProvider);

    this.petBreedBeanGreenDaoImplProvider =
        PetBreedBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetBreedBeanGreenDaoImpl>noOp(), ApplicationProvider);

    // The pet repository's fields receive the breed and pet info DAOs, and its constructor
    // receives the ServiceManager.
    this.petRepositoryMembersInjector =
        PetRepository_MembersInjector.create(
            petBreedBeanGreenDaoImplProvider, petInfoBeanGreenDaoImplProvider);

    this.petRepositoryProvider =
        PetRepository_Factory.create(petRepositoryMembersInjector, serviceManagerProvider);

    // The presenter's fields draw on most of the providers above, so all of them must be
    // initialized before this point.
    this.petInfoPresenterMembersInjector =
        PetInfoPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            petRepositoryProvider,
            upLoadRepositoryProvider,
            userInfoRepositoryProvider);

    // The view comes from the module instance passed to the Builder, which is the fragment that
    // PetInfoActivity supplies.
    this.providePetInfoContractViewProvider =
        PetInfoPresenterModule_ProvidePetInfoContractViewFactory.create(
            builder.petInfoPresenterModule);

    // DoubleCheck creates the presenter on the first get and returns that same instance on every
    // later get from this component, using double-checked locking.
    this.petInfoPresenterProvider =
        DoubleCheck.provider(
            PetInfoPresenter_Factory.create(
                petInfoPresenterMembersInjector, providePetInfoContractViewProvider));

    this.petInfoActivityMembersInjector =
        PetInfoActivity_MembersInjector.create(petInfoPresenterProvider);
  }

  /**
   * Fills the activity's injected fields, here its presenter, from the providers set up in
   * initialize.
   */
  @Override
  public void inject(PetInfoActivity activity) {
    petInfoActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PetInfoPresenterModule petInfoPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required. A missing one throws IllegalStateException naming its class, and
     * each setter already rejects null through checkNotNull.
     */
    public PetInfoComponent build() {
      if (petInfoPresenterModule == null) {
        throw new IllegalStateException(
            PetInfoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPetInfoComponent(this);
    }

    public Builder petInfoPresenterModule(PetInfoPresenterModule petInfoPresenterModule) {
      this.petInfoPresenterModule = Preconditions.checkNotNull(petInfoPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
