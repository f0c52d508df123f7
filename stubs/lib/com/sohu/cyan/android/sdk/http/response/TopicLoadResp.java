/* Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve: a topic (made on first load) with the first page of its comments, newest first. */
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.Comment;

import java.util.ArrayList;
import java.util.List;

public class TopicLoadResp {
    public long topic_id;
    public List<Comment> comments = new ArrayList<>();
}
