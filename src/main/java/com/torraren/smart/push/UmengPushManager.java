/*
 * Initializes the Umeng common SDK and registers with its push agent, keeping the device token
 * from a successful registration in a public static field for other code to read.
 */
package com.torraren.smart.push;

import android.content.Context;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

public class UmengPushManager {
    private static final String TAG = UmengPushManager.class.getSimpleName();

    /**
     * Stays null until onSuccess runs and after a failed registration, since onFailure stores
     * nothing; readers must handle null.
     */
    public static String mDeviceToken;


    public synchronized static void init(Context applicationContext) {
        // 友盟
        UMConfigure.init(applicationContext, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        //注册推送服务
        PushAgent.getInstance(applicationContext).register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.e(TAG, "注册成功：deviceToken：-------->  " + deviceToken);
                mDeviceToken = deviceToken;
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }
}
