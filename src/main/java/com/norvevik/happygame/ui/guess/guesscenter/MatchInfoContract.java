/*
 * Splits match detail work into two interfaces. MatchInfoView is a Presenter that loads match info
 * and watch state, watches or unwatches for a user id, and uploads team support. MatchInfoListener
 * has a callback for each result, with separate success and failure calls for watching and
 * unwatching.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

public interface MatchInfoContract {
    interface MatchInfoView extends Presenter {
        void loadMatchInfo();

        void unwatchMatch(String userId);

        void watchMatch(String userId);

        void loadWatchState(String userId);

        MatchInfoByBMatchIdBean getMatchInfo();

        void uploadTeamSupport(String teamAId, String teamBId, String supportTeamId);

        boolean isWatching();
    }

    interface MatchInfoListener extends ViewReadyListener {
        void onTeamSupportUploaded();

        void onWatchStateLoaded();

        void onWatchStateFailed();

        void onMatchInfoLoaded();

        void onUnwatchMatchSuccess();

        void onUnwatchMatchFailed();

        void onWatchMatchSuccess();

        void onWatchMatchFailed();
    }
}
