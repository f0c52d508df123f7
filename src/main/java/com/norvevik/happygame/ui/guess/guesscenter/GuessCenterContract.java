/*
 * GuessCenterPresenter2 implements GuessCenterView and reports to a GuessCenterListener.
 * refreshData ends in onRefreshComplete, loadMoreData ends in onLoadMoreComplete, and an
 * IOException ends in onNetworkError. Meanwhile getDataList and getPageBean expose the presenter's
 * list and paging state.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.guess.GuessCenterDataBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface GuessCenterContract {
    interface GuessCenterView extends Presenter {
        PageBean getPageBean();

        void refreshData(String gameCode);

        List<GuessCenterDataBean.DataListBean> getDataList();

        void loadMoreData(String gameCode);
    }

    interface GuessCenterListener extends ViewReadyListener {
        void onRefreshComplete();

        void onNetworkError();

        void onLoadMoreComplete();
    }
}
