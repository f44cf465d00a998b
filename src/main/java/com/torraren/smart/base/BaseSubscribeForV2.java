package com.torraren.smart.base;

import android.util.Log;

import com.torraren.smart.net.exception.ResultException;

import retrofit2.HttpException;
import rx.Subscriber;

/**
 * Subscriber for the app's requests. A value goes to onSuccess; a refusal from the server
 * (ResultException: status != 1) to onFailure(message, err_no); an HTTP error first to
 * handleErrorBodyString(code, body) and, unless that handled it, to onFailure; anything else to
 * onException.
 */
public abstract class BaseSubscribeForV2<T> extends Subscriber<T> {
    private static final String TAG = "BaseSubscribeForV2";

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        if (e instanceof ResultException) {
            onFailure(e.getMessage(), ((ResultException) e).getResult());
        } else if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String body = null;
            try {
                body = httpException.response().errorBody().string();
            } catch (Exception ignored) {
            }
            if (!handleErrorBodyString(httpException.code(), body)) {
                onFailure(httpException.message(), httpException.code());
            }
        } else {
            onException(e);
        }
    }

    protected abstract void onSuccess(T data);

    /**
     * The server answered but refused; code is its err_no (or the HTTP status).
     */
    protected void onFailure(String message, int code) {
        Log.w(TAG, "onFailure " + code + ": " + message);
    }

    /**
     * Network or local failure.
     */
    protected void onException(Throwable throwable) {
        Log.w(TAG, "onException", throwable);
    }

    /**
     * @return true when the error body was handled, so onFailure is skipped
     */
    protected boolean handleErrorBodyString(int code, String json) {
        return false;
    }
}
