/*
 * Presenter, built on BaseLifecycleFragment, that fetches the rows for one match id from the data
 * store and keeps them in a single list. Results are observed on the main thread. A 200 response
 * replaces the list's contents, and the view is then told through onCompetLoaded whether the
 * stream completed or failed.
 */
package com.norvevik.happygame.ui.database.match;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.database.MatchCompetListBean;
import com.norvevik.data.bean.database.MatchCompetListBean.DataListBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class CompetPresenter extends BaseLifecycleFragment<CompetContract.CompetViewApi>
        implements CompetContract.CompetPresenterApi {

    /**
     * The same list instance serves the presenter's whole life and is cleared and refilled in
     * place, so an adapter built on getCompetList sees the new rows once it is notified.
     */
    private List<DataListBean> competList;

    public CompetPresenter() {
        competList = new ArrayList<>();
    }

    @Override
    public void loadCompetList(int matchId) {
        getDataStore().getMatchCompetList(matchId)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        handleResponse((BaseBean<MatchCompetListBean>) o);
                    }

                    @Override
                    public void onCompleted() {
                        view.onCompetLoaded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors still notify the view, and the rows from the previous load are
                        // left as they were.
                        view.onCompetLoaded();
                        Logger.d("onError " + e);
                    }

                    public void handleResponse(BaseBean<MatchCompetListBean> stringBaseBean) {
                        if (stringBaseBean.code == 200) {
                            competList.clear();
                            competList.addAll(stringBaseBean.data.dataList);
                        }
                    }
                });
    }

    @Override
    public List<DataListBean> getCompetList() {
        return competList;
    }
}
