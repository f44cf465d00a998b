/*
 * A Dagger module that supplies the shared network stack. It provides a Gson, a request
 * interceptor built from the listener passed to the constructor, and an OkHttpClient with a disk
 * cache and two interceptors. It also provides a Retrofit built on that client and Gson, and an
 * UploadManager. Every method is @Singleton, so DaggerAppComponent wraps each one in DoubleCheck
 * and creates each object once.
 */
package com.torraren.smart.base;

import android.app.Application;

import com.google.gson.Gson;
import com.torraren.smart.net.converter.APIGsonConverterFactory;
import com.torraren.smart.net.interceptor.CommonInterceptor;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.zhiyicx.common.net.intercept.RequestIntercept;
import com.zhiyicx.common.net.listener.RequestInterceptListener;

import dagger.Provides;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.schedulers.Schedulers;

@dagger.Module
public class HttpServiceModule {
    private RequestInterceptListener mInterceptListener;

    public HttpServiceModule(RequestInterceptListener interceptListener) {
        mInterceptListener = interceptListener;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        return new com.google.gson.GsonBuilder().registerTypeAdapter(org.json.JSONObject.class, (com.google.gson.JsonSerializer<org.json.JSONObject>)
                (src, type, context) -> com.google.gson.JsonParser.parseString(src.toString())).create(); // a JSONObject goes out as itself, not as nameValuePairs
    }

    @Provides
    @Singleton
    Interceptor provideIntercept() {
        // Registered below as a network interceptor, so OkHttp does not call it for responses
        // served entirely from cache.
        return new RequestIntercept(mInterceptListener);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(Application mApplication, Interceptor interceptor) {
        // getExternalCacheDir returns null when external storage is unavailable; internal cache is
        // the fallback.
        File cacheFile = mApplication.getExternalCacheDir();

        if (cacheFile == null) {
            cacheFile = mApplication.getCacheDir();
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each timeout is 10 seconds. The cache limit is 1024 * 1024 * 80 = 83,886,080 bytes (80
        // MiB). CommonInterceptor is an application interceptor, so it runs once per call, before
        // the network interceptor and even on cache hits.
        builder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .cache(new Cache(cacheFile, 1024 * 1024 * 80))
                .addNetworkInterceptor(interceptor)
                .addInterceptor(new CommonInterceptor());

        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(OkHttpClient client, Gson gson) {
        // The base URL comes from the system property smart.api.url, with a fallback default.
        // Retrofit rejects a base URL that does not end in "/". Converter factories are tried in
        // the order they are added, so APIGsonConverterFactory gets first chance and
        // GsonConverterFactory handles any types it declines. Calls are subscribed on the RxJava
        // io scheduler.
        return new Retrofit.Builder()
                .validateEagerly(false)
                .baseUrl(System.getProperty("smart.api.url", "http://api.service.example/"))
                .client(client)
                .addConverterFactory(APIGsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @Provides
    @Singleton
    UploadManager provideUploadManager() {
        // The chunk size is 512 * 1024 = 524,288 bytes and the threshold is 1024 * 1024 =
        // 1,048,576 bytes. Uploads use HTTPS, with a 10-second connect timeout and a 60-second
        // response timeout.
        Configuration config = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(10)
                .useHttps(true)
                .responseTimeout(60).build();
        return new UploadManager(config);
    }
}
