/*
 * Fetches schedule pages and the team filter list from the data store off the main thread, turns
 * each schedule response into parallel lists of match dates and match groups, and reports back to
 * the schedule view. requestSchedule replaces these lists, loadMatches appends to them, and
 * loadFilterTeams refills the team names. Each of them then calls the matching view callback,
 * which reads the state back through the getters. computeResults sets a winner code on finished
 * matches.
 */
package com.norvevik.happygame.ui.database.match;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.database.MatchFilterListBean;
import com.norvevik.data.bean.database.MatchScheduleListBean;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛程列表presenter
 */
public class MatchSchedulePresenter extends BaseLifecycleFragment<MatchContract.MatchPresenter> implements
        MatchContract.MatchView {

    /**
     * Index i here pairs with index i in matchDates: one date and its matches per group. Both
     * lists keep the same object and are cleared or appended in place, so the view holds live
     * references.
     */
    private List<List<MatchScheduleListBean.DataListBean.MatchScheduleDetailBean>> matchGroups =
            new ArrayList<>();
    private List<String> matchDates = new ArrayList<>();
    /**
     * Paging info from the latest successful response; the view reads its hasNext flag.
     */
    private PageBean page = new PageBean();
    private List<String> filterTeams = new ArrayList<>();

    @Override
    public void requestSchedule(int pageNo, int pageSize, int firstCid, String leagueName) {
        getDataStore().getScheduleList(pageNo, pageSize, firstCid, leagueName)
                .compose(ioScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable t) {
                        // Failure and completion both report to the view, so it leaves its
                        // refreshing state either way. After a failure it redraws the previous
                        // lists.
                        view.onScheduleRefreshed();
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResponse((BaseBean<MatchScheduleListBean>) data);
                    }

                    @Override
                    public void onCompleted() {
                        view.onScheduleRefreshed();
                    }

                    public void handleResponse(BaseBean<MatchScheduleListBean> res) {
                        // A non-200 code leaves all state as it was.
                        if (res.code == 200) {
                            matchGroups.clear();
                            matchDates.clear();
                            page = null;
                            page = res.data.page;

                            for (int i = 0; i < res.data.dataList.size(); i++) {

                                matchGroups.add(res.data.dataList.get(i).matchScheduleDetail);
                                matchDates.add(res.data.dataList.get(i).matchDate);

                                //结果处理
                                computeResults(res.data.dataList.get(i).matchScheduleDetail.size(),
                                        res.data.dataList.get(i).matchScheduleDetail);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadMatches(int pageNo, int pageSize, int firstCid, String leagueName) {
        getDataStore().getScheduleList(pageNo, pageSize, firstCid, leagueName)
                .compose(ioScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable t) {
                        view.onScheduleLoadedMore();
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResponse((BaseBean<MatchScheduleListBean>) data);
                    }

                    @Override
                    public void onCompleted() {
                        view.onScheduleLoadedMore();
                    }

                    public void handleResponse(BaseBean<MatchScheduleListBean> res) {
                        if (res.code == 200) {
                            //更新页码信息
                            page = res.data.page;
                            // Before appending, any new date found inside an existing date string
                            // is blanked. Example: existing dates ["05-01"] and a new page
                            // starting with "05-01" give that new group the date "", and its
                            // matches are still appended as a separate group.
                            int matchDatesLength = matchDates.size();
                            // Only dates held before this page are compared, so groups within the
                            // same new page are not blanked against each other.
                            for (int i = 0; i < matchDatesLength; i++) {
                                for (int d = 0; d < res.data.dataList.size(); d++) {
                                    if (matchDates.get(i).contains(res.data.dataList.get(d).matchDate)) {
                                        res.data.dataList.get(d).matchDate = "";
                                    }
                                }
                            }
                            for (int i = 0; i < res.data.dataList.size(); i++) {

                                matchGroups.add(res.data.dataList.get(i).matchScheduleDetail);
                                matchDates.add(res.data.dataList.get(i).matchDate);

                                //结果处理
                                computeResults(res.data.dataList.get(i).matchScheduleDetail.size(),
                                        res.data.dataList.get(i).matchScheduleDetail);
                            }
                        }
                    }
                });
    }

    @Override
    public void loadFilterTeams(int cid) {
        getDataStore().getFilterList(cid)
                .compose(ioScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable t) {
                        view.onFilterTeamsLoaded();
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResponse((BaseBean<MatchFilterListBean>) data);
                    }

                    @Override
                    public void onCompleted() {
                        view.onFilterTeamsLoaded();
                    }

                    public void handleResponse(BaseBean<MatchFilterListBean> res) {
                        if (res.code == 200) {
                            filterTeams.clear();
                            // The all-team label is inserted first in the response list, which is
                            // why the fragment treats that entry as clearing the filter.
                            res.data.dataList.add(0, getResources().getString(R.string.database_all_team));
                            filterTeams.addAll(res.data.dataList);
                        }
                    }
                });
    }

    @Override
    public List<List<MatchScheduleListBean.DataListBean.MatchScheduleDetailBean>> getMatchScheduleList() {
        return matchGroups;
    }

    @Override
    public List<String> getMatchDates() {
        return matchDates;
    }

    @Override
    public PageBean getPage() {
        return page;
    }

    @Override
    public List<String> getFilterTeams() {
        return filterTeams;
    }

    /**
     * Only status "3" matches get a result: 1 when scoreA is higher, 2 when scoreB is higher and 0
     * on a tie; other statuses keep their current result. Scores are parsed as decimal integers.
     * Example: scores "2" and "1" give 1.
     */
    private void computeResults(int size, List<MatchScheduleListBean.DataListBean.MatchScheduleDetailBean> matchScheduleDetail) {
        // Iterates the first size entries; callers pass the list's own size.
        for (int i = 0; i < size; i++) {
            if ("3".equals(matchScheduleDetail.get(i).matchStatus)) {
                if (Integer.parseInt(matchScheduleDetail.get(i).scoreA) > Integer.parseInt(matchScheduleDetail
                        .get(i).scoreB)) {
                    matchScheduleDetail.get(i).result = 1;
                } else if (Integer.parseInt(matchScheduleDetail.get(i).scoreA) < Integer.parseInt(matchScheduleDetail
                        .get(i).scoreB)) {
                    matchScheduleDetail.get(i).result = 2;
                } else if (Integer.parseInt(matchScheduleDetail.get(i).scoreA) == Integer.parseInt(matchScheduleDetail
                        .get(i).scoreB)) {
                    matchScheduleDetail.get(i).result = 0;
                }
            }
        }
    }
}
