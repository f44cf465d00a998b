/*
 * Builds the account-binding screen's object graph from an AppComponent and an
 * AccountBindPresenterModule, then injects it into AccountBindActivity. The builder checks that
 * both are present, and initialize wires one provider per dependency. Application and
 * ServiceManager come from the AppComponent, and the local DAOs, the repositories and finally the
 * presenter are built on top of them. The presenter also gets the contract view from the module.
 * None of these providers is wrapped in a caching provider, so each get() goes back through its
 * factory.
 */
package com.torraren.smart.modules.settings.bind;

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

public final class DaggerAccountBindComponent implements AccountBindComponent {
  private Provider<Application> ApplicationProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<AccountBindPresenter> accountBindPresenterMembersInjector;

  private Provider<AccountBindContract.View> provideAccountBindContractViewProvider;

  private Provider<AccountBindPresenter> accountBindPresenterProvider;

  private MembersInjector<AccountBindActivity> accountBindActivityMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both dependencies are
   * non-null.
   */
  private DaggerAccountBindComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order because each create call reads the field values at
   * that moment; moving an assignment above one of its inputs would hand a null provider to the
   * factory.
   */
  private void initialize(final Builder builder) {

    // Captures builder.appComponent when the component is built, so later changes to the builder
    // have no effect on this provider.
    this.ApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        // Asks the AppComponent again on every get(); a null result raises NullPointerException
        // with this message instead of being passed on.
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The noOp injector means these DAOs receive nothing beyond their constructor argument, which
    // is the Application provider.
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), ApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);

    // AuthRepository gets the Application and the five DAOs through member injection; the
    // arguments must keep the order that AuthRepository_MembersInjector.create declares.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    // Combines the members injector with construction, so each instance has its fields filled
    // before it is returned.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as the Application provider: it delegates to appComponent.serviceManager() and
    // rejects null.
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

    // UpLoadRepository needs only the ServiceManager, passed to its constructor.
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);

    // UserInfoRepository receives ServiceManager through its constructor, while the DAOs,
    // AuthRepository, Application and UpLoadRepository are set through member injection.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    this.accountBindPresenterMembersInjector =
        AccountBindPresenter_MembersInjector.create(
            ApplicationProvider,
            userInfoRepositoryProvider,
            serviceManagerProvider,
            userInfoBeanGreenDaoImplProvider);

    // Supplies the AccountBindContract.View held by the module that was passed to the builder.
    this.provideAccountBindContractViewProvider =
        AccountBindPresenterModule_ProvideAccountBindContractViewFactory.create(
            builder.accountBindPresenterModule);

    this.accountBindPresenterProvider =
        AccountBindPresenter_Factory.create(
            accountBindPresenterMembersInjector, provideAccountBindContractViewProvider);

    // Last link: the activity's injector asks accountBindPresenterProvider for a presenter, which
    // in turn pulls the whole chain above.
    this.accountBindActivityMembersInjector =
        AccountBindActivity_MembersInjector.create(accountBindPresenterProvider);
  }

  /**
   * Every call builds a fresh presenter graph for the given activity.
   */
  @Override
  public void inject(AccountBindActivity accountBindActivity) {
    accountBindActivityMembersInjector.injectMembers(accountBindActivity);
  }

  public static final class Builder {
    private AccountBindPresenterModule accountBindPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the presenter module first, so when both are missing the exception names
     * AccountBindPresenterModule.
     */
    public AccountBindComponent build() {
      if (accountBindPresenterModule == null) {
        throw new IllegalStateException(
            AccountBindPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAccountBindComponent(this);
    }

    /**
     * A null argument fails at once with NullPointerException rather than later in build.
     */
    public Builder accountBindPresenterModule(
        AccountBindPresenterModule accountBindPresenterModule) {
      this.accountBindPresenterModule = Preconditions.checkNotNull(accountBindPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
