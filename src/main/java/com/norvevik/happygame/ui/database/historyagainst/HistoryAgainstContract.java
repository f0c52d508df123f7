package com.norvevik.happygame.ui.database.historyagainst;

import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.happygame.baselib.base.TitleAware;

import java.util.List;

/**
 * 历史战绩: the match head (teams, score, supporters) and its games, one tab per game.
 */
public interface HistoryAgainstContract {

    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
        /** Loads the match head; the view is told by {@link View2#onMatchInfoLoaded()}. */
        void loadMatchInfo();

        /**
         * Null until loadMatchInfo gets a 200 response. The view is told on error too, so it must
         * handle null.
         */
        MatchInfoByBMatchIdBean getMatchInfo();

        /** Loads the match's games; the view is told by {@link View2#onHistoryLoaded()}. */
        void loadHistory();

        /**
         * The presenter's own list, refilled only by a successful load; it may be empty after
         * onHistoryLoaded.
         */
        List<MatchResultDataBean.DataListBean> getHistoryList();

        /** Sends the user's support for a team of the match; the view is told by {@link View2#onSupportSent()}. */
        void sendSupport(String supportTeamId, String teamBId);
    }

    interface View2 extends TitleAware {
        void onMatchInfoLoaded();

        void onHistoryLoaded();

        void onSupportSent();

        void showHistoryPages(boolean scrollToLast);
    }
}
