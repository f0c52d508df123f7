/*
 * Pairs the view callbacks with the presenter calls for the hot-odds screen: the presenter loads
 * hot odds or a team comparison, fills its own lists, and then signals the view through one loaded
 * or error callback.
 */
package com.norvevik.happygame.ui.guess.guesshot;

import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public class GuessHotContract {

    /**
     * Each load ends in exactly one of its pair of callbacks, either loaded or error.
     */
    interface GuessHotView extends ViewReadyListener{

        void onHotDataLoaded();

        void onHotDataError();

        void onTeamCompareLoaded();

        void onTeamCompareError();
    }

    /**
     * The getters expose what the last successful load stored, so the view reads them after its
     * loaded callback.
     */
    interface GuessHotPresenterApi extends Presenter {

        void loadTeamCompare(String competitionId, String season,String homeTeamName,String guestTeamName);

        void loadGuessHot(String competitionId);

        long getCompetitionDate();

        List<Long> getDateList();

        List<GuessHotItem> getHotItems();

        List<TeamCompareBean.ResultBean> getTeamResults();

        TeamCompareBean.DzslBean getDzsl();
    }

}
