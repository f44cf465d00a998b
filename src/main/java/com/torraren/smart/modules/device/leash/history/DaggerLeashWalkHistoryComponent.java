/*
 * Builds the object graph for the leash walk history screen. The Builder collects an AppComponent,
 * a ShareModule and a LeashWalkHistoryPresenterModule, and build() checks that all three are set.
 * The constructor then runs initialize() once, which wires a chain of providers: Application and
 * ServiceManager come from the AppComponent, and the DAO, repository, share-policy and view
 * providers are layered on top of those. The presenter provider is wrapped in DoubleCheck, so one
 * component instance hands out a single presenter. inject() passes that presenter to the activity
 * through the last injector in the chain.
 */
package com.torraren.smart.modules.device.leash.history;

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
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.SystemRepository_Factory;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository_MembersInjector;
import com.zhiyicx.baseproject.impl.share.ShareModule;
import com.zhiyicx.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.zhiyicx.baseproject.share.SharePolicy;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLeashWalkHistoryComponent implements LeashWalkHistoryComponent {
  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  /**
   * Adapter over the AppComponent's Application() method; every DAO factory and several
   * repositories below read the Application through it.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies network access from the AppComponent and feeds the system, upload, user-info, comment
   * and pet-device repository factories.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<SharePolicy> provideSharePolicyProvider;

  private Provider<PetDeviceRepository> petDeviceRepositoryProvider;

  private Provider<LeashWalkHistoryGreenDaoImpl> leashWalkHistoryGreenDaoImplProvider;

  private MembersInjector<LeashWalkHistoryPresenter> leashWalkHistoryPresenterMembersInjector;

  private Provider<LeashWalkHistoryContract.View> provideLeashWalkHistoryContractViewProvider;

  /**
   * Holds the DoubleCheck wrapper, so repeated get() calls on one component return the same
   * presenter.
   */
  private Provider<LeashWalkHistoryPresenter> leashWalkHistoryPresenterProvider;

  /**
   * Last link of the chain and the only field that inject() uses directly.
   */
  private MembersInjector<LeashWalkHistoryActivity> leashWalkHistoryActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), after its null checks have passed.
   */
  private DaggerLeashWalkHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields must be assigned in dependency order: each create() call stores the provider references
   * it is given at that moment, so passing a field that is still null would leave null inside that
   * factory for good.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // get() asks the AppComponent again on every call, and checkNotNull throws if the AppComponent
    // returns null rather than letting null flow into the DAOs.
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

    // The DAO factories receive a no-op members injector, so each DAO is built from the
    // Application alone and gets no fields set afterwards.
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

    // AuthRepository is filled by field injection: its factory constructs it and then this
    // injector sets the Application and five DAO providers' values on it.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    // Not wrapped in DoubleCheck, so UserInfoRepository and the presenter each get their own
    // AuthRepository from separate get() calls.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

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

    // Needs authRepositoryProvider and upLoadRepositoryProvider, which is why both are assigned
    // before this line.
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

    // CommentRepository needs UserInfoRepository in turn, so it has to come after the user-info
    // providers.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // Reads the ShareModule instance handed to the Builder; the activity creates that module
    // around itself.
    this.provideSharePolicyProvider =
        ShareModule_ProvideSharePolicyFactory.create(builder.shareModule);

    this.petDeviceRepositoryProvider = PetDeviceRepository_Factory.create(serviceManagerProvider);

    this.leashWalkHistoryGreenDaoImplProvider =
        LeashWalkHistoryGreenDaoImpl_Factory.create(
            MembersInjectors.<LeashWalkHistoryGreenDaoImpl>noOp(), ApplicationProvider);

    // The presenter receives nine providers as fields after construction: Application, auth,
    // system, comment, the user-info DAO, share policy, upload, pet device and the walk-history
    // DAO.
    this.leashWalkHistoryPresenterMembersInjector =
        LeashWalkHistoryPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            provideSharePolicyProvider,
            upLoadRepositoryProvider,
            petDeviceRepositoryProvider,
            leashWalkHistoryGreenDaoImplProvider);

    // The view is the object given to LeashWalkHistoryPresenterModule, so the presenter is bound
    // to that one instance.
    this.provideLeashWalkHistoryContractViewProvider =
        LeashWalkHistoryPresenterModule_ProvideLeashWalkHistoryContractViewFactory.create(
            builder.leashWalkHistoryPresenterModule);

    // The factory passes only the view to the constructor and then applies the members injector;
    // DoubleCheck caches the first result.
    this.leashWalkHistoryPresenterProvider =
        DoubleCheck.provider(
            LeashWalkHistoryPresenter_Factory.create(
                leashWalkHistoryPresenterMembersInjector,
                provideLeashWalkHistoryContractViewProvider));

    this.leashWalkHistoryActivityMembersInjector =
        LeashWalkHistoryActivity_MembersInjector.create(leashWalkHistoryPresenterProvider);
  }

  @Override
  public void inject(LeashWalkHistoryActivity activity) {
    // Delegates to the activity injector, which stores the cached presenter on the activity.
    leashWalkHistoryActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each setter rejects null through checkNotNull and returns the builder for chaining; calling a
   * setter twice keeps the last value.
   */
  public static final class Builder {
    private LeashWalkHistoryPresenterModule leashWalkHistoryPresenterModule;

    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Checks the ShareModule, then the presenter module, then the AppComponent, and throws
     * IllegalStateException naming the first missing one; with no setters called, the message
     * names ShareModule.
     */
    public LeashWalkHistoryComponent build() {
      if (shareModule == null) {
        throw new IllegalStateException(ShareModule.class.getCanonicalName() + " must be set");
      }
      if (leashWalkHistoryPresenterModule == null) {
        throw new IllegalStateException(
            LeashWalkHistoryPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLeashWalkHistoryComponent(this);
    }

    public Builder leashWalkHistoryPresenterModule(
        LeashWalkHistoryPresenterModule leashWalkHistoryPresenterModule) {
      this.leashWalkHistoryPresenterModule =
          Preconditions.checkNotNull(leashWalkHistoryPresenterModule);
      return this;
    }

    public Builder shareModule(ShareModule shareModule) {
      this.shareModule = Preconditions.checkNotNull(shareModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
