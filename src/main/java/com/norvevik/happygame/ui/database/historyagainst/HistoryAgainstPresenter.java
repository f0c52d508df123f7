/*
 * Presenter of the match-history screen. onCreate reads the match id and home team id from the
 * arguments. loadMatchInfo, loadHistory and sendSupport each send one DataStore request, bound to
 * this fragment's lifecycle and observed on the main thread. Each result is stored in a field and
 * the view is told; the view then reads the data back through getMatchInfo() and getHistoryList().
 */
package com.norvevik.happygame.ui.database.historyagainst;

import android.os.Bundle;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史战绩 presenter: the match head by its id, its games, and the user's support for a team.
 * Arguments: {@link HistoryAgainstActivity#EXTRA_MATCH_ID}, {@link HistoryAgainstActivity#EXTRA_HOME_TEAM_ID}.
 */
public class HistoryAgainstPresenter extends BaseLifecycleFragment<HistoryAgainstContract.View2>
        implements HistoryAgainstContract.Presenter {

    /**
     * Stays 0 when there are no arguments or the key is absent, since getInt returns 0 by default;
     * homeTeamId stays null in those cases.
     */
    private int bMatchId;
    private String homeTeamId;
    private String token = "";
    private String userId = "";
    private MatchInfoByBMatchIdBean matchInfo;
    private List<MatchResultDataBean.DataListBean> historyList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            bMatchId = arguments.getInt(HistoryAgainstActivity.EXTRA_MATCH_ID);
            homeTeamId = arguments.getString(HistoryAgainstActivity.EXTRA_HOME_TEAM_ID);
        }
    }

    /** Reads the device token and, when the user is logged in, the login token the requests send. */
    private void readUser() {
        // Called at the start of each user-dependent request, so the request sends the login state
        // current at that moment.
        userId = appComponent.getDataComponent().getDeviceToken();
        if (appComponent.getDataComponent().isLoggedIn()) {
            token = appComponent.getDataComponent().getLoginData().token;
        }
    }

    @Override
    public void loadMatchInfo() {
        readUser();
        getDataStore().getMatchInfoByBMatchId(bMatchId, token, userId).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<MatchInfoByBMatchIdBean>>() {
            @Override
            public void onNext(BaseBean<MatchInfoByBMatchIdBean> bean) {
                // Any other code leaves matchInfo as it was, which is null before the first
                // success.
                if (bean.code == 200) {
                    matchInfo = bean.data;
                }
            }

            @Override
            public void onCompleted() {
                // The view gets exactly one callback on success and on error alike, so
                // onMatchInfoLoaded must handle getMatchInfo() returning null.
                view.onMatchInfoLoaded();
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "loadMatchInfo,onError" + e);
                view.onMatchInfoLoaded();
            }
        });
    }

    @Override
    public MatchInfoByBMatchIdBean getMatchInfo() {
        return matchInfo;
    }

    @Override
    public void loadHistory() {
        getDataStore().findMatchDetail(bMatchId, homeTeamId).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<MatchResultDataBean>>() {
            @Override
            public void onNext(BaseBean<MatchResultDataBean> bean) {
                // The list is replaced only when the response actually carries games; otherwise
                // the earlier games stay. Clearing and refilling keeps the same list instance that
                // getHistoryList() hands out.
                if (bean.code == 200 && bean.data != null && bean.data.dataList != null) {
                    historyList.clear();
                    historyList.addAll(bean.data.dataList);
                }
            }

            @Override
            public void onCompleted() {
                view.onHistoryLoaded();
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "loadHistory,onError" + e);
                view.onHistoryLoaded();
            }
        });
    }

    @Override
    public List<MatchResultDataBean.DataListBean> getHistoryList() {
        // This returns the live list, so later loads change what the caller holds.
        return historyList;
    }

    @Override
    public void sendSupport(String supportTeamId, String teamBId) {
        readUser();
        // Reads matchInfo.teamAId, so this needs a match already delivered by loadMatchInfo.
        getDataStore().uploadTeamSupport(matchInfo.teamAId, teamBId, supportTeamId, token, userId).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                if (bean.code == 200) {
                    // The view hears only of a 200 reply. Other codes and errors give it no
                    // callback, and errors are only logged.
                    view.onSupportSent();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "sendReply,onError" + e);
            }
        });
    }
}
