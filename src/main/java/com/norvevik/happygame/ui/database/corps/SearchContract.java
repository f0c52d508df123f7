/*
 * Pairs the search screen with its presenter. The presenter loads labels, hot teams and search
 * results, exposes each as a list, and signals the view through the matching on...Loaded callback.
 */
package com.norvevik.happygame.ui.database.corps;

import com.norvevik.data.bean.corps.LabelList;
import com.norvevik.data.bean.corps.ListHotAll;
import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

/**
 * 搜索
 */

public interface SearchContract {
    interface SearchView extends ViewReadyListener{
        void onLabelDataLoaded();

        void onTeamDataLoaded();

        void onAgainstDataLoaded();
    }

    interface SearchPresenter extends Presenter {
        void loadDefaultData();

        /**
         * SearchFragment hands these lists straight to its adapters and only notifies them, so new
         * data shows only if it lands in these same list objects.
         */
        List<LabelList.DataListBean> getLabelList();

        List<ListHotAll.DataListBean> getHotTeamList();

        void searchByLabel(int searchTagTypeId);

        void searchTeams(String keyword, String gameCode);

        List<AgainstDetialBean.DataListBean> getAgainstList();
    }
}
