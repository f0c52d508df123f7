/*
 * Declares the earnings list screen's contract. The presenter loads a first page or a further page
 * and keeps the gains and paging state for the view to read. Each load reports success or failure
 * through separate first-page and more-page callbacks.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.personal.GainItem;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

/**
 * @desc 用户收益记录展示
 */

public class GainContract {

    interface GainView extends ViewReadyListener {
        void onMoreGainsFailed();

        void onGainsFailed();

        void onMoreGainsLoaded();
        void onGainsLoaded();
    }

    interface GainListPresenterView extends Presenter {
        void loadPage(int pageNum, int pageSize);
        void loadMorePage(int pageIndex, int pageSize);
        List<GainItem> getGains();
        PageBean getPageBean();
    }

}
