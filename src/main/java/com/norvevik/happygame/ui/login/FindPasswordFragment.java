/*
 * Screen for resetting a password. It validates the phone, verify code and password pair, asks the
 * account presenter to send a code or reset the password, and reacts to presenter callbacks. Those
 * callbacks show or hide one shared progress dialog, start the resend countdown, or ask the host
 * to go back. The host activity must implement FindPasswordInteraction (enforced in onAttach) and
 * Factory (cast in initData). countDownHelper is only created in onViewCreated, so onCodeSent
 * depends on the view existing.
 */
package com.norvevik.happygame.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.component.FragmentComponent;
import com.norvevik.happygame.factory.Factory;
import com.norvevik.happygame.util.CountDownHelper;
import com.norvevik.happygame.widget.LoginEditItem;

/**
 * 找回密码
 */
public class FindPasswordFragment extends BaseLazyFragment implements AccountContracts.AccountView {
    @BindView(R.id.le_phone)
    LoginEditItem mPhoneLE;
    @BindView(R.id.le_password)
    LoginEditItem mPasswordLE;
    @BindView(R.id.le_password_again)
    LoginEditItem mPasswordAgainLE;
    @BindView(R.id.le_verifycode)
    LoginEditItem mVerifyCodeLE;
    @BindView(R.id.tv_confirm)
    Button mConfirmBtn;
    private FragmentComponent component;

    private ProgressDialog progressDialog;
    
    private FindPasswordInteraction listener;
    private CountDownHelper countDownHelper;


    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    public static FindPasswordFragment newInstance() {
        FindPasswordFragment fragment = new FindPasswordFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A host whose get() does not return a FragmentComponent fails here with ClassCastException.
     */
    protected void initData() {
        component = (FragmentComponent) ((Factory) getActivity()).get();
        component.inject(FindPasswordFragment.this);
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // 让宿主proxy的Activity接管这个fragment的交互
        if (context instanceof FindPasswordInteraction) {
            listener = (FindPasswordInteraction) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement Interaction");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger.logWithTag(className,"onViewCreated");




        mPhoneLE.initPhone();
        mPasswordLE.initPassword();
        mPasswordAgainLE.initPassword();
        mVerifyCodeLE.initVerifyCode();
        // 发送验证码
        mVerifyCodeLE.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mPhoneLE.getContentText();
                // 验证手机号
                if(getAppComponent().getDataComponent().checkPhoneNumber(phone)){
                    ((AccountContracts.AccountPresenter) presenter).sendVerifyCode(phone);
                }
            }
        });

        // The countdown only begins in onCodeSent. Each tick disables the send text and shows the
        // remaining seconds, and finishing re-enables it with the resend label.
        countDownHelper = CountDownHelper.create(new CountDownHelper.CountDownListener() {
            @Override
            public void onFinish() {
                // Guards against callbacks arriving after the views were unbound or the fragment
                // left its activity.
                if (mVerifyCodeLE != null){
                    mVerifyCodeLE.setRightTextEnable(true);
                    mVerifyCodeLE.setRightText(R.string.login_resend);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (mVerifyCodeLE != null && getActivity() != null){
                    mVerifyCodeLE.setRightTextEnable(false);
                    Logger.logWithTag(className,millisUntilFinished/1000+"秒");
                    // Integer division drops the fraction, so 59,800 ms left shows as 59 followed
                    // by the seconds suffix string.
                    mVerifyCodeLE.setRightText(millisUntilFinished/1000+ getActivity().getResources().getString(R.string.login_ss));
                }
            }


        });


    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Logger.logWithTag(className,"onHiddenChanged == hidden = true ");
        } else {
            Logger.logWithTag(className,"onHiddenChanged == hidden = false ");
            // Becoming visible again re-applies this screen's toolbar title through the host.
            updateToolbarTitle();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.logWithTag(className,"onResume");
        updateToolbarTitle();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.logWithTag(className,"onResume");
    }

    /**
     * After onDetach, listener is null and no title request is made.
     */
    private void updateToolbarTitle() {
        if (listener != null) {
            listener.onTitleChangeRequested();
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_pass_word;
    }


    /**
     * createPresenter delegates here, and the click handlers cast presenter to
     * AccountContracts.AccountPresenter.
     */
    protected AccountContracts.AccountPresenter buildPresenter() {
        return addFragment(AccountFragment.class);
    }

    // 重置密码 需要展示loading 效果
    @Override
    public void showLoading() {
        // One dialog is shared with showCodeLoading. It is created on first use, and later calls
        // only swap its message before showing it.
        if (progressDialog == null) {
            progressDialog = getAppComponent().getDataComponent()
                    .createProgressDialog(getContext(), R.string.login_reseting_password);
        } else {
            progressDialog.setMessage(getResources().getString(R.string.login_reseting_password));
        }
        progressDialog.show();
    }

    @Override
    public void onPasswordReset() {
        // The host answers by going back, leaving this screen once the reset succeeds.
        listener.onBackRequested();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    // 获取验证码需要展示loading
    @Override
    public void showCodeLoading() {
        if (progressDialog == null) {
            progressDialog = getAppComponent().getDataComponent()
                    .createProgressDialog(getContext(), R.string.login_getting_verify_code);
        } else {
            progressDialog.setMessage(getResources().getString(R.string.login_getting_verify_code));
        }
        progressDialog.show();
    }

    @Override
    public void onCodeSent() {

        getAppComponent().getApplicationService().showToast(R.string.login_get_verify_code_succ);
        // countDownHelper is set in onViewCreated, so this needs the view to have been created.
        countDownHelper.start();
    }

    @Override
    public void hideCodeLoading() {
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        // Does nothing if no dialog was created yet or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_confirm:
                String phone = mPhoneLE.getContentText();
                String password = mPasswordLE.getContentText();
                String passwordAgain = mPasswordAgainLE.getContentText();
                String code = mVerifyCodeLE.getContentText();
                // 验证手机号、验证码、密码是否合法
                if(getAppComponent().getDataComponent().checkPhoneNumber(phone)){
                    if(getAppComponent().getDataComponent().checkVerifyCode(code)){
                        if(getAppComponent().getDataComponent().checkPasswordConfirm(password,passwordAgain)){
                            ((AccountContracts.AccountPresenter) presenter).resetPassword(phone,password,code);
                        }
                    }
                }

                break;
        }
    }
    /**
     * 此Fragment的交互
     */
    public interface FindPasswordInteraction {
        void onBackRequested();
        void onTitleChangeRequested();
    }
}
