// Stand-in for Umeng push's IUmengRegisterCallback (the push SDK needs native code): the registration result.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errorCode, String errorMessage);
}
