package com.norvevik.data.retry;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For {@code retryWhen}: a call that timed out is tried again after the given delay, up to three times;
 * any other error ends the call.
 */
public class TimeoutRetry implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private static final int MAX_RETRIES = 3;
    private final long delayMillis;
    private int retries;

    public TimeoutRetry(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(new Func1<Throwable, Observable<?>>() {
            @Override
            public Observable<?> call(Throwable error) {
                if (error instanceof SocketTimeoutException && ++retries <= MAX_RETRIES) {
                    return Observable.timer(delayMillis, TimeUnit.MILLISECONDS);
                }
                return Observable.error(error);
            }
        });
    }
}
