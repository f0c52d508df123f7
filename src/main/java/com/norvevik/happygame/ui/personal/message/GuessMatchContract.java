/*
 * Declares how a guess-match list screen and its presenter talk to each other. The presenter
 * starts asynchronous loads of game types, the league list, and paged single and series matches,
 * and it keeps the results. The view is told through the View2 callbacks when each load ends. It
 * then reads the held lists, page state and first match id through the presenter's getters, so
 * each getter is only meaningful after its matching callback.
 */
package com.norvevik.happygame.ui.personal.message;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.guess.GameSelectMatchClassBean;
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean;
import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface GuessMatchContract {

    /**
     * Callbacks the presenter fires when a request ends. In the shown presenter, an I/O failure on
     * a match load calls showNetworkError instead of any finished callback.
     */
    interface View2 extends ViewReadyListener {

        void showNetworkError();

        void onGameTypesLoaded();

        void onGameTypesFailed();

        void onMatchClassesLoaded();

        void onLoadMoreSingleFinished();

        void onRefreshFinished();

        void onLoadMoreSeriesFinished();
    }

    /**
     * Each load method only starts a request. Its results appear in the getters once the view's
     * matching callback arrives.
     */
    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {

        /**
         * 加载竞猜游戏类别
         */
        void loadGameTypes();

        List<InfoListGameType.DataListBean> getGameTypes();

        /**
         * 刷新单关比赛数据,请求赛事列表从第一页开始
         *
         * @param gameTypes   游戏类型
         * @param matchTypeId 联赛id
         */
        void refreshSingleMatches(String gameTypes, String matchTypeId);

        List<GuessCenterByActionDataBean.DataBean.SingleMatchListBean> getSingleMatches();

        /**
         * 刷新串关比赛数据,请求赛事列表从第一页开始
         *
         * @param gameCode    游戏类型
         * @param matchTypeId 联赛id
         */
        void refreshSeriesMatches(String gameCode, String matchTypeId);

        List<GuessCenterByActionDataBean.DataBean.SeriesMatchListBean> getSeriesMatches();

        /**
         * 获取联赛列表
         */
        void loadMatchClasses(String gameCode);

        List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> getMatchTypes();

        /**
         * 加载更多串关数据
         */
        void loadMoreSeriesMatches(String gameCode,String matchTypeId);

        /**
         * 加载更多单关数据
         */
        void loadMoreSingleMatches(String gameCode,String matchTypeId);

        /**
         * Paging state for single-match requests. Between requests, pageIndex holds the next page
         * to ask for, because the presenter advances it after each response.
         */
        PageBean getSinglePage();

        PageBean getSeriesPage();

        /**
         * 获取第一个显示的BMatchId
         */
        int getFirstMatchId();

        /**
         * 重置第一个显示的BMatchId为0
         */
        int resetFirstMatchId();
    }
}
