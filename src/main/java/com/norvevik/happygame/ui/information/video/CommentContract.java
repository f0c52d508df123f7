/*
 * Declares the view and presenter pair for the comment screen. The presenter loads a topic and
 * further comment pages, keeps the results, and calls the view's onTopicLoaded or
 * onCommentsLoaded. The view then reads the data through the presenter's getters.
 */
package com.norvevik.happygame.ui.information.video;

import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

/**
 * 功能：
 * <p>
 * 评论 V层/P层
 */
public interface CommentContract {

    interface CommentView extends ViewReadyListener {
        void onTopicLoaded();

        void onCommentsLoaded();
    }

    interface CommentPresenter extends Presenter {
        void loadTopic(String sourceId, String topicUrl , int pageSize);

        void loadComments(long topic_id, int topic_loadtype, int page_count, String sid, String topic_title, int topic_price, int page);

        List<Comment> getComments();

        TopicLoadResp getTopicLoadResp();

        Boolean getHasMoreComments();

        Boolean getHasMoreTopic();
    }


}
