/*
 * Holds one shared Paho Android client for the app. init builds it with session-keeping options
 * and connects when a network is available. connectComplete then starts a self-echo heartbeat and
 * resubscribes each topic kept in mSubscriberHashMap. Each map entry is a MqttSubscriber keyed by
 * topic, and the device methods look entries up under "app/" plus the device id and delegate to
 * them. The heartbeat publishes to the device's own topic and arms a 10 s deadline on mainHandler;
 * an echo cancels it, while a missed deadline destroys the connection and posts the "mqtt_connect"
 * event two seconds later.
 */
package com.torraren.smart.mqtt;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.util.Log;

import com.blankj.utilcode.util.DeviceUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.receiver.NotificationClickReceiver;
import com.torraren.smart.utils.NotificationUtils;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.simple.eventbus.EventBus;

public class MqttManager {
    private static final String TAG = MqttManager.class.getSimpleName();
    /**
     * Created lazily by getInstance; MqttSubscriber and OutTimeSubscriber read the client through
     * it.
     */
    private static MqttManager mInstance;

    /**
     * Built in init and reused by every connect, including the one after a reconnect in
     * connectComplete.
     */
    private MqttConnectOptions mMqttConnectOptions;

    private MqttAndroidClient mMqttAndroidClient;

    /**
     * Keyed by topic. Entries may be added while disconnected so that connectComplete can
     * subscribe them later; destroy empties it.
     */
    private HashMap<String, MqttSubscriber> mSubscriberHashMap = new HashMap<>();

    // 连接回调
    private IMqttActionListener mIMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken asyncActionToken) {
            Log.e(TAG, "连接成功 " + asyncActionToken);
        }

        @Override
        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
            exception.printStackTrace();
            Log.e(TAG, "连接失败 " + exception);
        }
    };
    // MQTT 本身回调，连接完成后的订阅在这里调用
    private MqttCallbackExtended mqttCallback = new MqttCallbackExtended() {

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            Log.e(TAG, "connectComplete:" + (reconnect ? "重连" : "非重连"));
            // 先订阅超时检测主题
            outTimeSubscribe();
            // 连接完成后，把已经订阅过的主题重新订阅一次
            if (!mSubscriberHashMap.isEmpty()) {
                for (Map.Entry<String, MqttSubscriber> entry : mSubscriberHashMap.entrySet()) {
                    MqttSubscriber subscriber = entry.getValue();
                    // Each subscriber fetches the current client itself, so entries saved while
                    // disconnected get their subscription now.
                    subscriber.subscribe();
                }
            }

            // On a reconnect, the client is disconnected and then connected again through
            // doClientConnection, whichever way the disconnect ends. doClientConnection skips the
            // connect if the client still reports connected or no network is available.
            if (reconnect) {
                // 重连时先断开，断开完成后再重新连接
                try {
                    mMqttAndroidClient.disconnect(null, new IMqttActionListener() {
                        @Override
                        public void onSuccess(IMqttToken asyncActionToken) {
                            doClientConnection();
                        }

                        @Override
                        public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                            doClientConnection();
                        }
                    });
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * 只记录收到的消息
         * @param topic 订阅的 Topic
         * @param message
         */
        @Override
        public void messageArrived(String topic, MqttMessage message) {
            String msg = new String(message.getPayload());
            String logMsg = topic + ";qos:" + message.getQos()
                + ";retained:" + message.isRetained();
            Log.e(TAG, "订阅回调messageArrived:" + msg);
            Log.e(TAG, logMsg);
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            // getMessage is declared to throw MqttException, hence the catch.
            try {
                Log.e(TAG, "发布完成：" + token.getMessage().toString());
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void connectionLost(Throwable cause) {
            if (cause != null) {
                Log.e(TAG, "连接断开，请重连" + cause.getMessage());
            }
        }
    };

    /**
     * 判断mqtt 订阅有没有超时，有的话就重启
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Clearing both codes first drops any other deadline or trigger still queued before
            // this message acts.
            removeMessages(0);
            removeMessages(1);
            switch (msg.what) {
                // 订阅超时，重新启动服务
                case 0 :
                    Log.e(TAG, "订阅失效重启MQTT");

                    // destroy cancels the heartbeat, empties the subscriber map and disconnects;
                    // the event posted two seconds later goes to whatever listens for
                    // "mqtt_connect".
                    destroy();
                    new Handler().postDelayed(() -> EventBus.getDefault().post(true, "mqtt_connect"), 2000);
                    break;
                // 发布消息，接受方在规定时间内没有 产生没有超时的消息
                case 1 :
                    // Example: a publish at t=0 arms the deadline for t=10 s; an echo at t=0.3 s
                    // cancels it and schedules the next publish for t=10.3 s.
                    outTimePublish();
                    Log.e(TAG, "发布超时订阅");
                    break;
            }
        }
    };

    /**
     * Creates the instance on the first call and returns the same object afterwards.
     */
    public static MqttManager getInstance() {
        if (mInstance == null) {
            synchronized (MqttManager.class) {
                mInstance = new MqttManager();
            }
        }
        return mInstance;
    }

    public void init(@NonNull String userName, @NonNull String password) {
        // Used as the client id and echoed in the log below; an empty result falls back to "app-"
        // plus the user name.
        String message = DeviceUtils.getMacAddress();
        // The broker URI comes from the system property smart.mqtt.uri, with a built-in default
        // otherwise.
        mMqttAndroidClient = new MqttAndroidClient(AppApplication.AppComponentHolder.getAppComponent().Application(),
                System.getProperty("smart.mqtt.uri", "tcp://mqtt.example:1883"), message.isEmpty() ? "app-" + userName : message);
        // Set before connecting so that connectComplete, which starts the heartbeat and
        // resubscriptions, fires for this connection.
        mMqttAndroidClient.setCallback(mqttCallback);

        mMqttConnectOptions = new MqttConnectOptions();
        mMqttConnectOptions.setMqttVersion(MqttConnectOptions.MQTT_VERSION_3_1_1);
        mMqttConnectOptions.setCleanSession(false);//cleansession为false ，保持会话，在客户端网络闪断或者重连之后，依然能读取到离线消息。
        // Paho takes both values in seconds: it gives up on a connect after 10 s and pings every
        // 60 s when idle.
        mMqttConnectOptions.setConnectionTimeout(10);
        mMqttConnectOptions.setKeepAliveInterval(60);
        // Makes Paho reconnect by itself after a lost connection, which is what drives
        // connectComplete with reconnect true.
        mMqttConnectOptions.setAutomaticReconnect(true);
        mMqttConnectOptions.setUserName(userName);
        mMqttConnectOptions.setPassword(password.toCharArray());

        Log.e(getClass().getName(), "message是:" + "{\"terminal_uid\":\"" + message + "\"}" + "userName:" + userName);

        // Connects at once; nothing is subscribed until connectComplete runs.
        doClientConnection();
    }

    private void doClientConnection() {
        // Connects only when a client exists, it is not already connected and a network is
        // available; otherwise it returns without retrying.
        if (mMqttAndroidClient != null && !mMqttAndroidClient.isConnected() && isConnectIsNormal()) {
            try {
                mMqttAndroidClient.connect(mMqttConnectOptions, null, mIMqttActionListener);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    public MqttAndroidClient getMqttAndroidClient() {
        return mMqttAndroidClient;
    }

    /**
     * Plain disconnect used by destroy; a client that is not connected is left as it is.
     */
    private void disconnect() {
        try {
            if (mMqttAndroidClient != null && mMqttAndroidClient.isConnected()) {
                mMqttAndroidClient.disconnect();
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels the heartbeat and forgets all subscribers before disconnecting. A later
     * connectComplete therefore resubscribes only the heartbeat topic until topics are subscribed
     * again.
     */
    public void destroy() {
        mainHandler.removeMessages(0);
        mainHandler.removeMessages(1);
        mSubscriberHashMap.clear();
        disconnect();
    }

    private boolean isConnectIsNormal() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppApplication.AppComponentHolder.getAppComponent()
                .Application().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true when an active network exists and reports available, whatever its type.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            Log.e(TAG, "MQTT当前网络名称：" + name);
            return true;
        } else {
            Log.e(TAG, "MQTT 没有可用网络");
            return false;
        }
    }

    /**
     * 订阅主题
     * 这个是所有mqtt的收发口
     */
    public void subscribe(String topic) {
        // While there is no connected client, the topic is only recorded. If there is no client at
        // all, the "mqtt_connect" event asks for one.
        if (mMqttAndroidClient == null || !mMqttAndroidClient.isConnected()) {
            if (!mSubscriberHashMap.containsKey(topic)) mSubscriberHashMap.put(topic, new MqttSubscriber(topic)); // connectComplete subscribes it
            if (mMqttAndroidClient == null) EventBus.getDefault().post(true, "mqtt_connect");
            return;
        }

        // 如果已经订阅过这个主题，就重新订阅一次
        if (mSubscriberHashMap.containsKey(topic)) {
            MqttSubscriber subscriber = mSubscriberHashMap.get(topic);
            subscriber.subscribe();
        } else {
            MqttSubscriber subscriber = new MqttSubscriber(topic);
            subscriber.subscribe();
            // Stored after subscribe, which does not read the map.
            mSubscriberHashMap.put(topic, subscriber);
        }
    }
    /**
     * 订阅设备主题 app/设备id
     */
    public void subscribeDevice(String deviceId) {
        subscribe("app/" + deviceId);
    }

    /**
     * 取消订阅主题
     */
    public void unsubscribe(String topic) {
        try {
            if (mMqttAndroidClient != null) {
                mMqttAndroidClient.unsubscribe(topic);
                mSubscriberHashMap.remove(topic);
            }
        } catch (MqttException e) {
            Log.e(TAG, "取消订阅失败", e);
            e.printStackTrace();
        }
    }

    /**
     * 发布消息
     */
    public void publish(@NonNull String subscribeTopic, @NonNull String topic, @NonNull String msg) {
        // Does nothing unless subscribeTopic was subscribed first. It publishes with request code
        // 1 and stores a callback, keyed by subscribeTopic, that only calls the base no-op
        // methods.
        if (mSubscriberHashMap.containsKey(subscribeTopic)) {
            MqttSubscriber subscriber =  mSubscriberHashMap.get(subscribeTopic);
            if (subscriber != null) {
                subscriber.publish(1, topic, msg);
                subscriber.addPublicCallback(subscribeTopic, new IMqttCallback() {

                    @Override
                    public void onSuccess(String response) {
                        super.onSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
            }
        }
    }

    /**
     * 发布消息, 如果没有订阅就订阅并返回异常
     */
    public void publishToDevice(int requestCode, @NonNull String deviceId, @NonNull String msg, IMqttCallback callback) {
        String subscriber = "app/" + deviceId;
        if (mSubscriberHashMap.containsKey(subscriber)) {
            MqttSubscriber mqttSubscriber =  mSubscriberHashMap.get(subscriber);
            if (mqttSubscriber != null) {
                mqttSubscriber.publish(requestCode, "dev/" + deviceId, msg);
                mqttSubscriber.addPublicCallback(String.valueOf(requestCode), callback);
            }
        } else {
            // An unknown device is subscribed now and the caller gets an immediate error, so a
            // retry can publish once the subscription exists; callback must be non-null here.
            subscribeDevice(deviceId);
            callback.onError(new Exception("网络错误,请重试"));
        }
    }

    /**
     * subscribeTopic is a device id, prefixed with "app/" to find the subscriber; the request-code
     * key matches the one publishToDevice used.
     */
    public void removePublicCallback(@NonNull String subscribeTopic, int requestCode) {
        String subscriber = "app/" + subscribeTopic;
        if (mSubscriberHashMap.containsKey(subscriber)) {
            MqttSubscriber mqttSubscriber =  mSubscriberHashMap.get(subscriber);
            if (mqttSubscriber != null) {
                mqttSubscriber.removePublicCallback(String.valueOf(requestCode));
            }
        }
    }

    // open app notification
    private void createNotification(String title, String msg) {
        Intent resultIntent = new Intent(AppApplication.getContext(), NotificationClickReceiver.class);
        resultIntent.setAction("CLICK_NOTIFICATION");
        NotificationUtils.sendNotification(AppApplication.getContext(), title, msg, R.mipmap.icon, resultIntent);
    }

    /**
     * 判断设备在线
     */
    public boolean isConnected(String deviceId) {
        String subscriber = "app/" + deviceId;
        if (mSubscriberHashMap.containsKey(subscriber)) {
            MqttSubscriber mqttSubscriber =  mSubscriberHashMap.get(subscriber);
            if (mqttSubscriber != null) {
                return mqttSubscriber.isConnected();
            }
        }

        return false;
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
                        // Called directly instead of queued, so the restart runs at once on the
                        // callback's thread.
                        mainHandler.handleMessage(msg);
                    }
                }, (topic, message) ->  {
                    Log.e(TAG, topic + "我还活着10秒后接着访问" + String.valueOf(message));
                    // An echo cancels the pending deadline and schedules the next heartbeat
                    // publish in 10 s.
                    mainHandler.removeMessages(0);
                    mainHandler.removeMessages(1);
                    mainHandler.sendEmptyMessageDelayed(1, 10000L);
                });
                mainHandler.sendEmptyMessage(1); // Paho Android 1.1.1 never reports success of a subscribe that carries a listener
            }
        } catch (MqttException e) {
            Log.e(TAG, "取消订阅失败", e);
            e.printStackTrace();
        }
    }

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

        mainHandler.sendEmptyMessageDelayed(0, 10000L);
    }
}
