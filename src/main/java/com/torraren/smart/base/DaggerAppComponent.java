/*
 * Builds and holds the app's object graph. Builder collects the module instances, and the private
 * constructor runs initialize once. initialize creates every provider and members injector in
 * dependency order, passing each the providers it needs. Providers wrapped in DoubleCheck build
 * their object on the first get() and return that same object afterwards. The three inject methods
 * copy provider results into the fields of an AppApplication, BackgroundTaskHandler or
 * DynamicViewPagerFragment, and the accessor methods hand out five of the shared objects directly.
 */
package com.torraren.smart.base;

import android.app.Application;

import com.google.gson.Gson;
import com.torraren.smart.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.SendDynamicDataBeanV2GreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.remote.CommonClient;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.remote.ServiceManager_Factory;
import com.torraren.smart.data.source.remote.UserInfoClient;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.AuthRepository_Factory;
import com.torraren.smart.data.source.repository.AuthRepository_MembersInjector;
import com.torraren.smart.data.source.repository.BaseChannelRepository;
import com.torraren.smart.data.source.repository.BaseChannelRepository_Factory;
import com.torraren.smart.data.source.repository.BaseChannelRepository_MembersInjector;
import com.torraren.smart.data.source.repository.BaseDynamicRepository;
import com.torraren.smart.data.source.repository.BaseDynamicRepository_Factory;
import com.torraren.smart.data.source.repository.BaseDynamicRepository_MembersInjector;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.PetDeviceRepository_Factory;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.SystemRepository_Factory;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository_MembersInjector;
import com.torraren.smart.modules.home.dynamic.DynamicViewPagerFragment;
import com.torraren.smart.modules.home.dynamic.DynamicViewPagerFragment_MembersInjector;
import com.torraren.smart.net.CommentService;
import com.torraren.smart.net.CommonService;
import com.torraren.smart.net.DeviceService;
import com.torraren.smart.net.DynamicService;
import com.torraren.smart.net.MessageService;
import com.torraren.smart.net.PetService;
import com.torraren.smart.net.TerritoryService;
import com.torraren.smart.net.TrajectoryService;
import com.torraren.smart.net.UserService;
import com.torraren.smart.service.backgroundtask.BackgroundTaskHandler;
import com.torraren.smart.service.backgroundtask.BackgroundTaskHandler_MembersInjector;
import com.qiniu.android.storage.UploadManager;
import com.zhiyicx.common.dagger.module.AppModule;
import com.zhiyicx.common.dagger.module.AppModule_ProvideApplicationFactory;
import com.zhiyicx.common.dagger.module.ImageModule;
import com.zhiyicx.common.dagger.module.ImageModule_ProvideImageLoaderFactory;
import com.zhiyicx.common.utils.imageloader.core.ImageLoader;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  /**
   * Every field below is assigned exactly once, inside initialize, so all of them are set before a
   * built component can reach any inject or accessor method.
   */
  private MembersInjector<AppApplication> appApplicationMembersInjector;

  private Provider<Application> provideApplicationProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Interceptor> provideInterceptProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<CommonClient> provideCommonClientProvider;

  private Provider<UserInfoClient> provideUserInfoClientProvider;

  private Provider<UserService> provideUserServiceProvider;

  private Provider<DynamicService> provideDynamicServiceProvider;

  private Provider<CommentService> provideCommentServiceProvider;

  private Provider<PetService> providePetServiceProvider;

  private Provider<DeviceService> provideDeviceServiceProvider;

  private Provider<TrajectoryService> provideTrajectoryServiceProvider;

  private Provider<TerritoryService> provideTerritoryServiceProvider;

  private Provider<CommonService> provideCommonServiceProvider;

  private Provider<MessageService> provideMessageServiceProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ImageLoader> provideImageLoaderProvider;

  private Provider<BackgroundRequestTaskBeanGreenDaoImpl>
      backgroundRequestTaskBeanGreenDaoImplProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<PetDeviceRepository> petDeviceRepositoryProvider;

  private MembersInjector<BaseDynamicRepository> baseDynamicRepositoryMembersInjector;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private MembersInjector<BaseChannelRepository> baseChannelRepositoryMembersInjector;

  private Provider<BaseChannelRepository> baseChannelRepositoryProvider;

  private Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoImplProvider;

  private MembersInjector<BackgroundTaskHandler> backgroundTaskHandlerMembersInjector;

  private MembersInjector<DynamicViewPagerFragment> dynamicViewPagerFragmentMembersInjector;

  private Provider<UploadManager> provideUploadManagerProvider;

  /**
   * Only Builder.build calls this, and only after the required modules have been checked, so
   * initialize never sees a null appModule, httpServiceModule, serviceModule or imageModule.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point: set the modules on the returned Builder, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here because each create call reads the provider fields as they stand at that
   * moment. A field used before the line that assigns it would be passed as null. For example,
   * serviceManagerProvider must be set before systemRepositoryProvider, and
   * upLoadRepositoryProvider before userInfoRepositoryMembersInjector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wrapped in DoubleCheck, so the module's application method runs at most once and every
    // consumer below shares the same Application.
    this.provideApplicationProvider =
        DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));

    // Each DAO factory gets a no-op members injector, so no fields are injected into the DAO. The
    // only dependency passed in is the shared Application provider.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), provideApplicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), provideApplicationProvider);

    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), provideApplicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), provideApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), provideApplicationProvider);

    // AuthRepository's injected fields come from these six providers. The factory below is given
    // this injector rather than the providers themselves, so all five DAO providers must already
    // be assigned at this point.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            provideApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Network chain: the interceptor and the Application feed the OkHttpClient, and the client
    // plus Gson feed Retrofit. Each step is wrapped in DoubleCheck, so one client and one Retrofit
    // are shared by every service below.
    this.provideInterceptProvider =
        DoubleCheck.provider(
            HttpServiceModule_ProvideInterceptFactory.create(builder.httpServiceModule));

    this.provideOkHttpClientProvider =
        DoubleCheck.provider(
            HttpServiceModule_ProvideOkHttpClientFactory.create(
                builder.httpServiceModule, provideApplicationProvider, provideInterceptProvider));

    this.provideGsonProvider =
        DoubleCheck.provider(HttpServiceModule_ProvideGsonFactory.create(builder.httpServiceModule));

    this.provideRetrofitProvider =
        DoubleCheck.provider(
            HttpServiceModule_ProvideRetrofitFactory.create(
                builder.httpServiceModule, provideOkHttpClientProvider, provideGsonProvider));

    // All eleven client and service providers from here on are built from the same Retrofit
    // provider. Each is wrapped in DoubleCheck, so every service type is created once.
    this.provideCommonClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCommonClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideUserInfoClientProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUserInfoClientFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideUserServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideUserServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideDynamicServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDynamicServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideCommentServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCommentServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.providePetServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvidePetServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideDeviceServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideDeviceServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideTrajectoryServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTrajectoryServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideTerritoryServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideTerritoryServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideCommonServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideCommonServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    this.provideMessageServiceProvider =
        DoubleCheck.provider(
            ServiceModule_ProvideMessageServiceFactory.create(
                builder.serviceModule, provideRetrofitProvider));

    // ServiceManager takes all eleven client and service providers and is itself wrapped in
    // DoubleCheck. The repositories below therefore share one ServiceManager, the same one that
    // serviceManager() returns.
    this.serviceManagerProvider =
        DoubleCheck.provider(
            ServiceManager_Factory.create(
                provideCommonClientProvider,
                provideUserInfoClientProvider,
                provideUserServiceProvider,
                provideDynamicServiceProvider,
                provideCommentServiceProvider,
                providePetServiceProvider,
                provideDeviceServiceProvider,
                provideTrajectoryServiceProvider,
                provideTerritoryServiceProvider,
                provideCommonServiceProvider,
                provideMessageServiceProvider));

    // Not wrapped in DoubleCheck, so the factory itself is handed on, both to the AppApplication
    // injector and nowhere else.
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, provideApplicationProvider);

    // AppApplication receives the auth and system repositories, so both providers must be assigned
    // above this line.
    this.appApplicationMembersInjector =
        AppApplication_MembersInjector.create(authRepositoryProvider, systemRepositoryProvider);

    this.backgroundRequestTaskBeanGreenDaoImplProvider =
        BackgroundRequestTaskBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<BackgroundRequestTaskBeanGreenDaoImpl>noOp(),
            provideApplicationProvider);

    // Assigned here because the UserInfoRepository injector directly below and the
    // BackgroundTaskHandler injector both consume it.
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    // Combines two DAOs, the auth and upload repositories and the Application. The factory that
    // follows also takes serviceManagerProvider.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            provideApplicationProvider,
            upLoadRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);

    this.petDeviceRepositoryProvider = PetDeviceRepository_Factory.create(serviceManagerProvider);

    // This and the channel repository both depend on userInfoRepositoryProvider, so they must come
    // after it. Both receive the same four providers.
    this.baseDynamicRepositoryMembersInjector =
        BaseDynamicRepository_MembersInjector.create(
            provideApplicationProvider,
            userInfoRepositoryProvider,
            dynamicCommentBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider);

    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(
            baseDynamicRepositoryMembersInjector, serviceManagerProvider);

    this.baseChannelRepositoryMembersInjector =
        BaseChannelRepository_MembersInjector.create(
            provideApplicationProvider,
            userInfoRepositoryProvider,
            dynamicCommentBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider);

    this.baseChannelRepositoryProvider =
        BaseChannelRepository_Factory.create(
            baseChannelRepositoryMembersInjector, serviceManagerProvider);

    this.sendDynamicDataBeanV2GreenDaoImplProvider =
        SendDynamicDataBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.<SendDynamicDataBeanV2GreenDaoImpl>noOp(), provideApplicationProvider);

    // Takes twelve providers, the widest set in the graph, including every repository above and
    // the send-dynamic DAO. That is why it is assigned after all of them.
    this.backgroundTaskHandlerMembersInjector =
        BackgroundTaskHandler_MembersInjector.create(
            provideApplicationProvider,
            serviceManagerProvider,
            backgroundRequestTaskBeanGreenDaoImplProvider,
            authRepositoryProvider,
            upLoadRepositoryProvider,
            userInfoRepositoryProvider,
            petDeviceRepositoryProvider,
            baseDynamicRepositoryProvider,
            baseChannelRepositoryProvider,
            dynamicCommentBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            sendDynamicDataBeanV2GreenDaoImplProvider);

    // The fragment receives the auth repository and the dynamic DAO.
    this.dynamicViewPagerFragmentMembersInjector =
        DynamicViewPagerFragment_MembersInjector.create(
            authRepositoryProvider, dynamicBeanGreenDaoImplProvider);

    // No other provider in this graph consumes UploadManager or ImageLoader. They back only the
    // uploadManager() and imageLoader() accessors, so their place at the end has no effect on the
    // wiring above.
    this.provideUploadManagerProvider =
        DoubleCheck.provider(
            HttpServiceModule_ProvideUploadManagerFactory.create(builder.httpServiceModule));

    this.provideImageLoaderProvider =
        DoubleCheck.provider(ImageModule_ProvideImageLoaderFactory.create(builder.imageModule));
  }

  @Override
  public void inject(AppApplication app) {
    // Fills the application's injected fields from the auth and system repository providers.
    appApplicationMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(BackgroundTaskHandler backgroundTaskHandler) {
    // Fills the handler's twelve injected dependencies in one call.
    backgroundTaskHandlerMembersInjector.injectMembers(backgroundTaskHandler);
  }

  @Override
  public void inject(DynamicViewPagerFragment dynamicViewPagerFragment) {
    dynamicViewPagerFragmentMembersInjector.injectMembers(dynamicViewPagerFragment);
  }

  @Override
  public Gson gson() {
    // Because the Gson provider is wrapped in DoubleCheck, this returns the same Gson instance
    // that was used to build Retrofit.
    return provideGsonProvider.get();
  }

  @Override
  public Application Application() {
    // The capitalised method name is kept as written because it overrides the AppComponent method
    // of that name.
    return provideApplicationProvider.get();
  }

  @Override
  public ServiceManager serviceManager() {
    // Returns the single shared ServiceManager, creating it and the whole network chain on the
    // first call.
    return serviceManagerProvider.get();
  }

  @Override
  public UploadManager uploadManager() {
    return provideUploadManagerProvider.get();
  }

  @Override
  public ImageLoader imageLoader() {
    return provideImageLoaderProvider.get();
  }

  /**
   * Holds the four modules until build(). Each setter returns the Builder so calls can be chained,
   * and setting a module twice keeps the last value.
   */
  public static final class Builder {
    private AppModule appModule;

    private HttpServiceModule httpServiceModule;

    private ServiceModule serviceModule;

    private ImageModule imageModule;

    private Builder() {}

    /**
     * The checks run in a fixed order: appModule, then httpServiceModule, then imageModule, so the
     * first missing one is the one reported. serviceModule alone is optional and defaults to a new
     * ServiceModule().
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (httpServiceModule == null) {
        throw new IllegalStateException(
            HttpServiceModule.class.getCanonicalName() + " must be set");
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (imageModule == null) {
        throw new IllegalStateException(ImageModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails
      // here rather than at build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder httpServiceModule(HttpServiceModule httpServiceModule) {
      this.httpServiceModule = Preconditions.checkNotNull(httpServiceModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder imageModule(ImageModule imageModule) {
      this.imageModule = Preconditions.checkNotNull(imageModule);
      return this;
    }
  }
}
