/*
 * Routes WeChat authorization responses to a listener registered through the static setter,
 * passing the returned code on success or the error code otherwise, then clears the listener and
 * closes the activity. When no listener is set, responses go to the parent handler.
 */
package com.torraren.smart.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Wechat handled activity
 *
 */
public class WXEntryActivity extends WXCallbackActivity {

    /**
     * Static, so the listener is shared across instances and must be set before the response
     * arrives.
     */
    private static UMAuthListener mListener;

    @Override
    protected void onDestroy() {
        if(mListener != null){
            mListener = null;
        }
        super.onDestroy();
    }


    @Override
    public void onResp(BaseResp resp) {
        if(mListener != null && resp instanceof SendAuth.Resp) {
            // Only SendAuth responses are passed to the listener; others go to the default handler.
            SendAuth.Resp authResp = (SendAuth.Resp)resp;
            Map<String, String> result = new HashMap<>();
            switch (authResp.errCode){
                case BaseResp.ErrCode.ERR_OK:
                    // The SendAuth code, not a token, is stored under the "accessToken" key.
                    result.put("accessToken", authResp.code);
                    mListener.onComplete(SHARE_MEDIA.WEIXIN, 0, result);
                    break;
                default:
                    mListener.onError(SHARE_MEDIA.WEIXIN, authResp.errCode, new Throwable());
                    break;
            }
            // Clearing after dispatch means each registered listener receives at most one result.
            mListener = null;
            finish();
        }else {
            super.onResp(resp);
        }

    }

    public static void setUMAuthListener(UMAuthListener listener){
        mListener = listener;
    }

}
