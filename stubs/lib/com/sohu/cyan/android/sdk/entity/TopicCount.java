/* Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve: the number of comments of one topic, by its source id. */
package com.sohu.cyan.android.sdk.entity;

public class TopicCount {
    public String sid;
    public int comments;
}
