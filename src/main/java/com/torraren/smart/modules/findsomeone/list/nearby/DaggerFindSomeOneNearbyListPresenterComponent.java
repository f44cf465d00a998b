/*
 * Wires the object graph for the nearby list screen. initialize() turns the builder's AppComponent
 * and module into a chain of providers, running from Application and ServiceManager through the
 * DAO implementations and repositories to the presenter, and inject() applies the resulting
 * fragment members injector. The assignment order in initialize() matters, because each create()
 * call receives provider fields that were set above it. Only the presenter provider is wrapped in
 * DoubleCheck. Instances are made through builder(), with both the module and the AppComponent set
 * before build().
 */
package com.torraren.smart.modules.findsomeone.list.nearby;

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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFindSomeOneNearbyListPresenterComponent implements FindSomeOneNearbyListPresenterComponent {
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

  private MembersInjector<FindSomeOneNearbyListPresenter> findSomeOneNearbyListPresenterMembersInjector;

  private Provider<FindSomeOneNearbyListContract.View> provideViewProvider;

  private Provider<FindSomeOneNearbyListPresenter> findSomeOneNearbyListPresenterProvider;

  private MembersInjector<FindSomeOneNearbyListFragment> findSomeOneNearbyListFragmentMembersInjector;

  /**
   * Private so callers must go through Builder.build(), which has already checked both inputs.
   */
  private DaggerFindSomeOneNearbyListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapts AppComponent's Application() accessor to a Provider and captures the AppComponent
    // once, so later get() calls never read the builder again; a null result throws rather than
    // being passed on.
    this.ApplicationProvider = new Factory<Application>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public Application get() {  
        return Preconditions.checkNotNull(
        appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // Each DAO factory gets a no-op members injector plus the Application provider, so none of
    // these five needs anything beyond the application.
    this.petInfoBeanGreenDaoImplProvider = PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.userInfoBeanGreenDaoImplProvider = UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicBeanGreenDaoImplProvider = DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicDetailBeanV2GreenDaoImplProvider = DynamicDetailBeanV2GreenDaoImpl_Factory.create(MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider = DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // AuthRepository takes all five DAOs and the application through field injection, while its
    // factory receives only this injector.
    this.authRepositoryMembersInjector = AuthRepository_MembersInjector.create(ApplicationProvider, petInfoBeanGreenDaoImplProvider, userInfoBeanGreenDaoImplProvider, dynamicBeanGreenDaoImplProvider, dynamicDetailBeanV2GreenDaoImplProvider, dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // Same adapter pattern as the Application provider, over AppComponent's serviceManager()
    // accessor, with the same null check.
    this.serviceManagerProvider = new Factory<ServiceManager>(){
      private final AppComponent appComponent = builder.appComponent;
      @Override
      public ServiceManager get() {  
        return Preconditions.checkNotNull(
        appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.systemRepositoryProvider = SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // UserInfoRepository needs authRepositoryProvider and CommentRepository needs
    // userInfoRepositoryProvider, so moving any of these three assignments above its dependency
    // would pass a null provider into create().
    this.userInfoRepositoryMembersInjector = UserInfoRepository_MembersInjector.create(userInfoBeanGreenDaoImplProvider, dynamicBeanGreenDaoImplProvider, authRepositoryProvider, ApplicationProvider, upLoadRepositoryProvider);
    this.userInfoRepositoryProvider = UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    this.commentRepositoryMembersInjector = CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider = CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // Mirrors the list presenter's injector by filling the inherited context, auth, system and
    // comment repository and user-info DAO fields.
    this.findSomeOneNearbyListPresenterMembersInjector = FindSomeOneNearbyListPresenter_MembersInjector.create(ApplicationProvider, authRepositoryProvider, systemRepositoryProvider, commentRepositoryProvider, userInfoBeanGreenDaoImplProvider);
    // Reads the module from the builder; build() has already guaranteed it is non-null.
    this.provideViewProvider = FindSomeOneNearbyListPresenterModule_ProvideViewFactory.create(builder.findSomeOneNearbyListPresenterModule);
    // DoubleCheck memoizes the first presenter built, so every later request through this
    // component returns that same presenter bound to the module's view.
    this.findSomeOneNearbyListPresenterProvider = DoubleCheck.provider(FindSomeOneNearbyListPresenter_Factory.create(findSomeOneNearbyListPresenterMembersInjector, provideViewProvider, userInfoRepositoryProvider));
    // The fragment's injector receives the memoized presenter provider, not the raw factory.
    this.findSomeOneNearbyListFragmentMembersInjector = FindSomeOneNearbyListFragment_MembersInjector.create(findSomeOneNearbyListPresenterProvider);
  }

  @Override
  public void inject(FindSomeOneNearbyListFragment fragment) {  
    // Delegates entirely to the fragment injector built in initialize(), so calling it needs no
    // further setup once build() has returned.
    findSomeOneNearbyListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FindSomeOneNearbyListPresenterModule findSomeOneNearbyListPresenterModule;

    private AppComponent appComponent;
  
    private Builder() {  
    }
  
    /**
     * Both inputs are required; omitting either fails fast with an IllegalStateException naming
     * the missing type, before any provider is created.
     */
    public FindSomeOneNearbyListPresenterComponent build() {  
      if (findSomeOneNearbyListPresenterModule == null) {
        throw new IllegalStateException(FindSomeOneNearbyListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindSomeOneNearbyListPresenterComponent(this);
    }
  
    public Builder findSomeOneNearbyListPresenterModule(FindSomeOneNearbyListPresenterModule findSomeOneNearbyListPresenterModule) {  
      // checkNotNull throws at once on a null argument, so build() can only find this field null
      // if the setter was never called.
      this.findSomeOneNearbyListPresenterModule = Preconditions.checkNotNull(findSomeOneNearbyListPresenterModule);
      return this;
    }
  
    public Builder appComponent(AppComponent appComponent) {  
      // Same eager null rejection as the module setter; the last value set wins if this is called
      // more than once.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
