// Stand-in for the zhiyicx framework's RequestIntercept (not served by any registry): lets the listener rewrite each
// request and hands it each response body as text.
package com.zhiyicx.common.net.intercept;

import com.zhiyicx.common.net.listener.RequestInterceptListener;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestIntercept implements Interceptor {
    private final RequestInterceptListener mListener;

    public RequestIntercept(RequestInterceptListener listener) {
        mListener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (mListener != null) {
            Request changed = mListener.onHttpRequestBefore(chain, request);
            if (changed != null) request = changed;
        }
        Response response = chain.proceed(request);
        if (mListener == null) return response;
        ResponseBody body = response.body();
        String text = "";
        if (body != null) {
            // peekBody leaves the original body readable for the converters.
            text = response.peekBody(Long.MAX_VALUE).string();
        }
        Response handled = mListener.onHttpResponse(text, chain, response);
        return handled != null ? handled : response;
    }
}
