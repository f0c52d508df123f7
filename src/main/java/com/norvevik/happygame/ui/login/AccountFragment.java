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
    public void bindPhone(String phone, String password, String verifyCode) {
        mPresenter.showLoading();

        String encryptPassword =
                ((BaseActivity) getActivity()).getAppComponent().getCommonUtils()
                        .encryptPassword(password);
        getDataStore().bindPhone(phone, LoginModes2.typeThree, encryptPassword, verifyCode,
                phone)
                .do__10(lifecycleProvider())
                .do__84(AndroidSchedulers.mainThread())
                .if__59(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        BaseBean<Empty> baseBean = (BaseBean<Empty>) response;
                        mPresenter.hideLoading();
                        if (baseBean.code == 200) {
                            mPresenter.onBindSuccess();
                        } else {
                            ((BaseActivity) getActivity()).getAppComponent().getCommonUtils()
                                    .handleRequestResult(baseBean.code, baseBean.message);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mPresenter.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mPresenter.hideLoading();
                    }
                });
    }

    @Override
    public void sendBindCode(String phone) {
        mPresenter.showCodeLoading();

        getDataStore().requestVerifyCode(phone, "4", 0)
                .do__10(lifecycleProvider())
                .do__84(AndroidSchedulers.mainThread())
                .if__59(new Subscriber() {
                    @Override
                    public void onNext(Object response) {
                        BaseBean<Empty> baseBean = (BaseBean<Empty>) response;
                        mPresenter.hideCodeLoading();
                        if (baseBean.code != 200) {
                            ((BaseActivity) getActivity()).getAppComponent().getCommonUtils()
                                    .handleRequestResult(baseBean.code, baseBean.message);
                        } else {
                            mPresenter.onCodeSent();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mPresenter.hideCodeLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mPresenter.hideCodeLoading();
                    }
                });
    }
}
