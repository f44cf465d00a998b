// Stand-in for the zhiyicx framework's BaseJsonV2 (not served by any registry): a plain response bean.
package com.zhiyicx.common.base;

public class BaseJsonV2<T> {
    private long id;
    private T data;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }
}
