/*
 * Wires the object graph for the account management screen and injects an
 * AccountManagementActivity with its presenter. The Builder requires an AppComponent, which
 * supplies the Application and ServiceManager, and an AccountManagementPresenterModule, which
 * supplies the view. initialize then chains factories from the DAO providers through
 * AuthRepository and UserInfoRepository to the presenter provider, and finally to the activity
 * injector. No provider here is wrapped for caching, so each lookup goes back to its factory, and
 * the presenter provider builds a new presenter each time.
 */
package com.torraren.smart.modules.settings.account;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.AuthRepository_Factory;
import com.torraren.smart.data.source.repository.AuthRepository_MembersInjector;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAccountManagementComponent implements AccountManagementComponent {
  /**
   * Providers are fields so that initialize can build them in dependency order and later factories
   * can hold them; each is set once, during construction.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<AccountManagementPresenter> accountManagementPresenterMembersInjector;

  private Provider<AccountManagementContract.View> provideAccountManagementContractViewProvider;

  private Provider<AccountManagementPresenter> accountManagementPresenterProvider;

  private MembersInjector<AccountManagementActivity> accountManagementActivityMembersInjector;

  /**
   * Construction happens only through Builder.build, which has already checked that both required
   * parts are present.
   */
  private DaggerAccountManagementComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The app component is copied from the builder into this factory when initialize runs; each
    // get() then asks it for the Application and rejects null with this message.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The five DAO factories get a no-op members injector, so the Application is the only thing
    // supplied to them here.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), ApplicationProvider);

    // Order matters in this method: each create call captures the field values at that moment, so
    // any provider used here must already be assigned above, or it would be captured as null.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    // AuthRepository's factory takes only its members injector, so everything it receives from
    // this graph comes through member injection.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The upload repository depends only on ServiceManager, which is read from the app component
    // on each get(), like the Application.
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);

    // UserInfoRepository takes ServiceManager in its constructor and five more dependencies,
    // including the auth and upload repositories, through member injection.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // The presenter receives the Application, both repositories and the user DAO, in the order its
    // injector's create method expects.
    this.accountManagementPresenterMembersInjector =
        AccountManagementPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            userInfoRepositoryProvider,
            userInfoBeanGreenDaoImplProvider);

    // The view provider reads builder.accountManagementPresenterModule here; Builder.build
    // guarantees it is non-null.
    this.provideAccountManagementContractViewProvider =
        AccountManagementPresenterModule_ProvideAccountManagementContractViewFactory.create(
            builder.accountManagementPresenterModule);

    this.accountManagementPresenterProvider =
        AccountManagementPresenter_Factory.create(
            accountManagementPresenterMembersInjector, provideAccountManagementContractViewProvider);

    // The activity injector is the last link in the chain and the only one that inject uses.
    this.accountManagementActivityMembersInjector =
        AccountManagementActivity_MembersInjector.create(accountManagementPresenterProvider);
  }

  @Override
  public void inject(AccountManagementActivity activity) {
    // Fills the activity's injected members through the chain that initialize built.
    accountManagementActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private AccountManagementPresenterModule accountManagementPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A missing one fails here with an IllegalStateException naming its
     * class, rather than later as a null dereference inside a provider.
     */
    public AccountManagementComponent build() {
      if (accountManagementPresenterModule == null) {
        throw new IllegalStateException(
            AccountManagementPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountManagementComponent(this);
    }

    public Builder accountManagementPresenterModule(
        AccountManagementPresenterModule accountManagementPresenterModule) {
      // Setters reject null immediately and return the builder, so calls can be chained before
      // build.
      this.accountManagementPresenterModule = Preconditions.checkNotNull(accountManagementPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
