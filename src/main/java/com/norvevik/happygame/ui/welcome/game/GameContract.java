package com.norvevik.happygame.ui.welcome.game;

import com.norvevik.data.bean.push.PushInfo;
import com.norvevik.happygame.baselib.base.ViewReadyListener;

/**
 * The push settings (sign-in reminder, news and match pushes) of the user's device: read with
 * {@link GameSelectPresenter#loadPushInfo} and saved with {@link GameSelectPresenter#submitRegistration}.
 * {@link WelcomePresenter} serves the sign-in page and the push settings page.
 */
public class GameContract {

    public interface GameSelectView extends ViewReadyListener {
        /**
         * 推送设置加载完成
         */
        void onPushInfoLoaded();

        /**
         * 推送设置加载失败
         */
        void onPushInfoFailed();

        /**
         * 推送设置保存成功
         */
        void onRegisterSuccess();

        /**
         * 推送设置保存失败
         */
        void onRegisterFailed();
    }

    public interface GameSelectPresenter extends com.norvevik.happygame.baselib.base.Presenter {
        /**
         * 保存推送设置 (push/conf: deviceToken, userId, information, matchNotify, matchPlay, sign, signFlag,
         * signTime, signRemind, lol, dota2, kg, cos, hearthstone, ow, csgo, cf)
         */
        void submitRegistration(String deviceToken, String userId, String information, String matchNotify,
                                String matchPlay, String sign, String signFlag, String signTime, String signRemind,
                                String lol, String dota2, String kg, String cos, String hearthstone, String ow,
                                String csgo, String cf);

        /**
         * 加载推送设置
         */
        void loadPushInfo(String deviceToken, String userId);

        /**
         * 取得推送设置
         */
        PushInfo getPushInfo();
    }
}
