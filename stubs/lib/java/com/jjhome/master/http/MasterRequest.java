// Stand-in for the camera vendor's MasterRequest (com.jjhome.master is not served by any registry): looks up a
// camera's P2P server by HTTP GET <base>/p2pserver?device_id=<mac>, the base URL read from system property
// "jjhome.master.url". Callbacks run on the main thread: onStart, then onSuccess(body) or onFailure, then onFinish.
package com.jjhome.master.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MasterRequest {
    /** Status passed to onFailure when the server cannot be reached. */
    public static final int CODE_NO_CONNECTION = -111;
    private static final String DEFAULT_URL = "http://master.jjhome.example/";
    private final OkHttpClient mClient = new OkHttpClient();
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public MasterRequest(Context context) {
    }

    public void msGetP2PServerIP(String mac, OnConnListener listener) {
        mMain.post(listener::onStart);
        HttpUrl base = HttpUrl.parse(System.getProperty("jjhome.master.url", DEFAULT_URL));
        if (base == null) {
            finish(listener, () -> listener.onFailure(CODE_NO_CONNECTION, "bad master url"));
            return;
        }
        HttpUrl url = base.newBuilder().addPathSegment("p2pserver").addQueryParameter("device_id", mac).build();
        mClient.newCall(new Request.Builder().url(url).get().build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(listener, () -> listener.onFailure(CODE_NO_CONNECTION, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                int code = response.code();
                response.close();
                finish(listener, () -> {
                    if (code >= 200 && code < 300) {
                        listener.onSuccess(body);
                    } else {
                        listener.onFailure(code, body);
                    }
                });
            }
        });
    }

    private void finish(OnConnListener listener, Runnable result) {
        mMain.post(() -> {
            result.run();
            listener.onFinish();
        });
    }
}
