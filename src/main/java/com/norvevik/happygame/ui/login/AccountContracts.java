/*
 * Pairs the presenter calls for sending a verification code and resetting a password with the view
 * callbacks that report loading state and the outcome of each call.
 */
package com.norvevik.happygame.ui.login;

import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

public class AccountContracts {
    interface AccountPresenter extends Presenter {
        void sendVerifyCode(String phone);

        void resetPassword(String phone, String password, String code);
    }

    interface AccountView extends ViewReadyListener {
        void showLoading();

        void hideLoading();

        void showCodeLoading();

        void onPasswordReset();

        void onCodeSent();

        void hideCodeLoading();
    }
}
