/*
 * Declares the two halves of a combined-bet screen. GuessBunchView is a Presenter that requests
 * play data, balance and bets, and exposes the loaded list and the balance. GuessBunchListener is
 * a ViewReadyListener whose callbacks report load, balance and bet outcomes.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessBunchPlayDataBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface GuessBunchContract {
    interface GuessBunchView extends Presenter {
        void requestBunchPlayData(String competitionIds);

        void requestBet(String competitionIds, int betMoney);

        String getBalance();

        List<GuessBunchPlayDataBean.DataListBean> getDataList();

        void requestBalance();
    }


    interface GuessBunchListener extends ViewReadyListener {
        void onLoadBunchPlayDataFinish();

        void onLoadBunchPlayDataError();

        void onBetError();

        /**
         * Unlike onBetError, this callback carries the server's BaseBean reply.
         */
        void onBetFailed(BaseBean<Object> data);

        void onBalanceRequestFinished();

        void onBetSuccess();
    }
}
