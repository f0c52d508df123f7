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
    interface View extends ViewReadyListener {
        //显示加载动画
        void showLoading();
        //影藏加载动画
        void hideLoading();
        //显示空数据
        void showEmpty();
        //显示内容
        void showContent();
        //显示猜乱彩Tabs
        void showTabs();
        //显示猜乱彩详情
        void showDetails();
        //显示错误信息
        void showError();
        //上拉刷新开始
        void onRefreshStart();
        //Tab更新
        void onTabsUpdated();

    }
    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
        //获取赔率列表
        List<List<GuessFunDetailDataBean.DataListBean>> getCompetitionTypes();
        //获取比赛结果列表
        List<List<GuessFunDetailDataBean.DataListBean>> getResultLists();
        //获取奖池结果列表
        List<List<GuessFunDetailDataBean.DataListBean>> getBonusPools();
        //获取TabList
        void getTabList();
        //加载数据
        void loadData();
        //刷新数据
        void refreshData();
        //设置Tab选中位置
        void setPosition(int index);
        //设置Tab选中单个位置
        void selectPosition(int index);
        //获取选中的Tab 下标List
        List<Integer>getSelectedIndexes();
        /**
         * 获取比赛信息
         */
        MatchInfoByBMatchIdBean getMatchInfo();


    }
}
