package com.norvevik.happygame.ui.personal;

import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

import java.io.File;

public class AccountContract {

    public interface AccountView extends ViewReadyListener {
        void showContent();

        void showEmpty();

        void showLoading();

        void showFailure();

        void onLogout();

        void onLoginSuccess();

        void hideProgress();

        void hideLoading();

        void showSuccess();

        /** 头像更新完成 */
        void onLoadSuccessCompleted();

        /** 头像更新失败 */
        void onAvatarUpdateFailed();
    }

    public interface AccountInfoPresenterView extends Presenter {
        void showUserInfo(String id, String token);

        void showNickname(String nickname);

        void showLoginError(String action, String message);
        void uploadAvatar(File file);
        String getUserId();
    }

}
