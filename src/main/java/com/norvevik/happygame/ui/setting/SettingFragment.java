/*
 * Settings screen fragment with one login/logout button whose meaning follows the stored login
 * state, plus entries for clearing app data and opening the about screen. The button's text and
 * colour are refreshed on resume and whenever the fragment becomes visible again. Tapping the
 * button opens the login screen when logged out, or a confirmation dialog when logged in.
 * Confirming calls the presenter's logout, which calls back into showProgress and then
 * onLogoutSuccess or onLogoutError here. Success refreshes the button and posts a logout event on
 * the app event bus.
 */
package com.norvevik.happygame.ui.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.dialog.LogoutDialog;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.ClipboardUtils;

public class SettingFragment extends BaseLazyFragment implements LogoutDialog.LogoutListener, SettingContract.View2 {

    @BindView(R.id.tv_login)
    TextView mLoginTV;

    private ProgressDialog progressDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected Presenter createPresenter() {
        return createSettingPresenter();
    }

    /**
     * The presenter comes from addFragment with the implementation class. onLogoutConfirmed casts
     * the base presenter field back to the contract type.
     */
    protected SettingContract.Presenter createSettingPresenter() {
        return addFragment(SettingPresenterImpl.class);
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLoginButton();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // This reads isHidden() after the superclass call rather than the argument. The button is
        // refreshed only when the fragment is shown, since login state may have changed while it
        // was hidden.
        if (!isHidden()){
            updateLoginButton();
        }
    }

    /**
     * When logged in, the button gets the color15 background and logout text; otherwise it gets
     * color30 and login text. It needs mLoginTV bound, so it can only run after onCreateView.
     */
    private void updateLoginButton() {
        boolean isLogin = getAppComponent().getDataComponent().isLoggedIn();
        if (isLogin) {
            mLoginTV.setBackgroundResource(R.color.color15);
            mLoginTV.setText(R.string.account_logout);
        } else {
            mLoginTV.setBackgroundResource(R.color.color30);
            mLoginTV.setText(R.string.login_login);
        }
    }

    @OnClick({R.id.tv_login, R.id.si_setting_about, R.id.si_setting_clear})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                boolean isLogin = getAppComponent().getDataComponent().isLoggedIn();
                if (isLogin) {
                    showLogoutDialog();
                } else {
                    openLogin();
                }
                break;
            case R.id.si_setting_clear:
                ClipboardUtils.clearAppData(activity);
                break;
            case R.id.si_setting_about:
                Intent intent = new Intent(activity, AboutActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void openLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    private void showLogoutDialog() {
        LogoutDialog.newInstance().show(getChildFragmentManager(), LogoutDialog.class.getSimpleName());
    }

    /**
     * LogoutDialog calls this when the user confirms; it passes the stored token and user id to
     * the presenter.
     */
    @Override
    public void onLogoutConfirmed() {
        ((SettingContract.Presenter) presenter).logout(getAppComponent().getDataComponent().getLoginData().token,getAppComponent().getDataComponent().getUserId());
    }

    @Override
    public void showProgress() {
        // The dialog is created lazily on first use and reused for later logout attempts.
        if (progressDialog == null) {
            progressDialog = getAppComponent().getDataComponent().createProgressDialog(getContext(), R.string.account_logouting);
        }
        progressDialog.show();
    }

    @Override
    public void onLogoutSuccess() {
        Logger.info(className, "onLogoutSucc");
        dismissProgress();
        updateLoginButton();
        // Other screens listening on the bus can react to this string event.
        getAppComponent().getEventBus().post("logout_succ");
    }

    @Override
    public void onLogoutError() {
        dismissProgress();
    }

    private void dismissProgress() {
        // The guard means an outcome arriving when no dialog exists, or after it has closed, does
        // nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding happens after the base class inflates the layout, so mLoginTV is set before
        // onResume uses it.
        ButterKnife.bind(this, view);
        return view;
    }
}
