// Stand-in for the zhiyicx framework's BaseJson (not served by any registry): a plain response bean.
package com.zhiyicx.common.base;

public class BaseJson<T> {
    private boolean status;
    private int code;
    private String message;
    private T data;

    public boolean isStatus() { return status; }
    public void setStatus(boolean status) { this.status = status; }
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
