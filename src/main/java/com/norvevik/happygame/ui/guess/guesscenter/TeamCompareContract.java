package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.database.TeamCompareBean;
import com.norvevik.data.bean.database.TeamCompareHistoryBean;
import com.norvevik.data.bean.info.RelatedInfo;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface TeamCompareContract {

    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {

        void showLoading();

        void requestData();

        void showError();

        void loadTeamCompareData(String status);

        void showMessage(String status);

        PageBean getPageBean();

        TeamCompareBean getTeamCompare();

        List<TeamCompareBean.TeamCompareDataBean> getCompareDataList();

        List<TeamCompareBean.ResultBean> getResultList();

        TeamCompareBean.DzslBean getDzslBean();

        List<TeamCompareHistoryBean.DataListBean> getHistoryList();

        List<RelatedInfo.DataListBean> getRelatedList();

    }

    interface View2 extends ViewReadyListener {

        void showLoadingView();

        void hideLoadingView();

        void showNetworkError();

        void showTeamCompare();

        void showHistory();

        void showRelatedList();

        void showRelatedView();

        void showContent();
    }

}
