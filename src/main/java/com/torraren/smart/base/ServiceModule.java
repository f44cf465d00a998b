/*
 * Dagger module that supplies the app's remote API interfaces, each one built by Retrofit.create
 * from a single injected Retrofit instance. Because every provider is @Singleton, the component
 * keeps one proxy per interface for its lifetime, and all of them share that Retrofit's setup.
 * Each provider has a matching factory class in this package that calls it.
 */
package com.torraren.smart.base;

import com.torraren.smart.data.source.remote.CommonClient;
import com.torraren.smart.data.source.remote.UserInfoClient;
import com.torraren.smart.net.CommentService;
import com.torraren.smart.net.CommonService;
import com.torraren.smart.net.DeviceService;
import com.torraren.smart.net.DynamicService;
import com.torraren.smart.net.MessageService;
import com.torraren.smart.net.PetService;
import com.torraren.smart.net.TerritoryService;
import com.torraren.smart.net.TrajectoryService;
import com.torraren.smart.net.UserService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import retrofit2.Retrofit;

/**
 * All eleven providers have the same shape and differ only in the interface they build.
 * CommonClient and CommonService are separate types, and each gets its own instance.
 */
@Module
public class ServiceModule {

    // ↓ ============================= 模块Service ============================= ↓

    @Provides
    @Singleton
    CommonClient provideCommonClient(Retrofit retrofit) {
        // Retrofit.create returns a dynamic proxy that turns each annotated interface method into
        // an HTTP call. It throws if it is given a class rather than an interface.
        return retrofit.create(CommonClient.class);
    }

    @Provides
    @Singleton
    UserInfoClient provideUserInfoClient(Retrofit retrofit) {
        return retrofit.create(UserInfoClient.class);
    }

    @Provides
    @Singleton
    UserService provideUserService(Retrofit retrofit) {
        // Dagger picks providers by return type, so adding a second provider for UserService would
        // make the graph fail to build.
        return retrofit.create(UserService.class);
    }

    @Provides
    @Singleton
    DynamicService provideDynamicService(Retrofit retrofit) {
        return retrofit.create(DynamicService.class);
    }

    @Provides
    @Singleton
    CommentService provideCommentService(Retrofit retrofit) {
        return retrofit.create(CommentService.class);
    }

    @Provides
    @Singleton
    PetService providePetService(Retrofit retrofit) {
        return retrofit.create(PetService.class);
    }

    @Provides
    @Singleton
    DeviceService provideDeviceService(Retrofit retrofit) {
        return retrofit.create(DeviceService.class);
    }

    @Provides
    @Singleton
    TrajectoryService provideTrajectoryService(Retrofit retrofit) {
        return retrofit.create(TrajectoryService.class);
    }

    @Provides
    @Singleton
    TerritoryService provideTerritoryService(Retrofit retrofit) {
        return retrofit.create(TerritoryService.class);
    }

    @Provides
    @Singleton
    CommonService provideCommonService(Retrofit retrofit) {
        // A new API interface needs a provider here in the same form, plus a factory like the
        // others in this package.
        return retrofit.create(CommonService.class);
    }

    @Provides
    @Singleton
    MessageService provideMessageService(Retrofit retrofit) {
        return retrofit.create(MessageService.class);
    }

    // ↑ ============================= 模块Service ============================= ↑
}
