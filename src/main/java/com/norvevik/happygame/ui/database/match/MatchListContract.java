/*
 * Paged match-list contract. loadMatchList fetches a fresh page and loadMoreMatches appends a
 * later one, each with its own view callback, and getPage exposes the paging info the view checks
 * for further pages.
 */
package com.norvevik.happygame.ui.database.match;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.database.MatchListBean.DataListBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface MatchListContract {

    interface MatchListViewApi extends ViewReadyListener {
        void onMatchListLoaded();
        void onMoreMatchesLoaded();
    }

    interface MatchListPresenterApi extends Presenter {
        void loadMatchList(int pageIndex,int pageSize,String gameCode);

        void loadMoreMatches(int pageIndex,int pageSize,String gameCode);

        List<DataListBean> getMatchList();

        PageBean getPage();
    }

}
