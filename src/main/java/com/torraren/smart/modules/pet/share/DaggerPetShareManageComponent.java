/*
 * Builds the dependency graph for the pet sharing screen, so that inject can give a
 * PetShareManageActivity its presenter. The presenter is assembled from repositories and local DAO
 * classes. initialize creates one provider per dependency, and each provider wraps the providers
 * it needs. The order of those steps matters, because each factory captures the provider fields as
 * they stand when it is created. The Application and ServiceManager are read from the parent
 * AppComponent, and the view comes from PetShareManagePresenterModule; the Builder must receive
 * both before build. Of all the providers, only the presenter provider is wrapped in DoubleCheck.
 */
package com.torraren.smart.modules.pet.share;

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

@SuppressWarnings("unchecked")
public final class DaggerPetShareManageComponent implements PetShareManageComponent {
  /**
   * Looks up the Application from the parent component each time get is called. Many of the
   * factories below receive this provider, so it has to be assigned first.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  /**
   * Fills the fields of an AuthRepository after it is constructed. AuthRepository_Factory receives
   * this injector, which therefore has to exist before authRepositoryProvider is built.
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

  private MembersInjector<PetShareManagePresenter> petShareManagePresenterMembersInjector;

  /**
   * Supplies the presenter's view from the module instance stored in the Builder.
   */
  private Provider<PetShareManageContract.View> providePetShareManageContractViewProvider;

  /**
   * Wrapped in DoubleCheck, so one component instance hands out a single cached presenter.
   */
  private Provider<PetShareManagePresenter> petShareManagePresenterProvider;

  private MembersInjector<PetShareManageActivity> petShareManageActivityMembersInjector;

  /**
   * Only Builder.build calls this constructor, and only after it has checked that both the module
   * and the AppComponent are set.
   */
  private DaggerPetShareManageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous factory copies builder.appComponent into a final field once, when it is
    // created. The Application itself is fetched on every get, and Preconditions turns a null
    // result into a NullPointerException carrying the message below.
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
    // The no-op members injector means these DAO classes get no field injection here; their
    // factories receive only the Application provider.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), ApplicationProvider);
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), ApplicationProvider);
    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), ApplicationProvider);
    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), ApplicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), ApplicationProvider);
    // AuthRepository receives the Application and five DAO providers through field injection. The
    // five DAO providers are assigned above, so their fields are already set when this injector
    // captures them.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // ServiceManager follows the same pattern as the Application: the component reference is
    // captured once, a fresh lookup happens on each get, and a null result is rejected.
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
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // UserInfoRepository's injector needs authRepositoryProvider and upLoadRepositoryProvider, so
    // those must be assigned before this step. Otherwise it would capture null providers.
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
    // The comment repository is injected with userInfoRepositoryProvider, which places this step
    // after the user info repository.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.petBreedBeanGreenDaoImplProvider =
        PetBreedBeanGreenDaoImpl_Factory.create(
            (MembersInjector) MembersInjectors.noOp(), ApplicationProvider);
    // PetRepository's injector takes the breed and pet info DAO providers, so
    // petBreedBeanGreenDaoImplProvider is created just before it.
    this.petRepositoryMembersInjector =
        PetRepository_MembersInjector.create(
            petBreedBeanGreenDaoImplProvider, petInfoBeanGreenDaoImplProvider);
    this.petRepositoryProvider =
        PetRepository_Factory.create(petRepositoryMembersInjector, serviceManagerProvider);
    // The presenter receives six providers through field injection: the Application, three
    // repositories, the user info DAO and the pet repository. All six are assigned above.
    this.petShareManagePresenterMembersInjector =
        PetShareManagePresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            petRepositoryProvider);
    this.providePetShareManageContractViewProvider =
        PetShareManagePresenterModule_ProvidePetShareManageContractViewFactory.create(
            builder.petShareManagePresenterModule);
    // DoubleCheck caches the first presenter returned by the factory. Every later get on this
    // component, including the one made during activity injection, returns that same instance.
    this.petShareManagePresenterProvider =
        DoubleCheck.provider(
            PetShareManagePresenter_Factory.create(
                petShareManagePresenterMembersInjector, providePetShareManageContractViewProvider));
    // The activity's injector is the last step, because it depends on the cached presenter
    // provider.
    this.petShareManageActivityMembersInjector =
        PetShareManageActivity_MembersInjector.create(petShareManagePresenterProvider);
  }

  /**
   * Sets the activity's presenter field. The presenter and its chain of repositories are built
   * from the providers when this runs, not when the component is created.
   */
  @Override
  public void inject(PetShareManageActivity activity) {
    petShareManageActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters reject a null argument at once through Preconditions. build rejects a value that
   * was never set with an IllegalStateException naming the class.
   */
  public static final class Builder {
    private PetShareManagePresenterModule petShareManagePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the module first. For example, a Builder given only an AppComponent fails here, with
     * a message naming PetShareManagePresenterModule, before the AppComponent is checked.
     */
    public PetShareManageComponent build() {
      if (petShareManagePresenterModule == null) {
        throw new IllegalStateException(
            PetShareManagePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPetShareManageComponent(this);
    }

    public Builder petShareManagePresenterModule(
        PetShareManagePresenterModule petShareManagePresenterModule) {
      this.petShareManagePresenterModule =
          Preconditions.checkNotNull(petShareManagePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
