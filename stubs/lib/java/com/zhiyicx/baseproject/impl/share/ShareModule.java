// Stand-in for the zhiyicx framework's Dagger share module (not served by any registry): provides the share policy of an activity.
package com.zhiyicx.baseproject.impl.share;

import android.app.Activity;

import com.zhiyicx.baseproject.share.SharePolicy;

import dagger.Module;
import dagger.Provides;

@Module
public class ShareModule {
    private final Activity mActivity;

    public ShareModule(Activity activity) {
        mActivity = activity;
    }

    @Provides
    SharePolicy provideSharePolicy() {
        return new UmengSharePolicyImpl(mActivity);
    }
}
