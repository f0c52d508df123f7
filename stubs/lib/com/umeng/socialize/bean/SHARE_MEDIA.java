/* Stand-in for the Umeng social SDK (com.umeng.socialize), which Maven Central does not serve: the platforms the app shares to and signs in with. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA,
    WEIXIN,
    WEIXIN_CIRCLE
}
