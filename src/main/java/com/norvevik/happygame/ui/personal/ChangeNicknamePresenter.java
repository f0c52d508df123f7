/*
 * Sends a nickname change to the data store on the IO scheduler and handles the reply on the
 * Android main thread. The presenter is a lifecycle fragment that drives a NicknameContract.View2:
 * it shows loading first, then ends with either onUpdateFailed or onUpdateSuccess. On a 200 code
 * it writes the new nickname into the cached LoginData and saves it, so later reads of the login
 * data see the new name. Any other code is also passed, with its message, to the data component's
 * handleRequestResult.
 */
package com.norvevik.happygame.ui.personal;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;

public class ChangeNicknamePresenter extends BaseLifecycleFragment<NicknameContract.View2> implements NicknameContract.Presenter {
    @Override
    public void updateNickname(final String nickname) {
        // Loading is shown before the request starts, and every path through the subscriber ends
        // in a view callback, so the view is expected to hide loading there.
        view.showLoading();

        String token = appComponent.getDataComponent().getLoginData().token;
        String userId = appComponent.getDataComponent().getDeviceToken();
        // Only the nickname is given a value; the five trailing update arguments are passed as
        // null, and the device token fills the second argument.
        getDataStore().updateUser(token, userId, nickname, null, null, null, null, null)
                .compose(getIoScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, so each item is cast to the response
                        // type before it is checked.
                        handleResult((BaseBean<Empty>) o);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onUpdateFailed();
                        Logger.error(tag, "修改昵称出错");
                        e.printStackTrace();
                    }

                    public void handleResult(BaseBean<Empty> baseBean) {
                        // Any code other than 200 counts as a failure, even when a response
                        // arrived; transport errors take the onError path instead.
                        if (baseBean.code != 200) {
                            view.onUpdateFailed();
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent().handleRequestResult(baseBean.code, baseBean.message);
                        } else {
                            // 修改成功，修改本地的昵称
                            LoginData loginData = ((BaseActivity) getActivity()).getAppComponent().getDataComponent().getLoginData();
                            // The cached user object is changed in place before saving; nickname
                            // is final so that this anonymous subscriber can read it.
                            loginData.user.nickName = nickname;
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent().saveLoginData(loginData);

                            view.onUpdateSuccess();
                        }
                    }

                });
    }

}
