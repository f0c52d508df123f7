/*
 * Declares both sides of the transfer screen. One interface lets the view request region loading,
 * paged transfer loading and cached data. The other receives completion and failure notices for
 * those loads.
 */
package com.norvevik.happygame.ui.database.transfer;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.database.TransferRegionDataBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

interface TransferContract {
    interface TransferCallback extends ViewReadyListener {
        void onRegionLoaded();

        void onLoadFailed();
        void onRefreshCompleted();
        void onLoadMoreCompleted();
        void onDataChanged();
    }

    interface TransferView extends Presenter {
        void refresh();
        /**
         * Passing isLoadMore as false restarts from the first page, while true continues from the
         * stored page index.
         */
        void loadData(boolean isLoadMore,String region);
        List<TransferItem> getTransferItems();
        void reloadCachedData();
        List<TransferRegionDataBean.DataListBean> getRegionList();
        PageBean getPage();
    }
}
