/*
 * Pairs a settings view that shows logout progress and its outcome with a presenter that performs
 * logout for a token and user id.
 */
package com.norvevik.happygame.ui.setting;

import com.norvevik.happygame.baselib.base.ViewReadyListener;

public class SettingContract {

    interface View2 extends ViewReadyListener {

        void showProgress();
        void onLogoutSuccess();

        void onLogoutError();
    }

    interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
        void logout(String token, String userId);
    }


}
