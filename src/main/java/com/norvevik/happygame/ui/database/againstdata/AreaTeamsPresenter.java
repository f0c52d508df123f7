/*
 * Fetches one match area's teams for AreaTeamsFragment and keeps them in a list the fragment's
 * adapter reads directly. loadTeams calls getAgainstDetail with the area id and the fixed
 * arguments 1 and 999, bound to the presenter's lifecycle and delivered on the main thread. A good
 * answer refills the list, and the view is told on completion and on error alike.
 */
package com.norvevik.happygame.ui.database.againstdata;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.baselib.base.Presenter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the teams of a match area (app/dataLibrary/findGameTeamPageList) for {@link AreaTeamsFragment}.
 */
public class AreaTeamsPresenter extends BaseLifecycleFragment<AreaTeamsFragment> implements Presenter {

    /**
     * The same instance the fragment's adapter holds, so it is refilled in place rather than
     * replaced.
     */
    private List<AgainstDetialBean.DataListBean> teams = new ArrayList<>();

    public void loadTeams(int matchAreaId) {
        getDataStore().getAgainstDetail(matchAreaId, 1, 999).compose(bindLifecycle())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BaseBean<AgainstDetialBean>>() {
            @Override
            public void onNext(BaseBean<AgainstDetialBean> bean) {
                // A non-200 answer or a missing list keeps the teams from before.
                if (bean.code == 200 && bean.data != null && bean.data.dataList != null) {
                    teams.clear();
                    teams.addAll(bean.data.dataList);
                }
            }

            @Override
            public void onCompleted() {
                view.onTeamsLoaded();
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(tag, "loadTeams,onError" + e);
                // The view is told on failure too, so the list redraws with whatever it held.
                view.onTeamsLoaded();
            }
        });
    }

    public List<AgainstDetialBean.DataListBean> getTeams() {
        return teams;
    }
}
