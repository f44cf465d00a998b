/*
 * Reports a setting result: a code and object on success, text on failure.
 */
package com.example.jjhome.network.entity;

public interface ISettingListener {

    public void onSuccess(int Msg,Object object);

    public void onFailure(String Msg);
}
