/*
 * Splash screen that checks the network, asks its presenter for feature-switch data, reports
 * startup, registers for push, and then navigates onward after a two-second hold. onViewReady
 * starts the flow: it either shows the network-error panel or calls loadData, and the refresh
 * button re-runs it. The presenter answers through onDataFetched, which caches the list and starts
 * the hold, or through onLoadFailure, which caches whatever list exists and shows the error panel.
 * The "WELCOMEFRAGMENTNOTOPENGUIDE" preference, set by the last guide page, decides whether the
 * next screen is GuideActivity or HomeActivity.
 */
package com.norvevik.happygame.ui.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvevik.data.bean.BaseBean;
import com.norvevik.data.bean.info.WelcomeInfo;
import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.service.MyPushIntentService;
import com.norvevik.happygame.util.AppInfo;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.util.SharedPrefs;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.concurrent.TimeUnit;

public class WelcomeFragment extends BaseLazyFragment implements WelcomeContract.View2 {

    @BindView(R.id.iv_welcomefragment_bg)
    ImageView mIvWelcomeFragmentBg;
    @BindView(R.id.tv_welcomefragment_version_name)
    TextView mTvWelcomeFragmentVersionName;
    @BindView(R.id.ll_base_netconnet_error_root_view)
    LinearLayout mLlBaseNetconnetErrorRootView;
    @BindView(R.id.tv_base_netconnect_error_hint)
    TextView mTvBaseNetconnectErrorHint;
    @BindView(R.id.btn_base_netconnet_error_refresh)
    Button mBtnBaseNetconnetErrorRefresh;

    @Override
    protected Presenter createPresenter() {
        return createPresenter20();
    }

    public static WelcomeFragment newInstance() {
        Bundle args = new Bundle();

        WelcomeFragment fragment = new WelcomeFragment();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_welcome;
    }

    /**
     * The presenter is added through addFragment as a WelcomePresenterImpl; later methods cast the
     * inherited presenter field back to this contract type.
     */
    protected WelcomeContract.Presenter createPresenter20() {
        return addFragment(WelcomePresenterImpl.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mIvWelcomeFragmentBg.setBackgroundResource(R.mipmap.bg_welcome);

        // The label reads "V " followed by the app's version name.
        mTvWelcomeFragmentVersionName.setText("V " + AppInfo.getVersionName(getContext()));
        // throttleFirst keeps only the first tap in each 500 ms window, so fast repeated taps on
        // refresh start one reload.
        com.jakewharton.rxbinding.view.RxView.clicks(mBtnBaseNetconnetErrorRefresh)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        //刷新
                        onViewReady();
                    }
                });
    }

    /**
     * Runs from the ViewReadyListener contract and again from the refresh button. With no network
     * it shows the hint and panel and returns without loading. Otherwise it hides the panel first,
     * so a retry clears an earlier error.
     */
    @Override
    public void onViewReady() {
        //检测网络是否连接可用
        if (!NetworkUtils.isNetworkAvailable(activity)) {
                    mTvBaseNetconnectErrorHint.setText(activity.getResources().getString(R.string.base_netconnect_error));
                    mLlBaseNetconnetErrorRootView.setVisibility(View.VISIBLE);

            return;
        }
        mLlBaseNetconnetErrorRootView.setVisibility(View.GONE);
        loadData();
    }


    /**
     * Three steps run in order: the feature-switch request for this build's channel, the startup
     * report, and push registration.
     */
    private void loadData() {
        //保存打包渠道
        ((WelcomeContract.Presenter) presenter).loadFunctionSwitch(AppInfo.getChannel(activity));
        // userId stays empty unless both login data and its user exist. The startup report's first
        // argument is the stored device token with the channel appended; for example, token "abc"
        // and channel "c1" give "abcc1".
        LoginData loginData = getAppComponent().getDataComponent().getLoginData();
        String userId = "";
         if (loginData != null && loginData.user != null){
            userId =  getAppComponent().getDataComponent().getLoginData().user.userId+"";
        }
        //启动程序统计
        ((WelcomeContract.Presenter) presenter).submitStartupInfo(getAppComponent().getDataComponent()
                .getDeviceToken()+ AppInfo.getChannel(activity), userId);

        registerPush();
    }

    /***
     * 友盟推送
     */
    private void registerPush() {

        // Before registering, debug mode is turned off and the number of notifications shown is
        // capped at 10.
        PushAgent mPushAgent = PushAgent.getInstance(activity);
        //开启推送并设置注册的回调处理
        //设置调试模式
        mPushAgent.setDebugMode(false);
        //设置最多显示通知数量
        mPushAgent.setDisplayNotificationNumber(10);

        // The register callback reports its result later. On success, the new token is stored in
        // WelcomeActivity's static field and sent with the data component's stored token and the
        // user id.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Logger.log("onSuccess,deviceToken:" + deviceToken);
                WelcomeActivity.deviceToken = deviceToken;
                CommonUtils commonUtils = getAppComponent().getDataComponent();
                // deviceT is the token the data component already holds. It is sent as the first
                // argument, with the newly registered token passed as deviceInfo.
                String deviceT =  commonUtils.getDeviceToken();

                String userId ="";
                // A user who is not logged in is reported with an empty user id.
                if (commonUtils.isLoggedIn()){
                    userId = commonUtils.getLoginData().user.userId;
                }
                ((WelcomeContract.Presenter) presenter).submitDeviceToken(deviceT, WelcomeActivity.deviceToken,userId);

            }

            @Override
            public void onFailure(String s, String s1) {
                Logger.log("onFailure,s:" + s.toString() + ",s1:" + s1.toString());
            }
        });

        mPushAgent.setPushIntentServiceClass(MyPushIntentService.class);
    }

    /**
     * Call on data fetched successfully.
     */
    @Override
    public void onDataFetched() {
        // The presenter's current list is cached under "function_switch_data" before the hold
        // starts.
        SharedPrefs.putObject("function_switch_data",  ((WelcomeContract.Presenter) presenter).getDataList());
        mLlBaseNetconnetErrorRootView.setVisibility(View.GONE);
        startAnimationAndNavigate();
    }

    /**
     * Call on data load failure.
     *
     * @param baseBean Error response.
     */
    @Override
    public void onLoadFailure(BaseBean<WelcomeInfo> baseBean) {
        // The list is cached even on failure, with whatever the presenter holds at that point.
        SharedPrefs.putObject("function_switch_data",  ((WelcomeContract.Presenter) presenter).getDataList());
        mTvBaseNetconnectErrorHint.setText(activity.getResources().getString(R.string.welcome_fragment_data_error));
        mLlBaseNetconnetErrorRootView.setVisibility(View.VISIBLE);

        // A null response only shows the panel; otherwise its code and message are passed to
        // handleRequestResult.
        if (baseBean != null) {
            getAppComponent().getDataComponent().handleRequestResult(
                    baseBean.code, baseBean.message);
        }
    }

    public void startAnimationAndNavigate() {
        // Alpha stays at 1.0 from start to end, so nothing visibly changes. The animation acts as
        // a 2000 ms timer, and navigation happens in onAnimationEnd.
        AlphaAnimation anim = new AlphaAnimation(1.0f, 1.0f);
        anim.setDuration(2000);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation) {
                // When the flag is false or unset, the guide has not been finished and
                // GuideActivity opens; when it is true, HomeActivity opens directly.
                if (!SharedPrefs.getBoolean("WELCOMEFRAGMENTNOTOPENGUIDE",false)){
                    navigateTo(GuideActivity.class);
                }else {
                    navigateTo(HomeActivity.class);
                }

            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mIvWelcomeFragmentBg.startAnimation(anim);
    }


    /**
     * Starts the target with no extras and finishes the host activity, so pressing back does not
     * return to the splash screen.
     */
    private void navigateTo(Class clazz) {
        Intent intent = new Intent(activity, clazz);
        startActivity(intent);
        activity.finish();
    }
}
