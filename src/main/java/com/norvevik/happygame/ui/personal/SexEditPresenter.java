/*
 * Sends a sex change for the logged-in user. Only after the server returns code 200 does it write
 * the new value into the stored login data, so screens that read the stored data see the change.
 * The view shows loading first, then gets onSexUpdated or onSexUpdateFailed. The request is bound
 * to the fragment lifecycle and delivered on the main thread.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 性别修改界面, Presenter
 */
public class SexEditPresenter extends BaseLifecycleFragment<SexEditContract.View2> implements SexEditContract.Presenter {

    /**
     * 更新用户性别
     */
    @Override
    public void updateSex(final String sex) {
        // Loading is shown before the request. Each path below, whether error, rejected code or
        // success, ends in one of the two result callbacks.
        view.showLoading();
        // getLoginData() must be non-null, or this throws before the request starts.
        String token = appComponent.getDataComponent().getLoginData().token;
        String deviceToken = appComponent.getDataComponent().getDeviceToken();

        // 更新性别的网络请求
        getDataStore().updateUser(token, deviceToken, null, null, null, null, sex, null)
                .compose(bindToLifecycle()) // 绑定生命周期, 在页面销毁时, 切断Rx的链式调用.
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean<Empty>>() {
                    @Override
                    public void onNext(BaseBean<Empty> data) {
                        handleResponse(data);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onSexUpdateFailed();
                        Logger.e(tag, "修改性别出错");
                        e.printStackTrace();
                    }

                    public void handleResponse(BaseBean<Empty> data) {
                        // Any code other than 200 is a failure. The view is told first, and then
                        // the message for that code is shown through handleRequestResult.
                        if (data.code != 200) {
                            view.onSexUpdateFailed();
                            // 显示错误码对应的消息
                            ((BaseActivity) getActivity()).getAppComponent()
                                    .getDataComponent()
                                    .handleRequestResult(data.code, data.message);
                        } else {
                            // 更新性别, 修改登录信息

                            LoginData loginData = ((BaseActivity) getActivity()).getAppComponent().getDataComponent().getLoginData();
                            // getActivity() must be an attached BaseActivity, and loginData.user
                            // must be non-null. The record is saved before onSexUpdated, so the
                            // view reads the new value.
                            loginData.user.sex = sex;
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent().saveLoginData(loginData);

                            view.onSexUpdated();
                        }
                    }
                });
    }
}
