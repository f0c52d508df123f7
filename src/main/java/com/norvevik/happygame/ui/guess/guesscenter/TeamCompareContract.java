/*
 * Declares the contract between a team-comparison presenter and its view. The presenter loads the
 * comparison, the past fights with paging and the related news, and uploads the user's team
 * support. It exposes each result through a getter.
 */
package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.data.bean.info.RelatedInfo;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface TeamCompareContract {

    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {

        void loadMoreHistoryFight();

        void requestData();

        void loadHistoryFight();

        void loadRelevantNews(String tags);

        void uploadTeamSupport(String supportTeamId);

        PageBean getPageBean();

        TeamCompareBean getTeamCompare();

        List<TeamCompareBean.TeamCompareDataBean> getCompareDataList();

        List<TeamCompareBean.ResultBean> getResultList();

        TeamCompareBean.DzslBean getDzslBean();

        List<TeamCompareHistoryBean.DataListBean> getHistoryList();

        List<RelatedInfo.DataListBean> getRelatedList();

    }

    /**
     * Compare data, history and news each have a loaded and an error callback, while loading more
     * history and uploading support have only a success callback.
     */
    interface View2 extends ViewReadyListener {

        void onRelevantNewsError();

        void onHistoryFightLoaded();

        void onTeamSupportUploaded();

        void onHistoryFightError();

        void onDataCompareLoaded();

        void onRelevantNewsLoaded();

        void onMoreHistoryFightLoaded();

        void onDataCompareError();
    }

}
