/*
 * Wraps one topic subscription on the manager's shared client. Each incoming JSON payload is
 * decoded into MqttResponseBean and turned into a main-thread Message, which is dispatched to
 * callbacks keyed by request code as text. publish sends a QoS 1 message and arms a 10 s timeout.
 * A reply whose cmd equals the request code cancels that timeout and calls onSuccess. A failed
 * publish calls onError with the exception, an expired timeout calls onError with
 * OutTimeException, and an offline status reports OfflineException to every registered callback.
 * mIsOnline keeps the last status seen.
 */
package com.torraren.smart.mqtt;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.mqtt.MqttResponseBean;
import com.torraren.smart.exception.OfflineException;
import com.torraren.smart.exception.OutTimeException;
import com.torraren.smart.receiver.NotificationClickReceiver;
import com.torraren.smart.utils.NotificationUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttMessageListener;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * mqtt 订阅管理工具
 */

public class MqttSubscriber {

    private static final String TAG = MqttSubscriber.class.getSimpleName();

    /**
     * QoS 1 is used for both subscribe and publish; incoming messages at this level are
     * acknowledged explicitly below.
     */
    private static final int QOS = 1;
    /**
     * Milliseconds a publish waits for a reply before its callback gets an OutTimeException.
     */
    private static final int PUBLIC_OUT_TIME = 10000;

    private String topic;
    /**
     * Taken from MqttManager in subscribe and null until then, which makes publish and unsubscribe
     * skip the client call.
     */
    private MqttAndroidClient mMqttAndroidClient;
    /**
     * Keyed by request code as text and matched against the cmd field of each reply.
     */
    private HashMap<String, IMqttCallback> mPublicCallbackHashMap = new HashMap<>();// 发布的回调，直接回给触发请求的地方
    /**
     * Updated by every parsed message: true for any reply, and for cmd 8000 status messages set to
     * whether online equals 1.
     */
    private boolean mIsOnline = false;

    private final Handler mHandler;

    private IMqttMessageListener mIMqttMessageListener = new IMqttMessageListener() {
        @Override
        public void messageArrived(String topic, MqttMessage message) {
            String msg = new String(message.getPayload());
            String logMsg = topic + ";qos:" + message.getQos() + ";retained:" + message.isRetained();
            Log.e(TAG, "订阅回调:" + msg);
            Log.e(TAG, logMsg);

            try {
                Message resultMsg = new Message();
                MqttResponseBean mqttResponseBean = AppApplication.AppComponentHolder.getAppComponent().gson()
                        .fromJson(msg, MqttResponseBean.class);
                // cmd 8000 is a status message mapped to what 0 (online) or 255 (offline). Any
                // other cmd is a reply, dispatched as what 8192 with the cmd as request code.
                if (mqttResponseBean.getCmd() != 8000) {
                    resultMsg.what = 8192;
                    mIsOnline = true;
                } else {
                    // 在线 0，离线255
                    resultMsg.what = mqttResponseBean.getOnline() == 1 ? 0 : 255;
                    mIsOnline = mqttResponseBean.getOnline() == 1;
                }
                resultMsg.arg1 = mqttResponseBean.getCmd();
                resultMsg.obj = msg;
                // Sent to the main-looper handler so that callbacks run on the main thread.
                mHandler.sendMessage(resultMsg);
            } catch (Exception c) {}

            // 客户端回复消息
            try {
                // A payload that fails to parse is dropped without dispatch, but this
                // acknowledgment still runs.
                if (message.getQos() == QOS) {
                    mMqttAndroidClient.acknowledgeMessage(String.valueOf(message.getId()));
                }
            } catch (Exception c) {
                c.printStackTrace();
            }
        }
    };

    public MqttSubscriber(String topic) {
        this.topic = topic;

        // Created on the main looper. The what codes are 0 online, 8192 reply, 8193 publish
        // failure, 16392 timeout and 255 offline.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                int requestCode = msg.arg1;
                IMqttCallback mqttCallback =  mPublicCallbackHashMap.get(String.valueOf(requestCode));
                switch (msg.what) {
                    // 在线
                    case 0 :
                        break;
                    // 下发任务返回
                    case 8192 :
                        if (mqttCallback != null) {
                            // removeMessages with an object matches obj by identity, so the
                            // interned string is the same instance that publish put on the timeout
                            // message. Example: request code 42 yields "42" in both places, and
                            // the reply cancels that one timeout.
                            mHandler.removeMessages(16392, String.valueOf(requestCode).intern());
                            // The callback stays registered until removePublicCallback drops it.
                            mqttCallback.onSuccess((String) msg.obj);
                        }
                        break;
                    // 下发任务错误返回
                    case 8193 :
                        mHandler.removeMessages(16392, String.valueOf(requestCode).intern());
                        if (mqttCallback != null) {
                            mqttCallback.onError((Throwable) msg.obj);
                        }
                        break;
                    // 超时
                    case 16392 :
                        // The callback is looked up when the timeout fires, so a callback removed
                        // earlier receives nothing.
                        if (mqttCallback != null) {
                            mqttCallback.onError(new OutTimeException("device out time"));
                        }
                        break;
                    // 离线
                    case 255 :
                        // Cancels every pending timeout and reports offline to all registered
                        // callbacks, which stay in the map.
                        mHandler.removeMessages(16392);
                        for (Map.Entry<String, IMqttCallback> entry: mPublicCallbackHashMap.entrySet()) {
                            IMqttCallback callback = entry.getValue();
                            if (callback != null) {
                                callback.onError(new OfflineException("device offline"));
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * 代理 调用这个才能订阅
     */
    public synchronized void subscribe() {
        // Re-read on each call so that a client created after this subscriber is still used;
        // returns quietly before any client exists.
        mMqttAndroidClient = MqttManager.getInstance().getMqttAndroidClient();
        if (mMqttAndroidClient == null) {
            return;
        }

        try {
            mMqttAndroidClient.subscribe(topic, QOS, null, new IMqttActionListener() {

                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.e(TAG, "订阅成功" + topic);
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e(TAG, "订阅失败", exception);
                }
            }, mIMqttMessageListener);
        } catch (MqttException e) {
            Log.e(TAG, "订阅失败topic", e);
            e.printStackTrace();
        }
    }

    /**
     * 取消订阅主题
     */
    public synchronized void unsubscribe(String topic) {
        try {
            if (mMqttAndroidClient != null && mMqttAndroidClient.isConnected()) {
                mMqttAndroidClient.unsubscribe(topic);
            }
        } catch (MqttException e) {
            Log.e(TAG, "取消订阅失败", e);
            e.printStackTrace();
        }
    }

    /**
     * 发布消息
     */
    public synchronized void publish(final int requestCode, @NonNull String topic, @NonNull String msg) {
        try {
            if (mMqttAndroidClient != null && mMqttAndroidClient.isConnected()) {
                mMqttAndroidClient.publish(topic, msg.getBytes(), QOS, false, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        Log.e(TAG, "发布成功：" + asyncActionToken.toString());
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        Log.e(TAG, "发布失败", exception);
                        // 通知
                        Message msg = new Message();
                        msg.obj = exception;
                        msg.what = 8193;
                        msg.arg1 = requestCode;
                        mHandler.sendMessage(msg);
                    }
                });
            }
        } catch (MqttException e) {
            Log.e(TAG, "发布失败", e);
            e.printStackTrace();
        }
        // 发布超时检测
        Message timeoutWorkMsg = new Message();
        timeoutWorkMsg.what = 16392;
        timeoutWorkMsg.arg1 = requestCode;
        timeoutWorkMsg.obj = String.valueOf(requestCode).intern();
        mHandler.sendMessageDelayed(timeoutWorkMsg, PUBLIC_OUT_TIME);
    }

    /**
     * A later registration under the same key replaces the earlier callback.
     */
    public synchronized void addPublicCallback(@NonNull String key, @NonNull IMqttCallback callback) {
        mPublicCallbackHashMap.put(key, callback);
    }

    public synchronized void removePublicCallback(String key) {
        mPublicCallbackHashMap.remove(key);
    }

    /**
     * Gives the last reported device status, not the state of the broker connection.
     */
    public boolean isConnected() {
        return mIsOnline;
    }

    /**
     * Drops pending timeouts and status messages along with all callbacks.
     */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
        mPublicCallbackHashMap.clear();
    }

    // open app notification
    private void createNotification(String title, String msg) {
        Intent resultIntent = new Intent(AppApplication.getContext(), NotificationClickReceiver.class);
        resultIntent.setAction("CLICK_NOTIFICATION");
        NotificationUtils.sendNotification(AppApplication.getContext(), title, msg, R.mipmap.icon, resultIntent);
    }

}
