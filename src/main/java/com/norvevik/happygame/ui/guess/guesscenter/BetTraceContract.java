/*
 * Declares the contract between a bet-trace presenter and its view: the presenter places the bet
 * and fetches the balance, and the view receives the outcome callbacks.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

public interface BetTraceContract {

    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {

        void placeBetTrace(int total,int minMoney, String token, String uid);
        void requestBalance(String token, String uid);
        String getBalance();
    }

    interface View2 extends ViewReadyListener {

        void onBetTraceSuccess();

        void onBetTraceError();

        /**
         * Receives the whole response bean when the server answers with a non-200 code.
         */
        void onBetTraceFailed(BaseBean<Object> model);

        void onBalanceRequestFinished();
    }

}
