// Stand-in for the zhiyicx rxerrorhandler RetryWithDelay (not served by any registry): resubscribes up to N times,
// waiting the given seconds between tries, then lets the last error through.
package com.zhiyicx.rxerrorhandler.functions;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final int mMaxRetries;
    private final int mRetryDelaySecond;
    private int mRetryCount;

    public RetryWithDelay(int maxRetries, int retryDelaySecond) {
        mMaxRetries = maxRetries;
        mRetryDelaySecond = retryDelaySecond;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(throwable -> {
            if (++mRetryCount <= mMaxRetries) {
                return Observable.timer(mRetryDelaySecond, TimeUnit.SECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
