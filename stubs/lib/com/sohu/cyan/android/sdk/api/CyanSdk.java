/*
 * Stand-in for the Sohu Cyan (Changyan) comment SDK (com.sohu.cyan.android.sdk), which Maven Central does not serve:
 * a comment service kept in memory for the life of the process (of its Application: a new one starts afresh). A topic is made the first time it is loaded (by its
 * source id, else its url) and numbered; comments are posted to a topic under the account given by setAccountInfo,
 * newest first, and come back on every later load, page and count. Every call answers its listener on the main
 * thread, after the call returns, as the network SDK does.
 */
package com.sohu.cyan.android.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.sohu.cyan.android.sdk.entity.AccountInfo;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.entity.Passport;
import com.sohu.cyan.android.sdk.entity.TopicCount;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.CommentActionResp;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;
import com.sohu.cyan.android.sdk.http.response.TopicsCountResp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CyanSdk {
    private static final int ERROR_BAD_ARGUMENT = 1;
    private static final int ERROR_NO_TOPIC = 2;
    private static final int ERROR_NO_COMMENT = 3;
    private static final int ERROR_NOT_LOGGED_IN = 4;

    private static CyanSdk instance;
    private static Context application;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Object lock = new Object();
    private final Map<Long, Topic> topicsById = new HashMap<>();
    private final Map<String, Topic> topicsByKey = new HashMap<>();
    private long nextTopicId = 1;
    private long nextCommentId = 1;
    private Passport account;

    public enum CommentActionType {
        DING
    }

    private static final class Topic {
        final long id;
        final String sourceId;
        final List<Comment> comments = new ArrayList<>(); // newest first

        Topic(long id, String sourceId) {
            this.id = id;
            this.sourceId = sourceId;
        }
    }

    private CyanSdk() {
    }

    public static synchronized void register(Context context, String appId, String appKey, String redirectUrl,
                                             Config config) throws CyanException {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            throw new CyanException(ERROR_BAD_ARGUMENT, "register needs the app id and the app key");
        }
        getInstance(context);
    }

    public static synchronized CyanSdk getInstance(Context context) {
        if (instance == null || application != context.getApplicationContext()) {
            instance = new CyanSdk();
            application = context.getApplicationContext();
        }
        return instance;
    }

    /** Posts comments under this account from now on. */
    public void setAccountInfo(AccountInfo accountInfo, final CallBack callBack) {
        if (accountInfo == null || TextUtils.isEmpty(accountInfo.isv_refer_id) || TextUtils.isEmpty(accountInfo.nickname)) {
            final CyanException e = new CyanException(ERROR_BAD_ARGUMENT, "the account needs isv_refer_id and nickname");
            main.post(new Runnable() {
                @Override
                public void run() {
                    callBack.error(e);
                }
            });
            return;
        }
        Passport passport = new Passport();
        passport.nickname = accountInfo.nickname;
        passport.img_url = accountInfo.img_url;
        synchronized (lock) {
            account = passport;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.success();
            }
        });
    }

    /**
     * Loads the topic of topicSourceId (else topicUrl), making it if it is new, with the first pageSize comments.
     * The other arguments (title, category, hot size, order, style, depth, sub size) do not change the answer.
     */
    public void loadTopic(String topicSourceId, String topicUrl, String topicTitle, String topicCategoryId,
                          int pageSize, int hotSize, String orderBy, String style, int depth, int subSize,
                          CyanRequestListener<TopicLoadResp> listener) {
        String key = topicKey(topicSourceId, topicUrl);
        if (key == null) {
            fail(listener, ERROR_BAD_ARGUMENT, "loadTopic needs a topic source id or url");
            return;
        }
        TopicLoadResp resp = new TopicLoadResp();
        synchronized (lock) {
            Topic topic = topicsByKey.get(key);
            if (topic == null) {
                topic = new Topic(nextTopicId++, topicSourceId);
                topicsByKey.put(key, topic);
                topicsById.put(topic.id, topic);
            }
            resp.topic_id = topic.id;
            resp.comments = page(topic, 1, pageSize);
        }
        succeed(listener, resp);
    }

    /** Page pageNo (from 1) of pageSize comments of a loaded topic, newest first. */
    public void getTopicComments(long topicId, int pageSize, int pageNo, String orderBy, String style, int depth,
                                 int subSize, CyanRequestListener<TopicCommentsResp> listener) {
        TopicCommentsResp resp = new TopicCommentsResp();
        synchronized (lock) {
            Topic topic = topicsById.get(topicId);
            if (topic == null) {
                fail(listener, ERROR_NO_TOPIC, "no topic " + topicId);
                return;
            }
            resp.comments = page(topic, pageNo, pageSize);
        }
        succeed(listener, resp);
    }

    /**
     * Posts a comment to a loaded topic under the account set by setAccountInfo. The reply id, attachment,
     * source, score and metadata are not kept.
     */
    public void submitComment(long topicId, String content, long replyId, String attachUrls, int fromType, float score,
                              String metadata, CyanRequestListener<SubmitResp> listener) {
        synchronized (lock) {
            Topic topic = topicsById.get(topicId);
            if (topic == null) {
                fail(listener, ERROR_NO_TOPIC, "no topic " + topicId);
                return;
            }
            if (content == null || content.trim().isEmpty()) {
                fail(listener, ERROR_BAD_ARGUMENT, "the comment is empty");
                return;
            }
            if (account == null) {
                fail(listener, ERROR_NOT_LOGGED_IN, "no account: call setAccountInfo first");
                return;
            }
            Comment comment = new Comment();
            comment.comment_id = nextCommentId++;
            comment.content = content;
            comment.create_time = System.currentTimeMillis();
            comment.passport = copy(account);
            topic.comments.add(0, comment);
        }
        succeed(listener, new SubmitResp());
    }

    /** DING supports a comment of a loaded topic; the answer holds its new support count. */
    public void commentAction(long topicId, long commentId, CommentActionType actionType,
                              CyanRequestListener<CommentActionResp> listener) {
        CommentActionResp resp = new CommentActionResp();
        synchronized (lock) {
            Topic topic = topicsById.get(topicId);
            if (topic == null) {
                fail(listener, ERROR_NO_TOPIC, "no topic " + topicId);
                return;
            }
            Comment found = null;
            for (Comment comment : topic.comments) {
                if (comment.comment_id == commentId) found = comment;
            }
            if (found == null) {
                fail(listener, ERROR_NO_COMMENT, "no comment " + commentId + " in topic " + topicId);
                return;
            }
            found.support_count++;
            resp.count = found.support_count;
        }
        succeed(listener, resp);
    }

    /**
     * The number of comments of each topic named, by source id, url or topic id (a topic never loaded has 0);
     * the result is keyed by source id.
     */
    public void getCommentCount(List<String> topicSourceIds, List<String> topicUrls, List<Long> topicIds,
                                CyanRequestListener<TopicsCountResp> listener) {
        TopicsCountResp resp = new TopicsCountResp();
        synchronized (lock) {
            if (topicSourceIds != null) {
                for (String sourceId : topicSourceIds) {
                    count(resp, topicsByKey.get(topicKey(sourceId, null)), sourceId);
                }
            }
            if (topicUrls != null) {
                for (String url : topicUrls) {
                    Topic topic = topicsByKey.get(topicKey(null, url));
                    if (topic != null) count(resp, topic, topic.sourceId);
                }
            }
            if (topicIds != null) {
                for (Long id : topicIds) {
                    Topic topic = topicsById.get(id);
                    if (topic != null) count(resp, topic, topic.sourceId);
                }
            }
        }
        succeed(listener, resp);
    }

    private static void count(TopicsCountResp resp, Topic topic, String sourceId) {
        if (sourceId == null) return;
        TopicCount count = new TopicCount();
        count.sid = sourceId;
        count.comments = topic == null ? 0 : topic.comments.size();
        resp.result.put(sourceId, count);
    }

    private static String topicKey(String sourceId, String url) {
        if (!TextUtils.isEmpty(sourceId)) return "sid:" + sourceId;
        if (!TextUtils.isEmpty(url)) return "url:" + url;
        return null;
    }

    /** Copies of the comments on one page, so the caller's objects are its own, as after a network call. */
    private static List<Comment> page(Topic topic, int pageNo, int pageSize) {
        List<Comment> result = new ArrayList<>();
        if (pageNo < 1 || pageSize < 1) return result;
        int from = (pageNo - 1) * pageSize;
        int to = Math.min(topic.comments.size(), from + pageSize);
        for (int i = from; i < to; i++) {
            Comment source = topic.comments.get(i);
            Comment comment = new Comment();
            comment.comment_id = source.comment_id;
            comment.content = source.content;
            comment.create_time = source.create_time;
            comment.support_count = source.support_count;
            comment.passport = copy(source.passport);
            result.add(comment);
        }
        return result;
    }

    private static Passport copy(Passport source) {
        Passport passport = new Passport();
        passport.nickname = source.nickname;
        passport.img_url = source.img_url;
        return passport;
    }

    private <T> void succeed(final CyanRequestListener<T> listener, final T response) {
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestSucceeded(response);
            }
        });
    }

    private void fail(final CyanRequestListener<?> listener, int code, String message) {
        final CyanException e = new CyanException(code, message);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onRequestFailed(e);
            }
        });
    }
}
