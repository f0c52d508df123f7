package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.corps.TeamQuery;
import com.norvevik.data.bean.personal.SigninBean;

import java.util.List;

public class UserInfoContract {
    public interface View2 extends com.norvevik.happygame.baselib.base.ViewReadyListener {
        /**
         * 签到完成
         */
        void onSigninSuccess();

        /**
         * 签到失败
         */
        void onSigninFailed();



        /**
         * 供搜索到的战队列表
         */
        void onTeamsLoaded();

        void showSigninLoading();

        void hideSigninLoading();

        /**
         * 加载签到记录
         */
        void onSigninLoaded();

        /**
         * 加载签到记录错误
         */
        void onSigninError();

        /**
         * 加载战队数据错误
         */
        void onTeamsError();

        /**
         * 签到记录更新完成
         */
        void onRefreshCompleted();

        /**
         * 签到记录更新错误
         */
        void onRefreshError();
    }

    public interface Presenter extends com.norvevik.happygame.baselib.base.Presenter {
        /**
         * 签到
         */
        void signIn(String loginToken, String deviceToken);

        /**
         * 查询战队
         */
        void searchTeams(String searchKey,String type);

        /**
         * 加载签到记录
         */
        List<SigninBean> getSigninRecords();

        /**
         * 加载签到信息
         */
        void loadSigninPage(String userId, String userToken, int pageIndex, int pageSize);

        /**
         * 更新签到记录
         */
        void refreshSignin();

        /**
         * 供搜索到的战队列表
         */
        List<TeamQuery.DataListBean> getTeams();

        int getSigninDays();

        void loadSigninRecords(String userId);
    }
}
