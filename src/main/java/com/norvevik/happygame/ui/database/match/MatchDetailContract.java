/*
 * Contract for a detail screen in which the presenter loads games for a match id and exposes them
 * as a list, and the view is called once loading finishes.
 */
package com.norvevik.happygame.ui.database.match;

import com.norvevik.data.bean.database.MatchDetailGameBean.DataListBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface MatchDetailContract {

    interface DetailViewApi extends ViewReadyListener {
        void onDetailGamesLoaded();
    }

    interface DetailPresenterApi extends Presenter {
        void loadDetailGames(int matchId);

        List<DataListBean> getDetailGames();
    }

}
