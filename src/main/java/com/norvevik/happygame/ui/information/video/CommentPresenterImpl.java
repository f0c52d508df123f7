/*
 * Loads a comment topic and later comment pages through the app-wide comment SDK instance, and
 * keeps the results for the view to read. loadTopic replaces the stored topic and comments with
 * the first page, and loadComments appends later pages to the same list. Each sets a
 * more-available flag by checking whether the returned page was full. Both call the view back on
 * success and on failure, so the view must read state through the getters rather than assume that
 * new data arrived.
 */
package com.norvevik.happygame.ui.information.video;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.App;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicCommentsResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import java.util.ArrayList;
import java.util.List;

public class CommentPresenterImpl extends BaseLifecycleFragment<CommentContract.CommentView> implements CommentContract.CommentPresenter {

    /**
     * Null until a loadTopic call succeeds with a non-null response.
     */
    TopicLoadResp topicLoadResp;
    /**
     * Reset by loadTopic and appended to by loadComments; getComments hands out this same list
     * object.
     */
    List<Comment> comments= new ArrayList<>();
    Boolean hasMoreComments= false,hasMoreTopic=false;

    @Override
    public void loadTopic(String sourceId, String topicUrl, final int pageSize) {
        App.cyanSdk. loadTopic(sourceId, "", topicUrl, null, pageSize, pageSize,  "", null, 1, 10, new CyanRequestListener<TopicLoadResp>() {
            @Override
            public void onRequestSucceeded(TopicLoadResp topicLoadResp) {
                onTopicLoaded(topicLoadResp);
            }

            private void onTopicLoaded(TopicLoadResp topicLoadResp) {
                // A null response leaves the previous topic and comments in place but still
                // notifies the view.
                if(topicLoadResp!=null){
                    CommentPresenterImpl.this.topicLoadResp=null;
                    comments.clear();
                    CommentPresenterImpl.this.topicLoadResp = topicLoadResp;
                    if(!topicLoadResp.comments.isEmpty()){
                        comments.addAll(topicLoadResp.comments);
                    }
                    // A full first page suggests more exist: with pageSize 10, 10 comments set
                    // hasMoreTopic true and 7 set it false.
                    if(comments.size()==pageSize){
                        hasMoreTopic= true;
                    }else{
                        hasMoreTopic= false;
                    }
                }
                view.onTopicLoaded();
            }

            @Override
            public void onRequestFailed(CyanException e) {
                Logger.logError(tag,
                        "onError onRequestFailed" + e.error_msg + " @@error_code:" + e.error_code);
                // The view hears back on failure too; the stored topic and comments are unchanged.
                view.onTopicLoaded();
            }
        });
    }

    @Override
    public void loadComments(long topic_id, int topic_loadtype, int page_count, String sid, String topic_title, int topic_price, int page) {
        App.cyanSdk.getTopicComments(topic_id, topic_loadtype, page_count,
                sid, topic_title, topic_price, page,
                new CyanRequestListener<TopicCommentsResp>() {
                    @Override
                    public void onRequestSucceeded(TopicCommentsResp topicCommentsResp) {
                        onCommentsLoaded(topicCommentsResp);
                    }

                    private void onCommentsLoaded(TopicCommentsResp topicCommentsResp) {
                        // A page counts as full only at exactly 10 comments, whatever page_count
                        // was requested.
                        if(topicCommentsResp.comments.size()==10){
                            hasMoreComments= true;
                        }else{
                            hasMoreComments= false;
                        }
                        // Appends to the list filled by loadTopic, so pages must be requested in
                        // order to keep the list in display order.
                        comments.addAll(topicCommentsResp.comments);
                        view.onCommentsLoaded();
                    }

                    @Override
                    public void onRequestFailed(CyanException e) {
                        Logger.logError(tag, "CyanException:" + e.error_msg
                                + "error_code:" + e.error_code + "onRequestFailedCyanException" + e.toString());
                        view.onCommentsLoaded();
                    }
                });

    }


    @Override
    public List<Comment> getComments() {
        return comments;
    }

    @Override
    public TopicLoadResp getTopicLoadResp() {
        return topicLoadResp;
    }

    @Override
    public Boolean getHasMoreComments() {
        return hasMoreComments;
    }

    @Override
    public Boolean getHasMoreTopic() {
        return hasMoreTopic;
    }
}
