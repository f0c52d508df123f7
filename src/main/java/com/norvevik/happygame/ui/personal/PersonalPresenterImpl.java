/*
 * Runs the personal center's network calls as a fragment-bound presenter: logout, user info
 * refresh, sign-in records, followed teams and unread message count. Each call goes through
 * getDataStore, is bound to this fragment's lifecycle, is observed on the Android main thread and
 * then reports to the view. Sign-in records, teams and the unread count are cached in fields, and
 * the view reads them through the getters after its loaded or finished callback.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.corps.TeamQuery;
import com.norvevik.data.bean.corps.VoteStatus;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.login.User;
import com.norvevik.data.bean.personal.SigninBean;
import com.norvevik.data.module.DataModule;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.util.CommonUtils;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心数据展示管理
 */
public class PersonalPresenterImpl extends BaseLifecycleFragment<UserInfoContract.View2> implements UserInfoContract.Presenter {
    String loginName;
    String loginPassword;

    //签到记录信息
    private List<SigninBean> signinList = new ArrayList<>();
    private VoteStatus voteStatus = new VoteStatus();
    /**
     * Holds at most four teams and is replaced on each successful load.
     */
    private List<TeamQuery.DataListBean> teamList = new ArrayList<>();
    /**
     * Only written by loadUnreadCount; it stays 0 until a count arrives.
     */
    private int unreadCount;   //未读消息数

    @Override
    public void logout(String loginToken, final String deviceToken) {
        Logger.logDebug(tag, "logout");
        //注销该账号，重置信息
        view.showLogoutProgress();
        // The view's onLogoutFinished is called from handleResult as well as from onCompleted or
        // onError, so it must tolerate repeated calls.
        getDataStore().logout(loginToken, deviceToken)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Empty>>() {
                    @Override
                    public void onNext(BaseBean<Empty> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.logDebug(tag, "onCompleted");
                        view.onLogoutFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logDebug(tag, "onError");
                        e.printStackTrace();
                        view.onLogoutFinished();

                    }

                    public void handleResult(BaseBean<Empty> result) {
                        Logger.logDebug(tag, "onNext");
                        view.onLogoutFinished();
                        // Needs the hosting activity to be a BaseActivity; the cast fails
                        // otherwise.
                        CommonUtils commonUtils = ((BaseActivity) getActivity()).getAppComponent().getDataComponent();
                        // Code 22 is handled like 200, so both end in a local sign-out.
                        if (result.code == 200 || result.code == 22) {


                            //清除账号信息
                            commonUtils.saveLoginData(new LoginData());
                            //重置接口使用token
                            DataModule.sysToken = "";
                            // Stored login data and the shared request token are cleared before
                            // the view is told, so anything the view triggers runs signed out.
                            view.onLogoutSuccess();

                        } else {//错误提示

                            // Other codes go to the shared error handler with the server message,
                            // and the account data is kept.
                            commonUtils.handleRequestResult(result.code, result.message);
                            view.onLogoutFinished();

                        }
                    }
                });
    }

    @Override
    public void loadUserInfo(String loginToken, String deviceToken) {//刷新用户信息
        // No progress is shown here; the view only hears onUserInfoLoaded or onUserInfoError.
        getDataStore().findGameUserInfo(loginToken, deviceToken)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<User>>() {
                    @Override
                    public void onNext(BaseBean<User> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Logger.logDebug(tag, "获取用户信息出错");
                        // Network failures reach the view through the same onUserInfoError as a
                        // non-200 code.
                        view.onUserInfoError();

                    }

                    public void handleResult(BaseBean<User> result) {
                        CommonUtils commonUtils = ((BaseActivity) getActivity()).getAppComponent().getDataComponent();
                        if (result.code == 200) {


                            // The phone number from the stored login data overwrites the one in
                            // the fetched user before saving, so the saved user carries the
                            // locally stored number rather than the server's.
                            String number = commonUtils.getLoginData().user.mobilePhone;
                            result.data.mobilePhone = number;

                            commonUtils.saveUser(result.data);

                            Logger.logMessage("account:" + commonUtils.getLoginData().user.mobilePhone);
                            view.onUserInfoLoaded();

                        } else {
                            // On a non-200 code the view is told first, then the shared handler
                            // reports the server message.
                            view.onUserInfoError();

                            commonUtils.handleRequestResult(result.code, result.message);
                        }


                    }
                });
    }

    /**
     * 获取用户签到信息
     */
    @Override
    public void loadSigninRecords(String loginToken) {
        Logger.logMessage("loginToken:***");

        // Errors and non-200 codes both end in onSigninRecordsError, and the cached list is left
        // as it was.
        getDataStore().querySignin(loginToken).compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<SigninBean>>() {
                    @Override
                    public void onNext(BaseBean<SigninBean> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onCompleted() {

                        Logger.logInfo(tag, "querySignin,onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logInfo(tag, "querySignin,onError:" + e.getMessage());
                        e.printStackTrace();
                        view.onSigninRecordsError();
                    }

                    public void handleResult(BaseBean<SigninBean> result) {
                        if (200 == result.code) {
                            // The list is replaced by the single latest record, so
                            // getSigninRecords returns at most one item after a success.
                            signinList.clear();
                            signinList.add(result.data);
                            Logger.logInfo(tag, "querySignin,onNext,Succ");
                            view.onSigninRecordsLoaded();

                        } else {
                            Logger.logInfo(tag, "querySignin,onNext,Error");
                            view.onSigninRecordsError();
                        }
                    }
                });
    }

    @Override
    public List<SigninBean> getSigninRecords() {

        // Returns the live list, not a copy, so later loads change what callers hold.
        return signinList;
    }

    /**
     * 加载战队数据
     */
    @Override
    public void loadFocusTeams(String token, String deviceToken, int pageNum, int pageSize) {

        // The view only learns that the load has ended; once onFocusTeamsFinished arrives it reads
        // the teams through getTeams. A non-200 result leaves the previous teams in place.
        getDataStore().getQuery(token, deviceToken, pageNum, pageSize)
                .compose(bindToLifecycle())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<TeamQuery>>() {


                    @Override
                    public void onNext(BaseBean<TeamQuery> result) {
                        handleResult(result);
                    }

                    @Override
                    public void onCompleted() {

                        view.onFocusTeamsFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures end the same way as success, so the view just reads whatever
                        // teams are cached.
                        view.onFocusTeamsFinished();
                        Logger.logInfo(tag, "onError" + e);
                    }

                    public void handleResult(BaseBean<TeamQuery> result) {
                        if ((result != null && result.code == 200)) {
                            teamList.clear();
                            List<TeamQuery.DataListBean> dataPage = new ArrayList<TeamQuery.DataListBean>();
                            if (result.data.data != null) {
                                // Only the first four teams are kept: six returned teams leave
                                // four, three leave three, and a null list leaves none.
                                if (result.data.data.size() >= 4) {//最多保留前4个

                                    for (int i = 0; i < 4; i++) {
                                        dataPage.add(i, result.data.data.get(i));
                                    }
                                    teamList.addAll(dataPage);
                                } else {
                                    teamList.addAll(result.data.data);
                                }
                            }
                        }

                    }

                });
    }

    @Override
    public List<TeamQuery.DataListBean> getTeams() {
        // Returns the live cached list that loadFocusTeams refills.
        return teamList;
    }

    /*
     * 刷新未读消息数
     */
    @Override
    public void loadUnreadCount() {
        // Skipped entirely when not logged in, so no view callback fires and the cached count
        // stays as it was.
        if (appComponent.getDataComponent().isLoggedIn()) {

            String deviceToken = appComponent.getDataComponent().getDeviceToken();
            LoginData loginData = appComponent.getDataComponent().getLoginData();
            // Missing login data sends an empty token rather than skipping the request.
            String loginToken = loginData != null ? loginData.token : "";

            getDataStore().findUnreadMessageCount(loginToken, deviceToken)
                    .compose(bindToLifecycle())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseBean<Integer>>() {
                        @Override
                        public void onCompleted() {
                            Logger.logMessage("onLoadUnreadMessageCount,onCompleted:");
                            // The view is told on completion, after onNext has stored the count,
                            // so getUnreadCount is current by then.
                            view.onUnreadCountLoaded();

                        }

                        @Override
                        public void onError(Throwable e) {

                            Logger.logMessage("onLoadUnreadMessageCount,onError,e:" + e.getMessage());
                            // A failed count request leaves the cached count unchanged.
                            view.onUnreadCountError();
                        }

                        @Override
                        public void onNext(BaseBean<Integer> result) {
                            handleResult(result);
                        }

                        public void handleResult(BaseBean<Integer> result) {
                            Logger.logMessage("onLoadUnreadMessageCount,onCompleted:");
                            unreadCount = result.data;
                        }
                    });

        }
    }

    @Override
    public int getUnreadCount() {
        // Returns the last stored count, or 0 before any response arrives.
        return unreadCount;
    }
}
