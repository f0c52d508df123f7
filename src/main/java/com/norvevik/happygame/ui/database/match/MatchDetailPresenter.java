/*
 * Loads the games for one league from the data store off the main thread and keeps the last
 * successful list for the detail view. loadDetailGames starts the request, and on completion or
 * failure the view is told through onDetailGamesLoaded. The view then reads the list back with
 * getDetailGames.
 */
package com.norvevik.happygame.ui.database.match;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.database.MatchDetailGameBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 赛事详情Presenter
 */
public class MatchDetailPresenter extends BaseLifecycleFragment<MatchDetailContract.DetailViewApi> implements
        MatchDetailContract.DetailPresenterApi {
    /**
     * Filled in place by successful responses; getDetailGames returns this same list object, so a
     * caller holding it sees later reloads.
     */
    private List<MatchDetailGameBean.DataListBean> games = new ArrayList<>();
    @Override
    public void loadDetailGames(int leagueId) {
        getDataStore().getMatchDetailList(leagueId).compose(ioScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onError(Throwable t) {
                        // Failure also notifies the view, and the previous games stay in place.
                        view.onDetailGamesLoaded();
                        Logger.error(tag,"MatchDetailPresenter onError :"+t.toString());
                    }

                    @Override
                    public void onNext(Object data) {
                        handleResponse((BaseBean<MatchDetailGameBean>) data);
                    }

                    @Override
                    public void onCompleted() {
                        view.onDetailGamesLoaded();
                    }

                    public void handleResponse(BaseBean<MatchDetailGameBean> res) {
                        // Any code other than 200 keeps the earlier list unchanged.
                        if (res.code == 200) {
                            //游戏
                            games.clear();
                            games.addAll(res.data.dataList);
                        }
                    }
                });
    }

    @Override
    public List<MatchDetailGameBean.DataListBean> getDetailGames() {
        return games;
    }
}
