/*
 * Pages in match lists for the guess center and holds them as live lists that the view reads
 * through getters. There are two cursors: tab 0 uses mNextPageBean and can reset the lists or
 * prepend a page, and tab 1 uses mPageBean and always appends. After single matches arrive, it
 * picks the first match on the nearest date that is today or later and caches its bMatchId until
 * resetFirstBMatchId is called. A second request loads match-type filters into a static list and
 * keeps the user's earlier selections when the server list changes size.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.guess.GameSelectMatchClassBean;
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean;
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean.DataBean.SeriesMatchListBean;
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean.DataBean.SingleMatchListBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.util.DateUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：竞猜中心的处理逻辑
 */
public class GuessCenterPresenter extends BaseLifecycleFragment<GuessCenterByActionContract.GuessCenterByActionListener> implements
        GuessCenterByActionContract.GuessCenterByActionView {

    /**
     * Zero means "not yet computed". While it stays zero, each load that brings single matches
     * tries to compute it again.
     */
    private int mFirstIndexBMatchId;//bMatchId根据matchDate判断最近联赛id
    /**
     * Page cursor for tab 0, used by reloadMatches and loadMatchesAbove. Each successful tab-0
     * response overwrites it from the server page and then advances pageIndex by one.
     */
    private PageBean mNextPageBean = new PageBean(1, 20);
    /**
     * Page cursor for tab 1. Its pageSize is also sent as the page size for tab-0 requests.
     */
    private PageBean mPageBean = new PageBean(1, 20);
    /**
     * These lists are handed out directly by the getters, so adapters bound to them see every
     * later clear and add.
     */
    private List<SingleMatchListBean> mSingleMatchList = new ArrayList<>();//单场联赛集合
    private List<SeriesMatchListBean> mSeriesMatchList = new ArrayList<>();//系列联赛集合
    /**
     * Static, so the filter list and its selections outlive this presenter and are shared by every
     * instance.
     */
    public static List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> matchTypeList = new ArrayList<>();
    /**
     * Number of selected match types. Recomputed when the server list changes size, and
     * incremented when the "all" entry is added on first load.
     */
    public static int selectedMatchTypeCount;

    /**
     * @param matchType 比赛类型
     */
    @Override
    public void loadFirstMatchesBelow(String matchType,String gameCode) {
        // Restarts tab 1 at page one. The lists are not cleared here, because clearing only
        // happens for tab 0 without appendFirst.
        mPageBean.pageIndex=1;
        loadMatchData(1, false, matchType,gameCode);
    }

    @Override
    public void loadMoreMatchesBelow(String item,String gameCode) {//展示下一页比赛数据
        // appendFirst is true, but for tab 1 new items still go to the end of the lists. The flag
        // only chooses onMoreMatchesBelowLoaded in onCompleted.
        loadMatchData(1, true, item,gameCode);
    }

    @Override
    public void reloadMatches(String matchType,String gameCode) {
        // Tab 0 with appendFirst false is the only case that clears both lists before adding the
        // response.
        mNextPageBean.pageIndex=1;
        loadMatchData(0, false, matchType,gameCode);
    }

    @Override
    public void loadMatchesAbove(String type,String gamecode) {
        // Tab 0 with appendFirst true prepends the next tab-0 page to both lists.
        loadMatchData(0, true, type,gamecode);
    }

    /**
     * 请求比赛数据

     * @param appendFirst 是否加在第一页的最前面，适用于往上拉
     */
    private void loadMatchData(final int currentTab, final boolean appendFirst, String bottomType,String gameCode) {
        // Only pageIndex depends on the tab. pageSize always comes from mPageBean.
        int pageIndex = currentTab==0? mNextPageBean.pageIndex : mPageBean.pageIndex;
        getDataStore().findMatchActionPageList(pageIndex, mPageBean.pageSize, currentTab, bottomType,gameCode)
                .compose(lifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<GuessCenterByActionDataBean>>() {
                    @Override
                    public void onNext(BaseBean<GuessCenterByActionDataBean> dataBean) {
                        handleResult(dataBean);
                    }

                    @Override
                    public void onCompleted() {
                        // Decision table: tab 0 with append goes to onMatchesAboveLoaded, tab 1
                        // with append goes to onMoreMatchesBelowLoaded, and any call without
                        // append goes to onMatchesLoaded.
                        if (appendFirst) {
                            if(currentTab==0){
                                view.onMatchesAboveLoaded();
                            }else {
                                view.onMoreMatchesBelowLoaded();
                            }
                        } else {
                            view.onMatchesLoaded();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        {
                            // A failed full reload of tab 0 leaves both lists empty instead of
                            // showing stale data.
                            if (currentTab==0 && !appendFirst) {
                                mSingleMatchList.clear();
                                mSeriesMatchList.clear();
                            }
                            // Only I/O failures are shown as a load error. Any other exception
                            // still reports onMatchesLoaded, so the view refreshes with whatever
                            // the lists hold.
                            if (e instanceof IOException) {
                                view.onLoadError();
                            } else {
                                view.onMatchesLoaded();
                            }
                            e.printStackTrace();
                        }
                    }

                    public void handleResult(BaseBean<GuessCenterByActionDataBean> dataBean) {
                        // Clear first, then add, so a reload replaces the lists instead of growing
                        // them.
                        if (currentTab==0 && !appendFirst) {
                            mSeriesMatchList.clear();
                            mSingleMatchList.clear();
                        }
                        // 系列赛事添加
                        if (null != dataBean.data.data.seriesMatchList) {
                            List<SeriesMatchListBean> newDatas = dataBean.data.data.seriesMatchList;
                            if(!newDatas.isEmpty()){
                                // Drops incoming series entries whose bMatchId is already held.
                                // Single matches get no such filtering.
                                if(!mSeriesMatchList.isEmpty()){
                                    //过滤重复
                                    for (int i = 0; i < mSeriesMatchList.size(); i++) {
                                        for (int j = 0; j < newDatas.size(); j++) {
                                            if (newDatas.get(j).bMatchId == mSeriesMatchList.get(i).bMatchId) {
                                                newDatas.remove(j);
                                            }
                                        }
                                    }
                                }
                                // Only tab 0 with append inserts at index 0. Every other case
                                // appends.
                                if(currentTab==0){
                                    if(appendFirst){
                                        mSeriesMatchList.addAll(0,newDatas);
                                    }else {
                                        mSeriesMatchList.addAll(newDatas);
                                    }
                                }else {
                                    mSeriesMatchList.addAll(newDatas);
                                }
                            }
                        }

                        //单场赛事添加
                        if (null != dataBean.data.data.singleMatchList && !dataBean.data.data.singleMatchList.isEmpty()) {
                            // Same placement rule as for the series list: prepend only for tab 0
                            // with append.
                            if(currentTab==0){
                                if(appendFirst){
                                    mSingleMatchList.addAll(0,dataBean.data.data.singleMatchList);
                                }else{
                                    mSingleMatchList.addAll(dataBean.data.data.singleMatchList);
                                }
                            }else {
                                mSingleMatchList.addAll(dataBean.data.data.singleMatchList);
                            }
                            //在有item的情况下保证只执行一次
                            if(mFirstIndexBMatchId ==0&&mSingleMatchList.size()>0){
                                // Distinct match days as "yyyy-MM-dd" strings, in list order.
                                List<String> matchDateList = new ArrayList<>();//日期集合
                                for (SingleMatchListBean item : mSingleMatchList) {
                                    String dateMatch = DateUtils.formatDate(item.matchDate, "yyyy-MM-dd");
                                    if (!matchDateList.contains(dateMatch)) {
                                        matchDateList.add(dateMatch);
                                    }
                                }
                                Logger.debug("matchDateListSize:" + matchDateList.size());

                                // Midnight of the current day, found by formatting now as a day
                                // string and parsing it back, so it can be compared with the day
                                // strings.
                                long currentTimeMillis = DateUtils.parseDateToMillis(DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd"));//2016-07-21格式的日期yyyy-mm-dd
                                Logger.debug("currentTimeMillis:" + currentTimeMillis);

                                String defaultTargetDate = matchDateList.get(0);
                                Logger.debug("defaultTargetDate:" + defaultTargetDate);

                                long defaultMinInterval = DateUtils.parseDateToMillis(matchDateList.get(0)) - currentTimeMillis;
                                Logger.debug("defaultMinInterval:" + defaultMinInterval);

                                String targetDate = defaultTargetDate;
                                // A past first day starts at Long.MAX_VALUE, so any day that is
                                // today or later replaces it. Example: with today as D and days
                                // [D-1, D+2, D+1], the start is MAX, then D+2 wins, then D+1 wins.
                                // If every day is past, the target stays the first day.
                                long minInterval = defaultMinInterval < 0 ? Long.MAX_VALUE : defaultMinInterval;

                                for (int i = 0; i < matchDateList.size(); i++) {
                                    long matchTileMillis = DateUtils.parseDateToMillis(matchDateList.get(i));
                                    Logger.debug("matchTileMillis:" + matchTileMillis);

                                    // The offset must be non-negative, so past days are never
                                    // chosen, and strictly smaller, so the earliest such day in
                                    // list order wins a tie.
                                    if (matchTileMillis - currentTimeMillis < minInterval && matchTileMillis - currentTimeMillis >= 0) {
                                        minInterval = matchTileMillis - currentTimeMillis;
                                        Logger.debug("minInterval:" + minInterval);
                                        targetDate = matchDateList.get(i);
                                        Logger.debug("TargetDate:" + targetDate);
                                    }
                                }//根据当前时间从日期集合中找出离当前时间最近的一个比赛日期
                                // Takes the bMatchId of the first single match on the chosen day.
                                // If none matches, the field stays zero.
                                for (int i = 0; i < mSingleMatchList.size(); i++) {
                                    if (targetDate.equals(DateUtils.formatDate(mSingleMatchList.get(i).matchDate, "yyyy-MM-dd"))) {
                                        mFirstIndexBMatchId = mSingleMatchList.get(i).bMatchId;
                                        break;
                                    }
                                }//用最近比赛日期遍历查找比赛集合，找出最近比赛日期的第一场联赛
                            }
                            Logger.debug("mFirstIndexBMatchId:" + mFirstIndexBMatchId);
                        }
                        // Stores the server's paging info for the tab that was loaded, then
                        // advances its pageIndex so the next call asks for the following page.
                        if(currentTab==0){
                            mNextPageBean.copyProperty(dataBean.data.data.page);
                            ++mNextPageBean.pageIndex;
                        }else{
                            mPageBean.copyProperty(dataBean.data.data.page);
                            ++mPageBean.pageIndex;
                        }
                    }
                });
    }

    /**
     * 功能:获取赛事级别数据
     */
    @Override
    public void loadMatchClassList(String gamCode) {
        // The category argument is fixed to "guess". onCompleted reports onMatchClassListLoaded
        // and onError reports onLoadError.
        getDataStore().getMatchClassList("guess",gamCode)
                .compose(lifecycleTransformer())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<GameSelectMatchClassBean>>() {
                    @Override
                    public void onNext(BaseBean<GameSelectMatchClassBean> dataBean) {
                        handleResult(dataBean);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.debug("GuessCenterFragment", "onCompleted");
                        view.onMatchClassListLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug("GuessCenterFragment", "onError");
                        view.onLoadError();
                    }

                    public void handleResult(BaseBean<GameSelectMatchClassBean> dataBean) {
                        Logger.debug("GuessCenterFragment", "onNext");
                        // Any code other than 200 goes to the data component's handleRequestResult
                        // with the server code and message, and matchTypeList is left unchanged.
                        if (200== dataBean.code) {
                            // Only the first dataList entry is used, both for the size comparison
                            // and as the new filter source.
                            int matchTypeSizeServer = dataBean.data.dataList.get(0).matchType.size();
                            int matchTypeSize = matchTypeList.size();
                            // A non-empty static list means filters were loaded before, so
                            // selections must be carried over. An empty one is a first load.
                            if (0 < matchTypeSize) {
                                // The server list is compared before any "all" entry is added.
                                // When the sizes are equal, the held list and its selections stay
                                // as they are.
                                if (matchTypeSize != matchTypeSizeServer) {
                                    GameSelectMatchClassBean.DataListBean dataListBeanTemp = dataBean.data.dataList.get(0);
                                    List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> matchTypeListTemp = dataListBeanTemp.matchType;

                                    // The synthetic "all" entry has id gameCode.hashCode(). That
                                    // id stays stable across reloads for the same game, so its
                                    // selection can be matched again by id. On this path it is
                                    // added unselected and is only selected if it was selected
                                    // before.
                                    if (!matchTypeListTemp.isEmpty() && matchTypeListTemp.get(0).matchTypeId != dataListBeanTemp.gameCode.hashCode()) {
                                        GameSelectMatchClassBean.DataListBean.MatchTypeBean matchTypeBeanTemp = new GameSelectMatchClassBean.DataListBean.MatchTypeBean();
                                        matchTypeBeanTemp.matchTypeName = getContext().getResources().getString(R.string.guesscenter_gameselect_allmatch);
                                        matchTypeBeanTemp.matchTypeId = dataListBeanTemp.gameCode.hashCode();
                                        matchTypeListTemp.add(0, matchTypeBeanTemp);
                                    }

                                    // Ids of the entries selected in the old list. They are
                                    // reapplied to the new list by id, so ids that are missing
                                    // from the new list are simply lost.
                                    List<Long> typeIdList = new ArrayList<>();
                                    for (int i = 0; i < matchTypeList.size(); i++) {
                                        GameSelectMatchClassBean.DataListBean.MatchTypeBean matchTypeBeanTemp = matchTypeList.get(i);
                                        if (matchTypeBeanTemp.isSelect) {
                                            typeIdList.add(matchTypeBeanTemp.matchTypeId);
                                        }
                                    }
                                    // The count becomes the number of selections in the old list,
                                    // even if some of those ids are missing from the new one.
                                    selectedMatchTypeCount = 0;
                                    selectedMatchTypeCount = typeIdList.size();
                                    for (int i = 0; i < dataListBeanTemp.matchType.size(); i++) {
                                        GameSelectMatchClassBean.DataListBean.MatchTypeBean matchTypeBeanTemp = dataListBeanTemp.matchType.get(i);
                                        if (typeIdList.contains(matchTypeBeanTemp.matchTypeId)) {//根据id把已经选中的类型
                                            matchTypeBeanTemp.isSelect = true;
                                        }
                                    }
                                    // The static list is refilled in place rather than replaced,
                                    // so anyone holding a reference from getMatchTypes sees the
                                    // new entries.
                                    matchTypeList.clear();
                                    matchTypeList.addAll(matchTypeListTemp);
                                }
                            } else {
                                // First load: the "all" entry is added selected and counted, which
                                // makes "all" the default filter.
                                GameSelectMatchClassBean.DataListBean dataListBeanTemp = dataBean.data.dataList.get(0);
                                List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> matchTypeListTemp = dataListBeanTemp.matchType;
                                if (!matchTypeListTemp.isEmpty()) {//当比赛类型不为空且比赛类型的列表第一个不是全部，则需添加全部
                                    if (matchTypeListTemp.get(0).matchTypeId != dataListBeanTemp.gameCode.hashCode()) {
                                        GameSelectMatchClassBean.DataListBean.MatchTypeBean matchTypeBeanTemp = new GameSelectMatchClassBean.DataListBean.MatchTypeBean();
                                        matchTypeBeanTemp.matchTypeName = getContext().getResources().getString(R.string.guesscenter_gameselect_allmatch);
                                        matchTypeBeanTemp.matchTypeId = dataListBeanTemp.gameCode.hashCode();
                                        matchTypeBeanTemp.isSelect = true;
                                        selectedMatchTypeCount++;
                                        matchTypeListTemp.add(0, matchTypeBeanTemp);
                                    }
                                }
                                matchTypeList.clear();
                                matchTypeList.addAll(matchTypeListTemp);
                            }
                        } else {
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent().handleRequestResult(dataBean.code, dataBean.message);
                        }
                        Logger.debug(tag, "selectMatchClassSum:" + selectedMatchTypeCount);
                        Logger.debug(tag, "matchClassListSize:" + matchTypeList.size());
                    }
                });
    }

    @Override
    public List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> getMatchTypes() {
        // Returns the static list itself, not a copy.
        return matchTypeList;
    }

    @Override
    public List<SingleMatchListBean> getSingleMatchList() {
        return mSingleMatchList;
    }

    @Override
    public List<SeriesMatchListBean> getSeriesMatchList() {
        return mSeriesMatchList;
    }

    @Override
    public int getFirstBMatchId() {
        return mFirstIndexBMatchId;
    }

    @Override
    public int resetFirstBMatchId() {
        // Clearing to zero makes the next load that returns single matches pick the nearest-day
        // match again.
        mFirstIndexBMatchId=0;
        return 0;
    }

    @Override
    public PageBean getNextPageBean() {
        return mNextPageBean;
    }

    @Override
    public PageBean getPageBean() {
        return mPageBean;
    }

}
