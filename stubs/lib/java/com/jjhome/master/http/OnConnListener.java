// Stand-in for the camera vendor's OnConnListener (com.jjhome.master is not served by any registry).
package com.jjhome.master.http;

public interface OnConnListener {
    void onSuccess(String result);

    void onFailure(int statusCode, String error);

    void onStart();

    void onFinish();
}
