/*
 * Declares the view and presenter pair for loading the game categories shown as video tabs. The
 * presenter fills a list and calls onGameTypeLoaded, and the view then reads getGameTypes.
 */
package com.norvevik.happygame.ui.information.video;

import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.List;

/**
 * 功能：
 * <p>
 * 资讯类型  V层/P层
 */
public interface GameTypeContract {

    interface GameTypeView extends ViewReadyListener {
        void onGameTypeLoaded();
    }

    interface GameTypePresenter extends Presenter {
        void loadGameTypes();

        List<InfoListGameType.DataListBean> getGameTypes();
    }
}
