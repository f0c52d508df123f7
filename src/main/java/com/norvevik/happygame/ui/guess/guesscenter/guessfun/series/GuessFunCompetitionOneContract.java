/*
 * Pairs a view that hears only whether a load succeeded or failed with a presenter that loads rows
 * and hands them back as grouped lists.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface GuessFunCompetitionOneContract {
    interface GuessFunCompetitionOneView extends ViewReadyListener {
        void onLoadSuccess();

        void onLoadFailed();
    }

    interface GuessFunCompetitionOnePresenter extends Presenter {
        void loadData();
        /**
         * Each inner list is one displayed row and holds that row's options.
         */
        List<List<GuessFunDetailDataBean.DataListBean>> getDataList();
    }
}
