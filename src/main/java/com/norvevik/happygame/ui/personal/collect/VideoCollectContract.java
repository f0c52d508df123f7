/*
 * Sets out the same view and presenter contract for bookmarked videos. The view receives loading,
 * paging and delete results, and the presenter holds the VideoInfo items and the paging state.
 */
package com.norvevik.happygame.ui.personal.collect;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.video.VideoInfo;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.ArrayList;

public class VideoCollectContract {


    interface View2 extends ViewReadyListener {

        void finishLoading();

        void finishLoadMore();

        void showDeleteSuccess(int position);

        void showDeleteFailed();

        void showNetworkError();
    }

    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
        void refresh();

        void loadMore();

        void deleteBookmark(int id);

        ArrayList<VideoInfo.DataListBean> getDataList();

        void removeItem(int position);

        PageBean getPageBean();
    }

}
