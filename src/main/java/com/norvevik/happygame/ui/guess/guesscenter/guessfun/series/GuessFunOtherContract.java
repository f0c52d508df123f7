/*
 * Declares the presenter and view pair for the option list: the presenter loads the data and
 * exposes the grouped options, and the view is told when loading has finished or failed.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import com.norvevik.data.bean.guess.GuessFunDetailDataBean;

import java.util.List;

public interface GuessFunOtherContract {
    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
        void loadData();

        List<List<GuessFunDetailDataBean.DataListBean>> getDataGroups();
    }

    interface View2 extends com.norvevik.happygame.baselib.base.ViewReadyListener {
        void onDataLoaded();

        void onDataFailed();
    }
}
