/*
 * Loads a match's team bet options as a list of groups and keeps them in dataGroups, which the
 * team fragment's adapter reads directly. onCreate takes the match id and game code from the
 * arguments. loadData sends them with the fixed values shown, and on the main thread each response
 * replaces the contents of dataGroups, while completion or failure is reported to the view. Unlike
 * GuessFunOtherPresenter, the groups are stored as received and their options get no number.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.os.Bundle;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class GuessFunTeamPresenter extends com.norvevik.happygame.baselib.base.BaseLifecycleFragment<GuessFunTeamContract.View2>
        implements GuessFunTeamContract.Presenter {
    private  int matchId;

    private  String gameCode="";
    /**
     * Cleared and refilled in place, never reassigned, because the fragment's adapter holds this
     * same instance.
     */
    private List<List<GuessFunDetailDataBean.DataListBean>> dataGroups = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            matchId = bundle.getInt("GUESSFUNBMATCHID");
            gameCode = bundle.getString("GUESSFUNGAMECODE");

        }
    }


    @Override
    public void loadData() {
        Logger.log("matchId:"+matchId);
        Logger.log("gameCode:"+gameCode);
        Logger.log("competitionObject:"+2);

        // The view is told only in onCompleted or onError, so handleResponse has already run when
        // it reads the data.
        getDataStore().findCompetitionsByMatchId2(matchId, gameCode,-1, 2,"2")
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean<GuessFunDetailDataBean>) o);

                    }

                    @Override
                    public void onCompleted() {
                        Logger.log("onCompleted:");
                        view.onDataLoaded();

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log("onError,e:" + e.getMessage());

                        // Clearing on error leaves the fragment showing its empty view over an
                        // empty list.
                        dataGroups.clear();
                        view.onDataFailed();
                    }

                    public void handleResponse(BaseBean<GuessFunDetailDataBean> response) {
                        Logger.log("onNext:");
                        // Clearing before addAll makes a second response replace the groups
                        // instead of adding to them.
                        dataGroups.clear();
                        dataGroups.addAll(response.data.dataList);

                    }
                });
    }


    @Override
    public List<List<GuessFunDetailDataBean.DataListBean>> getDataGroups() {

        return dataGroups;
    }
}
