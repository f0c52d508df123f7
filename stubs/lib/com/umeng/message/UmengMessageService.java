/*
 * Stand-in for the Umeng push SDK (com.umeng.message), which Maven Central does not serve: the service the app's
 * push handler extends. Each Intent it is started with (the message JSON in the extra "body") is handed to
 * onMessage on its worker thread. The stand-in itself never starts it: no push arrives.
 */
package com.umeng.message;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

@SuppressWarnings("deprecation")
public abstract class UmengMessageService extends IntentService {
    public UmengMessageService() {
        super("UmengMessageService");
    }

    public abstract void onMessage(Context context, Intent intent);

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) onMessage(this, intent);
    }
}
