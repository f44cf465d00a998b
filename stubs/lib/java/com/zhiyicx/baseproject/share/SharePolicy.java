// Stand-in for the zhiyicx framework's share policy (not served by any registry): sets content and shares it to a target.
package com.zhiyicx.baseproject.share;

import android.app.Activity;

import com.zhiyicx.baseproject.impl.share.UmengSharePolicyImpl;

import java.util.List;

public interface SharePolicy {
    void setShareContent(ShareContent shareContent);

    void shareForType(Share share);

    void showShare(Activity activity, List<UmengSharePolicyImpl.ShareBean> shareBeans);
}
