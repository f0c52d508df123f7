/*
 * Loads the competitions of one fun-guess match and keeps their odds current from a push topic for
 * that match. loadCompetitions fills competitionDataLists with groups of competitions. Each pushed
 * message is parsed as JSON, and a stored competition whose odds differ is updated in place, with
 * one view callback per change and one at the end of the message. refresh reconnects the push
 * connection and load closes it.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessDetailBetPushCompetitionDataBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.app.StompFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GuessFunDetailFragment extends StompFragment<GuessDetailContract.CompetitionCallback> implements GuessDetailContract.GuessDetailView {

    /**
     * The same list is returned by getCompetitionGroups and changed by pushes, so holders see new
     * odds without a reload.
     */
    private List<List<GuessFunDetailDataBean.DataListBean>> competitionDataLists = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Requires a MatchInfoByBMatchIdBean under MATCHINFOBYBMATCHID in the arguments, and the
        // topic ends with its bMatchId. The topic is set before super.onCreate, so the base class
        // already has it when its onCreate runs.
        String topic = "GUEST.topic.app.game.yxjc.match." + ((MatchInfoByBMatchIdBean) getArguments().getParcelable("MATCHINFOBYBMATCHID")).bMatchId;
        setTopic(topic);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void refresh() {
        reconnectAsync();
    }

    @Override
    public void load() {
        // Closes the push connection; refresh opens it again.
        closeConnection();
    }

    @Override
    protected void onMessageReceived(String text) {
        Logger.d("onTextResult,text:" + text);

        List<GuessDetailBetPushCompetitionDataBean.CompetitionListBean> pushCompetitionDataList = new Gson().fromJson(text, GuessDetailBetPushCompetitionDataBean.class).competitionList;
        Logger.d("onTextResult,pushCompetitionDataListSize:" + pushCompetitionDataList.size());
        for (GuessDetailBetPushCompetitionDataBean.CompetitionListBean competitionListBean : pushCompetitionDataList) {
            String pushCompetitionId = competitionListBean.competitionId;
            String pushOdds = competitionListBean.odds;
            Logger.d("onTextResult,pushCompetitionId:" + pushCompetitionId + ",pushOdds:" + pushOdds);
            for (List<GuessFunDetailDataBean.DataListBean> competitionDataList : competitionDataLists) {
                for (GuessFunDetailDataBean.DataListBean dataListBean : competitionDataList) {
                    // Ids are compared as strings and odds as floats. Stored 1.50 and pushed 1.5
                    // count as equal and change nothing, while pushed 1.60 replaces the stored
                    // string and fires onCompetitionOddsChanged. An id found in several groups is
                    // updated and reported once per occurrence.
                    if (pushCompetitionId.equals(String.valueOf(dataListBean.competitionId)) && Float.parseFloat(dataListBean.odds) != Float.parseFloat(pushOdds)) {
                        Logger.d("onTextResult,equals,competitionId.equals.odds:" + dataListBean.odds);
                        dataListBean.odds = pushOdds;
                        Logger.d("onTextResult,odds.odds=pushOdds,odds:" + dataListBean.odds);
                        view.onCompetitionOddsChanged(competitionListBean);
                    }
                }
            }
        }
        // Called once per message, even when no odds changed.
        view.onOddsPushed();
    }

    @Override
    public void loadCompetitions(int bMatchId, String propKey) {
        getApiService().findCompetitionsByMatchId2(bMatchId, propKey, 1)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object t) {
                        handleFunDetail((BaseBean<GuessFunDetailDataBean>) t);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("onCompleted:");
                        view.onCompetitionsLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("onError,e:" + e.getMessage());
                        // An error also ends in onCompetitionsLoaded and keeps the previous
                        // groups, so this callback does not tell failure from success.
                        view.onCompetitionsLoaded();
                    }

                    public void handleFunDetail(BaseBean<GuessFunDetailDataBean> funDetailDataBean) {
                        Logger.d("onNext,dataSize:" + funDetailDataBean.data.dataList.size());
                        // Replaces the groups, so reloads do not duplicate them.
                        competitionDataLists.clear();
                        competitionDataLists.addAll(funDetailDataBean.data.dataList);
                    }
                });
    }

    @Override
    public List<List<GuessFunDetailDataBean.DataListBean>> getCompetitionGroups() {
        return competitionDataLists;
    }
}
