/*
 * Hosts the login, register and find-password fragments in one container, acting as their callback
 * target and as the Factory that hands them the dependency component. Launch flags read from the
 * intent in onCreate decide, in finishWithResult, which events are posted and which screens open
 * after login or registration succeeds. fragmentMap keys fragments by class simple name. The
 * component is built at the end of onCreate, and get() returns null before then.
 */
package com.norvevik.happygame.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.component.DaggerFragmentComponent;
import com.norvevik.happygame.component.FragmentComponent;
import com.norvevik.happygame.factory.Factory;
import com.norvevik.happygame.module.ActivityModule;
import com.norvevik.happygame.ui.database.newdatabase.RankActivity;
import com.norvevik.happygame.ui.personal.signin.SigninActivity;
import com.norvevik.happygame.util.FragmentSwitcher;
import com.norvevik.happygame.widget.SimpleToolbar;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;

/**
 * 这里包含了 三个交互（登录，注册，找回密码）的 fragment
 */

public class LoginActivity extends BaseActivity implements Factory
        , FindPasswordFragment.FindPasswordInteraction, LoginFragment.Interaction, RegisterFragment.Interaction {

    @BindView(R.id.toolbar)
    SimpleToolbar mToolbar;
    private Fragment currentFragment;
    private FragmentComponent component;
    /**
     * Filled only when initFragments adds the login fragment on a fresh start or when a switch
     * creates a fragment, so it is empty after recreation from saved state.
     */
    private HashMap<String, Fragment> fragmentMap = new HashMap<>();
    private String shouldLogin;
    private String receiver;

    private boolean fromDatabaseRank; // 标志是否从数据库的rank请求登录的
    private boolean fromLeftMenuSignin; // 标志是否从左侧栏 签到请求登录的
    private boolean fromLeftMenu = false; // 默认不是从左侧栏的请求登录
    private boolean showPlayerRankDialog;
    private boolean showTeamRankDialog;

    @Override
    public Object get() {
        return getActivityComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing extras default to false or null, so a plain launch posts only login_succ on
        // success.
        fromLeftMenu = intent.getBooleanExtra("ISFROMLEFTMENUREQUESTLOGINFLAG", false);
        fromLeftMenuSignin = intent.getBooleanExtra("ISFROMLEFTMENUREQUESTLOGINANDSIGNINFLAG", false);
        fromDatabaseRank = intent.getBooleanExtra("ISFROMDATABASEREQUESTLOGINANDRANKFLAG", false);
        showPlayerRankDialog = intent.getBooleanExtra("SHOWPLAYERRANKDIALOG",false);
        showTeamRankDialog = intent.getBooleanExtra("SHOWTEAMRANKDIALOG",false);
        receiver = intent.getStringExtra("receiver");
        shouldLogin = intent.getStringExtra("shouldLogin");
        // 默认选中登录fragment
        initFragments(savedInstanceState);
        setupToolbar();
        initComponent();

    }

    private void setupToolbar() {
        mToolbar.setOnNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initComponent() {
        component = DaggerFragmentComponent.builder()
                .applicationComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build();
    }

    private void initFragments(Bundle savedInstanceState) {
        // When restoring from saved state, the fragment manager brings back the fragments it
        // already held, so nothing is added again.
        if (savedInstanceState == null) {
            currentFragment = LoginFragment.newInstance();
            fragmentMap.put(LoginFragment.class.getSimpleName(), currentFragment);
            addFragment(R.id.fl_content, currentFragment);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    // 显示找回密码fragment
    @Override
    public void navigateToForgetPassword() {
        // Both register and find-password are always switched to from the stored login fragment,
        // whichever fragment is current.
        currentFragment = fragmentMap.get(LoginFragment.class.getSimpleName());
        FindPasswordFragment fragment = (FindPasswordFragment) FragmentSwitcher.switchToFragment(
                getSupportFragmentManager(),
                R.id.fl_content,
                currentFragment,
                FindPasswordFragment.class,
                null,
                true,
                null,
                true);
        fragmentMap.put(FindPasswordFragment.class.getSimpleName(), fragment);
        currentFragment = fragment;
    }

    // 显示注册fragment
    @Override
    public void navigateToRegister() {
        currentFragment = fragmentMap.get(LoginFragment.class.getSimpleName());
        RegisterFragment fragment = (RegisterFragment) FragmentSwitcher.switchToFragment(
                getSupportFragmentManager(),
                R.id.fl_content,
                currentFragment,
                RegisterFragment.class,
                null,
                true,
                null,
                true);
        fragmentMap.put(RegisterFragment.class.getSimpleName(), fragment);
        currentFragment = fragment;
    }


    // 登录成功，回调
    @Override
    public void navigateToMain() {
        finishWithResult();
    }

    // 显示登录标题
    @Override
    public void resetLogin() {
        mToolbar.setTitleText(R.string.login_user_login);
    }

    /**
     * 找回密码回调
     */
    @Override
    public void onBackRequested() {
        onBackPressed();
    }

    @Override
    public void onTitleChangeRequested() {
        // Called by the find-password fragment whenever it resumes or is shown again.
        mToolbar.setTitleText(R.string.login_find_password);
    }

    /**
     * 注册结果回调
     */
    @Override
    public void onRegisterSuccess() {
        finishWithResult();
    }

    @Override
    public void resetPage() {
        mToolbar.setTitleText(R.string.login_user_register);
    }

    /**
     * Posts login_succ first, then checks each launch flag separately; several can hold at once.
     * For example, with fromLeftMenuSignin and fromDatabaseRank both true, it opens SigninActivity
     * and RankActivity and posts the left-menu success event.
     */
    private void finishWithResult() {
        getAppComponent().getEventBus().post("login_succ");
        Logger.log("finishSelf,mIsFromLeftMenuRequestLoginFlag:" + fromLeftMenu);
        Logger.log("finishSelf,mIsFromLeftMenuRequestLoginAndSigninFlag:" + fromLeftMenuSignin);
        Logger.log("finishSelf,mIsFromDatabaseRequestLoginAndRankFlag:" + fromDatabaseRank);
        if (fromLeftMenu) {
            // 是从左侧
            getAppComponent().getEventBus().post("ISFROMLEFTMENUREQUESTLOGINSUCCESSFLAG");
        }
        if (fromLeftMenuSignin) {
            // 标志左侧栏签到来登录的
            startActivity(new Intent(activity, SigninActivity.class));
            getAppComponent().getEventBus().post("ISFROMLEFTMENUREQUESTLOGINSUCCESSFLAG");
        }

        if (fromDatabaseRank) {
            // 标志是从数据库 rank 进入到 登录界面的
            startActivity(new Intent(activity, RankActivity.class));
        }
        // A non-empty receiver opens RankActivity with the receiver and shouldLogin extras,
        // independent of fromDatabaseRank, so both checks may start a RankActivity.
        if(!TextUtils.isEmpty(receiver)){
            startActivity(new Intent(activity, RankActivity.class)
                    .putExtra("receiver",receiver)
                    .putExtra("shouldLogin",shouldLogin));
        }

        if (showPlayerRankDialog){
            getAppComponent().getEventBus().post("SHOWPLAYERRANKDIALOG");
        }

        if (showTeamRankDialog){
            getAppComponent().getEventBus().post("SHOWTEAMRANKDIALOG");
        }

       
        // RESULT_OK is set just before finishing, so a caller using startActivityForResult sees
        // success only on this path.
        setResult(RESULT_OK);
        finish();
    }

    public FragmentComponent getActivityComponent() {
        return component;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the base handling, every activity result is forwarded to UMShareAPI.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }
}
