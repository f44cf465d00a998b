/*
 * A subscriber base class for error bodies. It parses the JSON with a new Gson into the subclass's
 * error class, passes the result to pareseBodyResult, and then returns interceptOnFailure(code),
 * which is true unless a subclass overrides it.
 */
package com.torraren.smart.base;

import com.google.gson.Gson;

/**
 * @Describe 错误结果会解析
 */

public abstract class ErrorMessageSubscribe<E, D> extends BaseSubscribeForV2<D> {

    @Override
    protected boolean handleErrorBodyString(int code, String json) {
        E errorMessage = pareseBodyString(json);
        pareseBodyResult(errorMessage);
        return interceptOnFailure(code);
    }

    protected boolean interceptOnFailure(int code) {
        return true;
    }

    /**
     * This uses a new Gson without the JSONObject adapter registered in HttpServiceModule.
     */
    protected E pareseBodyString(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, getErrorMessageType());
    }

    /**
     * 获取错误结构 参数类型
     */
    protected abstract Class<E> getErrorMessageType();

    /**
     * 解析错误信息
     *
     * @param message
     */
    protected abstract void pareseBodyResult(E message);
}
