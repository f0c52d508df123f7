/*
 * Pairs a game-detail view, which shows loading, a result code or the loaded GameDetail, with a
 * presenter that loads details by game group id.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.personal.GameDetail;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

public class GameDetailContract {
    interface View2 extends ViewReadyListener{
        void showLoading();
        void showResultCode(int code);
        void showGameDetail(GameDetail gameDetail);
    }

    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter{
        void loadGameDetail(int gameGroupId);
    }
}
