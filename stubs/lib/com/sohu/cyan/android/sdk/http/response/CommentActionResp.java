/* Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve: the answer to an action on a comment: its new count (of supports, for DING). */
package com.sohu.cyan.android.sdk.http.response;

public class CommentActionResp {
    public int count;
}
