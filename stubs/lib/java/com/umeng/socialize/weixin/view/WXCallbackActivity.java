// Stand-in for Umeng share's WXCallbackActivity (not served by any registry): the WeChat callback screen, which just
// closes after a response since no platform is reachable here.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXCallbackActivity extends Activity implements IWXAPIEventHandler {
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
