/*
 * A generic contract for a component that injects dependencies into one target type T.
 */
package com.torraren.smart.base;

/**
 * Dagger 子组件
 */
public interface InjectComponent<T> {
    void inject(T t);
}
