/*
 * Defines the view and presenter pair for the team screen: the presenter loads hot teams and a
 * per-game ranking into lists the view reads through its getters, then calls the view's loaded or
 * error callbacks.
 */
package com.norvevik.happygame.ui.database.corps.newcorps;

import com.norvevik.data.bean.corps.ListHotAll;
import com.norvevik.data.bean.corps.ListRank;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface CorpsContract {
  interface CorpsView extends ViewReadyListener {
    void onRankLoaded();
    void onHotLoaded();
    void onHotError();

    void onRankError();

  }

  interface CorpsPresenter extends Presenter {
    void loadHotCorps();
    List<ListHotAll.DataListBean> getHotTop5();
    List<ListHotAll.DataListBean> getAllHotCorps();

    void loadRankList(String gameCode);
    List<ListRank.DataListBean> getRankList();

  }
}
