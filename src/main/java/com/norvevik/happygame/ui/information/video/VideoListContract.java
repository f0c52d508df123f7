/*
 * Declares the view and presenter pair for one paged video list. A refresh replaces the data and
 * ends with onRefreshFinished, and load-more appends and ends with onLoadMoreFinished. The view
 * reads getVideos and getPage to decide what to show.
 */
package com.norvevik.happygame.ui.information.video;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.video.VideoInfo;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

/**
 * 功能：
 * <p>
 * 视频列表 V层/P层
 */
public interface VideoListContract {
    interface VideoListView extends ViewReadyListener {
        void onRefreshFinished();
        void onLoadMoreFinished();
    }

    interface VideoListPresenter extends Presenter {
        void refreshVideos(String gameCode, int pageIndex, int pageSize);

        void loadMoreVideos(String gameCode, int pageIndex, int pageSize);

        PageBean getPage();

        List<VideoInfo.DataListBean> getVideos();
    }
}
