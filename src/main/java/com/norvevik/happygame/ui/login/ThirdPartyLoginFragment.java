/*
 * Acts as presenter for the login screen, offering phone-and-password, Weibo and WeChat sign-in.
 * Each method builds a data-store request with a device token and the literal 3, observes it on
 * the main thread, and handles the response the same way. Code 200 stores the login data, writes a
 * USERTYPE value to SharedPrefs (0 for phone, 1 for Weibo, 2 for WeChat), logs the user into the
 * CyanSdk instance and saves their profile there, copies the stored token into DataModule.sysToken
 * and calls onLoginSuccess. Any other code goes to handleRequestResult, and a stream error calls
 * onLoginError.
 */
package com.norvevik.happygame.ui.login;

import android.content.Context;
import android.os.Bundle;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.log.Logger;
import com.norvevik.data.module.DataModule;
import com.norvevik.happygame.App;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.ui.welcome.WelcomeActivity;
import com.norvevik.happygame.util.CommentActions;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.SharedPrefs;
import com.sohu.cyan.android.sdk.api.CyanSdk;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import java.util.Map;
import java.util.concurrent.TimeUnit;


public class ThirdPartyLoginFragment extends
    BaseLifecycleFragment<ThirdPartyLoginContracts.ThirdPartyLoginView>
    implements ThirdPartyLoginContracts.ThirdPartyLoginPresenter {



    /**
     * Created in onCreate. Every success path passes it to CommentActions, so a login must not
     * complete before onCreate has run.
     */
    private CyanSdk cyanSdk;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cyanSdk = CyanSdk.getInstance(getContext());
    }

    @Override
    public void loginByPhone(final String phone, final String password) {
        view.showLoading();

        // One CommonUtils instance serves the password encryption, the device token and the local
        // IP lookup for this request.
        final CommonUtils commonUtils = ((BaseActivity) getActivity()).getAppComponent().getDataComponent();
        String encryptPassword = commonUtils.encryptPassword(password);

        final String token = commonUtils.getDeviceToken();
        final String ipAddress = commonUtils.getLocalIpAddress();

        // The arguments are the phone, the encrypted password, the device token, the local IP
        // address, the literal 3 and the static push token as it stands at this moment.
        Observable loginCall = getDataStore().login(phone,
                encryptPassword, token, ipAddress, 3, WelcomeActivity.pushToken);
        Logger.debug("TAG", " ipAddress = " + ipAddress);
        Logger.debug("TAG", " pushToken\uff1a = " + WelcomeActivity.pushToken);
        // The timeout follows observeOn; if no event arrives within six seconds, a
        // TimeoutException goes to onError and the view receives onLoginError.
        loginCall.compose(lifecycleProvider())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(6L, TimeUnit.SECONDS)
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        BaseBean<LoginData> baseBean = (BaseBean<LoginData>) response;

                        Logger.info(tag, "onNext");
                        view.hideLoading();
                        // The data component is fetched again from the activity inside the
                        // callback, so getActivity() must still return the hosting BaseActivity
                        // when the response arrives.
                        CommonUtils commonUtils = ((BaseActivity) getActivity()).getAppComponent()
                                .getDataComponent();

                        if (baseBean.code != 200) {
                            commonUtils.handleRequestResult(baseBean.code, baseBean.message);
                        } else {
                            // USERTYPE is written only on success, and its value depends on the
                            // sign-in route: 0 here, 1 for Weibo and 2 for WeChat.
                            SharedPrefs.putInt("USERTYPE", 0);
                            // The phone is written into the returned user before the save, so the
                            // stored login data carries the number the user entered.
                            baseBean.data.user.mobilePhone = phone;
                            commonUtils.saveLoginData(baseBean.data);
                            // In all three routes the Cyan login runs before saveUserInfo receives
                            // the user's id, nickname and avatar.
                            CommentActions.loginCyan(cyanSdk);
                            CommentActions.saveUserInfo(baseBean.data.user.userId, baseBean.data.user.nickName,
                                    baseBean.data.user.headImg, cyanSdk);

                            // The token is read back after saveLoginData, so it comes from the
                            // data that was just stored.
                            DataModule.sysToken = commonUtils.getLoginData().token;

                            view.onLoginSuccess();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        Logger.debug(tag, "onCompleted");
                        view.hideLoading();
                    }

                    // Errors, including the timeout, reach the view only through onLoginError.
                    @Override
                    public void onError(Throwable e) {
                        Logger.error(tag, "onError , login error : " + e.toString());
                        view.onLoginError();
                    }
                });

    }

    @Override
    public void loginWithWeibo(Map<String, String> param) {
        // Weibo sign-in reads the "accessToken" and "uid" keys; a missing key yields null from the
        // map, and that null is passed on unchanged.
        final String accessToken = param.get("accessToken");
        final String uid = param.get("uid");
        final String token = ((BaseActivity) getActivity()).getAppComponent().getDataComponent()
                .getDeviceToken();

        // This route calls neither showLoading nor timeout; the request waits until the stream
        // emits, completes or fails.
        getDataStore().loginWeibo(accessToken, uid, token, 3)
                .compose(lifecycleProvider())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        BaseBean<LoginData> baseBean =
                                (BaseBean<LoginData>) response;
                        Logger.debug(tag, "loginSinaWeiBo,onNext");
                        view.hideLoading();
                        CommonUtils commonUtils = ((BaseActivity) getActivity()).getAppComponent()
                                .getDataComponent();
                        // A non-200 code goes to handleRequestResult with the server message, and
                        // no USERTYPE or token is stored.
                        if (baseBean.code != 200) {

                            commonUtils.handleRequestResult(baseBean.code, baseBean.message);
                        } else {
                            // Success handling matches loginByPhone except that USERTYPE is 1 and
                            // the user's phone is not filled in.
                            SharedPrefs.putInt("USERTYPE", 1);
                            commonUtils.saveLoginData(baseBean.data);
                            CommentActions.loginCyan(cyanSdk);
                            CommentActions.saveUserInfo(baseBean.data.user.userId, baseBean.data.user.nickName,
                                baseBean.data.user.headImg, cyanSdk);
                            // As in loginByPhone, the token is read only after saveLoginData has
                            // stored the new login data.
                            DataModule.sysToken = commonUtils
                                .getLoginData().token;
                            view.onLoginSuccess();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        Logger.debug(tag, "loginSinaWeiBo,onCompleted");
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(tag, "loginSinaWeiBo,onError");
                        view.onLoginError();
                    }
                });
    }

    @Override
    public void loginWithWeChat(Map<String, String> param, Context context) {
        final String accessToken = param.get("accessToken");
        // WeChat sign-in reads "openid" where Weibo reads "uid"; both values go to the data store
        // as given.
        final String openid = param.get("openid");
        // The device token comes from the passed context's application, cast to App, and not from
        // the hosting activity; a context whose application is not an App throws a
        // ClassCastException.
        final String token = ((App) context.getApplicationContext())
                .getComponent().getDataComponent().getDeviceToken();

        getDataStore().loginWeChat(accessToken, openid, token, 3)
                .compose(lifecycleProvider())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {

                        // The annotation silences the unchecked-cast warning for this one
                        // declaration.
                        @SuppressWarnings("unchecked")
                        BaseBean<LoginData> baseBean = (BaseBean<LoginData>) response;
                        Logger.debug(tag, "loginWeChat,onNext");

                        view.hideLoading();
                        CommonUtils commonUtils = ((BaseActivity) getActivity()).getAppComponent()
                                .getDataComponent();
                        if (baseBean.code != 200) {
                            commonUtils.handleRequestResult(
                                    baseBean.code, baseBean.message);
                        } else {
                            // USERTYPE 2 marks a WeChat login; the rest of the success path
                            // matches the other two routes.
                            SharedPrefs.putInt("USERTYPE", 2);
                            commonUtils.saveLoginData(baseBean.data);
                            CommentActions.loginCyan(cyanSdk);
                            CommentActions.saveUserInfo(baseBean.data.user.userId, baseBean.data.user.nickName,
                                baseBean.data.user.headImg, cyanSdk);
                            // The token is copied after saveLoginData, so DataModule.sysToken
                            // holds the token of the login that was just stored.
                            DataModule.sysToken = commonUtils.getLoginData().token;
                            view.onLoginSuccess();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                        Logger.debug(tag, "loginWeChat,onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onLoginError();
                        Logger.debug(tag, "loginWeChat,onError");
                    }
                });
    }
}
