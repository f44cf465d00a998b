package com.torraren.smart.net;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every backend answer: {status, err_no, message, data, timestamp, sign}.
 * status 1 means success; otherwise err_no and message tell why (see APIGsonResponseBodyConverter).
 */
public class BaseResponse<T> {
    private int status;
    @SerializedName("err_no")
    private int errNo;
    @SerializedName("message")
    private String msg;
    private T data;
    private long timestamp;
    private String sign;

    public BaseResponse() {
    }

    public int getStatus() {
        return status;
    }

    public int getErrNo() {
        return errNo;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
