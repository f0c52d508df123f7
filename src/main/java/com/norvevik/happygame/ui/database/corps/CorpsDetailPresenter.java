/*
 * Loads one team's detail, its match history page by page, and its follow state, and keeps each
 * result in fields that the view reads after a callback. Every request goes through getApi, is
 * bound to the fragment lifecycle and is observed on the main thread, so the fields are only
 * changed there. Each request ends with its view callback on both completion and error. The
 * follow-state, follow and unfollow calls each keep their last 200 response in a field of their
 * own. History loading has two paths: loadHistoryPage appends a page, and refreshHistory replaces
 * the list.
 */
package com.norvevik.happygame.ui.database.corps;

import android.text.TextUtils;
import android.widget.Toast;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.database.CorpsDetailBean;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class CorpsDetailPresenter extends BaseLifecycleFragment<CorpsDetailContract.View2> implements CorpsDetailContract.Presenter {
    /**
     * Starts as an empty bean so getCorpsDetail has a value before the first load; a response that
     * arrives as null sets it to null.
     */
    CorpsDetailBean corpsDetail = new CorpsDetailBean();
    List<CorpsDetailBean.GameDataListBean.ListBean> gameDataList = new ArrayList<>();
    List<CorpsDetailBean.PlayersBean> playerList = new ArrayList<>();
    List<TeamCompareHistoryBean.DataListBean> historyList = new ArrayList<>();
    /**
     * Holds the paging info from the latest history response, and is replaced whole on each load.
     */
    PageBean historyPage = new PageBean();
    /**
     * Holds the last 200 response from the follow-state check. It is an empty bean until then, and
     * a failed or non-200 call keeps the old value.
     */
    private BaseBean reqResult = new BaseBean();
    /**
     * Holds the last 200 response from the follow request.
     */
    private BaseBean secondResult = new BaseBean();
    /**
     * Holds the last 200 response from the unfollow request.
     */
    private BaseBean thirdResult = new BaseBean();

    @Override
    public void loadCorpsDetail(String corpsId) {
        getApi().getCorpsList(corpsId)
                .compose(bindLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleCorpsDetail((CorpsDetailBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Fired after onNext has stored the detail, so the view reads the updated
                        // fields.
                        view.onCorpsDetailLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The view is still told loading ended, so it is not left waiting; the
                        // fields keep their previous values.
                        view.onCorpsDetailLoaded();
                        Logger.log(tag, "onError" + e);
                    }

                    public void handleCorpsDetail(CorpsDetailBean detail) {
                        //请求接口返回详细数据
                        corpsDetail = null;
                        corpsDetail = detail;
                        // Both lists are cleared before the null check, so a null response leaves
                        // them empty and not stale.
                        gameDataList.clear();
                        playerList.clear();
                        if (corpsDetail != null) {
                            // Every player on the team goes into playerList, which backs
                            // PlayersAdapter.
                            playerList.addAll(corpsDetail.players);
                            //遍历gameDataList 取出当前球队数据
                            if (!corpsDetail.gameDataList.isEmpty()) {
                                // Only the stats block whose teamId equals the requested id is
                                // kept. For example, with blocks for teams "12" and "34" and
                                // corpsId "12", only the rows of "12" go to gameDataList. If more
                                // than one block matches, the rows of each are appended in order.
                                for (int i = 0; i < corpsDetail.gameDataList.size(); i++) {
                                    if (TextUtils.equals(corpsId, corpsDetail.gameDataList.get(i).teamId)) {
                                        gameDataList.addAll(corpsDetail.gameDataList.get(i).list);
                                    }
                                }
                            }

                        } else {
                            // A null detail only shows a toast; the view callback still fires from
                            // onCompleted.
                            Toast.makeText(CorpsDetailPresenter.this.getContext(), "2131296540error", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public void loadHistoryPage(String TEAM_ID, int page, int size) {
        getApi().getCorpsHistoryList(TEAM_ID, page, size)
                .compose(bindLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleHistoryPage((TeamCompareHistoryBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onHistoryLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onHistoryLoaded();
                        Logger.log(tag, "onError" + e);
                    }

                    public void handleHistoryPage(TeamCompareHistoryBean bean) {
                        // The page info is replaced but the rows are appended, so calling this for
                        // pages 1, 2 and 3 builds up one growing list. The caller has to pass the
                        // next page number.
                        historyPage = bean.page;
                        historyList.addAll(bean.dataList);
                    }
                });
    }

    @Override
    public void refreshHistory(String TEAM_ID, int page, int size) {
        // Uses the same endpoint as loadHistoryPage but resets the list, which suits a
        // pull-to-refresh.
        getApi().getCorpsHistoryList(TEAM_ID, page, size)
                .compose(bindLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleRefreshHistory((TeamCompareHistoryBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onRefreshHistoryLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onRefreshHistoryLoaded();
                        Logger.log(tag, "onError" + e);
                    }

                    public void handleRefreshHistory(TeamCompareHistoryBean bean) {
                        // A null response leaves both the list and the page info as they were.
                        if (bean != null) {
                            historyList.clear();
                            historyPage = null;
                            historyList.addAll(bean.dataList);
                            historyPage = bean.page;
                        }

                    }
                });
    }


    @Override
    public List<TeamCompareHistoryBean.DataListBean> getHistoryList() {
        // Returns the live list that both history loads mutate, so an adapter built on it sees
        // their changes.
        return historyList;
    }

    @Override
    public PageBean getHistoryPage() {
        return historyPage;
    }

    @Override
    public List<CorpsDetailBean.GameDataListBean.ListBean> getGameDataList() {
        return gameDataList;
    }

    @Override
    public CorpsDetailBean getCorpsDetail() {
        return corpsDetail;
    }

    @Override
    public void loadFocusState(String loginToken, String teamId, final String deviceToken) {
        // Asks whether this team is followed for the given login and device tokens; the answer is
        // read through getFocusState after onFocusStateLoaded.
        getApi().getIsAtten(loginToken, teamId, deviceToken)
                .compose(bindLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleReqResult((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFocusStateLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onFocusStateLoaded();
                        Logger.log(tag, "onError" + e);
                    }

                    public void handleReqResult(BaseBean bean) {
                        // Only a 200 response is stored, so after a failure getFocusState still
                        // returns the last good answer or the initial empty bean.
                        if (bean.code == 200) {
                            reqResult = null;
                            reqResult = bean;
                        }
                    }
                });
    }

    @Override
    public BaseBean getFocusState() {
        return reqResult;
    }

    @Override
    public void focusTeam(String loginToken, String teamId, String deviceToken) {
        // Follows the team; the outcome is read through getFocusResult after onFocusResultLoaded.
        getApi().getSave(loginToken, teamId, deviceToken)
                .compose(bindLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleSecondResult((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFocusResultLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onFocusResultLoaded();
                        Logger.log(tag, "onError" + e);
                    }

                    public void handleSecondResult(BaseBean bean) {
                        // A non-200 follow response is dropped, and the earlier stored result
                        // stays.
                        if (bean.code == 200) {
                            secondResult = null;
                            secondResult = bean;
                        }
                    }
                });
    }

    @Override
    public BaseBean getFocusResult() {
        return secondResult;
    }

    @Override
    public List<CorpsDetailBean.PlayersBean> getPlayerList() {
        return playerList;
    }

    @Override
    public void unfocusTeam(String loginToken, String teamId, String deviceToken) {
        // Unfollows the team; the outcome is read through getUnfocusResult after
        // onUnfocusResultLoaded.
        getApi().getDelete(loginToken, teamId, deviceToken)
                .compose(bindLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        handleThirdResult((BaseBean) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onUnfocusResultLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onUnfocusResultLoaded();
                        Logger.log(tag, "onError" + e);
                    }

                    public void handleThirdResult(BaseBean bean) {
                        // As with following, only a 200 unfollow response replaces the stored
                        // result.
                        if (bean.code == 200) {
                            thirdResult = null;
                            thirdResult = bean;
                        }
                    }
                });
    }

    @Override
    public BaseBean getUnfocusResult() {
        return thirdResult;
    }
}
