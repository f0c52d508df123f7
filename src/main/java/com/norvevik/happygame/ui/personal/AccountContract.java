/*
 * Pairs the account screen's view callbacks with the presenter that drives them. The presenter
 * loads user info, uploads an avatar file or sets an avatar string, and logs out using the login
 * and device tokens. Each outcome comes back through the matching success, failure or progress
 * method on the view.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.io.File;

public class AccountContract {

    public interface AccountView extends ViewReadyListener {
        void showContent();

        void showEmpty();

        void onAvatarUploaded();

        void onLogoutFailed();

        void onUserInfoLoaded();

        void onUserInfoFailed();

        void showLogoutProgress();

        void hideLoading();

        void onLogoutSuccess();

        /** 头像更新完成 */
        void onAvatarUpdated();

        /** 头像更新失败 */
        void onAvatarUpdateFailed();
    }

    public interface AccountInfoPresenterView extends Presenter {
        void loadUserInfo(String loginToken, String deviceToken);

        void updateAvatar(String headImg);

        void logout(String loginToken, String deviceToken);
        void uploadAvatar(File file);
        String getAvatarUrl();
    }

}
