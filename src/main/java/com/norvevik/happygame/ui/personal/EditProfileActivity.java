/*
 * Shows the logged-in user's profile from the saved login data and routes every edit. The
 * presenter is a headless fragment, reused by tag or added with commitNow, so it is attached
 * before loadUserInfo is called. Nickname and password pages are laid over the hidden profile on
 * the back stack, and when the stack is empty again the profile is shown and redrawn. An avatar
 * goes picker, uploadAvatar, onAvatarUploaded, updateAvatar, onAvatarUpdated, then a redraw.
 * Logout goes dialog, presenter, progress dialog, and finish on success.
 */
package com.norvevik.happygame.ui.personal;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.login.User;
import com.norvevik.happygame.R;
import com.norvevik.happygame.baselib.app.BaseActivity;
import com.norvevik.happygame.ui.dialog.LogoutDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.GlideImageLoader;
import com.norvevik.happygame.util.ImageLoader;
import com.norvevik.happygame.widget.SimpleToolbar;

import java.io.File;
import java.util.ArrayList;

/**
 * 个人资料: the user's avatar, nickname, sex and account, with the pages that change the nickname
 * ({@link ModifyNicknameFragment}), the password ({@link ModifyPasswordFragment}) and the sex
 * ({@link SelectSexFragment}), the avatar (picked with lzy ImagePicker, uploaded and saved), and the logout.
 * {@link UserInfoPresenter} loads the user, uploads the avatar and logs out.
 */
public class EditProfileActivity extends BaseActivity implements AccountContract.AccountView,
        ModifyNicknameFragment.Listener,
        ModifyPasswordFragment.Listener,
        SelectSexFragment.InteractionListener,
        LogoutDialog.LogoutListener,
        View.OnClickListener {

    private AccountContract.AccountInfoPresenterView presenter;
    private CommonUtils commonUtils;
    private View profileView;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView sexView;
    private TextView accountView;
    private ProgressDialog progressDialog;
    /**
     * Request code matched in onActivityResult to recognise the picker's result.
     */
    private static final int REQUEST_AVATAR = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies the login data, device token, login state and progress dialog used below.
        commonUtils = getAppComponent().getDataComponent();
        profileView = findViewById(R.id.ll_edit_profile_root);
        avatarView = (ImageView) findViewById(R.id.iv_edit_profile_avatar);
        nicknameView = (TextView) findViewById(R.id.tv_edit_profile_nickname);
        sexView = (TextView) findViewById(R.id.tv_edit_profile_sex);
        accountView = (TextView) findViewById(R.id.tv_edit_profile_account);
        ((SimpleToolbar) findViewById(R.id.stb_edit_profile_toolbar)).setOnNavigationClickListener(this);
        findViewById(R.id.ll_edit_profile_avatar).setOnClickListener(this);
        findViewById(R.id.ll_edit_profile_nickname).setOnClickListener(this);
        findViewById(R.id.ll_edit_profile_sex).setOnClickListener(this);
        findViewById(R.id.ll_edit_profile_password).setOnClickListener(this);
        findViewById(R.id.tv_edit_profile_logout).setOnClickListener(this);
        // Runs on every push and pop, but acts only once all pages are popped. It then redraws so
        // a new nickname appears.
        fragmentManager.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    profileView.setVisibility(View.VISIBLE);
                    showProfile();
                }
            }
        });

        // Looking up by tag reuses the presenter after the activity is recreated instead of adding
        // a second one.
        Fragment fragment = fragmentManager.findFragmentByTag(UserInfoPresenter.class.getName());
        if (fragment == null) {
            fragment = new UserInfoPresenter();
            // commitNow attaches the fragment synchronously, so the presenter can be used in this
            // same onCreate.
            fragmentManager.beginTransaction().add(fragment, UserInfoPresenter.class.getName()).commitNow();
        }
        presenter = (AccountContract.AccountInfoPresenterView) fragment;

        // Saved data is shown at once. When logged in, the server is asked for fresh data, and
        // onUserInfoLoaded redraws with it.
        showProfile();
        LoginData loginData = commonUtils.getLoginData();
        if (commonUtils.isLoggedIn() && loginData != null) {
            presenter.loadUserInfo(loginData.token, commonUtils.getDeviceToken());
        }
    }

    /** Shows the user as saved at login (and refreshed from the server). */
    private void showProfile() {
        LoginData loginData = commonUtils.getLoginData();
        User user = loginData != null ? loginData.user : null;
        // Without login data or a user, the views keep their layout defaults.
        if (user == null) {
            return;
        }
        ImageLoader.loadStringWithPlaceholderTransformed(this, user.headImg, R.mipmap.ic_public_default_user_head_img).into(avatarView);
        nicknameView.setText(user.getNickName());
        sexView.setText(user.getSex(this));
        accountView.setText(user.getMobilePhone());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The toolbar's navigation icon arrives here because this activity is its click
            // listener.
            case R.id.simple_toolbar_navigation_icon:
                finish();
                break;
            case R.id.ll_edit_profile_avatar:
                ImagePicker.getInstance().setImageLoader(new GlideImageLoader());
                // Single-select mode, so the picked avatar is the first item of the result.
                ImagePicker.getInstance().setMultiMode(false);
                startActivityForResult(new Intent(this, ImageGridActivity.class), REQUEST_AVATAR);
                break;
            case R.id.ll_edit_profile_nickname:
                showPage(new ModifyNicknameFragment());
                break;
            case R.id.ll_edit_profile_password:
                showPage(new ModifyPasswordFragment());
                break;
            case R.id.ll_edit_profile_sex:
                // The sex dialog is not on the back stack; onSexModified redraws the profile
                // instead.
                SelectSexFragment.newInstance().show(fragmentManager, SelectSexFragment.class.getName());
                break;
            case R.id.tv_edit_profile_logout:
                new LogoutDialog().show(fragmentManager, LogoutDialog.class.getName());
                break;
            default:
                break;
        }
    }

    /** The picked avatar: uploaded, then saved as the user's (see onAvatarUploaded). */
    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result is ignored, and only the first image is uploaded.
        if (requestCode == REQUEST_AVATAR && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (images != null && !images.isEmpty()) {
                presenter.uploadAvatar(new File(images.get(0).path));
            }
        }
    }

    /** Shows a page over the profile; going back shows the profile again. */
    private void showPage(Fragment page) {
        profileView.setVisibility(View.GONE);
        // The page goes on the back stack, so the back key removes it and the listener then
        // restores the profile.
        fragmentManager.beginTransaction()
                .add(R.id.fl_edit_profile_content, page, page.getClass().getName())
                .addToBackStack(null)
                .commit();
    }

    // 昵称修改成功
    @Override
    public void onSaveSuccess2() {
        // Pops the page, which lets the back-stack listener show and redraw the profile. The next
        // three callbacks work the same way.
        onBackPressed();
    }

    @Override
    public void onNavigationBack2() {
        onBackPressed();
    }

    // 密码修改成功
    @Override
    public void onSaveSuccess() {
        onBackPressed();
    }

    @Override
    public void onNavigationBack() {
        onBackPressed();
    }

    // 性别修改成功
    @Override
    public void onSexModified() {
        showProfile();
    }

    // 确认登出
    @Override
    public void onLogoutConfirmed() {
        LoginData loginData = commonUtils.getLoginData();
        // Without login data nothing is sent, even though the dialog was confirmed.
        if (loginData != null) {
            presenter.logout(loginData.token, commonUtils.getDeviceToken());
        }
    }

    @Override
    public void onViewReady() {
    }

    /** 用户信息加载完成 */
    @Override
    public void onUserInfoLoaded() {
        showProfile();
    }

    /** 用户信息加载失败 */
    @Override
    public void onUserInfoFailed() {
    }

    /** 正在登出 */
    @Override
    public void showLogoutProgress() {
        if (progressDialog == null) {
            // Created on the first logout and reused afterwards.
            progressDialog = commonUtils.createProgressDialog(this, R.string.account_logouting);
        }
        progressDialog.show();
    }

    /** 登出成功 */
    @Override
    public void onLogoutSuccess() {
        dismissProgress();
        finish();
    }

    /** 登出失败 */
    @Override
    public void onLogoutFailed() {
        dismissProgress();
    }

    /** 头像上传完成: 更新用户头像 */
    @Override
    public void onAvatarUploaded() {
        // The presenter keeps the uploaded image's URL; saving it as the avatar ends in
        // onAvatarUpdated.
        presenter.updateAvatar(presenter.getAvatarUrl());
    }

    @Override
    public void onAvatarUpdated() {
        showProfile();
    }

    @Override
    public void onAvatarUpdateFailed() {
    }

    @Override
    public void showContent() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void hideLoading() {
    }

    private void dismissProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
