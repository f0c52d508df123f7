/*
 * Login screen that takes a phone number or account name with a password, or starts a third-party
 * sign-in, and hands the result to a ThirdPartyLoginPresenter obtained through addFragment. The
 * presenter reports back through the view callbacks. These show or dismiss one lazily created
 * progress dialog, show a timeout toast on error, or ask the host to navigate. The host activity
 * must implement Interaction, which onAttach enforces and onDetach releases. Every return to
 * visibility, through onResume or being unhidden, calls resetView so the host resets its login
 * state and any leftover dialog is dismissed.
 */
package com.norvevik.happygame.ui.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.widget.LoginEditItem;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class LoginFragment extends BaseLazyFragment<ThirdPartyLoginContracts.ThirdPartyLoginPresenter>
        implements ThirdPartyLoginContracts.ThirdPartyLoginView {

    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.tv_login_weixin)
    TextView mTvLoginWeixin;
    @BindView(R.id.tv_login_sina)
    TextView mTvLoginSina;
    @BindView(R.id.tv_login_thirdparty)
    TextView mTvLoginThirdparty;
    @BindView(R.id.et_loginfragment_input_phone_and_account_content)
    EditText mEtInputPhoneAndAccountContent;
    @BindView(R.id.iv_loginfragment_input_phone_and_account_right_img)
    ImageView mIvInputPhoneAndAccountRightImg;
    @BindView(R.id.tv_register)
    TextView mRegisterTV;
    @BindView(R.id.tv_forget_password)
    TextView mForgetTV;
    @BindView(R.id.le_password)
    LoginEditItem mPasswordLE;

    /**
     * Host callbacks, non-null only between onAttach and onDetach.
     */
    private Interaction interaction;
    /**
     * Created on the first showLoading and reused afterwards; null means no dialog has been shown
     * yet.
     */
    private ProgressDialog progressDialog;

    @Override
    protected ThirdPartyLoginContracts.ThirdPartyLoginPresenter createPresenter() {
        return createThirdPartyPresenter();
    }

    /**
     * Attaches an empty argument Bundle; no values are passed in.
     */
    public static LoginFragment newInstance() {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Logger.log(className, "onHiddenChanged == hidden = true ");
        } else {
            Logger.log(className, "onHiddenChanged == hidden = false ");
            resetView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log(className, "onResume");
        resetView();
    }

    /**
     * 重置页面
     */
    private void resetView() {
        // Both steps are guarded because this runs from onResume and onHiddenChanged, when the
        // host may be detached or no dialog may exist.
        if (interaction != null) {
            interaction.resetLogin();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(className, "onResume");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException if the host does not implement Interaction, so later
        // calls can rely on it once attached.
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
        // Fake bold draws the label heavier through its Paint without needing a bold typeface.
        mTvLoginThirdparty.getPaint().setFakeBoldText(true);
        mEtInputPhoneAndAccountContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, the clear icon appears only if the trimmed text is non-empty, and
                // losing focus always hides it. Example: text of two spaces counts as empty here,
                // so the icon is hidden when the field regains focus.
                if (hasFocus) {
                    if (mEtInputPhoneAndAccountContent.getText().toString().trim().length() > 0) {
                        if (mIvInputPhoneAndAccountRightImg.getVisibility() != View.VISIBLE) {
                            mIvInputPhoneAndAccountRightImg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mIvInputPhoneAndAccountRightImg.getVisibility() != View.GONE) {
                            mIvInputPhoneAndAccountRightImg.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (mIvInputPhoneAndAccountRightImg.getVisibility() != View.GONE) {
                        mIvInputPhoneAndAccountRightImg.setVisibility(View.GONE);
                    }
                }
            }
        });

        mEtInputPhoneAndAccountContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While typing, the untrimmed text decides, so typing two spaces shows the icon
                // even though the focus check above would hide it. The visibility checks avoid
                // redundant setVisibility calls.
                if (TextUtils.isEmpty(s.toString())) {
                    if (mIvInputPhoneAndAccountRightImg.getVisibility() != View.GONE) {
                        mIvInputPhoneAndAccountRightImg.setVisibility(View.GONE);
                    }
                } else {
                    if (mIvInputPhoneAndAccountRightImg.getVisibility() != View.VISIBLE) {
                        mIvInputPhoneAndAccountRightImg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        mIvInputPhoneAndAccountRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty string, which hides the
                // icon again.
                mEtInputPhoneAndAccountContent.setText("");
            }
        });

        mPasswordLE.initPassword();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        Logger.log("onDetach");
        interaction = null;
    }

    protected ThirdPartyLoginContracts.ThirdPartyLoginPresenter createThirdPartyPresenter() {
        return addFragment(ThirdPartyLoginFragment.class);
    }

    @Override
    public void showLoading() {
        if(progressDialog == null) {
            // The dialog comes from the data component with the logging-in message and is bound to
            // the current activity.
            progressDialog = getAppComponent().getDataComponent().createProgressDialog(getActivity(), R.string.login_logining);
        }
        progressDialog.show();
    }

    @Override
    public void onLoginSuccess() {
        // Relies on interaction being set, i.e. on the fragment being attached, when the presenter
        // reports success.
        interaction.navigateToMain();
    }

    @Override
    public void hideLoading() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onLoginError() {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Posting through a view's queue runs the toast on the main thread, so this can also be
        // reached from SDK or presenter callbacks.
        mForgetTV.post(new Runnable() {
            @Override
            public void run() {
                showToast(getString(R.string.str_time_out));
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound right after the base class inflates the layout, so the @BindView fields
        // are set before onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({ R.id.btn_login, R.id.tv_register, R.id.tv_forget_password, R.id.tv_login_weixin, R.id.tv_login_sina })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The account text is trimmed, but the password is taken exactly as entered.
                String phoneOrUsername = mEtInputPhoneAndAccountContent.getText().toString().trim();
                String password = mPasswordLE.getContentText();
                // An empty account only reports the prompt message; otherwise the login request is
                // sent only when the data component accepts the password.
                if (TextUtils.isEmpty(phoneOrUsername)) {
                    reportEvent(R.string.loginfragment_input_phone_and_account);
                } else if (getAppComponent().getDataComponent().checkPassword(password)) {
                    presenter.loginByPhone(phoneOrUsername, password);
                }

                break;
            case R.id.tv_register:
                // Navigation clicks do nothing while the fragment is detached.
                if (interaction != null) {
                    interaction.navigateToRegister();
                }
                break;
            case R.id.tv_forget_password:
                if (interaction != null) {
                    interaction.navigateToForgetPassword();
                }
                break;
            case R.id.tv_login_weixin:
                loginWithWeixin();
                break;
            case R.id.tv_login_sina:
                loginWithSina();
                break;
            default:
                break;
        }
    }

    /**
     * Handles the WEIXIN platform-info request. onStart opens the loading dialog, onComplete
     * passes the returned user data map and the activity to the presenter, and onCancel just hides
     * the dialog.
     */
    private UMAuthListener weixinListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Logger.log(className, "weiXin,onStart:");
            showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Logger.log(className, "weiXin,onComplete:");
            presenter.loginWithWeChat(map, activity);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // When the error text contains "2008", a separate message is reported first. Every
            // error then goes through onLoginError, which dismisses the dialog and shows the
            // timeout toast.
            if(throwable != null && throwable.toString().contains("2008")) {
                reportEvent(R.string.sharebottom_not_weixin_app);
            }
            onLoginError();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Logger.log(className, "weiXin,onCancel:");
            hideLoading();
        }
    };
    /**
     * Same flow for SINA, except that the presenter receives only the data map and errors skip the
     * extra text check.
     */
    private UMAuthListener sinaListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            showLoading();
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            presenter.loginWithWeibo(map);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            onLoginError();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            hideLoading();
        }
    };

    private void loginWithWeixin() {
        // The config is applied to the shared UMShareAPI instance before the request so that
        // getPlatformInfo uses it; the outcome arrives in weixinListener.
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        umShareAPI.setShareConfig(config);
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, weixinListener);
    }

    private void loginWithSina() {
        UMShareAPI umShareAPI = UMShareAPI.get(activity);
        // Any stored SINA authorization is deleted before requesting info, and the deletion's
        // outcome is ignored by its empty listener. The info request is issued right after,
        // without waiting for the deletion.
        umShareAPI.deleteOauth(activity, SHARE_MEDIA.SINA, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
        umShareAPI.getPlatformInfo(activity, SHARE_MEDIA.SINA, sinaListener);
    }

    /**
     * Implemented by the host activity; resetLogin is called whenever this fragment becomes
     * visible again.
     */
    public interface Interaction {
        void navigateToMain();

        void navigateToRegister();

        void navigateToForgetPassword();

        void resetLogin();
    }
}
