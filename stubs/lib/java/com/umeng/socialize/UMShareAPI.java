// Stand-in for Umeng share's UMShareAPI (not served by any registry): no third-party platform is reachable, so
// sign-in completes with an identity taken from system property "umeng.auth.identity" (its access token; default
// "standin-identity"; empty: the user cancels), or with authResult when a test sets it. WeChat answers as WeChat
// does, by starting the app's wxapi.WXEntryActivity with a SendAuth response (the identity as its code); the others
// through the listener. Deleting auth always completes.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0, ACTION_DELETE = 1, ACTION_GET_PROFILE = 2;
    /** The data a sign-in hands back; null: the identity of the setting "umeng.auth.identity". */
    public static volatile Map<String, String> authResult;
    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerAuth(activity, platform, ACTION_AUTHORIZE, listener);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answerAuth(activity, platform, ACTION_GET_PROFILE, listener);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, new HashMap<>());
        });
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private void answerAuth(Activity activity, SHARE_MEDIA platform, int action, UMAuthListener listener) {
        String identity = System.getProperty("umeng.auth.identity", "standin-identity");
        Map<String, String> result = authResult != null ? authResult
                : identity.isEmpty() ? null : Collections.singletonMap("access_token", identity);
        post(() -> {
            listener.onStart(platform);
            if (result != null && platform == SHARE_MEDIA.WEIXIN && action == ACTION_AUTHORIZE) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = result.get("access_token");
                Bundle extras = new Bundle();
                resp.toBundle(extras);
                activity.startActivity(new Intent().setClassName(activity, activity.getPackageName()
                        + ".wxapi.WXEntryActivity").putExtras(extras));
            } else if (result != null) {
                listener.onComplete(platform, action, new HashMap<>(result));
            } else {
                listener.onCancel(platform, action);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
