/*
 * Fetches the rows for competition object 3 of the match given in the fragment arguments and acts
 * as presenter for the other-content view contract. Arguments are read in onCreate, which must
 * come before loadData. loadData observes results on the main thread: an emission refills the row
 * list in place, completion reports success, and an error empties the list before reporting
 * failure. getDataList hands out the live list, so a holder of it sees each refill.
 */
package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import android.os.Bundle;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class GuessFunCompetitionThreeFragment extends BaseLifecycleFragment<GuessFunOtherContract2.GuessFunOtherView> implements GuessFunOtherContract2.GuessFunOtherPresenter {

    /**
     * Shared with callers through getDataList, so the reference is kept and only its contents
     * change.
     */
    private List<List<GuessFunDetailDataBean.DataListBean>> dataList = new ArrayList<>();
    private int matchId;
    private String gameCode = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            matchId = bundle.getInt("GUESSFUNBMATCHID");
            // An absent key makes getString return null, overwriting the empty-string default.
            gameCode = bundle.getString("GUESSFUNGAMECODE");
        }
    }

    @Override
    public void loadData() {
        Logger.d("matchId:" + matchId);
        Logger.d("gameCode:" + gameCode);
        Logger.d("competitionObject:3");
        // The final argument selects competition object 3, matching the log line above.
        getDataStore()
               .findCompetitionsByMatchId2(matchId, gameCode, -1, 2, "3")
               .compose(bindToLifecycle())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new Subscriber<BaseBean<GuessFunDetailDataBean>>() {
                   @Override
                   public void onNext(BaseBean<GuessFunDetailDataBean> guessFunDetailDataBeanBaseBean) {
                       handleData(guessFunDetailDataBeanBaseBean);
                   }

                   @Override
                   public void onCompleted() {
                       Logger.d("onCompleted:");
                       view.onLoadSuccess();
                   }

                   @Override
                   public void onError(Throwable e) {
                       Logger.d("onError,e:" + e.getMessage());
                       // Clearing on error leaves an empty list rather than rows from a previous
                       // load.
                       dataList.clear();
                       view.onLoadFailed();
                   }
               });
    }

    public void handleData(BaseBean<GuessFunDetailDataBean> bean) {
        Logger.d("onNext:");
        // Clearing before adding means a second emission replaces the rows from the first.
        dataList.clear();
        dataList.addAll(bean.data.dataList);
    }

    @Override
    public List<List<GuessFunDetailDataBean.DataListBean>> getDataList() {
        return dataList;
    }
}
