/*
 * Changes the user's password by working out an account type from the stored account string,
 * encrypting the old and new passwords through the data component and sending them to the data
 * store. The request runs on the IO scheduler, is observed on the main thread and is cut off after
 * six seconds; a timeout reaches onError and so view.onError. A 200 code calls onSuccess; any
 * other code calls onFailure and hands the code and message to handleRequestResult.
 */
package com.norvevik.happygame.ui.personal;

import android.util.Patterns;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.Empty;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.baselib.base.BaseLifecycleFragment;
import com.norvevik.happygame.util.FormValidator;

import rx.Subscriber;

import java.util.concurrent.TimeUnit;

public class ChangePasswordPresenter extends BaseLifecycleFragment<ChangePasswordContract.View2> implements ChangePasswordContract.Presenter {
    @Override
    public void changePassword(String oldPwd, String newPwd) {
        view.showLoading();

        //用户的登录账户是手机号或者邮箱
        String account = appComponent.getDataComponent().getLoginData().user.getMobilePhone();
        String accountType = "3";
        // The null check comes first because the email matcher is handed the account directly.
        if(account != null && Patterns.EMAIL_ADDRESS.matcher(account).matches()){
            accountType = "2";
        }else if(FormValidator.isValidPhone(account)){
            accountType = "1";
        }

        // Both passwords go through encryptPassword here, so only the encrypted values are passed
        // to the data store.
        String oPwd = appComponent.getDataComponent().encryptPassword(oldPwd);
        String nPwd = appComponent.getDataComponent().encryptPassword(newPwd);
        Logger.debug("modifyPassword,account:" + account + ",AccountType:" + accountType );
        getDataStore().changePassword(account,accountType,oPwd,nPwd)
                .compose(getIoScheduler())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .timeout(6L, TimeUnit.SECONDS)
                .subscribe(new Subscriber() {

                    @Override
                    public void onNext(Object o) {
                        handleResult((BaseBean<Empty>) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.warn(tag,"修改密码出错");
                        // onError covers transport failures and the timeout, while onFailure in
                        // handleResult covers replies with a non-200 code.
                        view.onError();
                        e.printStackTrace();
                    }

                    public void handleResult(BaseBean<Empty> baseBean) {
                        if (baseBean.code != 200) {
                            view.onFailure();
                            ((BaseActivity) getActivity()).getAppComponent().getDataComponent().handleRequestResult(baseBean.code, baseBean.message);
                        } else {
                            view.onSuccess();
                        }
                    }

                });
    }

}
