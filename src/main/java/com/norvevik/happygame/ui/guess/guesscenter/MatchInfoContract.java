package com.norvevik.happygame.ui.guess.guesscenter;

import com.norvevik.data.bean.guess.MatchInfoByBMatchIdBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

public interface MatchInfoContract {
    interface MatchInfoView extends Presenter {
        void showLoading();

        void loadMatchInfo(String bMatchId);

        void showMessage(String info);

        void showToast(String message);

        MatchInfoByBMatchIdBean getMatchInfo();

        void updateMatchInfo(String myIntegral, String myCurrentIntegral, String gameCode);

        boolean isLoggedIn();
    }

    interface MatchInfoListener extends ViewReadyListener {
        void onLoadStart();

        void onLoadSuccess();

        void onLoadFail();

        void onLoadEmpty();

        void onRefresh();

        void onShare();

        void onAttach2();

        void onAttachFail();
    }
}
