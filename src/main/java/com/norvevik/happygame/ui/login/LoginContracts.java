/*
 * Declares the register screen's presenter calls, sending a code and registering with number,
 * password and code, and the view callbacks for the two loaders and for each success.
 */
package com.norvevik.happygame.ui.login;

import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

public class LoginContracts {
    interface LoginPresenter extends Presenter {
        void sendVerifyCode(String number);

        void register(String number, String password, String verifyCode);
    }

    interface LoginView extends ViewReadyListener {
        void showLoading();

        void showCodeLoading();

        void hideLoading();

        void onCodeSent();

        void hideCodeLoading();

        void onRegisterSuccess();
    }
}
