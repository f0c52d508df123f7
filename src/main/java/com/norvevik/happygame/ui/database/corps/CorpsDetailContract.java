/*
 * Pairs a presenter that loads a team's detail, its paged match history and its follow state with
 * a view whose callbacks say when each of those loads has ended. Each load method has a getter
 * that the view calls after the matching callback to read the stored result.
 */
package com.norvevik.happygame.ui.database.corps;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.database.CorpsDetailBean;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;

import java.util.List;

public interface CorpsDetailContract {
    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {

        void loadCorpsDetail(String TEAM_ID);

        void loadHistoryPage(String TEAM_ID, int page, int size);

        List<TeamCompareHistoryBean.DataListBean> getHistoryList();

        PageBean getHistoryPage();

        List<CorpsDetailBean.GameDataListBean.ListBean> getGameDataList();

        CorpsDetailBean getCorpsDetail();

        void loadFocusState(String loginToken, String teamId, String deviceToken);

        BaseBean getFocusState();

        void focusTeam(String loginToken, String teamId, String deviceToken);

        BaseBean getFocusResult();

        List<CorpsDetailBean.PlayersBean> getPlayerList();

        void unfocusTeam(String loginToken, String teamId, String deviceToken);

        BaseBean getUnfocusResult();

        /**
         * Unlike loadHistoryPage, which appends a page, the implementation of this method clears
         * the history and starts over from the page given.
         */
        void refreshHistory(String TEAM_ID, int pageNum, int pageSize);
    }

    /**
     * Each callback here is fired once per matching presenter request, on success or failure, so
     * the view must read the getters to tell which happened.
     */
    interface View2 extends com.norvevik.happygame.baselib.base.ViewReadyListener {
        void onCorpsDetailLoaded();


        void onHistoryLoaded();

        void onRefreshHistoryLoaded();

        void onFocusStateLoaded();


        void onFocusResultLoaded();

        void onUnfocusResultLoaded();
    }
}
