/* Stand-in for the Umeng social SDK (com.umeng.socialize), which Maven Central does not serve: the platforms' app keys; the stand-in reaches no platform, so they are not needed. */
package com.umeng.socialize;

public class PlatformConfig {
    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
