/* Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve: one comment of a topic. */
package com.sohu.cyan.android.sdk.entity;

public class Comment {
    public long comment_id;
    public String content;
    /** Milliseconds since the epoch. */
    public long create_time;
    public int support_count;
    public Passport passport;
}
