/*
 * Fragment-based presenter for the single-match page. It loads match info, bonus pool, tab codes,
 * player bets and other bets from the data store and caches them in lists that the view reads
 * through getters. Every load subscribes on the main thread with lifecycle binding. onNext
 * replaces the cached data, onCompleted tells the view it succeeded, and onError usually clears
 * the list and reports failure. gameCode is set only by loadData, and the bonus pool and bet loads
 * send it. Those loads therefore need to run after onMatchInfoLoaded, or they send null. The
 * getters return the same list objects that later loads clear and refill in place.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.single;

import android.os.Bundle;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.bean.guess.GuessFunDetailSingleBoDataBean;
import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.util.CommonUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GuessFunDetailSinglePresenter extends BaseLifecycleFragment<GuessFunSingleContract.View> implements GuessFunSingleContract.Presenter {
    /**
     * Stays null until loadData receives a response with code 200.
     */
    private String gameCode;
    private int matchId;
    private MatchInfoByBMatchIdBean matchInfo;
    private String token;
    private String sessionKey;
    private List<Integer> boTypes;
    private List<List<GuessFunDetailDataBean.DataListBean>> bonusPoolData;
    private List<List<GuessFunDetailDataBean.DataListBean>> playerBets;
    private List<List<GuessFunDetailDataBean.DataListBean>> otherBets;

    /**
     * Defaults mean the getters never return null before a load. token stays empty for users who
     * are not logged in.
     */
    public GuessFunDetailSinglePresenter() {
        token = "";
        sessionKey = "";
        matchInfo = new MatchInfoByBMatchIdBean();
        boTypes = new ArrayList<>();
        bonusPoolData = new ArrayList<>();
        playerBets = new ArrayList<>();
        otherBets = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // matchId stays 0 when no arguments are set.
        if (getArguments() != null) {
            matchId = getArguments().getInt("GUESSFUNBMATCHID");
        }
        // The login token is only taken when the user is logged in and login data exists. The
        // device token is read whenever the data component is available.
        CommonUtils commonUtils = appComponent.getDataComponent();
        if (commonUtils != null) {
            if (commonUtils.isLoggedIn() && commonUtils.getLoginData() != null) {
                token = commonUtils.getLoginData().token;
            }
            sessionKey = commonUtils.getDeviceToken();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void loadData() {
        // Both onCompleted and onError call onMatchInfoLoaded. The view cannot tell a failure from
        // a success here, and after a failure getMatchInfo still returns the previous or default
        // bean.
        getDataStore().getMatchInfoByBMatchId(matchId, token, sessionKey).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<MatchInfoByBMatchIdBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onMatchInfoLoaded();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        view.onMatchInfoLoaded();
                    }

                    private void handleResult(BaseBean<MatchInfoByBMatchIdBean> baseBean) {
                        // Responses with any other code leave gameCode and matchInfo unchanged,
                        // yet onCompleted still notifies the view.
                        if (baseBean.code == 200) {
                            gameCode = baseBean.data.gameCode;
                            matchInfo = baseBean.data;
                        }
                    }
                });
    }

    @Override
    public MatchInfoByBMatchIdBean getMatchInfo() {
        return matchInfo;
    }

    @Override
    public void loadBonusPool() {
        // Unlike the two bet loads, this call passes no tab code. The arguments 2 and "5" are
        // passed through as they are.
        getDataStore().findCompetitionsByMatchId2(matchId, gameCode, 2, "5").compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<GuessFunDetailDataBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onBonusPoolLoaded();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Clearing on error keeps the view from showing the previous pool after a
                        // failed reload.
                        bonusPoolData.clear();
                        view.onBonusPoolError();
                    }

                    private void handleResult(BaseBean<GuessFunDetailDataBean> baseBean) {
                        bonusPoolData.clear();
                        // The response code is not checked, and data.dataList is read directly.
                        // The list is refilled in place, so holders of getBonusPoolData see the
                        // new content.
                        bonusPoolData.addAll(baseBean.data.dataList);
                    }
                });
    }

    @Override
    public List<List<GuessFunDetailDataBean.DataListBean>> getBonusPoolData() {
        return bonusPoolData;
    }

    @Override
    public void loadMatchBoArray() {
        Logger.log("onLoadMatchBoArray,matchId:" + matchId);
        // Fetches the tab codes that GuessFunBoTabAdapter turns into labels.
        getDataStore().findMatchBoArray(matchId).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<GuessFunDetailSingleBoDataBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.log("onCompleted");
                        view.onTabsUpdated();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.log("onError,e:" + throwable.getMessage());
                        // boTypes is not cleared here, unlike the other loads, so the previous tab
                        // list remains.
                        view.onTabsFailed();
                    }

                    private void handleResult(BaseBean<GuessFunDetailSingleBoDataBean> baseBean) {
                        Logger.log("onNext,dataBeanBaseListSize:" + baseBean.data.dataList.size());
                        boTypes.clear();
                        // Replaces the codes in place, so an adapter built on getBoTypes only
                        // needs a refresh after onTabsUpdated.
                        boTypes.addAll(baseBean.data.dataList);
                    }
                });
    }

    @Override
    public List<Integer> getBoTypes() {
        return boTypes;
    }

    @Override
    public void loadPlayerBets(int boType) {
        // boType is the tab code the user picked. This request differs from loadOtherBets only in
        // its last argument, "3" versus "4".
        getDataStore().findCompetitionsByMatchId2(matchId, gameCode, boType, 2, "3").compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<GuessFunDetailDataBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onPlayerBetsLoaded();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Clears on error so a tab switch that fails does not show the previous
                        // tab's bets.
                        playerBets.clear();
                        view.onPlayerBetsError();
                    }

                    private void handleResult(BaseBean<GuessFunDetailDataBean> baseBean) {
                        playerBets.clear();
                        playerBets.addAll(baseBean.data.dataList);
                    }
                });
    }

    @Override
    public List<List<GuessFunDetailDataBean.DataListBean>> getPlayerBets() {
        return playerBets;
    }

    @Override
    public void loadOtherBets(int boType) {
        // Unlike player bets, the results are post-processed below to number each group.
        getDataStore().findCompetitionsByMatchId2(matchId, gameCode, boType, 2, "4").compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<GuessFunDetailDataBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onOtherBetsLoaded();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        otherBets.clear();
                        view.onOtherBetsError();
                    }

                    private void handleResult(BaseBean<GuessFunDetailDataBean> baseBean) {
                        otherBets.clear();
                        otherBets.addAll(baseBean.data.dataList);
                        // number every entry of a group with its 1-based group index
                        for (int i = 0; i < otherBets.size(); i++) {
                            List<GuessFunDetailDataBean.DataListBean> list = otherBets.get(i);
                            for (int j = 0; j < list.size(); j++) {
                                list.get(j).itemNumber = String.valueOf(i + 1);
                            }
                        }
                    }
                });
    }

    @Override
    public List<List<GuessFunDetailDataBean.DataListBean>> getOtherBets() {
        return otherBets;
    }

}
