/* Stand-in for the Umeng social SDK (com.umeng.socialize), which Maven Central does not serve: the outcome of a sign-in call (action: 0 authorize, 1 delete, 2 get profile). */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
