/*
 * Declares the two sides of the match schedule screen. MatchView, which extends Presenter, exposes
 * schedule loading, paging, the grouped schedule and date lists, and filter-team lookups.
 * MatchPresenter, which extends ViewReadyListener, receives a callback when a refresh, a load-more
 * or a filter-team fetch has finished.
 */
package com.norvevik.happygame.ui.database.match;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.database.MatchScheduleListBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface MatchContract{

    interface MatchView extends Presenter {

        void loadMatches(int state, int y, int m, String lid);

        PageBean getPage();

        List<List<MatchScheduleListBean.DataListBean.MatchScheduleDetailBean>> getMatchScheduleList();

        List<String> getMatchDates();

        void requestSchedule(int state,int y, int m,String lid);

        List<String> getFilterTeams();

        void loadFilterTeams(int cid);
    }

    interface MatchPresenter extends ViewReadyListener {
        void onScheduleRefreshed();

        void onScheduleLoadedMore();

        void onFilterTeamsLoaded();
    }

}
