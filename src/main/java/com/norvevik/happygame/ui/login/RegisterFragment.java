/*
 * Registration screen where the user enters a phone number, a password twice and a verification
 * code. Requesting a code validates the phone and calls presenter.sendVerifyCode. The presenter
 * answers through showCodeLoading, hideCodeLoading and onCodeSent, which starts a countdown that
 * locks the resend control until it ends. The register button validates all inputs and calls
 * presenter.register, answered by showLoading, hideLoading and onRegisterSuccess. One progress
 * dialog serves both requests, and the host activity must implement Interaction, which is told
 * about success and reset on every return to visibility.
 */
package com.norvevik.happygame.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.util.CountDownHelper;
import com.norvevik.happygame.widget.LoginEditItem;

public class RegisterFragment extends BaseLazyFragment<LoginContracts.LoginPresenter> implements LoginContracts.LoginView {

    @BindView(R.id.le_phone)
    LoginEditItem mPhoneLE;
    @BindView(R.id.le_password)
    LoginEditItem mPasswordLE;
    @BindView(R.id.le_password_again)
    LoginEditItem mPasswordAgainLE;
    @BindView(R.id.le_verifycode)
    LoginEditItem mVerifyCodeLE;

    /**
     * Host callbacks, set in onAttach and cleared in onDetach.
     */
    private Interaction interaction;

    /**
     * Created in onViewCreated; onCodeSent relies on it existing.
     */
    private CountDownHelper countDownHelper;
    /**
     * Created by whichever of showLoading or showCodeLoading runs first; later calls only swap its
     * message.
     */
    private ProgressDialog progressDialog;

    @Override
    protected LoginContracts.LoginPresenter createPresenter() {
        return createLoginPresenter();
    }

    public static RegisterFragment newInstance() {
        RegisterFragment fragment = new RegisterFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Logger.log(className, "onHiddenChanged == hidden = true ");
        } else {
            Logger.log(className, "onHiddenChanged == hidden = false ");
            refreshPage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(className, "onResume");
        refreshPage();
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(className, "onResume");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Interaction) {
            interaction = (Interaction) context;
        } else {
            throw new RuntimeException(context.toString()
                + " must implement Interaction");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Logger.log(className, "onViewCreated");
        mPhoneLE.initPhone();
        mPasswordLE.initPassword();
        mPasswordAgainLE.initPassword();
        mVerifyCodeLE.initVerifyCode();
        mVerifyCodeLE.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = mPhoneLE.getContentText();
                // The request is sent only if the data component accepts the phone number.
                if (getAppComponent().getDataComponent().checkPhoneNumber(phone)) {
                    presenter.sendVerifyCode(phone);
                }
            }
        });
        countDownHelper = CountDownHelper.create(new CountDownHelper.CountDownListener() {
            @Override
            public void onFinish() {
                // The views are checked because the timer can fire after they are cleared or after
                // the fragment has left its activity.
                if (mVerifyCodeLE != null) {
                    mVerifyCodeLE.setRightTextEnable(true);
                    mVerifyCodeLE.setRightText(R.string.login_resend);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (mVerifyCodeLE != null && getActivity() != null) {
                    mVerifyCodeLE.setRightTextEnable(false);

                    Logger.log(className, millisUntilFinished / 1000 + "秒");
                    // Integer division floors the remaining time: 59500 ms shows as 59 followed by
                    // the seconds suffix. The control is disabled again on each tick.
                    mVerifyCodeLE.setRightText(millisUntilFinished / 1000 + getActivity().getResources().getString(R.string.login_ss));
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        interaction = null;
    }

    @OnClick(R.id.btn_register)
    public void onClick(View view) {
        // Only the register button is routed here; any other id falls to the no-op default.
        switch (view.getId()) {
            case R.id.btn_register:
                String phone = mPhoneLE.getContentText();
                String password = mPasswordLE.getContentText();
                String passwordAgain = mPasswordAgainLE.getContentText();
                String verifyCode = mVerifyCodeLE.getContentText();
                // The checks run in order and stop at the first failure, so a bad phone number
                // skips the password and code checks.
                if (getAppComponent().getDataComponent().checkPhoneNumber(phone)
                    && getAppComponent().getDataComponent().checkPasswordConfirm(password, passwordAgain)
                    && getAppComponent().getDataComponent().checkVerifyCode(verifyCode)) {
                    presenter.register(phone, password, verifyCode);
                }
                break;
            default:
                break;
        }
    }

    protected LoginContracts.LoginPresenter createLoginPresenter() {
        return addFragment(LoginFragment2.class);
    }

    @Override
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = getAppComponent().getDataComponent().createProgressDialog(getContext(), R.string.login_registering);
        } else {
            progressDialog.setMessage(getResources().getString(R.string.login_registering));
        }
        progressDialog.show();
    }

    @Override
    public void onRegisterSuccess() {
        // The toast is shown even if the fragment has detached; the host callback runs only while
        // attached.
        getAppComponent().getApplicationService().showToast(R.string.login_register_succ);
        if (interaction != null) {
            interaction.onRegisterSuccess();
        }
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    /**
     * Shared by both hide callbacks; does nothing when no dialog exists or it is already closed.
     */
    private void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showCodeLoading() {
        if (progressDialog == null) {
            progressDialog = getAppComponent().getDataComponent().createProgressDialog(getContext(), R.string.login_getting_verify_code);
        } else {
            progressDialog.setMessage(getResources().getString(R.string.login_getting_verify_code));
        }
        progressDialog.show();
    }

    @Override
    public void onCodeSent() {
        getAppComponent().getApplicationService().showToast(R.string.login_get_verify_code_succ);
        // Starts the countdown that drives the resend control through onTick and onFinish.
        countDownHelper.start();
    }

    @Override
    public void hideCodeLoading() {
        dismissProgress();
    }

    private void refreshPage() {
        if (interaction != null) {
            interaction.resetPage();
        }
    }

    /**
     * Implemented by the host; resetPage runs whenever this fragment is resumed or unhidden.
     */
    public interface Interaction {

        void onRegisterSuccess();

        void resetPage();
    }
}
