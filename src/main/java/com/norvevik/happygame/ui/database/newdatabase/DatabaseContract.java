/*
 * Declares the two halves of the database screen's contract. LoadingView is told when each load
 * has ended, and DatabaseView starts the loads and hands back the cached results. Each load method
 * pairs with one LoadingView callback. After that callback, the matching getter returns the
 * refreshed data.
 */
package com.norvevik.happygame.ui.database.newdatabase;

import com.norvevik.data.bean.corps.FindKey;
import com.norvevik.data.bean.corps.VoteRankList;
import com.norvevik.data.bean.database.MatchListBean;
import com.norvevik.data.bean.database.NewsTypes;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface DatabaseContract {
    /**
     * These callbacks carry no data. The presenter calls them from both its completion and error
     * paths, so the view can end its loading state either way and then read results through the
     * presenter's getters.
     */
    interface LoadingView extends ViewReadyListener {

        /**
         * 关闭 子Fragment 加载中提示
         */
        void onNewsTypesLoaded();


        /**
         * 关闭loading
         */
        void onMatchesLoaded();

        void onTopPlayersDone();

        void onTopTeamsDone();

        /**
         * 球员球队数据加载完了
         */
        void onFindKeyDone();

    }

    interface DatabaseView extends Presenter {
        /**
         * 加载新闻类型
         */
        void loadNewsTypes();

        /**
         * 获取新闻类型
         *
         * @return 新闻类型列表
         */
        List<NewsTypes.DataListBean> getNewsTypes();

        /**
         * 加载近期赛事
         */
        void loadMatches(int size, int page, String gameName);

        /**
         * 获取更新后的近期赛事数据
         *
         * @return MatchListBean.DataListBean 近期赛事集合数据
         */
        List<MatchListBean.DataListBean> getMatches();


        /**
         * 加载投票排名
         *
         * @param type 0 球员 1球队
         */
        void loadVoteRanks(int type);

        /**
         * 加载球员投票
         */
        List<VoteRankList.DataListBean> getTopPlayers();

        /**
         * 加载球队投票
         */
        List<VoteRankList.DataListBean> getTopTeams();

        /**
         * 加载投票详情列表
         */
        List<VoteRankList.DataListBean> getPlayers();

        /**
         * Full team list for the vote detail screen. The presenter fills it, together with
         * getTopTeams, when loadVoteRanks is called with a non-zero type.
         */
        List<VoteRankList.DataListBean> getTeams();

        /**
         * 加载findKey
         */
        void loadFindKey(String name);

        /**
         * The presenter sets this when loadFindKey succeeds with the name "vote.player". Any other
         * name stores the result for getTeamKey instead.
         */
        FindKey getPlayerKey();

        FindKey getTeamKey();
    }
}
