/*
 * Runs a heartbeat like the one in MqttManager as a separate object. The constructor takes the
 * manager's current client and subscribes to this device's own "app/" topic. A successful
 * subscribe sends what 1, which publishes "timeout" there and arms a 10 s deadline. Each echo
 * cancels the deadline and schedules the next publish 30 s later. If the deadline passes or the
 * subscribe fails, the manager is destroyed and "mqtt_connect" is posted two seconds later.
 */
package com.torraren.smart.mqtt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.simple.eventbus.EventBus;

/**
 * mqtt心跳
 */
class OutTimeSubscriber {
    private String TAG = OutTimeSubscriber.class.getSimpleName();
    /**
     * Captured once in the constructor, so a client replaced later in MqttManager is not picked
     * up.
     */
    private MqttAndroidClient mMqttAndroidClient;

    OutTimeSubscriber() {
        mMqttAndroidClient = MqttManager.getInstance().getMqttAndroidClient();
        // mainHandler is a field initializer, so it already exists here even though it is declared
        // below.
        outTimeSubscribe();
    }

    // 订阅，防止超时，重新启动
    private void outTimeSubscribe() {
        try {
            if (mMqttAndroidClient != null && mMqttAndroidClient.isConnected()) {
                mMqttAndroidClient.subscribe("app/" +  DeviceUtils.getMacAddress(), 1, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        mainHandler.sendEmptyMessage(1);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Message msg = new Message();
                        msg.what = 0;
                        // Run directly rather than queued, so the restart happens immediately on
                        // the callback thread.
                        mainHandler.handleMessage(msg);
                    }
                }, (topic, message) ->  {
                    Log.e(TAG, topic + "我还活着30秒后接着访问" + String.valueOf(message));
                    mainHandler.removeMessages(0);
                    mainHandler.removeMessages(1);
                    // Example: an echo at t=0.2 s schedules the next publish for t=30.2 s, whose
                    // own deadline then falls at t=40.2 s.
                    mainHandler.sendEmptyMessageDelayed(1, 30000L);
                });
            }
        } catch (MqttException e) {
            Log.e(TAG, "取消订阅失败", e);
            e.printStackTrace();
        }
    }

    /**
     * 判断mqtt 订阅有没有超时，有的话就重启
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 订阅超时，重新启动服务
                case 0 :
                    Log.e(TAG, "订阅失效重启MQTT");

                    MqttManager.getInstance().destroy();
                    new Handler().postDelayed(() -> EventBus.getDefault().post(true, "mqtt_connect"), 2000);
                    break;
                // 发布消息，接受方在规定时间内没有 产生没有超时的消息
                case 1 :
                    // Only the trigger clears queued codes, so a deadline armed earlier cannot
                    // fire alongside the new one.
                    mainHandler.removeMessages(0);
                    mainHandler.removeMessages(1);
                    outTimePublish();
                    Log.e(TAG, "发布超时订阅");
                    break;
            }
        }
    };

    // 防止超时，重新启动服务，发布
    private void outTimePublish() {
        try {
            if (mMqttAndroidClient != null && mMqttAndroidClient.isConnected()) {
                mMqttAndroidClient.publish("app/" +  DeviceUtils.getMacAddress(), "timeout".getBytes(), 1, false);
            }
        } catch (MqttException e) {
            Log.e(TAG, "超时发布失败", e);
            e.printStackTrace();
        }
        // Armed even when no publish was attempted, so a disconnected client still leads to a
        // restart after 10 s.
        mainHandler.sendEmptyMessageDelayed(0, 10000L);
    }
}
