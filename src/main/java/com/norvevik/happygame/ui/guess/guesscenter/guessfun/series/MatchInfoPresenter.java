/*
 * Fetches the details of a single match and holds them for the view. onCreate reads the match id
 * from the arguments, plus the login token when logged in and the device token from the data
 * component, all before the base onCreate runs. loadData sends all three and, on the main thread,
 * keeps the response data only when its code is 200. onMatchInfoLoaded is called on both
 * completion and error, so the view must read getMatchInfo itself and handle a default, empty
 * bean.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.os.Bundle;
import android.text.TextUtils;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.util.CommonUtils;

import rx.Subscriber;

public class MatchInfoPresenter extends com.norvevik.happygame.baselib.base.BaseLifecycleFragment<MatchInfoContract.View2> implements MatchInfoContract.Presenter {

    private int matchId;


    private String loginToken = "";
    private String deviceToken = "";
    /**
     * Starts as an empty bean so getMatchInfo has a value before any load has finished.
     */
    private MatchInfoByBMatchIdBean matchInfo = new MatchInfoByBMatchIdBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments is used without a null check, so this fragment must be created with
        // arguments.
        matchId = getArguments().getInt("GUESSFUNBMATCHID");
        if (appComponent.getDataComponent() != null) {
            CommonUtils data = appComponent.getDataComponent();
            // loginToken stays empty unless the user is logged in and login data exists;
            // deviceToken is read whenever the data component exists.
            if (data.isLoggedIn() && data.getLoginData() != null) {
                loginToken = data.getLoginData().token;
            }
            deviceToken = data.getDeviceToken();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {
        Logger.log("bMatchId:" + matchId);
        // tokens are secrets: only log whether they are present
        Logger.log("loginToken:" + (TextUtils.isEmpty(loginToken) ? "" : "***"));
        Logger.log("deviceToken:" + (TextUtils.isEmpty(deviceToken) ? "" : "***"));
        getDataStore().getMatchInfoByBMatchId(matchId, loginToken, deviceToken)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean<MatchInfoByBMatchIdBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.log("onCompleted");
                        view.onMatchInfoLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("onError,e:" + e.getMessage());
                        e.printStackTrace();
                        // A failure also ends in onMatchInfoLoaded and leaves matchInfo at its
                        // last value, so this call alone does not tell the view whether the fetch
                        // succeeded.
                        view.onMatchInfoLoaded();
                    }

                    public void handleResponse(BaseBean<MatchInfoByBMatchIdBean> response) {
                        Logger.log("onNext");
                        // A response with any other code is dropped, and the previous matchInfo
                        // stays in place.
                        if (response.code == 200) {
                            matchInfo = response.data;
                        }
                    }
                });
    }

    @Override
    public MatchInfoByBMatchIdBean getMatchInfo() {
        return matchInfo;
    }
}
