/*
 * Declares the contract between the single-match view and its presenter. The view gets
 * argument-free callbacks as each data section loads or fails: player bets, other bets, match
 * info, bonus pool and tabs. The presenter starts those loads and exposes the results as grouped
 * DataListBean lists, the selected bo types and the match info.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

/**
 * 猜乱彩单场契约类
 *
 */

public interface GuessFunSingleContract {
    /**
     * No callback carries data, so after each one the view reads the results through the Presenter
     * getters.
     */
    interface View extends ViewReadyListener {
        //显示加载动画
        void onPlayerBetsError();
        //影藏加载动画
        void onOtherBetsLoaded();
        //显示空数据
        void onMatchInfoLoaded();
        //显示内容
        void onBonusPoolLoaded();
        //显示猜乱彩Tabs
        void onTabsFailed();
        //显示猜乱彩详情
        void onPlayerBetsLoaded();
        //显示错误信息
        void onOtherBetsError();
        //上拉刷新开始
        void onBonusPoolError();
        //Tab更新
        void onTabsUpdated();

    }
    /**
     * Each list getter returns groups of DataListBean, the item shape taken by BonusPoolAdapter
     * and OtherCompetitionAdapter.
     */
    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
        //获取赔率列表
        List<List<GuessFunDetailDataBean.DataListBean>> getOtherBets();
        //获取比赛结果列表
        List<List<GuessFunDetailDataBean.DataListBean>> getBonusPoolData();
        //获取奖池结果列表
        List<List<GuessFunDetailDataBean.DataListBean>> getPlayerBets();
        //获取TabList
        void loadBonusPool();
        //加载数据
        void loadData();
        //刷新数据
        void loadMatchBoArray();
        //设置Tab选中位置
        void loadPlayerBets(int boType);
        //设置Tab选中单个位置
        void loadOtherBets(int boType);
        //获取选中的Tab 下标List
        List<Integer>getBoTypes();
        /**
         * 获取比赛信息
         */
        MatchInfoByBMatchIdBean getMatchInfo();


    }
}
