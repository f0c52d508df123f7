/* Stand-in for the Umeng social SDK (com.umeng.socialize), which Maven Central does not serve: sign-in settings; the stand-in reaches no platform, so they change nothing. */
package com.umeng.socialize;

public class UMShareConfig {
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
