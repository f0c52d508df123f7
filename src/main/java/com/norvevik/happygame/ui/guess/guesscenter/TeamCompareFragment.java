/*
 * Acts as the presenter for a head-to-head comparison of two teams: team ids and game code come
 * from the fragment arguments, login credentials from each resume. Besides uploadTeamSupport,
 * three kinds of request fill shared state: requestData fills the result and compare-data lists
 * plus the dzsl and whole compare beans, loadHistoryFight and loadMoreHistoryFight page through
 * past fights using one PageBean, and loadRelevantNews fills the related list. Each request clears
 * or extends its list in place before calling a view callback, and the getters hand back those
 * same list objects, so the view reads fresh data after the callback. buildItems flattens results
 * and history into GuessCenterItem rows.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import android.os.Bundle;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.data.bean.info.RelatedInfo;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.ui.information.InfoItem;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Frament: 对战分析
 * <p>
 */


public class TeamCompareFragment extends BaseLifecycleFragment<TeamCompareContract.View2> implements TeamCompareContract.Presenter {
    private String teamAId;
    private String teamBId;
    private String teamAName;
    private String teamBName;
    private String gameCode;
    /**
     * Shared by both history loaders: each request sends its pageIndex and pageSize, and each
     * successful page advances pageIndex, so first load and load-more continue one sequence.
     */
    private PageBean pageBean = new PageBean(1, 3);
    private TeamCompareBean.DzslBean dzslBean;
    /**
     * These list instances are never reassigned, only cleared and refilled, so a reference
     * obtained from a getter stays valid across reloads.
     */
    private List<TeamCompareBean.ResultBean> resultList = new ArrayList<>();
    private List<TeamCompareHistoryBean.DataListBean> historyList = new ArrayList<>();
    private List<RelatedInfo.DataListBean> relatedList = new ArrayList<>();
    private List<TeamCompareBean.TeamCompareDataBean> compareDataList = new ArrayList<>();
    private List<GuessCenterItem> itemList = new ArrayList<>();
    private List<InfoItem> newsList = new ArrayList<>();
    private TeamCompareBean teamCompareBean;
    private String userId = "";
    private String token = "";
    private int relatedPageSize = 10;
    private int historyPageSize = 10;
    private int newsPageSize = 10;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            teamAId = this.getArguments().getString("TEAMAID");
            teamBId = this.getArguments().getString("TEAMBID");
            gameCode = this.getArguments().getString("GAMECODE");
            Logger.log("gameCode:" + gameCode);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Both stay unchanged when the user is not logged in, so they are empty strings until a
        // logged-in resume; userId is the device token, not an account id.
        if (appComponent.getDataComponent().isLoggedIn()) {
            token = appComponent.getDataComponent().getLoginData().token;
            userId = appComponent.getDataComponent().getDeviceToken();
        }
    }

    @Override
    public void uploadTeamSupport(String msg) {
        // The view is notified in onCompleted whatever code came back, while an error is only
        // logged and leaves the view without a callback.
        getDataStore().uploadTeamSupport(teamAId, teamBId, msg, token, userId).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean>() {
            @Override
            public void onNext(BaseBean bean) {
                Logger.log(tag, "uploadTeamSupport,onNext");
            }

            @Override
            public void onCompleted() {
                Logger.log(tag, "uploadTeamSupport,onCompleted");
                view.onTeamSupportUploaded();

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "uploadTeamSupport,onError");
            }
        });

    }


    @Override
    public void loadRelevantNews(String platform) {//关联资讯
        Logger.log("tags:" + platform);
        Logger.log("tags:" + platform);
        // Each emission replaces relatedList with relatedInfo.dataList; the view gets
        // onRelevantNewsLoaded after completion, or onRelevantNewsError on failure, in which case
        // the list keeps its earlier contents.
        getDataStore().getNewsData(gameCode, 0, platform).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<RelatedInfo>() {
            @Override
            public void onNext(RelatedInfo relatedInfo) {
                Logger.log(tag, "onLoadRelevantNews,onNext");
                relatedList.clear();
                relatedList.addAll(relatedInfo.dataList);
            }

            @Override
            public void onCompleted() {
                Logger.log(tag, "onLoadRelevantNews,onCompleted");
                view.onRelevantNewsLoaded();
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "onLoadRelevantNews,onError");
                view.onRelevantNewsError();
            }
        });
    }

    /**
     * 获取关联资讯列表
     */
    @Override
    public List<RelatedInfo.DataListBean> getRelatedList() {
        return relatedList;
    }

    @Override
    public void requestData() {//请求比对数据、对战结果
        getDataStore().getTeamCompareRate(teamAId, teamBId, token, userId).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TeamCompareBean>() {
            @Override
            public void onNext(TeamCompareBean bean) {
                Logger.log(tag, "onLoadDataCompare,onNext");
                // Both lists are cleared before the null checks, so a response missing result or
                // teamCompareData empties that list instead of leaving stale rows.
                resultList.clear();
                compareDataList.clear();
                if (bean != null) {
                    if (bean.result != null) {
                        // dzslBean and teamCompareBean are replaced only inside their null checks,
                        // so they can keep values from an earlier response; for example a bean
                        // with result set but teamCompareData null refills resultList, empties
                        // compareDataList and leaves getTeamCompare returning the previous bean,
                        // or null on the first load.
                        dzslBean = bean.dzsl;
                        resultList.addAll(bean.result);
                    }
                    if (bean.teamCompareData != null){
                        teamCompareBean = bean;
                        compareDataList.addAll(bean.teamCompareData);
                    }
                }
            }

            @Override
            public void onCompleted() {
                Logger.log(tag, "onLoadDataCompare,onCompleted");
                view.onDataCompareLoaded();
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "onLoadDataCompare,onError," + e.getMessage());
                view.onDataCompareError();
            }
        });


    }

    @Override
    public List<TeamCompareBean.ResultBean> getResultList() {

        return this.resultList;
    }

    @Override
    public List<TeamCompareBean.TeamCompareDataBean> getCompareDataList() {

        return compareDataList;
    }

    @Override
    public void loadHistoryFight() {//首次加载
        // Requests whatever pageIndex pageBean holds now, then replaces historyList with the
        // returned page, copies bean.page into pageBean and advances pageIndex by one for the next
        // load-more; a failure leaves pageBean untouched and reports onHistoryFightError.
        getDataStore().getTeamCompareHistory(teamAId, teamBId, pageBean.pageIndex, pageBean.pageSize).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TeamCompareHistoryBean>() {

            @Override
            public void onNext(TeamCompareHistoryBean bean) {
                Logger.log(tag, "onLoadHistoryFight,onNext");
                historyList.clear();
                historyList.addAll(bean.dataList);
                pageBean.copyProperty(bean.page);
                pageBean.pageIndex++;
            }

            @Override
            public void onCompleted() {
                Logger.log(tag, "onLoadHistoryFight,onCompleted");
                view.onHistoryFightLoaded();
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "onLoadHistoryFight,onError");
                e.printStackTrace();
                view.onHistoryFightError();
            }
        });

    }

    @Override
    public List<TeamCompareHistoryBean.DataListBean> getHistoryList() {
        return this.historyList;
    }

    @Override
    public void loadMoreHistoryFight() {
        getDataStore().getTeamCompareHistory(teamAId, teamBId, pageBean.pageIndex, pageBean.pageSize).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TeamCompareHistoryBean>() {

            @Override
            public void onNext(TeamCompareHistoryBean bean) {
                Logger.log(tag, "loadMore,onNext:");
                // pageIndex is tested before this handler advances it: at 1 the page replaces
                // historyList, otherwise it is appended, so a page-1 load followed by one
                // load-more leaves both pages in the list in order.
                if (pageBean.pageIndex == 1) {
                    historyList.clear();
                    historyList.addAll(bean.dataList);
                } else {
                    historyList.addAll(bean.dataList);
                }
                pageBean.copyProperty(bean.page);
                pageBean.pageIndex++;
                Logger.log(tag, "loadMore,hasNext:" + pageBean.hasNext);
            }

            @Override
            public void onCompleted() {
                Logger.log(tag, "loadMore,onCompleted:");
                view.onMoreHistoryFightLoaded();
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "loadMore,onError:" + e.getMessage());
                e.printStackTrace();
                // Errors produce the same onMoreHistoryFightLoaded callback as success; pageIndex
                // is not advanced, so the next load-more asks for the same page again.
                view.onMoreHistoryFightLoaded();
            }
        });


    }

    //添加数据到itemList
    private void buildItems() {
        // Rows come out in a fixed order: overview header, subtitle, one TYPE_TEAM row per result
        // or a single TYPE_EMPTY row, history header, then one TYPE_HISTORY row per history entry
        // or a single TYPE_EMPTY row. For example two results and no history give six rows:
        // header, subtitle, team, team, header, empty.
        itemList.clear();
        GuessCenterItem item = new GuessCenterItem();
        item.setItemType(GuessCenterItem.TYPE_HEADER);
        // The overview title is the contestant variant when GuessDetailActivity.EXTRA_GAME_CODE
        // equals the game_code_hearthstone string, and the team variant otherwise.
        if (GuessDetailActivity.EXTRA_GAME_CODE.equals(getContext().getResources().getString(R.string.game_code_hearthstone)))
            item.setData(getResources().getString(R.string.guessdetail_contestant_overview));
        else
            item.setData(getResources().getString(R.string.guessdetail_team_overview));
        itemList.add(item);
        item = new GuessCenterItem();
        item.setItemType(GuessCenterItem.TYPE_SUBTITLE);
        // The subtitle payload is the two names joined by a comma; a name that is null appears as
        // the text null.
        item.setData(teamAName + "," + teamBName);
        itemList.add(item);
        if (resultList == null || resultList.size() == 0) {
            item = new GuessCenterItem();
            item.setItemType(GuessCenterItem.TYPE_EMPTY);
            itemList.add(item);
        } else {
            for (TeamCompareBean.ResultBean match : resultList) {
                item = new GuessCenterItem();
                item.setItemType(GuessCenterItem.TYPE_TEAM);
                item.setData(match);
                itemList.add(item);
            }
        }

        item = new GuessCenterItem();
        item.setItemType(GuessCenterItem.TYPE_HEADER);
        item.setData(getResources().getString(R.string.guessdetail_against_history));
        itemList.add(item);
        if (historyList == null || historyList.size() == 0) {
            item = new GuessCenterItem();
            item.setItemType(GuessCenterItem.TYPE_EMPTY);
            itemList.add(item);
        } else {
            for (TeamCompareHistoryBean.DataListBean match : historyList) {
                item = new GuessCenterItem();
                item.setItemType(GuessCenterItem.TYPE_HISTORY);
                item.setData(match);
                itemList.add(item);
            }
        }

    }

    @Override
    public PageBean getPageBean() {
        return pageBean;
    }

    @Override
    public TeamCompareBean.DzslBean getDzslBean() {
        return dzslBean;
    }


    @Override
    public TeamCompareBean getTeamCompare() {
        // Holds the whole response bean, null until a requestData response carries non-null
        // teamCompareData.
        return teamCompareBean;

    }
}
