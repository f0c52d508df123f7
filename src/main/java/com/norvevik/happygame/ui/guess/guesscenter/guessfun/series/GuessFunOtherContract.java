package com.norvevik.happygame.ui.guess.guesscenter.guessfun.series;

import com.norvevik.data.bean.guess.GuessFunDetailDataBean;
import com.norvevik.happygame.baselib.BaseMvp;

import java.util.List;

public interface GuessFunOtherContract {
    interface Presenter extends BaseMvp.Presenter {
        void loadData();

        List<List<GuessFunDetailDataBean.DataListBean>> getDataGroups();
    }

    interface View2 extends BaseMvp.ViewReadyListener {
        void onDataLoaded();

        void onDataFailed();
    }
}
