/*
 * Converts a Retrofit response body into the requested type in two passes over the same JSON text.
 * The text is first parsed as BaseResponse; a status of 1 lets the stored TypeAdapter parse it
 * into T, and any other status throws ResultException carrying the error number, message and raw
 * text. The body is closed after reading in every case.
 */
package com.torraren.smart.net.converter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.net.CommonUtils;
import com.torraren.smart.net.exception.ResultException;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class APIGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final Gson gson;
    private final TypeAdapter<T> adapter;

    public APIGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public T convert(@NonNull ResponseBody value) throws IOException {
        // The body stream can be read only once, so it is kept as a string for both parses and for
        // the exception.
        String response = value.string();
        try {
            //返回数据先解析成BaseResponse
            BaseResponse httpResult = gson.fromJson(response, BaseResponse.class);
            if (httpResult.getStatus() != 1) {
                //服务器请求成功，但结果返回失败，抛出自定义异常
                throw new ResultException(httpResult.getErrNo(), httpResult.getMsg(), response);
            } else {
                return adapter.fromJson(response);
            }
        } finally {
            // Close failures are only printed, so they never replace the returned value or a
            // ResultException.
            try {
                value.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 验证签名
     */
    private void checkSign(BaseResponse httpResult) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("status", httpResult.getStatus());
        map.put("err_no", httpResult.getErrNo());
        // A null or empty message is left out of the signed map entirely.
        if (httpResult.getMsg() != null && !httpResult.getMsg().isEmpty()) {
            map.put("message", httpResult.getMsg());
        }
        Gson gson = new Gson();
        map.put("data", gson.toJson(httpResult.getData()));
        map.put("timestamp", httpResult.getTimestamp());
        String clientSign = CommonUtils.createSign(map);
        String serverSign = httpResult.getSign();
        if (!TextUtils.equals(clientSign, serverSign)) {
            Log.e("BaseResponse", clientSign+":"+serverSign+"\r\n"+gson.toJson(httpResult));
        }else {
            Log.e("BaseResponse", "签名一致");
        }
    }
}
