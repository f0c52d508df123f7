/*
 * Pairs two interfaces for the guess center list. GuessCenterByActionView is a Presenter that
 * loads match classes and pages of single and series matches, both above and below a first match
 * id. GuessCenterByActionListener's callbacks signal that each kind of load has finished or
 * failed.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.guess.GameSelectMatchClassBean;
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface GuessCenterByActionContract {
    interface GuessCenterByActionView extends Presenter {
        List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> getMatchTypes();

        void loadMatchClassList(String gameCode);

        int getFirstBMatchId();

        List<GuessCenterByActionDataBean.DataBean.SingleMatchListBean> getSingleMatchList();

        List<GuessCenterByActionDataBean.DataBean.SeriesMatchListBean> getSeriesMatchList();

        int resetFirstBMatchId();

        PageBean getPageBean();

        PageBean getNextPageBean();

        /**
         * Every match-loading method takes the same matchTypeIds and gameCode pair, so callers
         * pass the current filter on each call rather than setting it once.
         */
        void loadFirstMatchesBelow(String matchTypeIds, String gameCode);

        void reloadMatches(String matchTypeIds, String gameCode);

        void loadMatchesAbove(String matchTypeIds, String gameCode);

        void loadMoreMatchesBelow(String matchTypeIds, String gameCode);
    }

    interface GuessCenterByActionListener extends ViewReadyListener {
        void onMatchesLoaded();

        void onLoadError();

        void onMoreMatchesBelowLoaded();

        void onMatchesAboveLoaded();

        void onMatchClassListLoaded();


    }
}
