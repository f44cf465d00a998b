// Stand-in for Umeng share's WXCallbackActivity (not served by any registry): the WeChat callback screen; it hands a
// sign-in response that WeChat starts it with (SendAuth.Resp in the extras) to onResp, and closes after a response.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getInt("_wxapi_command_type") == new SendAuth.Resp().getType()) {
            onResp(new SendAuth.Resp(extras));
        } else {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
