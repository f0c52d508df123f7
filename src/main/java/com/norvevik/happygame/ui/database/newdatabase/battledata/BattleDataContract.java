/*
 * Pairs the battle-data view with its presenter. The view asks for a game's teams and reads the
 * team list, and the presenter tells the view to redraw when a load ends.
 */
package com.norvevik.happygame.ui.database.newdatabase.battledata;

import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface BattleDataContract {
    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter{
        void loadTeams(String teamName, String gameCode);
        List<AgainstDetialBean.DataListBean> getTeams();
    }

    interface View2 extends ViewReadyListener {
        void refreshAdapters();
    }
}
