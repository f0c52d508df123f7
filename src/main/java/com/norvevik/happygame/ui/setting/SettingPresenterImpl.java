/*
 * Presenter for the settings screen, implemented as a lifecycle-bound fragment. logout shows
 * progress and calls the data store, then maps the response to success or error on the view on the
 * main thread. On success it also replaces the saved login data with an empty LoginData.
 */
package com.norvevik.happygame.ui.setting;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class SettingPresenterImpl extends BaseLifecycleFragment<SettingContract.View2> implements SettingContract.Presenter {


    @Override
    public void logout(String token, String userId) {
        view.showProgress();
        // bindToLifecycle ties the subscription to this fragment's lifecycle. Results are observed
        // on the main thread because they update the view.
        getDataStore().logout(token, userId)
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onNext(Object o) {
                        BaseBean<Empty> data = (BaseBean<Empty>) o;
                        handleLogoutResult(data);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(tag, "logout error");
                        e.printStackTrace();
                        view.onLogoutError();
                    }

                    public void handleLogoutResult(BaseBean<Empty> bean) {
                        // Codes 200 and 22 count as success. Any other code is passed with its
                        // message to handleRequestResult, and then an error is reported to the
                        // view.
                        if(bean.code != 200 && bean.code != 22){
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent().handleRequestResult(bean.code, bean.message);
                            view.onLogoutError();
                        }else{
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent().saveLoginData(new LoginData());
                            view.onLogoutSuccess();
                        }
                    }
                });
    }

}
