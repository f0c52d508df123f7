package com.norvevik.happygame.ui.login;

import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

public class AccountContracts {
    interface AccountPresenter extends Presenter {
        void sendBindCode(String phone);

        void bindPhone(String phone, String password, String code);
    }

    interface AccountView extends ViewReadyListener {
        void showLoading();

        void hideLoading();

        void showCodeLoading();

        void onBindSuccess();

        void onCodeSent();

        void hideCodeLoading();
    }
}
