/*
 * Builds the object graph for AtUserActivity from an AppComponent and an
 * AtUserListPresenterModule, both supplied through the nested Builder. The constructor runs
 * initialize once. It chains providers from the Application and ServiceManager exposed by the
 * AppComponent, through local data-access objects and repositories, to an AtUserListPresenter. The
 * last link is a members injector for the activity. Calling inject then hands the activity what
 * that injector supplies.
 */
package com.torraren.smart.modules.at;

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
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAtUserListComponent implements AtUserListComponent {
  /**
   * Holds no Application itself; each get() asks the AppComponent again.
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
  private Provider<SystemRepository> systemRepositoryProvider;
  private Provider<UpLoadRepository> upLoadRepositoryProvider;
  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;
  private Provider<UserInfoRepository> userInfoRepositoryProvider;
  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;
  private Provider<CommentRepository> commentRepositoryProvider;
  private MembersInjector<AtUserListPresenter> atUserListPresenterMembersInjector;
  private Provider<AtUserContract.View> provideViewProvider;
  private Provider<AtUserListPresenter> atUserListPresenterProvider;
  private MembersInjector<AtUserActivity> atUserActivityMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked that both inputs
   * are set.
   */
  private DaggerAtUserListComponent(Builder builder) {  
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order follows dependency order. Each create call receives the current value of the
   * fields passed to it, so a provider must be assigned before any line that passes it on. For
   * example, moving the authRepositoryProvider assignment below the
   * userInfoRepositoryMembersInjector line would hand that injector a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    // Copies builder.appComponent into a final field when the factory is created, so later get()
    // calls do not depend on the Builder. A null Application from the component fails at once with
    // the message below instead of travelling further.
    this.ApplicationProvider = new Factory<Application>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The five DAO factories get a no-op members injector and only the Application provider, so
    // none of them needs anything else from this graph.
    this.petInfoBeanGreenDaoImplProvider = PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.userInfoBeanGreenDaoImplProvider = UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicBeanGreenDaoImplProvider = DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider = DynamicDetailBeanV2GreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider = DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    // AuthRepository receives the Application and all five DAO providers by member injection, and
    // its factory wraps that injector. UserInfoRepository and CommentRepository below follow the
    // same injector-then-factory pattern, with their factories also taking the ServiceManager.
    this.authRepositoryMembersInjector = AuthRepository_MembersInjector.create(ApplicationProvider, petInfoBeanGreenDaoImplProvider, userInfoBeanGreenDaoImplProvider, dynamicBeanGreenDaoImplProvider, dynamicDetailBeanV2GreenDaoImplProvider, dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as ApplicationProvider: the ServiceManager is fetched from the AppComponent on
    // every get(), and a null result fails with this message.
    this.serviceManagerProvider = new Factory<ServiceManager>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {  
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // SystemRepository and UpLoadRepository get all their dependencies through their factories,
    // with no members injector.
    this.systemRepositoryProvider = SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);

    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    // Needs authRepositoryProvider and upLoadRepositoryProvider already assigned.
    // CommentRepository in turn needs the userInfoRepositoryProvider built from this injector.
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(userInfoBeanGreenDaoImplProvider, dynamicBeanGreenDaoImplProvider, authRepositoryProvider, ApplicationProvider, upLoadRepositoryProvider);

    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider = CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // The presenter receives the Application, four repositories and the user-info DAO by member
    // injection.
    this.atUserListPresenterMembersInjector = AtUserListPresenter_MembersInjector.create(ApplicationProvider, authRepositoryProvider, systemRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoImplProvider, userInfoRepositoryProvider);

    // The view passed to the presenter's factory comes from the module given to the Builder, so
    // the presenter is bound to whichever AtUserContract.View that module supplies.
    this.provideViewProvider = AtUserListPresenterModule_ProvideViewFactory.create(builder.atUserListPresenterModule);

    this.atUserListPresenterProvider = AtUserListPresenter_Factory.create(atUserListPresenterMembersInjector, provideViewProvider);

    // The activity's injector is given only the presenter provider.
    this.atUserActivityMembersInjector = AtUserActivity_MembersInjector.create(atUserListPresenterProvider);
  }

  /**
   * Sole entry point into the graph: it runs the activity's members injector on the given
   * instance.
   */
  @Override
  public void inject(AtUserActivity activity) {  
    atUserActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required inputs. Each setter rejects null immediately, and build rejects a
   * missing input with an IllegalStateException naming its type, for example when appComponent was
   * never called.
   */
  public static final class Builder {
    private AtUserListPresenterModule atUserListPresenterModule;
    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * The module is checked first, so if neither input was set the message names
     * AtUserListPresenterModule.
     */
    public AtUserListComponent build() {  
      if (atUserListPresenterModule == null) {
        throw new IllegalStateException(AtUserListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAtUserListComponent(this);
    }
  
    public Builder atUserListPresenterModule(AtUserListPresenterModule atUserListPresenterModule) {  
      this.atUserListPresenterModule = Preconditions.checkNotNull(atUserListPresenterModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
