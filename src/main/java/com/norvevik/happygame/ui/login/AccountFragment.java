/*
 * Acts as presenter for the password-reset screen. Each method shows a loader on the view, issues
 * a data-store request and reports the result back on the Android main thread. A response code of
 * 200 triggers the view's success callback, and any other code goes to the shared data component's
 * handleRequestResult. The loader is hidden in onNext, onCompleted and onError, so the view's hide
 * methods can run more than once for one request.
 */
package com.norvevik.happygame.ui.login;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;


public class AccountFragment extends BaseLifecycleFragment<AccountContracts.AccountView>
        implements AccountContracts.AccountPresenter {






    @Override
    public void resetPassword(String phone, String password, String verifyCode) {
        view.showLoading();

        // The password is encrypted through the app's data component first, and only the encrypted
        // form is passed to the request.
        String encryptPassword =
                ((BaseActivity) getActivity()).getAppComponent().getDataComponent()
                        .encryptPassword(password);
        // The phone number is passed as both the first and the last argument, with
        // LoginModes2.typeThree as the mode value. observeOn moves the callbacks onto the main
        // thread because they touch the view.
        getDataStore().resetPassword(phone, LoginModes2.typeThree, encryptPassword, verifyCode,
                phone)
                .compose(lifecycleProvider())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        // The raw Subscriber delivers Object, so the response is cast unchecked; a
                        // body of any other type fails here with a ClassCastException.
                        BaseBean<Empty> baseBean = (BaseBean<Empty>) response;
                        view.hideLoading();
                        // Only 200 counts as success; every other code, with the server message,
                        // is handed to handleRequestResult and no view success callback follows.
                        if (baseBean.code == 200) {
                            view.onPasswordReset();
                        } else {
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent()
                                    .handleRequestResult(baseBean.code, baseBean.message);
                        }
                    }

                    @Override
                    public void onCompleted() {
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
    public void sendVerifyCode(String phone) {
        view.showCodeLoading();

        // Requests a code with the literal type "4" and 0. Success and failure are routed as in
        // resetPassword, but through the code-specific loader and onCodeSent.
        getDataStore().getVerifyCode(phone, "4", 0)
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
