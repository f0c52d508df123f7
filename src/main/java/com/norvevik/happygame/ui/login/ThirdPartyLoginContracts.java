/*
 * Declares the login screen's presenter calls for phone, WeChat and Weibo sign-in, and the view
 * callbacks for loading state and for login success or error.
 */
package com.norvevik.happygame.ui.login;

import android.content.Context;

import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.util.Map;


public class ThirdPartyLoginContracts {
    interface ThirdPartyLoginPresenter extends Presenter {

        void loginWithWeChat(Map<String, String> param, Context context);

        void loginWithWeibo(Map<String, String> param);

        void loginByPhone(String phone, String psd);

    }

    interface ThirdPartyLoginView extends ViewReadyListener {
        void onLoginSuccess();

        void onLoginError();
        void showLoading();

        void hideLoading();
    }

}
