/*
 * Wires the objects behind the friends-list fragment. The AppComponent supplies the Application
 * and ServiceManager, and local DAOs, repositories and the list presenter are chained from them as
 * providers. initialize builds every provider once, in dependency order, since each factory is
 * handed providers that must already be assigned. inject runs the fragment's members injector,
 * which draws on the presenter provider. That provider is wrapped in DoubleCheck, so one component
 * instance hands out a single presenter. Instances come only from the Builder, and build requires
 * both the presenter module and the AppComponent.
 */
package com.torraren.smart.modules.home.mine.friends;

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
import com.torraren.smart.data.source.repository.BaseFriendsRepository;
import com.torraren.smart.data.source.repository.BaseFriendsRepository_Factory;
import com.torraren.smart.data.source.repository.BaseFriendsRepository_MembersInjector;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.CommentRepository_Factory;
import com.torraren.smart.data.source.repository.CommentRepository_MembersInjector;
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

public final class DaggerMyFriendsListComponent implements MyFriendsListComponent {
  /**
   * Adapts the AppComponent's Application method into a provider; it is the root that every DAO
   * and several repositories depend on.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  /**
   * Sets AuthRepository's fields from the application and the five DAO providers; the auth factory
   * below applies it after construction.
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

  private MembersInjector<BaseFriendsRepository> baseFriendsRepositoryMembersInjector;

  private Provider<BaseFriendsRepository> baseFriendsRepositoryProvider;

  private MembersInjector<MyFriendsListPresenter> myFriendsListPresenterMembersInjector;

  private Provider<MyFriendsListContract.View> provideMyFriendsListContractViewProvider;

  /**
   * Memoized provider, so every request within one component gets the same presenter.
   */
  private Provider<MyFriendsListPresenter> myFriendsListPresenterProvider;

  /**
   * The one entry point used by inject; every other field exists to feed it.
   */
  private MembersInjector<MyFriendsListFragment> myFriendsListFragmentMembersInjector;

  private DaggerMyFriendsListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get asks the AppComponent again and throws NullPointerException if it returns null,
    // because that component method is not marked nullable.
    this.ApplicationProvider =
        new Factory<Application>() {
          // Read from the builder once, when this provider object is created.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The five DAO providers need only the Application; noOp means no field injection after their
    // constructors, and none is wrapped in DoubleCheck here.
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
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    // Must come after all five DAO providers, since their current values are passed in here.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as the Application provider, for the remote ServiceManager.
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

    // authRepositoryProvider and upLoadRepositoryProvider must already be assigned, since their
    // current field values are what this injector stores.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);

    // The repository gets ServiceManager through its constructor and the DAOs, auth repository,
    // application and upload repository through fields.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);

    // CommentRepository's only injected field is the user-info repository, so this must follow it.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // The friends repository gets the remote service through its constructor and the user-info DAO
    // as a field.
    this.baseFriendsRepositoryMembersInjector =
        BaseFriendsRepository_MembersInjector.create(userInfoBeanGreenDaoImplProvider);

    this.baseFriendsRepositoryProvider =
        BaseFriendsRepository_Factory.create(
            baseFriendsRepositoryMembersInjector, serviceManagerProvider);

    // The presenter's fields are the base presenter set (application, auth, system, comment, user
    // DAO) plus the friends and user-info repositories.
    this.myFriendsListPresenterMembersInjector =
        MyFriendsListPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            baseFriendsRepositoryProvider,
            userInfoRepositoryProvider);

    // The view comes from the module instance handed to the builder; this runs after every
    // provider it does not depend on, so order here is free.
    this.provideMyFriendsListContractViewProvider =
        MyFriendsListPresenterModule_ProvideMyFriendsListContractViewFactory.create(
            builder.myFriendsListPresenterModule);

    // DoubleCheck keeps the first presenter it creates and returns it afterwards, matching the
    // fragment scope declared on the component interface.
    this.myFriendsListPresenterProvider =
        DoubleCheck.provider(
            MyFriendsListPresenter_Factory.create(
                myFriendsListPresenterMembersInjector,
                provideMyFriendsListContractViewProvider));

    this.myFriendsListFragmentMembersInjector =
        MyFriendsListFragment_MembersInjector.create(myFriendsListPresenterProvider);
  }

  /**
   * Calling this again with another fragment gives it the same presenter instance, because the
   * presenter provider is memoized.
   */
  @Override
  public void inject(MyFriendsListFragment fragment) {
    myFriendsListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters reject null right away; build then rejects any setter that was never called, with
   * IllegalStateException naming the missing type.
   */
  public static final class Builder {
    private MyFriendsListPresenterModule myFriendsListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyFriendsListComponent build() {
      // The module is checked first, so if neither is set the message names the module.
      if (myFriendsListPresenterModule == null) {
        throw new IllegalStateException(
            MyFriendsListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyFriendsListComponent(this);
    }

    public Builder myFriendsListPresenterModule(
        MyFriendsListPresenterModule myFriendsListPresenterModule) {
      this.myFriendsListPresenterModule = Preconditions.checkNotNull(myFriendsListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
