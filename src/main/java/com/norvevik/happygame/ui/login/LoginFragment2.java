/*
 * Acts as presenter for the registration screen. sendVerifyCode requests a code, and register
 * submits the number, the encrypted password and the code along with the device and push tokens.
 * Results arrive on the main thread: code 200 counts as success, and any other code is passed to
 * the data component's handleRequestResult. A successful registration saves the returned login
 * data, copies its token into DataModule.sysToken, and registers the user's id, nickname and
 * avatar with the CyanSdk instance created in onCreate.
 */
package com.norvevik.happygame.ui.login;

import android.os.Bundle;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.module.DataModule;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.ui.welcome.WelcomeActivity;
import com.norvevik.happygame.util.CommentActions;
import com.sohu.cyan.android.sdk.api.CyanSdk;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;


public class LoginFragment2 extends BaseLifecycleFragment<LoginContracts.LoginView>
        implements LoginContracts.LoginPresenter {
    /**
     * Set in onCreate, so a registration that completes before the fragment is created would hand
     * saveUserInfo a null instance.
     */
    private CyanSdk cyanSdk;




    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is fetched with the fragment's context, so the fragment must be attached
        // when onCreate runs.
        cyanSdk = CyanSdk.getInstance(getContext());
    }








    @Override
    public void register(String number, String password, String verifyCode) {
        view.showLoading();
        // Only the encrypted password leaves this method; the plain value is not passed to the
        // data store.
        String encryptPassword =
                ((BaseActivity) getActivity()).getAppComponent().getDataComponent()
                        .encryptPassword(password);

        // Both this device token and the static WelcomeActivity.pushToken are read once, at the
        // moment the request is built.
        final String token = ((BaseActivity) getActivity()).getAppComponent().getDataComponent()
                .getDeviceToken();
        // LoginTypes.typeTwo and the literal values 3 and 0 are passed unchanged to the data
        // store's register call.
        getDataStore().register(number, encryptPassword, LoginTypes.typeTwo,
                verifyCode, token, 3, 0, WelcomeActivity.pushToken)
                .compose(lifecycleProvider())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        // The raw Subscriber yields Object, so the response is cast unchecked to
                        // the login data wrapper.
                        BaseBean<LoginData> baseBean = (BaseBean<LoginData>) response;
                        view.hideLoading();
                        // A non-200 result gives handleRequestResult both the numeric code and the
                        // server message, and onRegisterSuccess is not called.
                        if (baseBean.code != 200) {
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent()
                                    .handleRequestResult(baseBean.code, baseBean.message);
                        } else {
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent()
                                    .saveLoginData(baseBean.data);

                            // The token is read back from the data component after saveLoginData,
                            // so this line depends on that save having run first.
                            DataModule.sysToken = ((BaseActivity) getActivity())
                                    .getAppComponent().getDataComponent().getLoginData().token;
                            // A successful response must carry data.user; a null user would throw
                            // inside onNext before onRegisterSuccess is reached.
                            CommentActions.saveUserInfo(baseBean.data.user.userId,
                                    baseBean.data.user.nickName, baseBean.data.user.headImg,
                                    cyanSdk);
                            view.onRegisterSuccess();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // onNext has already hidden the loader on a normal response; this call
                        // repeats it when the stream ends.
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void sendVerifyCode(String number) {
        view.showCodeLoading();

        // Uses LoginTypes.typeOne as the code type, where the password-reset screen passes "4".
        getDataStore().getVerifyCode(number, LoginTypes.typeOne, 0)
                .compose(lifecycleProvider())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        BaseBean<Empty> baseBean = (BaseBean<Empty>) response;
                        view.hideCodeLoading();
                        if (baseBean.code != 200) {
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent()
                                    .handleRequestResult(baseBean.code, baseBean.message);
                        } else {
                            view.onCodeSent();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideCodeLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.hideCodeLoading();
                    }
                });
    }
}
