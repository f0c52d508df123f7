/* Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve: comment counts of several topics, keyed by source id. */
package com.sohu.cyan.android.sdk.http.response;

import com.sohu.cyan.android.sdk.entity.TopicCount;

import java.util.LinkedHashMap;
import java.util.Map;

public class TopicsCountResp {
    public Map<String, TopicCount> result = new LinkedHashMap<>();
}
