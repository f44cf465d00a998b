// Stand-in for Umeng share's WBShareCallBackActivity (not served by any registry): the Weibo callback screen, which
// closes at once since no platform is reachable here.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
