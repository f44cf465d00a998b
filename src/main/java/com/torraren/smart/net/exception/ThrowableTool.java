/*
 * Turns a throwable from a network call into a message string for display. getDisplayMessage may
 * unwrap one level of cause, then tests the result against a fixed chain of instanceof checks and
 * returns at the first match. Network and HTTP failures share one localized string, while JSON
 * parse errors and ResultException codes get their own text. Anything else falls through to
 * "Unknown Error", and ResultException codes are mapped by getNetErrorResultString.
 */
package com.torraren.smart.net.exception;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;

import java.net.URISyntaxException;

import retrofit2.HttpException;

public class ThrowableTool {
    /**
     * Shared static holder that is reassigned from AppApplication on every call to
     * getDisplayMessage, so string lookups use the application context.
     */
    private static Context mContext ;

    public static String getDisplayMessage(Throwable e) {
        // Only a RuntimeException other than JsonSyntaxException with a cause is unwrapped, and
        // only one level; it is then matched by that cause alone.
        if (e instanceof RuntimeException && !(e instanceof JsonSyntaxException)) {
            if (e.getCause() != null){
                e = e.getCause();
            }
        }
        // Set after unwrapping and before the first lookup; every localized branch below calls
        // getString on it.
        mContext = AppApplication.getContext();

        if (e instanceof java.net.BindException) {
            return mContext.getString(R.string.error_net_not_work);
        }

        if (e instanceof java.net.ConnectException) {
            return mContext.getString(R.string.error_net_not_work);
        }

        if (e instanceof java.net.MalformedURLException) {
            return mContext.getString(R.string.error_net_not_work);
        }

        if (e instanceof java.net.NoRouteToHostException) {
            return mContext.getString(R.string.error_net_not_work);
        }

        if (e instanceof java.net.PortUnreachableException) {
            return mContext.getString(R.string.error_net_not_work);
        }

        if (e instanceof java.net.ProtocolException) {
            return mContext.getString(R.string.error_net_not_work);
        }

        // BindException, ConnectException, NoRouteToHostException and PortUnreachableException
        // above are subclasses of SocketException and would reach the same result here.
        // SocketTimeoutException is not a subclass and needs its own check.
        if (e instanceof java.net.SocketException) {
            return mContext.getString(R.string.error_net_not_work);
        }

        if (e instanceof java.net.SocketTimeoutException) {
            return mContext.getString(R.string.error_net_not_work);
        }

        if (e instanceof java.net.UnknownHostException) {
            return mContext.getString(R.string.error_net_not_work);
        }

        if (e instanceof URISyntaxException) {
            return mContext.getString(R.string.error_net_not_work);
        }

        if (e instanceof HttpException) {
            return mContext.getString(R.string.error_net_not_work);
        }

        if (e instanceof JsonSyntaxException) {
            return "数据错误";
        }

        // The ResultException constructors set no cause, so such an exception is not unwrapped
        // above and reaches this check as itself.
        if (e instanceof ResultException) {
            return getNetErrorResultString((ResultException) e);
        }
        return "Unknown Error";
    }

    public static void getDisplayMessage() {

    }

    private static String getNetErrorResultString(ResultException resultException){
        // Example: a result of 50001 returns the fixed text for that case, while an unlisted code
        // such as 404 returns "Unknown Error:404".
        switch (resultException.getResult())
        {
            case 40000:
                return "常规业务级别错误";
            case 40001:
                return "未知的请求方法";
            case 40003:
                return "拒绝访问";
            case 50000:
                return "数据格式错误";
            case 50001:
                return "参数错误";
            case 50002:
                return "未知的接口";
            default:
                return "Unknown Error:" + resultException.getResult();
        }
    }
}
