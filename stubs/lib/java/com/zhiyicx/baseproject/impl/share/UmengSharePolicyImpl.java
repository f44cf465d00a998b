// Stand-in for the zhiyicx framework's Umeng share policy (share service not available): no platform is contacted;
// the app's own items (collect, delete, report, community) only get onStart, platforms get onStart then success
// (content set) or cancel (nothing to share).
package com.zhiyicx.baseproject.impl.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zhiyicx.baseproject.share.OnShareCallbackListener;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.baseproject.share.ShareContent;
import com.zhiyicx.baseproject.share.SharePolicy;

import java.util.List;

public class UmengSharePolicyImpl implements SharePolicy {

    /** An entry of the share panel. */
    public static class ShareBean {
    }

    private ShareContent mShareContent;
    private OnShareCallbackListener mListener;

    public UmengSharePolicyImpl(Activity activity) {
    }

    public void setOnShareCallbackListener(OnShareCallbackListener listener) {
        mListener = listener;
    }

    @Override
    public void setShareContent(ShareContent shareContent) {
        mShareContent = shareContent;
    }

    @Override
    public void shareForType(Share share) {
        if (mListener == null) {
            return;
        }
        mListener.onStart(share);
        switch (share) {
            case COLLECT:
            case DELETE:
            case REPORT:
            case COMMUNITY:
                return;
            default:
                if (mShareContent == null) {
                    mListener.onCancel(share);
                } else {
                    mListener.onSuccess(share);
                }
        }
    }

    @Override
    public void showShare(Activity activity, List<ShareBean> shareBeans) {
        // No share panel: the app's own option dialog offers the targets.
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data, Context context) {
    }

    public static void onDestroy(Activity activity) {
    }
}
