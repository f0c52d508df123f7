/*
 * Serves the bunch-play screen from a lifecycle fragment. It loads the play list, fetches the user
 * balance and places a bet, reporting each result to the view on the main thread. The list lives
 * in dataList and the balance in playId, and both are read back through getters after the matching
 * callback. Balance and bet requests run only for a logged-in user, taking the token from the
 * login data and the uid from the device token.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessBunchPlayDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GuessBunchPlayPresenter extends BaseLifecycleFragment<GuessBunchContract.GuessBunchListener> implements GuessBunchContract.GuessBunchView {

    private String playId;
    /**
     * One list instance, refilled in place, so a reference handed out by getDataList sees each new
     * load.
     */
    private List<GuessBunchPlayDataBean.DataListBean> dataList = new ArrayList<>();

    @Override
    public void requestBunchPlayData(String propKey) {
        Logger.d("onLoadBunchPlayData,id:" + propKey);
        getApiService().findBunchPlayById(propKey)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleBunchPlayData((BaseBean<GuessBunchPlayDataBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("onCompleted:");
                        // The view should read getDataList after this call; a failed load goes to
                        // onLoadBunchPlayDataError instead.
                        view.onLoadBunchPlayDataFinish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.d("onError:");
                        view.onLoadBunchPlayDataError();
                    }

                    void handleBunchPlayData(BaseBean<GuessBunchPlayDataBean> model) {
                        Logger.d("onNext,code:" + model.code + ",dataListSize:" + model.data.dataList.size());
                        // Replaces rather than appends, so repeated loads do not duplicate rows;
                        // model.data and its dataList are expected to be present.
                        dataList.clear();
                        dataList.addAll(model.data.dataList);
                    }
                });
    }

    @Override
    public List<GuessBunchPlayDataBean.DataListBean> getDataList() {
        return dataList;
    }

    @Override
    public void requestBalance() {
        // With no user logged in, nothing is requested and no finish callback comes.
        if (appComponent.getDataComponent().isLoggedIn()) {
            String token = appComponent.getDataComponent().getLoginData().token;
            String uid = appComponent.getDataComponent().getDeviceToken();
            getApiService().getUserBalance(token,uid)
                    .compose(bindToLifecycle())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber() {
                        @Override
                        public void onNext(Object o) {
                            handlePlayId((BaseBean<String>) o);
                        }

                        @Override
                        public void onCompleted() {
                            view.onBalanceRequestFinished();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            view.onBalanceRequestFinished();
                        }

                        void handlePlayId(BaseBean<String> model) {
                            if (model.code == 200){
                                // Only a 200 response updates playId; other codes keep the
                                // previous value, which is null before the first success.
                                playId = model.data;
                            }
                        }
                    });
        }
    }

    @Override
    public void requestBet(String id, int amount) {
        // Same login guard as requestBalance: without a login no bet is sent and no callback
        // fires.
        if (appComponent.getDataComponent().isLoggedIn()) {
            String token = appComponent.getDataComponent().getLoginData().token;
            String uid = appComponent.getDataComponent().getDeviceToken();
            // The second argument is 1 here, where the bet-trace presenter passes 0.
            getApiService().guessBetting(id,1,amount,getString(R.string.betTrace),token,uid)
                    .compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
                @Override
                public void onNext(Object t) {
                    handleProgressResult((BaseBean<Object>) t);
                }

                @Override
                public void onCompleted() {
                    Logger.d("onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    Logger.d("onError,e:" + e.getMessage());
                    view.onBetError();
                }

                void handleProgressResult(BaseBean<Object> model) {
                    Logger.d("onNext,code:" + model.code + ",data:" + model.data + ",message:" + model.message + ",error:" + model.error);
                    // Code 200 is success; any other code hands the whole bean to onBetFailed,
                    // while a transport error goes to onBetError.
                    if (model.code == 200) {
                        view.onBetSuccess();
                    } else {
                        view.onBetFailed(model);
                    }
                }
            });
        }
    }

    @Override
    public String getBalance() {
        return playId;
    }
}
