/*
 * Pairs the view and the presenter of the fun-guess bet window. The presenter holds the option
 * list, a filtered list, the bet types and the balance, and it reports changes to the view through
 * the callback methods.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessFunBetTypeDataBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

/**
 * Description : FunGuess竞猜详情Dialog DialogContract.
 */
public interface GuessFunBetContract {
    interface GuessFunBetView extends ViewReadyListener {

        void onBalanceRequestFinished();

        void onBetTypeListChanged();

        void onDetailListChanged();

        /**
         * Three outcome callbacks are declared for a bet, and only onBetFailed receives the
         * server's response body.
         */
        void onBetSuccess();

        void onBetError();

        /**
         * 竞猜结果的返回
         */
        void onBetFailed(BaseBean<Object> guessFunBetBean);

    }

    interface GuessFunBetPresenter extends Presenter {

        void searchDetailList(String keyword);

        /**
         * Filtering takes a bet type together with a competition id, not the type alone.
         */
        void filterDetailListByType(String betType,int competitionId);

        void requestBalance(String token,String deviceToken);


        /**
         * 获取当前的竞猜类型
         */
        String getBalance();

        /**
         * 竞猜请求
         * @param betNum 数量
         */
        void requestBet(int betNum,int fairyNum,String optionId,String selfOptionId);

        /**
         * 设置竞猜选项列表
         */
        void setDetailList(List<GuessFunDetailDataBean.DataListBean> dataList);

        /**
         * 获取竞猜选项列表
         */
        List<GuessFunDetailDataBean.DataListBean> getDetailList();

        /**
         * 获取竞猜类型
         */
        List<GuessFunBetTypeDataBean> getBetTypeList();

        void setFilteredDetailList(List<GuessFunDetailDataBean.DataListBean> dataList);
    }
}
