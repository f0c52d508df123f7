/* Stand-in for the Umeng push SDK (com.umeng.message), which Maven Central does not serve: its log, to android.util.Log. */
package com.umeng.message.common;

import android.util.Log;

public final class UmLog {
    private UmLog() {
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
