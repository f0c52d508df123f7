/*
 * Wraps a platform CountDownTimer that runs 60 seconds with one-second ticks and passes each tick
 * and the finish on to the listener given to create. The timer is built once in the constructor
 * and runs only after start is called.
 */
package com.norvevik.happygame.util;

import android.os.CountDownTimer;

/**
 * 获取验证码后的倒计时：60 秒，每秒回调一次
 */
public class CountDownHelper {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private static final long INTERVAL_MILLIS = 1000L;

    private final CountDownTimer timer;

    public interface CountDownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private CountDownHelper(final CountDownListener listener) {
        timer = new CountDownTimer(COUNT_DOWN_MILLIS, INTERVAL_MILLIS) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        };
    }

    public static CountDownHelper create(CountDownListener listener) {
        return new CountDownHelper(listener);
    }

    public void start() {
        timer.start();
    }
}
