/*
 * Pairs a view that is told when loading ends with a presenter that loads rows for a match id and
 * then hands out the list for the view to read.
 */
package com.norvevik.happygame.ui.database.match;

import com.norvevik.data.bean.database.MatchCompetListBean.DataListBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface CompetContract {

    interface CompetViewApi extends ViewReadyListener {
        void onCompetLoaded();
    }

    interface CompetPresenterApi extends Presenter {
        //获取积分榜单数据
        void loadCompetList(int matchId);

        List<DataListBean> getCompetList();
    }

}
