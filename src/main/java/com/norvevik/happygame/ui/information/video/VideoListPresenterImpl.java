/*
 * Loads paged video lists from the data store and adds each video's comment count from the comment
 * SDK before telling the view. Refresh replaces the videos and page info, and load-more appends
 * videos and updates the page info. Both then call loadCommentCounts with 1 for refresh or 2 for
 * load-more, and finishLoading uses that value to pick the view callback. Counts are requested for
 * the whole list every time, not just the new page. Failures at either step still reach the
 * matching view callback.
 */
package com.norvevik.happygame.ui.information.video;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.video.VideoInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.App;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.sohu.cyan.android.sdk.entity.TopicCount;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.TopicsCountResp;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 功能：
 * <p>
 * 视频列表  P层
 */
public class VideoListPresenterImpl extends BaseLifecycleFragment<VideoListContract.VideoListView> implements VideoListContract.VideoListPresenter {

    /**
     * This is the same list object the adapter holds; it is only cleared and appended to, never
     * reassigned.
     */
    private List<VideoInfo.DataListBean> videos = new ArrayList<>();

    /**
     * Replaced by each successful response; getPage returns whatever the latest one held.
     */
    private PageBean page = new PageBean();

    //搜狐评论ids
    private List<String> commentKeys = new ArrayList<>();


    @Override
    public void refreshVideos(String gameCode, int pageIndex, int pageSize) {
        getDataStore().getVideoList(gameCode, pageIndex, pageSize)
                .compose(this.<BaseBean<VideoInfo>>getIoScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<VideoInfo>>() {
                    @Override
                    public void onNext(BaseBean<VideoInfo> baseBean) {
                        onVideosLoaded(baseBean);
                    }

                    // Left empty because the view is notified through the comment-count step
                    // instead.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRefreshFinished();
                        Logger.logError(tag, "onError" + e);
                    }

                    public void onVideosLoaded(BaseBean<VideoInfo> videoInfoBaseBean) {
                        // Only a 200 code with data counts as success; anything else ends the
                        // refresh and keeps the old list.
                        if (videoInfoBaseBean.code == 200 && videoInfoBaseBean.data != null) {
                            videos.clear();
                            page = null;
                            videos.addAll(videoInfoBaseBean.data.dataList);
                            page = videoInfoBaseBean.data.page;
                            // The view is told only after comment counts have been merged or the
                            // count request has failed.
                            loadCommentCounts(1);
                        } else {
                            view.onRefreshFinished();
                        }
                    }
                });

    }

    @Override
    public void loadMoreVideos(String gameCode, int pageIndex, int pageSize) {
        getDataStore().getVideoList(gameCode, pageIndex, pageSize)
                .compose(this.<BaseBean<VideoInfo>>getIoScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<VideoInfo>>() {
                    @Override
                    public void onNext(BaseBean<VideoInfo> baseBean) {
                        onVideosLoaded(baseBean);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoadMoreFinished();
                        Logger.logError(tag, "onError" + e);
                    }

                    public void onVideosLoaded(BaseBean<VideoInfo> videoInfoBaseBean) {
                        if (videoInfoBaseBean.code == 200 && videoInfoBaseBean.data != null) {
                            // Earlier pages are kept: at 3 per page, two load-mores after a
                            // refresh give 9 videos, and counts are fetched for all 9.
                            videos.addAll(videoInfoBaseBean.data.dataList);
                            page = videoInfoBaseBean.data.page;
                            loadCommentCounts(2);
                        } else {
                            view.onLoadMoreFinished();
                        }
                    }

                });
    }

    /**
     * 搜狐评论接口<br>
     * 列表评论数量获取
     *
     * @param loadType 加载更多或刷新加载
     */
    private void loadCommentCounts(final int loadType) {
        //获取评论Key
        commentKeys.clear();
        // An empty list skips the SDK call and finishes at once.
        if (!videos.isEmpty()) {
            for (int i = 0; i < videos.size(); i++) {
                // Key i is "V" plus the id of video i, at the same index, so key i belongs to
                // videos[i]; for example, id 42 gives key V42.
                commentKeys.add(i, "V" + videos.get(i).videoId);
            }
            App.cyanSdk.getCommentCount(commentKeys, null, null, new CyanRequestListener<TopicsCountResp>() {
                @Override
                public void onRequestSucceeded(TopicsCountResp topicsCountResp) {
                    onCommentCountsLoaded(topicsCountResp);
                }

                private void onCommentCountsLoaded(TopicsCountResp topicsCountResp) {
                    // Matching below compares each entry's sid with every key, so the order of the
                    // map's values does not matter.
                    Map<String, TopicCount> map = topicsCountResp.result;
                    List<TopicCount> list = new ArrayList<TopicCount>(map.values());

                    //设置评论数量
                    for (int i = 0; i < commentKeys.size(); i++) {
                        // Every key is compared with every returned entry, so n videos and m
                        // entries cost n times m comparisons.
                        for (int j = 0; j < list.size(); j++) {
                            if (commentKeys.get(i).equals(list.get(j).sid)) {
                                // Videos missing from the response keep the count they already
                                // had.
                                videos.get(i).count = list.get(j).comments;
                            }
                        }
                    }
                    //刷新页面
                    finishLoading(loadType);
                }

                @Override
                public void onRequestFailed(CyanException e) {
                    Logger.logError(tag, "onRequestFailedError" + e.error_code + "错误信息" + e.error_msg);
                    // On failure the counts stay as they were, but the view still gets its
                    // callback.
                    finishLoading(loadType);
                }
            });
        } else {
            //刷新页面
            finishLoading(loadType);
        }
    }

    private void finishLoading(int loadType) {
        // 1 means refresh; any other value, including 2, is treated as load-more.
        if (loadType == 1) {
            view.onRefreshFinished();
        } else {
            view.onLoadMoreFinished();
        }
    }

    @Override
    public PageBean getPage() {
        return page;
    }

    @Override
    public List<VideoInfo.DataListBean> getVideos() {
        return videos;
    }


}
