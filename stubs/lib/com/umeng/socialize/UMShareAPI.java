/*
 * Stand-in for the Umeng social SDK (com.umeng.socialize), which Maven Central does not serve: sign-in with a
 * platform. No platform SDK is in the build, so a sign-in never succeeds: the listener gets onStart, then onError,
 * on the main thread. The error says "错误码：2008" (Umeng's "app not installed") when WeChat is asked for and is
 * not installed, as the real SDK does. Deleting an authorisation completes at once: none is ever kept.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    private static UMShareAPI instance;

    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    /** Results of the platforms' activities: none is ever started. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Throwable error = unavailable(activity, platform, "sign-in");
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE, error);
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
            }
        });
    }

    /** Why a platform cannot be reached from this build. */
    static Throwable unavailable(Context context, SHARE_MEDIA platform, String what) {
        boolean weixin = platform == SHARE_MEDIA.WEIXIN || platform == SHARE_MEDIA.WEIXIN_CIRCLE;
        if (weixin && !installed(context, WEIXIN_PACKAGE)) {
            return new Throwable("错误码：2008 错误信息：没有安装应用 (" + platform + ")");
        }
        return new Throwable("Umeng social SDK stand-in: " + what + " with " + platform + " is not available in this build");
    }

    private static boolean installed(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
