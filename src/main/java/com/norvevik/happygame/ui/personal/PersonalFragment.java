/*
 * Shows the user's personal centre: avatar, nickname, phone, gold balance, sign-in state, an
 * unread-message dot and a horizontal row of followed teams, or a login prompt when nobody is
 * logged in. Each time the page is shown (first lazy load, resume, unhide, visible hint) or pulled
 * to refresh, refreshViewData switches the login-dependent views and, when both tokens exist, asks
 * the presenter for user info, unread count, followed teams and, if enabled, sign-in records. The
 * presenter answers through the View2 callbacks, which stop the spinner, clear isRequesting and
 * fill views from presenter or loginManager state. Clicks open feature screens, and the guarded
 * ones send logged-out users to login instead. Logout runs through the presenter, shows a progress
 * dialog, then notifies a LogoutListener parent.
 */
package com.norvevik.happygame.ui.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.login.User;
import com.norvevik.data.bean.personal.SigninBean;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.base.BaseLazyFragment;
import com.norvevik.happygame.baselib.base.Presenter;
import com.norvevik.happygame.ui.database.corps.CorpsActivity;
import com.norvevik.happygame.ui.dialog.LogoutDialog;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.ui.personal.action.ActionPlazaActivity;
import com.norvevik.happygame.ui.personal.collect.CollectPagerActivity;
import com.norvevik.happygame.ui.personal.message.MessageCenterActivity;
import com.norvevik.happygame.ui.personal.signin.SigninActivity;
import com.norvevik.happygame.ui.personal.wallet.WalletActivity;
import com.norvevik.happygame.ui.personal.wallet.payment.PaymentActivity;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.ConfigManager;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.util.NetworkUtils;
import com.norvevik.happygame.widget.ExactRefreshLayout;

import java.util.List;

/**
 * 个人中心 Fragment
 */
public class PersonalFragment extends BaseLazyFragment implements LogoutDialog.LogoutListener, UserInfoContract.View2 {
    /**
     * The view fields below are set by ButterKnife.bind in onCreateView, so code that touches them
     * has to run after that call.
     */
    @BindView(R.id.refresh_layout)
    ExactRefreshLayout mRefreshView;
    @BindView(R.id.iv_personal_user_head_img)
    ImageView mIvPersonalUserHeadImg;
    @BindView(R.id.tv_personal_nickName)
    TextView mTvPersonalNickName;
    @BindView(R.id.tv_personal_account)
    TextView mTvPersonalAccount;
    @BindView(R.id.tv_personal_gold)
    TextView mTvPersonalGold;
    /**
     * Holds either the consecutive sign-in day count or a fixed "not signed" or "sign in" label,
     * depending on which sign-in callback ran last.
     */
    @BindView(R.id.tv_personal_sigin_status)
    TextView mTvPersonalSiginStatus;
    /**
     * Hidden in onViewCreated when the "cz" switch is 0.
     */
    @BindView(R.id.ll_personal_wallet)
    LinearLayout mLlPersonalWallet;
    @BindView(R.id.ll_personal_signin_parent_view)
    LinearLayout mLlPersonalSigninParentView;

    /**
     * 团队关注
     */
    private TeamAdapter teamFocusAdapter;
    /**
     * Hidden on every refresh by updateLoginViews and shown again only when the presenter reports
     * an unread count above zero.
     */
    @BindView(R.id.iv_personal_message_unread)
    ImageView mIvPersonalMessageUnread;
    @BindView(R.id.ll_personal_nick_name_and_account)
    LinearLayout mLlPersonalNicknameAndAccount;
    @BindView(R.id.tv_personal_login)
    TextView mTvPersonalLogin;
    /**
     * The hint and the team list below are shown one at a time: the hint when there are no
     * followed teams or nobody is logged in, the list otherwise.
     */
    @BindView(R.id.tv_personal_team_focus_hint)
    TextView mTvPersonalTeamFocusHint;
    @BindView(R.id.rv_personal_team_focus_list)
    RecyclerView mRvPersonalTeamFocusList;
    @BindView(R.id.rl_personal_message_parent_view)
    RelativeLayout mRlPersonalMessageParentView;
    /**
     * Taken from HomeActivity's component in onCreate; gives login state, login data, device token
     * and builds the logout progress dialog.
     */
    CommonUtils loginManager;
    /**
     * Created on the first logout and reused for later ones.
     */
    private ProgressDialog progressDialog;

    public static PersonalFragment newInstance() {
        PersonalFragment fragment = new PersonalFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * True while a batch of presenter loads is outstanding, so repeated refresh triggers don't
     * start a second batch.
     */
    private boolean isRequesting;

    /**
     * Stays 1 until onCreate reads the "cz" config value; only 0 hides the wallet row.
     */
    private int czSwitch = 1;
    /**
     * Read from the "qd" config value. Visibility hides the sign-in row only at 0, while the
     * click, record load and "not signed" label need exactly 1, so a value of 2 shows the row but
     * clicking it does nothing.
     */
    private int qdSwitch = 1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_presonal;
    }

    @Override
    protected Presenter createPresenter() {
        return createPersonalPresenter();
    }

    /**
     * createPresenter goes through here; everywhere else the presenter field is cast back to
     * UserInfoContract.Presenter.
     */
    protected UserInfoContract.Presenter createPersonalPresenter() {
        return addFragment(PersonalPresenterImpl.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Casts the host to HomeActivity, so attaching this fragment to any other activity throws
        // ClassCastException here.
        loginManager = ((HomeActivity)activity).getAppComponent().getDataComponent();
        loadFunctionSwitches();
    }

    /**
     * Read once per onCreate, so a config change only shows once the fragment is created again.
     */
    private void loadFunctionSwitches(){
        czSwitch = ConfigManager.getInt("cz");
        qdSwitch = ConfigManager.getInt("qd");
        Logger.log("functionSwitchCZ:" + czSwitch);
        Logger.log("functionSwitchQD:" + qdSwitch);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to follow the base class's inflation, because it needs the inflated view
        // tree.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRefreshView.setColorSchemeResources(R.color.colorPrimary);
        // Example: cz = 0 gives GONE, and cz = 1 or any other value gives VISIBLE.
        mLlPersonalWallet.setVisibility(czSwitch == 0 ? View.GONE : View.VISIBLE);
        mLlPersonalSigninParentView.setVisibility(qdSwitch == 0 ? View.GONE : View.VISIBLE);
        // The adapter gets whatever list getTeams returns now. onFocusTeamsFinished only notifies
        // it, so new teams appear only if they are written into this same list.
        teamFocusAdapter = new TeamAdapter(R.layout.item_personal_team_focus, ((UserInfoContract.Presenter) presenter).getTeams());
        mRvPersonalTeamFocusList.setAdapter(teamFocusAdapter);
        // Scrolling is switched off in both directions, so the horizontal row can't be dragged.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvPersonalTeamFocusList.setLayoutManager(layoutManager);

        // Pull-to-refresh reuses the same path as the visibility triggers; the spinner is stopped
        // by the presenter callbacks or by the logged-out branch.
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshViewData();

            }
        });
    }

    @OnClick({
            R.id.rl_personal_message_parent_view,
            R.id.tv_personal_login,
            R.id.ll_personal_team_focus,
            R.id.tv_personal_wallet,
            R.id.tv_personal_gold,
            R.id.ll_personal_collect,
            R.id.ll_personal_mygame,
            R.id.ll_personal_mygain,
            R.id.ll_personal_order,
            R.id.ll_personal_signin_parent_view,
            R.id.ll_personal_action_plaza,
            R.id.ll_personal_setting})
    public void onClick(View v) {
        // Guarded entries open their screen when logged in and LoginActivity otherwise; messages
        // and sign-in also need a network connection first.
        switch (v.getId()) {
            case R.id.rl_personal_message_parent_view:
                // With no network the user only gets a connection-failure message, and the login
                // check is skipped.
                if(NetworkUtils.isNetworkAvailable(activity)){
                    if (loginManager.isLoggedIn()) {
                        startActivity(new Intent(activity, MessageCenterActivity.class));
                    } else {
                        startActivity(new Intent(activity, LoginActivity.class));
                    }
                }else{
                    reportEvent(R.string.net_connect_fail);
                }
                break;
            // Visible only when logged out, so it opens login with no check.
            case R.id.tv_personal_login:
                startActivity(new Intent(activity, LoginActivity.class));
                break;
            case R.id.ll_personal_team_focus:
                openTeamFocus();
                break;
            case R.id.tv_personal_wallet:   //钱包
                if(loginManager.isLoggedIn()){
                    startActivity(new Intent(activity, WalletActivity.class));   //跳转到钱包界面
                }else{
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            // Opens the payment screen with no login check.
            case R.id.tv_personal_gold:
                startActivity(new Intent(activity, PaymentActivity.class));
                break;
            case R.id.ll_personal_collect://收藏
                if (loginManager.isLoggedIn()) {
                    startActivity(new Intent(activity, CollectPagerActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_personal_mygame://我的游戏
                if (loginManager.isLoggedIn()) {
                    getActivity().startActivity(new Intent(getActivity(), MyGameActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_personal_mygain:
                if (loginManager.isLoggedIn()) {
                    startActivity(new Intent(getActivity(), MyGainActivity.class));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_personal_order:
                if (loginManager.isLoggedIn()) {
                    // The "order" extra is passed with the same string as both key and value.
                    startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("order","order"));
                } else {
                    startActivity(new Intent(activity, LoginActivity.class));
                }
                break;
            case R.id.ll_personal_action_plaza://活动广场
                // Opens the action plaza with no login check.
                startActivity(new Intent(activity, ActionPlazaActivity.class));
                break;
            case R.id.ll_personal_signin_parent_view://签到
                // With any value other than 1 the click is ignored.
                if(qdSwitch == 1){
                    if(NetworkUtils.isNetworkAvailable(activity)){
                        if (loginManager.isLoggedIn()) {
                            startActivity(new Intent(activity, SigninActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginActivity.class));
                        }
                    }else{
                        reportEvent(R.string.net_connect_fail);
                    }
                }

                break;
            case R.id.ll_personal_setting://设置
                // Opens the profile editor with no login check.
                startActivity(new Intent(activity, EditProfileActivity.class));
                break;

        }
    }

    /**
     * First lazy load; it follows the same path as a manual refresh.
     */
    @Override
    public void onViewReady() {
        Logger.log(" onFirstLoadingData");
        refreshViewData();
    }

    /**
     * Loads all four sections only when logged in and both the login token and the device token
     * are present. If either token is empty nothing is requested and the spinner state is left as
     * it is.
     */
    private void refreshViewData() {
        updateLoginViews();
        if (loginManager.isLoggedIn()) {
            if (loginManager.getLoginData() != null
                    && !TextUtils.isEmpty(loginManager.getDeviceToken())
                    && !TextUtils.isEmpty(loginManager.getLoginData().token)) {
                Logger.log("refreshViewData,isTheRequest:" + isRequesting);
                // Set before the calls so any trigger that fires while replies are pending returns
                // here without reloading.
                if (!isRequesting) {//避免重复请求
                    isRequesting = true;
                    String token = loginManager.getLoginData().token;
                    String deviceID = loginManager.getDeviceToken();
                    ((UserInfoContract.Presenter) presenter).loadUserInfo(token, deviceID);
                    ((UserInfoContract.Presenter) presenter).loadUnreadCount();
                    ((UserInfoContract.Presenter) presenter).loadFocusTeams(token, deviceID, 1, 10);
                    // Sign-in records are fetched only when the "qd" switch is exactly 1, matching
                    // the click guard.
                    if(qdSwitch == 1){
                        ((UserInfoContract.Presenter) presenter).loadSigninRecords(token);
                    }
                }
            }
        } else {
            // The logged-out branch has no presenter callback, so it stops the spinner and resets
            // the views itself.
            mRefreshView.setRefreshing(false);
            clearViewData();
        }

    }

    /**
     * 更新登录信息相关的布局
     */
    private void updateLoginViews() {
        // The unread dot is hidden here on every refresh and shown again only after
        // onUnreadCountLoaded sees a positive count.
        if (loginManager.isLoggedIn()) {
            mRlPersonalMessageParentView.setVisibility(View.VISIBLE);
            mIvPersonalMessageUnread.setVisibility(View.GONE);
            mTvPersonalLogin.setVisibility(View.GONE);
            mLlPersonalNicknameAndAccount.setVisibility(View.VISIBLE);
        } else {
            mRlPersonalMessageParentView.setVisibility(View.GONE);
            mLlPersonalNicknameAndAccount.setVisibility(View.GONE);
            mTvPersonalLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清除个人内容
     */
    private void clearViewData() {
        // Resets the avatar, team hint and gold text. Nickname and account text keep their old
        // values; updateLoginViews hides their container when logged out.
        Logger.log("clearViewData");
        ImageLoader.loadResourceTransformed(activity,R.mipmap.ic_public_default_user_head_img).priority(2).into(mIvPersonalUserHeadImg);
        mTvPersonalTeamFocusHint.setVisibility(View.VISIBLE);
        mRvPersonalTeamFocusList.setVisibility(View.GONE);
        mTvPersonalGold.setText("");
        // The "not signed" label is written only when sign-in is enabled with value 1.
        if(qdSwitch == 1){
            mTvPersonalSiginStatus.setText(activity.getString(R.string.str_desc_unsigin));
        }

    }

    @Override
    public void onUserInfoLoaded() {
        // The user comes from loginManager's login data rather than from the presenter, so the
        // loaded info has to be stored there before this runs.
        Logger.log("findGameUserInfoSucc");
        mRefreshView.setRefreshing(false);
        // Each of the load callbacks clears this flag, so the first reply to arrive lets the next
        // refresh start a batch while other replies may still be pending.
        isRequesting = false;
        if (loginManager.getLoginData() != null) {
            LoginData loginData = loginManager.getLoginData();
            if (loginData.user != null) {
                User user = loginData.user;
                ImageLoader.loadStringWithPlaceholderTransformed(activity,user.headImg,R.mipmap.ic_public_default_user_head_img).priority(2).into(mIvPersonalUserHeadImg);
                // Empty fields leave the previous text in place instead of clearing it.
                if (!TextUtils.isEmpty(user.getNickName())) {
                    mTvPersonalNickName.setText(user.getNickName());
                }
                if (!TextUtils.isEmpty(user.getMobilePhone())) {
                    mTvPersonalAccount.setText(user.getMobilePhone());
                }
                if (!TextUtils.isEmpty(user.getUsableSum())) {
                    // Example: a usable sum of "120" is shown as "120" followed by the
                    // account_gold string.
                    mTvPersonalGold.setText(user.getUsableSum() + activity.getString(R.string.account_gold));
                }

            }
        }

    }

    @Override
    public void onUserInfoError() {
        Logger.log("findGameUserInfoError");
        mRefreshView.setRefreshing(false);
        isRequesting = false;
        clearViewData();
    }

    @Override
    public void onUnreadCountLoaded() {
        mRefreshView.setRefreshing(false);
        isRequesting = false;
        Logger.log("onLoadUnreadMessageCountFinish");
        // Shows the dot only for a count of at least 1, so a count of 0 or less hides it.
        mIvPersonalMessageUnread.setVisibility(
                ((UserInfoContract.Presenter) presenter).getUnreadCount() > 0
                        ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onUnreadCountError() {
        mRefreshView.setRefreshing(false);
        isRequesting = false;
        Logger.log("onLoadUnreadMessageCountError");
        mIvPersonalMessageUnread.setVisibility(View.GONE);
    }

    @Override
    public void onFocusTeamsFinished() {
        mRefreshView.setRefreshing(false);
        isRequesting = false;
        Logger.log("onQueryTeamFocusFinish");
        // An empty team list shows the hint and hides the row, and the adapter is refreshed in
        // both cases.
        if (((UserInfoContract.Presenter) presenter).getTeams().isEmpty()) {
            mTvPersonalTeamFocusHint.setVisibility(View.VISIBLE);
            mRvPersonalTeamFocusList.setVisibility(View.GONE);
        } else {
            mTvPersonalTeamFocusHint.setVisibility(View.GONE);
            mRvPersonalTeamFocusList.setVisibility(View.VISIBLE);
        }
        teamFocusAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSigninRecordsLoaded() {
        mRefreshView.setRefreshing(false);
        isRequesting = false;
        Logger.log("onQuerySigninSucc");
        // Only the first record is used. If it has haveSignedToday > 0, its signDays is shown as a
        // plain number (5 gives "5"); otherwise the "not signed" label is shown. An empty list or
        // a null first record leaves the text unchanged.
        List<SigninBean> signinDataList = ((UserInfoContract.Presenter) presenter).getSigninRecords();
        if (!signinDataList.isEmpty()) {
            SigninBean signinBean = signinDataList.get(0);
            if (signinBean != null) {
                if (signinBean.haveSignedToday > 0) {
                    mTvPersonalSiginStatus.setText(signinBean.signDays + "");
                } else {
                    mTvPersonalSiginStatus.setText(R.string.str_desc_unsigin);
                }
            }

        }

    }

    @Override
    public void onSigninRecordsError() {
        mRefreshView.setRefreshing(false);
        isRequesting = false;
        Logger.log("onQuerySigninError");
        // On error the status shows the sign-in action label rather than a day count.
        mTvPersonalSiginStatus.setText(R.string.personalactivity_signin);

    }

    //登出确认的回调
    @Override
    public void onLogoutConfirmed() {
        ((UserInfoContract.Presenter) presenter).logout(loginManager.getLoginData().token, loginManager.getDeviceToken());
    }

    //提示用户正在登出
    @Override
    public void showLogoutProgress() {
        // The dialog is built from loginManager on the first logout and reused afterwards.
        if (progressDialog == null) {
            progressDialog = loginManager.createProgressDialog(getContext(), R.string.account_logouting);
        }
        progressDialog.show();
    }

    //登出,释放个人信息布局
    @Override
    public void onLogoutSuccess() {
        // Resets the personal views, then notifies a parent fragment if there is one, otherwise
        // the activity.
        Logger.log(className, "onLogoutSucc");
        clearViewData();
        // When a parent fragment exists but doesn't implement LogoutListener, nobody is notified,
        // because the activity branch is skipped.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof LogoutListener) {
                ((LogoutListener) getParentFragment()).onLogout();
            }
        } else {
            if (getActivity() != null && getActivity() instanceof LogoutListener) {
                ((LogoutListener) getActivity()).onLogout();
            }
        }
    }

    //完成登出
    @Override
    public void onLogoutFinished() {
        // Dismisses only a dialog that exists and is showing, so calling this without a prior
        // showLogoutProgress does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The login result callbacks log at most and change no views; the next refresh trigger picks
     * up the new login state.
     */
    public void onLoginSucc() {
        Logger.log("onLoginSucc");
    }

    public void onLoginFail() {
    }

    public void onLoginCancel() {
    }

    public void onLogoutFail() {
    }

    /**
     * Becoming unhidden reloads the data; hiding does nothing beyond the base class.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            Logger.log(className, "onHiddenChanged,hidden:" + hidden);
            refreshViewData();
        }
    }

    /**
     * This can fire together with onResume; isRequesting absorbs the duplicate while a batch is
     * pending.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Logger.log(className, "setUserVisibleHint,isVisibleToUser:" + isVisibleToUser);
        if (isVisibleToUser) {
            refreshViewData();
        }

    }

    /**
     * Every resume refreshes, for example after returning from the login or sign-in screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.log("onResume");
        refreshViewData();
    }

    /**
     * Implemented by the parent fragment or host activity that should react once logout succeeds.
     */
    public interface LogoutListener {
        void onLogout();
    }

    /**
     * Logged out leads to login; logged in with no followed teams leads to CorpsActivity;
     * otherwise FocusActivity. The empty check uses the presenter's current list, which may still
     * be empty before the first load finishes.
     */
    private void openTeamFocus() {
        Intent intent;
        if (!loginManager.isLoggedIn()) {
            intent = new Intent(activity, LoginActivity.class);
        } else if (((UserInfoContract.Presenter) presenter).getTeams().isEmpty()) {
            intent = new Intent(activity, CorpsActivity.class);
        } else {
            intent = new Intent(activity, FocusActivity.class);
        }
        startActivity(intent);
    }


}
