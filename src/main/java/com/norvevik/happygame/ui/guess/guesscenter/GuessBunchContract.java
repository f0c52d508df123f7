package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.guess.GuessBunchPlayDataBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public interface GuessBunchContract {
    interface GuessBunchView extends Presenter {
        void showMessage(String message);

        void updateProgress(String displayName, int totalAmount);

        String getGameCode();

        List<GuessBunchPlayDataBean.DataListBean> getDataList();

        void hideLoading();
    }


    interface GuessBunchListener extends ViewReadyListener {
        void onLoadStart();

        void onLoadEnd();

        void onLoadError();

        void onDataLoaded(BaseBean<Object> data);

        void onRefreshStart();

        void onRefreshEnd();
    }
}
