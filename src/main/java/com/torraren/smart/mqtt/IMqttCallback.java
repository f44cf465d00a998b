/*
 * Callback base whose success and error hooks default to doing nothing.
 */
package com.torraren.smart.mqtt;

public abstract class IMqttCallback {
    public void onSuccess(String response) {}
    public void onError(Throwable e) {}
}
