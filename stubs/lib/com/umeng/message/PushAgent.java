/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which Maven Central does not serve: registration for push.
 * No push service is in the build, so no device token is ever issued: register() reports a failure on the main
 * thread, and no message ever arrives. The settings are accepted and change nothing.
 */
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PushAgent {
    private static PushAgent instance;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void setDebugMode(boolean debug) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
    }

    public void register(final IUmengRegisterCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure("-1", "Umeng push stand-in: no push service in this build, no device token");
            }
        });
    }
}
