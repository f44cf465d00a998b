// Stand-in for the zhiyicx framework's share callback (not served by any registry).
package com.zhiyicx.baseproject.share;

public interface OnShareCallbackListener {
    void onStart(Share share);

    void onSuccess(Share share);

    void onError(Share share, Throwable throwable);

    void onCancel(Share share);
}
