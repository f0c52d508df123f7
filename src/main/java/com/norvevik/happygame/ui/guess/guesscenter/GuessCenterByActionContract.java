package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.PageBean;
import com.norvevik.data.bean.guess.GameSelectMatchClassBean;
import com.norvevik.data.bean.guess.GuessCenterByActionDataBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface GuessCenterByActionContract {
    interface GuessCenterByActionView extends Presenter {
        List<GameSelectMatchClassBean.DataListBean.MatchTypeBean> getMatchTypes();

        void showTip(String message);

        int getSelectedIndex();

        List<GuessCenterByActionDataBean.DataBean.SingleMatchListBean> getSingleMatchList();

        List<GuessCenterByActionDataBean.DataBean.SeriesMatchListBean> getSeriesMatchList();

        int getCurrentPage();

        PageBean getPageBean();

        PageBean getNextPageBean();

        void setSelectedType(String bigTypeId, String gameTypeId);

        void setSelectedMatch(String bigTypeId, String bMatchId);

        void setCurrentFilter(String bigTypeId, String gameTypeId);

        void showMatchDetail(String bMatchId, String gameCode);
    }

    interface GuessCenterByActionListener extends ViewReadyListener {
        void onLoadStart();

        void onLoadSuccess();

        void onLoadFail();

        void onLoadEmpty();

        void onRefresh();


    }
}
