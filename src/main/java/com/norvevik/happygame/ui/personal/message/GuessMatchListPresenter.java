/*
 * Loads the guess-match screen's data through Rx requests that are bound to the fragment lifecycle
 * and delivered on the Android main thread. It loads game types, a league list held in a static
 * field, and paged single and series matches. loadMatches serves both match kinds, and every
 * response adds its single and series rows to both held lists. After each response, the kind's
 * PageBean takes the server's page and moves one page ahead. It also records firstMatchId, the
 * first single match on the nearest date from today onward, and keeps it until resetFirstMatchId
 * sets it back to 0.
 */
package com.norvevik.happygame.ui.personal.message;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.guess.GameSelectMatchClassBean;
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean;
import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.util.DateUtils;

import rx.Subscriber;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GuessMatchListPresenter extends BaseLifecycleFragment<GuessMatchContract.View2>
        implements GuessMatchContract.Presenter {

    /**
     * Static, so every instance shares it. It holds how many leagues are marked selected and is
     * updated only inside loadMatchClasses.
     */
    public static int selectedMatchTypeCount;
    /**
     * Static and shared by every instance. loadMatchClasses replaces its contents in place rather
     * than the reference, so code holding the list sees each update.
     */
    public static List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> matchTypeList = new ArrayList<>();

    /**
     * 页面第一个显示的BMatchId
     */
    private int firstMatchId;
    /**
     * 单关的分页信息
     */
    private PageBean singlePage = new PageBean(1, 20);
    /**
     * 串关的分页信息
     */
    private PageBean seriesPage = new PageBean(1, 20);
    /**
     * 单关比赛数据
     */
    private List<GuessCenterByActionDataBean.DataBean.SingleMatchListBean> singleMatches = new ArrayList<>();
    /**
     * 串关数据
     */
    private List<GuessCenterByActionDataBean.DataBean.SeriesMatchListBean> seriesMatches = new ArrayList<>();
    /**
     * 竞猜游戏类别
     */
    private List<InfoListGameType.DataListBean> gameTypes = new ArrayList<>();

    /**
     * A series refresh goes back to page 1 but does not clear the held lists. Only a single-match
     * refresh clears them, so for series, deduplication by bMatchId decides which rows are added.
     */
    @Override public void refreshSeriesMatches(String gameCode, String matchTypeId) {
        seriesPage.pageIndex = 1;
        loadMatches(1, false, gameCode,matchTypeId);
    }

    /**
     * Uses the pageIndex that the previous response already advanced, so nothing is changed here
     * before the request.
     */
    @Override public void loadMoreSeriesMatches(String gameCode,String matchTypeIds) {
        loadMatches(1, true, gameCode,matchTypeIds);
    }

    /**
     * Goes back to page 1, and the response handler then clears both held lists before adding, so
     * the first page replaces the old rows.
     */
    @Override public void refreshSingleMatches(String gameCode, String matchTypeId) {
        singlePage.pageIndex = 1;
        loadMatches(0, false, gameCode, matchTypeId);
    }

    /**
     * Asks for the page that the last single-match response left in singlePage.
     */
    @Override public void loadMoreSingleMatches(String gameCode,String matchTypeId) {
        loadMatches(0, true, gameCode, matchTypeId);
    }

    /**
     * 获取竞猜比赛，并分别加入单关和串关的list中
     *
     * @param type        竞猜比赛类别(0:单关/1:串关)
     * @param isLoadMore  是否加载更多
     * @param gameCode    竞猜比赛游戏code
     * @param matchTypeId 联赛id
     */
    private void loadMatches(final int type, final boolean isLoadMore, final String gameCode, final String matchTypeId) {
        // The page index comes from the requested kind, while the page size is taken from
        // seriesPage for both kinds.
        int pageIndex = type == 0 ? singlePage.pageIndex : seriesPage.pageIndex;
        getDataStore().findMatchActionPageList(pageIndex, seriesPage.pageSize, type, gameCode, matchTypeId)
                .compose(this.<BaseBean<GuessCenterByActionDataBean>>bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<GuessCenterByActionDataBean>>() {
                    @Override public void onNext(BaseBean<GuessCenterByActionDataBean> guessCenterDataBeanBaseBean) {
                        handleResult(guessCenterDataBeanBaseBean);
                    }

                    // Runs after onNext has merged the data. It reports load-more per kind, and
                    // reports any refresh as onRefreshFinished.
                    @Override public void onCompleted() {
                        if (isLoadMore) {
                            if(type == 0){
                                view.onLoadMoreSingleFinished();
                            }else{
                                view.onLoadMoreSeriesFinished();
                            }
                        } else {
                            view.onRefreshFinished();
                        }
                    }

                    // A failed single refresh empties both lists so stale rows are not shown. An
                    // IOException only triggers showNetworkError, and no finished callback is sent
                    // for it.
                    @Override public void onError(Throwable e) {
                        if (type == 0 && !isLoadMore) {
                            singleMatches.clear();
                            seriesMatches.clear();
                        }
                        if (e instanceof IOException) {
                            view.showNetworkError();
                        } else if (isLoadMore) {
                            if(type == 0){
                                view.onLoadMoreSingleFinished();
                            }else{
                                view.onLoadMoreSeriesFinished();
                            }
                        } else {
                            view.onRefreshFinished();
                        }
                        e.printStackTrace();
                    }

                    public void handleResult(BaseBean<GuessCenterByActionDataBean> guessCenterDataBeanBaseBean) {
                        GuessCenterByActionDataBean guessCenterDataBean = guessCenterDataBeanBaseBean.data;
                        // Clearing happens only once a single refresh has returned, so the old
                        // rows stay visible while the request is in flight.
                        if (type == 0 && !isLoadMore) {
                            seriesMatches.clear();
                            singleMatches.clear();
                        }
                        if (guessCenterDataBean.data.seriesMatchList != null) {
                            List<GuessCenterByActionDataBean.DataBean.SeriesMatchListBean> seriesMatchList
                                    = guessCenterDataBean.data.seriesMatchList;
                            if (!seriesMatchList.isEmpty()) {
                                // Drops incoming series matches whose bMatchId is already held,
                                // which mutates the response's list. t-- makes the loop re-check
                                // the element that shifted into the removed slot. For example,
                                // with held ids {5} and incoming [5, 5, 7], the loop removes index
                                // 0 twice and leaves [7].
                                if (!seriesMatches.isEmpty()) {
                                    for (int s = 0; s < seriesMatches.size(); s++) {
                                        for (int t = 0; t < seriesMatchList.size(); t++) {
                                            if (seriesMatchList.get(t).bMatchId == seriesMatches.get(s).bMatchId) {
                                                seriesMatchList.remove(t);
                                                t--;
                                            }
                                        }
                                    }
                                }
                                // On a single-match load-more, the new series rows go to the front
                                // of the list. In every other case they are appended.
                                if (type == 0) {
                                    if (isLoadMore) {
                                        seriesMatches.addAll(0, seriesMatchList);
                                    } else {
                                        seriesMatches.addAll(seriesMatchList);
                                    }
                                } else {
                                    seriesMatches.addAll(seriesMatchList);
                                }
                            }
                        }
                        // Single matches are not deduplicated. A single load-more prepends the
                        // page's rows, and any other load appends them.
                        if (guessCenterDataBean.data.singleMatchList != null && !guessCenterDataBean.data.singleMatchList.isEmpty()) {
                            if (type == 0) {
                                if (isLoadMore) {
                                    singleMatches.addAll(0, guessCenterDataBean.data.singleMatchList);
                                } else {
                                    singleMatches.addAll(guessCenterDataBean.data.singleMatchList);
                                }
                            } else {
                                singleMatches.addAll(guessCenterDataBean.data.singleMatchList);
                            }

                            // 找出距今天最近的比赛日期，记录该日期第一场比赛的BMatchId
                            if (firstMatchId == 0 && singleMatches.size() > 0) {
                                // Collects the distinct day strings of all held single matches, in
                                // list order.
                                List<String> matchDateList = new ArrayList<>();
                                for (GuessCenterByActionDataBean.DataBean.SingleMatchListBean singleMatchListBean : singleMatches) {
                                    String date = DateUtils.formatDate(singleMatchListBean.matchDate, "yyyy-MM-dd");
                                    if (!matchDateList.contains(date)) {
                                        matchDateList.add(date);
                                    }
                                }
                                int matchDateListSize = matchDateList.size();
                                Logger.d("matchDateListSize:" + matchDateListSize);

                                // Formatting and then parsing the current time yields today's
                                // start at day precision, in the same form as the match dates.
                                long currentTimeMillis = DateUtils.parseDateToMillis(DateUtils.formatDate(System.currentTimeMillis(),
                                        "yyyy-MM-dd"));
                                Logger.d("currentTimeMillis:" + currentTimeMillis);

                                // If no date is today or later, the first date in list order is
                                // kept as the target.
                                String defaultTargetDate = matchDateList.get(0);
                                Logger.d("defaultTargetDate:" + defaultTargetDate);
                                long defaultMinInterval = Long.MAX_VALUE;
                                Logger.d("defaultMinInterval:" + defaultMinInterval);

                                for (int y = 0; y < matchDateList.size(); y++) {
                                    long matchTileMillis = DateUtils.parseDateToMillis(matchDateList.get(y));
                                    Logger.d("matchTileMillis:" + matchTileMillis);
                                    // Keeps the date with the smallest non-negative distance from
                                    // today, and skips past days. With dates yesterday, in three
                                    // days and tomorrow, tomorrow wins. The strict < keeps the
                                    // earlier-listed date on a tie.
                                    if (matchTileMillis - currentTimeMillis < defaultMinInterval
                                            && matchTileMillis - currentTimeMillis >= 0) {
                                        defaultMinInterval = matchTileMillis - currentTimeMillis;
                                        Logger.d("minInterval:" + defaultMinInterval);
                                        defaultTargetDate = matchDateList.get(y);
                                        Logger.d("TargetDate:" + defaultTargetDate);
                                    }
                                }
                                // Takes the first match in list order whose day equals the target,
                                // then stops searching.
                                for (int k = 0; k < singleMatches.size(); k++) {
                                    if (defaultTargetDate.equals(DateUtils.formatDate(
                                            singleMatches.get(k).matchDate, "yyyy-MM-dd"))) {
                                        firstMatchId = singleMatches.get(k).bMatchId;
                                        break;
                                    }
                                }
                            }
                            Logger.d("mFirstIndexBMatchId:" + firstMatchId);
                        }

                        // Only the requested kind's page is updated, even though rows of both
                        // kinds were added. After copyProperty applies the response's page,
                        // pageIndex is advanced by one. So if the server reports page 2, the next
                        // load-more asks for page 3.
                        if (type == 0) {
                            singlePage.copyProperty(guessCenterDataBean.data.page);
                            singlePage.pageIndex += 1;
                        } else {
                            seriesPage.copyProperty(guessCenterDataBean.data.page);
                            seriesPage.pageIndex += 1;
                        }
                    }
                });
    }

    /**
     * Returns the shared static list itself, not a copy.
     */
    @Override public List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> getMatchTypes() {
        return matchTypeList;
    }

    @Override public List<GuessCenterByActionDataBean.DataBean.SingleMatchListBean> getSingleMatches() {
        return singleMatches;
    }

    @Override public List<GuessCenterByActionDataBean.DataBean.SeriesMatchListBean> getSeriesMatches() {
        return seriesMatches;
    }

    @Override public int getFirstMatchId() {
        return firstMatchId;
    }

    @Override public int resetFirstMatchId() {
        firstMatchId = 0;
        return firstMatchId;
    }

    @Override public PageBean getSinglePage() {
        return singlePage;
    }

    @Override public PageBean getSeriesPage() {
        return seriesPage;
    }

    /**
     * Fetches the league list for the given game under the "guess" category. It rebuilds
     * matchTypeList while keeping the user's earlier selections where their ids still exist.
     */
    @Override public void loadMatchClasses(String gameCode) {

        getDataStore()
                .getMatchClassList("guess", gameCode)
                .compose(this.<BaseBean<GameSelectMatchClassBean>>bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<GameSelectMatchClassBean>>() {
                    @Override public void onNext(BaseBean<GameSelectMatchClassBean> gameSelectMatchClassBeanBaseBean) {
                        handleResult(gameSelectMatchClassBeanBaseBean);
                    }

                    @Override public void onCompleted() {
                        Logger.d("GuessCenterFragment", "onCompleted");
                        view.onMatchClassesLoaded();
                    }

                    @Override public void onError(Throwable e) {
                        Logger.d("GuessCenterFragment", "onError");
                        view.showNetworkError();
                    }

                    public void handleResult(BaseBean<GameSelectMatchClassBean> gameSelectMatchClassBeanBaseBean) {
                        Logger.d("GuessCenterFragment", "onNext");
                        // Only code 200 is processed here. Any other code is passed with its
                        // message to the data component's handleRequestResult.
                        if (200 == gameSelectMatchClassBeanBaseBean.code) {
                            // Only the first dataList entry is used. Its league count is measured
                            // before any all-leagues entry is prepended.
                            int Matchsize = gameSelectMatchClassBeanBaseBean.data.dataList.get(0).matchType.size();
                            int matchSize = matchTypeList.size();
                            // A non-empty held list is rebuilt only when the counts differ, and
                            // equal counts leave the list and its selections unchanged. The held
                            // list may include the all-leagues entry, so a held count of 6 against
                            // 5 from the server counts as different.
                            if (matchSize > 0) {
                                if (matchSize != Matchsize) {
                                    GameSelectMatchClassBean.DataListBean datalistBean = gameSelectMatchClassBeanBaseBean.data.dataList.get(0);
                                    List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> matchTypeNetList = datalistBean.matchType;
                                    // Prepends a synthetic all-leagues entry whose id is the game
                                    // code's hashCode, unless the first server entry already has
                                    // that id.
                                    if (!matchTypeNetList.isEmpty() && matchTypeNetList.get(0).matchTypeId != datalistBean.gameCode.hashCode()) {
                                        GameSelectMatchClassBean.DataListBean.MatchTypeBean matchTypeBean = new GameSelectMatchClassBean.DataListBean.MatchTypeBean();
                                        matchTypeBean.matchTypeName = getContext().getResources().getString(R.string.guesscenter_gameselect_allmatch);
                                        matchTypeBean.matchTypeId = datalistBean.gameCode.hashCode();
                                        matchTypeNetList.add(0, matchTypeBean);
                                    }
                                    // Collects the ids selected in the old list so they can be
                                    // carried into the new one.
                                    List<Long> selectedMatchIds = new ArrayList<>();
                                    for (int i = 0; i < matchTypeList.size(); i++) {
                                        GameSelectMatchClassBean.DataListBean.MatchTypeBean matchTypeBean = matchTypeList.get(i);
                                        if (matchTypeBean.isSelect == true) {
                                            selectedMatchIds.add(matchTypeBean.matchTypeId);
                                        }
                                    }
                                    // The count is set to the number of previously selected ids.
                                    // An old selected id that is gone from the new list is still
                                    // counted.
                                    selectedMatchTypeCount = 0;
                                    selectedMatchTypeCount = selectedMatchIds.size();
                                    // Marks an entry selected when its id was selected before. The
                                    // added all-leagues entry is marked only if its id was among
                                    // those ids.
                                    for (int i = 0; i < datalistBean.matchType.size(); i++) {
                                        GameSelectMatchClassBean.DataListBean.MatchTypeBean matchTypeBean1 = datalistBean.matchType.get(i);
                                        if (selectedMatchIds.contains(matchTypeBean1.matchTypeId)) {
                                            matchTypeBean1.isSelect = true;
                                        }
                                    }
                                    matchTypeList.clear();
                                    matchTypeList.addAll(matchTypeNetList);
                                }
                            } else {
                                GameSelectMatchClassBean.DataListBean datalistBean = gameSelectMatchClassBeanBaseBean.data.dataList.get(0);
                                List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> matchTypeNetList = datalistBean.matchType;
                                if (!matchTypeNetList.isEmpty() && matchTypeNetList.get(0).matchTypeId != datalistBean.gameCode.hashCode()) {
                                    GameSelectMatchClassBean.DataListBean.MatchTypeBean matchTypeBean = new GameSelectMatchClassBean.DataListBean.MatchTypeBean();
                                    matchTypeBean.matchTypeName = getContext().getResources().getString(R.string.guesscenter_gameselect_allmatch);
                                    matchTypeBean.matchTypeId = datalistBean.gameCode.hashCode();
                                    matchTypeBean.isSelect = true;
                                    selectedMatchTypeCount += 1;
                                    matchTypeNetList.add(0, matchTypeBean);
                                }
                                matchTypeList.clear();
                                matchTypeList.addAll(matchTypeNetList);
                            }
                        } else {
                            ((BaseActivity) getActivity()).getAppComponent()
                                    .getDataComponent()
                                    .handleRequestResult(gameSelectMatchClassBeanBaseBean.code,
                                            gameSelectMatchClassBeanBaseBean.message);
                        }
                        Logger.d(tag, "selectMatchClassSum:" + selectedMatchTypeCount);
                        Logger.d(tag, "matchClassListSize:" + matchTypeList.size());
                    }
                });
    }

    /**
     * Each result replaces the held game types. An error empties them before onGameTypesFailed, so
     * getGameTypes returns an empty list after a failure.
     */
    @Override public void loadGameTypes() {
        getDataStore()
                .getInfoListGameType()
                .compose(this.<BaseBean<InfoListGameType>>bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<InfoListGameType>>() {
                    @Override public void onNext(BaseBean<InfoListGameType> infoListGameTypeBaseBean) {
                        handleResult(infoListGameTypeBaseBean);
                    }

                    @Override public void onCompleted() {
                        view.onGameTypesLoaded();
                    }

                    @Override public void onError(Throwable e) {
                        gameTypes.clear();
                        view.onGameTypesFailed();
                    }

                    public void handleResult(BaseBean<InfoListGameType> infoListGameTypeBaseBean) {
                        gameTypes.clear();
                        gameTypes.addAll(infoListGameTypeBaseBean.data.dataList);
                    }
                });
    }

    @Override public List<InfoListGameType.DataListBean> getGameTypes() {
        return gameTypes;
    }
}
