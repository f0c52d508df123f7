/*
 * Presenter for the bet window. It asks the data store for a balance response and keeps its data
 * string, places bets, and maintains two lists the view reads through getters: category chips
 * built from the items' comma-separated type field, and the items currently shown. Both lists are
 * created once and cleared and refilled in place, so a reference the view holds stays current
 * after each callback. setDetailList must run before filterDetailListByType or searchDetailList,
 * because those read detailList. Network results arrive on the main thread and go back to the view
 * through its callbacks.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow;

import android.text.TextUtils;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessFunBetTypeDataBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class GuessFunBetPresenter extends BaseLifecycleFragment<GuessFunBetContract.GuessFunBetView> implements GuessFunBetContract.GuessFunBetPresenter {
    /**
     * Full item list from setDetailList. The caller's list is kept as given, not copied, and it
     * stays null until setDetailList is called.
     */
    private List<GuessFunDetailDataBean.DataListBean> detailList;
    /**
     * Returned by getDetailList. The filter, search and set methods clear it and fill it again, so
     * the view never needs a new reference.
     */
    private List<GuessFunDetailDataBean.DataListBean> filteredList;//选择父对象后的筛选
    /**
     * Data string of the last balance response with code 200. Other codes and errors leave the
     * previous value, which getBalance returns.
     */
    private String traceId;
    /**
     * Category chips. The first entry, when present, is the "all" entry.
     */
    private List<GuessFunBetTypeDataBean> typeList;//父对象列表

    public GuessFunBetPresenter() {
        typeList = new ArrayList<>();
        filteredList = new ArrayList<>();
    }

    @Override
    public void requestBalance(String matchId, String gameType) {
        // bindToLifecycle ties the subscription to this component's lifecycle, and observeOn
        // delivers the callbacks on the UI thread so they can touch the view.
        getDataStore().getUserBalance(matchId, gameType).compose(bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                handleResponse((BaseBean) o);
            }

            @Override
            public void onCompleted() {
                view.onBalanceRequestFinished();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Errors also end the request for the view, so it stops waiting whether the call
                // succeeds or fails.
                view.onBalanceRequestFinished();
            }

            public void handleResponse(BaseBean<String> bean) {
                if (bean.code == 200) {
                    traceId = bean.data;
                }
            }
        });
    }

    @Override
    public String getBalance() {
        return traceId;
    }

    @Override
    public void requestBet(int options, int preMoney, String shareCode, String betType) {
        // The option is sent as a string, the second argument is always 0, and the trace text
        // comes from a string resource.
        getDataStore().guessBetting(String.valueOf(options), 0, preMoney, getString(R.string.betTrace), shareCode, betType).compose(bindToLifecycle()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Subscriber() {
            @Override
            public void onNext(Object o) {
                Logger.d("onNext,");
                handleResponse((BaseBean) o);
            }

            public void handleResponse(BaseBean<Object> bean) {
                // A response with code 200 means success, and any other code goes to onBetFailed
                // with the whole bean. Transport errors reach onError instead.
                if (bean.code == 200) {
                    view.onBetSuccess();
                } else {
                    view.onBetFailed(bean);
                }
            }

            @Override
            public void onCompleted() {
                Logger.d("onCompleted");
            }

            @Override
            public void onError(Throwable e) {
                Logger.d("onError,e:" + e.getMessage());
                view.onBetError();
            }
        });
    }

    @Override
    public void setDetailList(List<GuessFunDetailDataBean.DataListBean> list) {
        if (!typeList.isEmpty()) {
            typeList.clear();
        }
        detailList = list;
        // On an empty list typeList stays empty, but the view is still notified.
        if (!list.isEmpty()) {
            List<String> competitionTypeList = new ArrayList<>();
            //遍历比赛类别
            competitionTypeList.add(getString(R.string.account_game_all));
            for (int i = 0; i < list.size(); i++) {
                if (!TextUtils.isEmpty(list.get(i).type)) {
                    String competitionListtemp = list.get(i).type;
                    // Duplicates and empty pieces are skipped, and first-seen order is kept. For
                    // example, types "A,B" and then "B" give [all, A, B].
                    if (competitionListtemp.contains(",")) {
                        String[] competitionTypes = competitionListtemp.split(",");
                        for (int i1 = 0; i1 < competitionTypes.length; i1++) {
                            if (!TextUtils.isEmpty(competitionTypes[i1])) {
                                if (!competitionTypeList.contains(competitionTypes[i1])) {
                                    competitionTypeList.add(competitionTypes[i1]);
                                }
                            }
                        }

                    } else {
                        if (!competitionTypeList.contains(competitionListtemp)) {
                            competitionTypeList.add(competitionListtemp);
                        }
                    }
                }
            }
            //封装比赛项
            for (int i = 0; i < competitionTypeList.size(); i++) {
                if (!TextUtils.isEmpty(competitionTypeList.get(i))) {
                    GuessFunBetTypeDataBean bean = new GuessFunBetTypeDataBean();
                    bean.typeName = competitionTypeList.get(i);
                    // Only the "all" chip starts selected.
                    if (competitionTypeList.get(i).equals(getString(R.string.account_game_all))) {
                        bean.selected = true;
                    } else {
                        bean.selected = false;
                    }
                    typeList.add(bean);
                }
            }
        }
        Logger.d("competitionTypeListSize:" + typeList.size());
        Logger.d("typeListSize:" + typeList.size());
        view.onBetTypeListChanged();
    }

    @Override
    public List<GuessFunBetTypeDataBean> getBetTypeList() {
        return typeList;
    }

    @Override
    public void filterDetailListByType(String currentType, int competitionId) {
        Logger.d("competitionId:" + competitionId);
        if (!filteredList.isEmpty()) {
            filteredList.clear();
        }
        // Clears the selection on every item whose competitionId differs from the given one. These
        // beans are the objects in detailList, so this also changes the caller's list.
        for (int i = 0; i < detailList.size(); i++) {
            GuessFunDetailDataBean.DataListBean bean = detailList.get(i);
            if (bean.selected) {
                if (bean.competitionId != competitionId) {
                    bean.selected = false;
                }
            }
        }
        // "all" shows every item. Any other type matches by substring on the raw comma-separated
        // string, so "B" matches an item typed "A,B".
        if (currentType.equals(getString(R.string.account_game_all))) {
            filteredList.addAll(detailList);
        } else {
            for (int i = 0; i < detailList.size(); i++) {
                if (!TextUtils.isEmpty(detailList.get(i).type)) {
                    boolean isMatchedType = detailList.get(i).type.contains(currentType);
                    if (isMatchedType) {
                        filteredList.add(detailList.get(i));
                    }
                }
            }
        }
        view.onDetailListChanged();
    }

    @Override
    public void setFilteredDetailList(List<GuessFunDetailDataBean.DataListBean> list) {
        if (!filteredList.isEmpty()) {
            filteredList.clear();
        }
        // The items are copied into the existing list, so a reference the view got from
        // getDetailList stays valid.
        filteredList.addAll(list);
        view.onDetailListChanged();
    }

    @Override
    public List<GuessFunDetailDataBean.DataListBean> getDetailList() {
        return filteredList;
    }

    //搜索的时候改一下数据
    @Override
    public void searchDetailList(String keyword) {
        if (!filteredList.isEmpty()) {
            filteredList.clear();
        }
        // The match ignores case and uses substring on each label, so every label must be
        // non-null. For example, the keyword "Ab" matches the label "Fab".
        if (!TextUtils.isEmpty(keyword)) {
            String lowerCase = keyword.toLowerCase();//输入的关键字的小写
            for (int i = 0; i < detailList.size(); i++) {
                String label = detailList.get(i).label.toLowerCase();//detailList里的标签的小写
                if (label.contains(lowerCase)) {
                    filteredList.add(detailList.get(i));
                }
            }
        } else {//如果关键字为空的话就展示全部
            filteredList.addAll(detailList);
        }
        view.onDetailListChanged();
    }
}
