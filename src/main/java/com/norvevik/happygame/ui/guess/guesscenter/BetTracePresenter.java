/*
 * Implements the bet-trace presenter on a lifecycle fragment and reports each server result to the
 * view on the main thread. requestBalance keeps the balance string from a 200 response in
 * traceData, which getBalance returns, and tells the view when the request ends. placeBetTrace
 * submits the bet: code 200 means success, any other code means failure, and a thrown error goes
 * to onBetTraceError.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class BetTracePresenter extends BaseLifecycleFragment<BetTraceContract.View2> implements BetTraceContract.Presenter {

    /**
     * Null until a 200 balance response arrives; a later failed request keeps the old value.
     */
    private String traceData;

    @Override
    public void requestBalance(String token, String uid) {
        getApiService().getUserBalance(token, uid).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object t) {
                handleTraceData((BaseBean<String>) t);
            }

            @Override
            public void onCompleted() {
                view.onBalanceRequestFinished();
            }

            // Both end paths call onBalanceRequestFinished, so the view gets one finish call per
            // request whether or not the balance changed.
            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.onBalanceRequestFinished();
            }

            void handleTraceData(BaseBean<String> model) {
                if (model.code == 200){
                    traceData = model.data;
                }
            }
        });
    }

    @Override
    public void placeBetTrace(int traceId, int creditCount, String token, String uid) {
        // The second argument is 0 here, where the bunch-play bet passes 1.
        getApiService().guessBetting(String.valueOf(traceId), 0, creditCount, getString(R.string.betTrace), token, uid)
                .compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object t) {
                handleBetTraceResult((BaseBean<Object>) t);
            }

            @Override
            public void onCompleted() {
                // Only logs; the view learns the result from onNext or onError.
                Logger.d("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("onError,e:" + e.getMessage());
                view.onBetTraceError();
            }

            void handleBetTraceResult(BaseBean<Object> model) {
                Logger.d("onNext,");
                if (model.code == 200) {
                    view.onBetTraceSuccess();
                } else {
                    view.onBetTraceFailed(model);
                }
            }
        });
    }

    @Override
    public String getBalance() {
        return traceData;
    }
}
