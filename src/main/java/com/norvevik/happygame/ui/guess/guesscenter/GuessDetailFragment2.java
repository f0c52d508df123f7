/*
 * Acts as the presenter for one match's detail view: it reads the match id from the fragment
 * arguments, refreshes the device token and login token on each resume, and sends every request
 * through the data store bound to the fragment lifecycle, with results observed on the main
 * thread. Responses are stored in fields (matchInfo, statusOk) and announced through view
 * callbacks, after which the view reads them with getMatchInfo and isWatching. Requests made
 * before the first onResume go out with empty token and userId strings.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.os.Bundle;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Bean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * @description 竞猜详情2
 */

public class GuessDetailFragment2 extends BaseLifecycleFragment<MatchInfoContract.MatchInfoListener> implements MatchInfoContract.MatchInfoView {
    private int matchId;
    private boolean statusOk;
    /**
     * Starts as an empty bean so getMatchInfo returns an object before any load has finished.
     */
    private MatchInfoByBMatchIdBean matchInfo = new MatchInfoByBMatchIdBean();
    String token = "";
    String userId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getArguments() must be non-null here; a missing key yields 0 as the match id, which
        // every later request then sends.
        matchId = getArguments().getInt("GUESSDETAILBMATCHID");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // userId is the device token whether or not the user is logged in, while the token is
        // reset to an empty string when logged out so requests stop carrying an old login.
        userId = appComponent.getDataComponent().getDeviceToken();
        if (appComponent.getDataComponent().isLoggedIn()) {
            token = appComponent.getDataComponent().getLoginData().token;
        } else {
            token = "";
        }
    }

    @Override
    public void uploadTeamSupport(String token, String userId, String signs) {
        // Sends the caller's token, userId and signs followed by this fragment's own stored token
        // and userId; the view hears back only on code 200, while other codes and errors are just
        // logged.
        getDataStore().uploadTeamSupport(token, userId, signs, this.token, this.userId).compose(this.bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (200 == bean.code) {
                    view.onTeamSupportUploaded();
                }
                Logger.log(tag, "onNext");
            }

            @Override
            public void onCompleted() {
                Logger.log(tag, "onCompleted");

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "onError");
            }
        });
    }

    @Override
    public void loadMatchInfo() {
        // matchInfo is replaced only on code 200, yet onMatchInfoLoaded fires on both completion
        // and error, so the view reads getMatchInfo either way and may get the previous or the
        // initial empty bean.
        getDataStore().getMatchInfoByBMatchId(matchId, token, userId).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<MatchInfoByBMatchIdBean>>() {
            @Override
            public void onNext(BaseBean<MatchInfoByBMatchIdBean> bean) {
                if (bean.code == 200) {
                    matchInfo = bean.data;
                }
            }

            @Override
            public void onCompleted() {
                view.onMatchInfoLoaded();

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                view.onMatchInfoLoaded();
            }
        });
    }

    @Override
    public MatchInfoByBMatchIdBean getMatchInfo() {
        return matchInfo;
    }

    @Override
    public void watchMatch(String msg) {
        // Success needs both non-null data and code 200; any other response or a stream error
        // reports failure, so onCompleted has nothing left to do.
        getDataStore().bind(userId, msg, matchId).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<Empty>>() {
            @Override
            public void onNext(BaseBean<Empty> bean) {
                if (bean.data != null && bean.code == 200) {
                    view.onWatchMatchSuccess();
                } else {
                    view.onWatchMatchFailed();
                }
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onWatchMatchFailed();
                Logger.log(tag, "onError" + e.toString());
            }
        });

    }

    @Override
    public void unwatchMatch(String matchType) {

        // Mirrors watchMatch through unbind, with the same success rule of non-null data and code
        // 200.
        getDataStore().unbind(userId, matchType, matchId).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<Empty>>() {
            @Override
            public void onNext(BaseBean<Empty> bean) {
                if (bean.data != null && bean.code == 200) {
                    view.onUnwatchMatchSuccess();
                } else {
                    view.onUnwatchMatchFailed();
                }

            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onUnwatchMatchFailed();
                Logger.log(tag, "onError" + e.toString());
            }
        });
    }

    @Override
    public void loadWatchState(String matchType) {
        getDataStore().getSubscribed(userId, matchType, matchId).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Bean>() {
            @Override
            public void onNext(Bean bean) {
                if (bean.data != null && bean.code == 200) {
                    // data is unboxed into the boolean; after a failed response statusOk keeps its
                    // earlier value, which is false before the first successful load.
                    statusOk = bean.data;
                    view.onWatchStateLoaded();
                } else {
                    view.onWatchStateFailed();
                    Logger.log(tag, "onError");
                }


            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.onWatchStateFailed();
                Logger.log(tag, "onError" + e);
            }
        });
    }

    @Override
    public boolean isWatching() {
        // Returns the last successfully loaded watch state, meant to be read after
        // onWatchStateLoaded.
        return statusOk;
    }
}
