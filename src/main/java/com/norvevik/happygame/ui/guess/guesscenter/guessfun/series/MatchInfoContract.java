/*
 * Declares the presenter and view pair for one match's details: the presenter fetches and holds
 * the info, and the view is told once the fetch has ended.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;

/**
 * 获取比赛信息
 */

public interface MatchInfoContract {

    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
        void loadData();
        MatchInfoByBMatchIdBean getMatchInfo();

    }

    interface View2 extends com.norvevik.happygame.baselib.base.ViewReadyListener {
        void onMatchInfoLoaded();
    }
}
