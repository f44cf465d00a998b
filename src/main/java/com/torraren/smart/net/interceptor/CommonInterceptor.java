package com.torraren.smart.net.interceptor;

import com.torraren.smart.base.AppApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Adds the login token ("Bearer <token>") as the Authorization header of every request.
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("Authorization", AppApplication.getTOKEN())
                .build());
    }
}
