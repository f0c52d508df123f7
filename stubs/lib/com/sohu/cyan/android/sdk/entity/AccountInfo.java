/* Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve: the app's signed-in user, given to CyanSdk.setAccountInfo: comments are posted under it. */
package com.sohu.cyan.android.sdk.entity;

public class AccountInfo {
    /** The user's id in the app. */
    public String isv_refer_id;
    public String nickname;
    public String img_url;
}
