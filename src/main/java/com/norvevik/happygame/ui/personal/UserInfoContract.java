/*
 * Declares a user-info view and presenter pair. The presenter covers logout, loading the user
 * info, followed teams, the unread count and sign-in records, with getters for teams, records and
 * the count. The view has a callback for each result.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.corps.TeamQuery;
import com.norvevik.data.bean.personal.SigninBean;

import java.util.List;

public class UserInfoContract {
    public interface View2 extends com.norvevik.happygame.baselib.base.ViewReadyListener {
        /**
         * 签到完成
         */
        void onFocusTeamsFinished();

        /**
         * 签到失败
         */
        void onLogoutFinished();



        /**
         * 供搜索到的战队列表
         */
        void onUnreadCountLoaded();

        /**
         * Sign-in records get a success and an error callback; the records are then read through
         * getSigninRecords.
         */
        void onSigninRecordsLoaded();

        void onSigninRecordsError();

        /**
         * 加载签到记录
         */
        void onUserInfoLoaded();

        /**
         * 加载签到记录错误
         */
        void onUserInfoError();

        /**
         * 加载战队数据错误
         */
        void onUnreadCountError();

        /**
         * 签到记录更新完成
         */
        void showLogoutProgress();

        /**
         * 签到记录更新错误
         */
        void onLogoutSuccess();
    }

    public interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
        /**
         * 签到
         */
        void logout(String loginToken, String deviceToken);

        /**
         * 查询战队
         */
        void loadUserInfo(String loginToken, String deviceToken);

        /**
         * 加载签到记录
         */
        List<SigninBean> getSigninRecords();

        /**
         * 加载签到信息
         */
        void loadFocusTeams(String loginToken, String deviceToken, int pageIndex, int pageSize);

        /**
         * 更新签到记录
         */
        void loadUnreadCount();

        /**
         * 供搜索到的战队列表
         */
        List<TeamQuery.DataListBean> getTeams();

        /**
         * Returns an int, so no null value can mark a count that has not loaded yet.
         */
        int getUnreadCount();

        /**
         * Takes only a user id, while the other loads take the login and device tokens.
         */
        void loadSigninRecords(String userId);
    }
}
