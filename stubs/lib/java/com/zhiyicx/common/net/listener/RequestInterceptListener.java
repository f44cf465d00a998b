// Stand-in for the zhiyicx framework's HTTP hook (not served by any registry).
package com.zhiyicx.common.net.listener;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface RequestInterceptListener {
    Response onHttpResponse(String result, Interceptor.Chain chain, Response response);

    Request onHttpRequestBefore(Interceptor.Chain chain, Request request);
}
