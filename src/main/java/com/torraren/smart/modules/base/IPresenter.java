package com.torraren.smart.modules.base;

/**
 * describe :p层接口的两个通用动作
 */
public interface IPresenter<T> {
    /**
     * 在 Activity 的 onStart 中调用
     */
    void start();

    /**
     * activity销毁,对presenter中的一些资源进行回收
     */
    void destroy();
}
