package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.happygame.baselib.BaseMvp;

/**
 * 获取比赛信息
 */

public interface MatchInfoContract {

    interface Presenter extends BaseMvp.Presenter {
        void loadData();
        MatchInfoByBMatchIdBean getMatchInfo();

    }

    interface View2 extends BaseMvp.ViewReadyListener {
        void onMatchInfoLoaded();
    }
}
