/*
 * Declares the view and presenter interfaces for the main screen. The presenter fetches game types
 * and the last bet result, then signals the view through the matching loaded or error callback.
 * After that callback the view reads the stored data back through the getters.
 */
package com.norvevik.happygame.ui.main;

import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.data.bean.info.LastBetResultDataBean;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

public class MainContract {
    interface MainView extends ViewReadyListener {

        void onGameCodesLoaded();

        void onGameCodesError();

        void onLastBetResultLoaded();

        void onLastBetResultError();
    }

    interface MainPresenter extends Presenter {

        void fetchGameTypes();

        List<InfoListGameType.DataListBean> getGameTypes();

        void fetchLastBetResult(String loginToken, String deviceToken);

        LastBetResultDataBean getLastBetResult();
    }
}
