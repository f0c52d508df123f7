/*
 * Pairs a presenter that loads match detail by match id and game code and exposes the resulting
 * list with a view that is told when loading ends.
 */
package com.norvevik.happygame.ui.guess.guesscenter.live;

import com.norvevik.data.bean.guess.MatchResultDataBean;
import com.norvevik.happygame.baselib.base.LoadablePresenter;
import com.norvevik.happygame.baselib.base.TitleAware;

import java.util.List;

public interface LiveContract {
 interface Presenter extends LoadablePresenter {
   void loadData(int matchId, String gameCode);
   List<MatchResultDataBean.DataListBean> getDataList();
  }
  interface View2 extends TitleAware {
    void showLoading(boolean block);

    void onDataLoaded();


  }
}
