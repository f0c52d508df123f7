/*
 * Gathers helpers for the login screens. Form checks toast the first problem they find and return
 * false, and server result codes are mapped to toasts. The signed-in LoginData and the device
 * token are each cached in a field and read lazily from the app's CacheStore under the keys
 * login_data and login_device_token. Writes set the field at once and reach the store through
 * putDeferred, so later reads in the same process see the field. Toasts come from the
 * ApplicationService and storage from the API component, both reached through the App given to the
 * constructor. Progress-dialog, keyboard, cursor and local-IP helpers sit alongside.
 */
package com.norvevik.happygame.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.login.User;
import com.norvevik.data.cache.CacheStore;
import com.norvevik.data.log.Logger;
import com.norvevik.happygame.App;
import com.norvevik.happygame.R;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

import javax.inject.Inject;

/**
 * 登录工具类
 * 
 */
public class CommonUtils {

    private static final String TAG = "CommonUtils";

    private final App app;
    /**
     * In-memory copy of the login data; it stays null until getLoginData finds it in the store or
     * saveLoginData sets it.
     */
    private LoginData loginData;
    /**
     * Cached device token; getDeviceToken fills it from the store or generates it, and it is then
     * kept for the object's lifetime.
     */
    private String deviceToken;

    @Inject
    public CommonUtils(Context context) {
        // The injected Context must be the App instance itself; any other Context makes this cast
        // throw ClassCastException.
        app = (App) context;
    }

    /**
     * Shows at most one toast. The empty-input hint takes priority over the format error, and only
     * input that passes both checks returns true without a toast.
     */
    public boolean checkPhoneNumber(String phone) {
        boolean valid = false;

        if (TextUtils.isEmpty(phone)) {
            getToastHelper().showToast(R.string.login_input_phone_num);

        } else if (!checkPhoneFormat(phone)) {
            getToastHelper().showToast(R.string.login_phone_error);

        } else {// 校验通过
            valid = true;
        }

        return valid;
    }

    public boolean checkPassword(final String password) {
        // Empty hints make validatePassword fall back to the default login_input_password and
        // login_pwd_format strings.
        return validatePassword(password, "", "");
    }

    public boolean checkPasswordWithResIds(final String password, int emptyHintId, int errorHintId){
        // Both ids are resolved before the password is examined, so an id with no string resource
        // throws first.
        String emptyHint = app.getString(emptyHintId);
        String errorHint = app.getString(errorHintId);
        return validatePassword(password, emptyHint, errorHint);
    }

    /**
     * Non-empty hints replace the default toast texts. For example, an empty password with an
     * empty emptyHint shows login_input_password, while with emptyHint "Enter a PIN" it shows that
     * text instead.
     */
    public boolean validatePassword(final String password, String emptyHint, String errorHint) {
        boolean valid = false;
        if (TextUtils.isEmpty(password)) {
            if (TextUtils.isEmpty(emptyHint)) {
                getToastHelper().showToast(R.string.login_input_password);
            } else {
                getToastHelper().showToastText(emptyHint);
            }

        } else if (!checkPasswordFormat(password)) {
            if (TextUtils.isEmpty(errorHint)) {
                getToastHelper().showToast(R.string.login_pwd_format);
            } else {
                getToastHelper().showToastText(errorHint);
            }

        } else {// 校验通过
            valid = true;
        }

        return valid;
    }

    public boolean checkPasswordConfirm(final String password, final String confirmPassword) {
        boolean valid = false;
        // Stops at the first failure, so only one toast appears. The first password is checked
        // with the default texts, then the confirmation with its own hints, then the two are
        // compared. Reaching equals means password passed the emptiness check, so it is not null.
        if (checkPassword(password)) {
            // The format error hint is the sure string followed directly by the login_pwd_format
            // string, with no separator between them.
            if (validatePassword(confirmPassword, app.getResources().getString(R.string.login_input_confirm_password), app.getResources().getString(R.string.sure)+app.getResources()
                    .getString(R.string.login_pwd_format))){
                if (password.equals(confirmPassword)) {
                    valid = true;
                } else {
                    getToastHelper().showToast(R.string.login_input_password_not_same);
                }
            }
        }
        return valid;
    }

    /**
     * Uses the same empty-then-format order as checkPhoneNumber, with nickname-specific toasts.
     */
    public boolean checkNickname(final String nickname) {
        boolean valid = false;
        if (TextUtils.isEmpty(nickname)) {
            getToastHelper().showToast(R.string.account_input_nickname);
        } else if (!checkNicknameFormat(nickname)) {
            getToastHelper().showToast(R.string.account_nickname_format);
        } else {// 校验通过
            valid = true;
        }

        return valid;
    }

    public boolean checkUsername(final String username){
        // Unlike the check methods above, this method and checkRealName show no toast; callers
        // must report failures themselves.
        return (!TextUtils.isEmpty(username)) && checkUserNameFormat(username);
    }

    public boolean checkRealName(final String realName){
        return (!TextUtils.isEmpty(realName)) && checkRealNameFormat(realName);
    }

    public boolean checkVerifyCode(final String verifyCode) {
        // Only emptiness is checked; any non-empty code passes here, and whether it is correct is
        // left to the server.
        boolean valid = false;
        if (TextUtils.isEmpty(verifyCode)) {
            getToastHelper().showToast(R.string.login_input_verify_code);
        } else {// 校验通过
            valid = true;
        }

        return valid;
    }

    /**
     * 密码加密
     * 
     * @param password
     *            密码明文
     * @return 密码密文
     */
    public String encryptPassword(String password) {
        // Null or empty input returns an empty string without hashing. Otherwise the result is
        // Md5Utils' hex digest in upper case, so the same password always gives the same text.
        String result = "";

        if (!TextUtils.isEmpty(password)) {
            result = Md5Utils.md5Hex(password).toUpperCase();
        }

        return result;
    }

    /**
     * 获取设备会话码
     * 
     * @return 设备会话码
     */
    public String getDeviceToken() {
        // Lookup order is the field, then the stored login_device_token, then the device id, then
        // a random UUID. Once stored, the same token is found on later runs.
        if (TextUtils.isEmpty(deviceToken)) {
            deviceToken = getDataStore().getByKey("login_device_token", String.class);
        }

        // 判断设备会话码是否存在，不存在才创建
        if (TextUtils.isEmpty(deviceToken)) {
            // 使用uuid作为设备会话码
            String uuid = "";
            // 获取手机的 DeviceId
            try {
                // An exception here, or a null or empty id, leaves uuid empty, so a random UUID is
                // used instead.
                uuid = DeviceInfo.getDeviceId2(app);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!TextUtils.isEmpty(uuid)) {
                deviceToken = uuid;
            } else {
                deviceToken = UUID.randomUUID().toString();
            }

            // 将设备会话码存在本地持久化
            if (!TextUtils.isEmpty(deviceToken)) {
                // Written with putDeferred into the same CacheStore that getDataStore returns.
                app.getApiComponent().getCacheStore()
                        .putDeferred("login_device_token", deviceToken);
            }
        }

        return deviceToken;
    }

    /**
     * 判断是否有登录过
     * 
     * @return t:是登录过,f:未登录过
     */
    public boolean isLoggedIn() {

        LoginData loginData = getLoginData();

        // Being logged in requires a LoginData that carries a non-empty token; a stored user
        // without a token does not count.
        return loginData != null && !TextUtils.isEmpty(loginData.token);
    }

    /**
     * 处理请求结果码
     * 
     * @param resCode
     *            结果码
     * @param message
     *            消息
     */
    public void handleRequestResult(int resCode, String message) {
        Logger.d(TAG, "handleRequestResult rescode =  " + resCode
                + " , defaultMessage = " + message);
        // Several codes share one toast: 1, 2, 3, 18, 19 and 500 all show code_system_error. Code
        // 200 only logs, and code 22 resets the login data without any toast.
        switch (resCode) {
        case 1: // 服务器错误
        case 2:
        case 3:
        case 18:
        case 19:
        case 500:
            getToastHelper().showToast(R.string.code_system_error);
            break;
        case 4: // 邮箱地址格式错误
            getToastHelper().showToast(R.string.code_mail_format_error);
            break;
        case 5: // 该邮箱已经注册过
            getToastHelper().showToast(R.string.code_mail_already_register);
            break;
        case 6: // 验证码错误
            getToastHelper().showToast(R.string.code_verify_code_error);
            break;
        case 7: // 用户已存在
            getToastHelper().showToast(R.string.code_user_exist);
            break;
        case 8: // 验证码已失效
            getToastHelper().showToast(R.string.code_verify_code_invalidate);
            break;
        case 9: // 手机号码已存在
            getToastHelper().showToast(R.string.code_phone_already_exist);
            break;
        case 10: // 验证超时
            getToastHelper().showToast(R.string.code_verify_time_limit);
            break;
        case 11: // 用户名/密码不正确
            getToastHelper().showToast(R.string.code_username_pass_error);
            break;
        case 12: // 手机号码格式错误
            getToastHelper().showToast(R.string.code_phone_format_error);
            break;
        case 13: // 用户不存在
            getToastHelper().showToast(R.string.code_user_not_exist);
            break;
        case 14: // 信息发送失败
            getToastHelper().showToast(R.string.code_message_send_fail);
            break;
        case 15: // 昵称已存在
            getToastHelper().showToast(R.string.code_nickname_exist);
            break;
        case 16: // 用户名已存在
            getToastHelper().showToast(R.string.code_username_exist);
            break;
        case 17: // 用户名错误
            getToastHelper().showToast(R.string.code_username_error);
            break;
        case 22: // 重置登录信息
            // Overwrites both the field and the store with a newly constructed LoginData instead
            // of removing the key, so getLoginData afterwards returns that object rather than
            // null.
            resetLoginData();
            break;
        case 20: // 获取QQ授权信息失败
            getToastHelper().showToast(R.string.code_get_qq_info_fail);
            break;
        case 21: // 获取微博授权信息失败
            getToastHelper().showToast(R.string.code_get_weibo_info_fail);
            break;
        case 41: // 真实姓名错误
            getToastHelper().showToast(R.string.code_realname_error);
            break;
        case 42: // 身份证号格式错误
            getToastHelper().showToast(R.string.code_id_card_format_error);
            break;
        case 43: // 密码错误
            getToastHelper().showToast(R.string.code_password_error);
            break;
        case 70: // 昵称包含敏感词汇
            getToastHelper().showToast(R.string.code_nickname_sensitive);
            break;
        case 200: // 成功返回码
            Logger.d(TAG, "handleRequestResult succ ");
            break;
        case 30001: // 重复投票
            getToastHelper().showToast(R.string.code_repeat_voting);
            break;
        case 31001: // 活动已结束
            getToastHelper().showToast(R.string.code_end_of_the_activity);
            break;
        case 31002: // 重复领取
            getToastHelper().showToast(R.string.code_repeat_to_receive);
            break;

        default:
            // Unknown codes fall back to the server's text; for example, code 999 with message m
            // logs an error and then toasts m.
            Logger.e(TAG, "未定义错误码 : rescode = " + resCode
                    + " , defaultMessage = " + message);
            getToastHelper().showToastText(message);
            break;
        }
    }

    private void resetLoginData() {
        LoginData data = new LoginData();
        saveLoginData(data);
    }

    /**
     * 创建ProgressDialog
     * 
     * @param context
     *            Context
     * @param messageResId
     *            信息资源id
     * @return ProgressDialog
     */
    public ProgressDialog createProgressDialog(Context context, int messageResId) {
        // None of the overloads shows the dialog; each only builds it, and the caller must call
        // show. Overloads without a cancelable flag make the dialog non-cancelable.
        return createProgressDialog(context, messageResId, false);
    }

    /**
     * 创建ProgressDialog
     * 
     * @param context
     *            Context
     * @param messageResId
     *            信息资源id
     * @param cancelable
     *            可否取消标识
     * @return ProgressDialog
     */
    public ProgressDialog createProgressDialog(Context context, int messageResId, boolean cancelable) {
        // The text is resolved against the passed context rather than the App.
        String message = context.getString(messageResId);
        return createProgressDialog(context, message, cancelable);
    }

    public ProgressDialog createProgressDialog(Context context, String message) {
        return createProgressDialog(context, message, false);
    }

    public ProgressDialog createProgressDialog(Context context, String message, boolean cancelable) {

        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);

        return progressDialog;
    }

    /**
     * 保存登录信息
     * 
     * @param loginData
     *            登录信息
     */
    public void saveLoginData(LoginData loginData) {
        // The field is set before the deferred store write, so getLoginData in this process
        // returns the new data at once.
        this.loginData = loginData;

        // 将登录信息存本地
        getDataStore().putDeferred("login_data", loginData);
    }

    public void saveUser(User user) {
        // Existing data is reused so its token survives and only the user is replaced; with no
        // saved data, a new LoginData holds just the user.
        LoginData data = getLoginData();
        if (data == null) {
            data = new LoginData();
        }
        data.user = user;
        // 将登录信息存本地
        saveLoginData(data);
    }

    // 获取IP
    public String getLocalIpAddress() {
        try {
            // Returns the first non-loopback address in enumeration order, which may be IPv6 or
            // link-local. With no such address, or on any exception (including a null
            // enumeration), the result is an empty string.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en
                    .hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
            Logger.e(TAG, "获取 ip 异常");
            ex.printStackTrace();
        }
        return "";

    }

    public void focusAndShowKeyboard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Showing the keyboard is posted 300 ms later on the view, so it runs after the focus
        // request has been handled.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
            }
        }, 300);
    }

    public void hideKeyboard(Activity activity) {
        // peekDecorView returns null when the window has no decor yet; in that case nothing is
        // hidden.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void moveCursorToEnd(EditText... editTexts) {
        for (EditText editText : editTexts) {
            String text = editText.getText().toString();
            // Empty fields are skipped; every other field gets its cursor placed after its last
            // character.
            if (!TextUtils.isEmpty(text)) {
                editText.setSelection(text.length());
            }

        }
    }

    /**
     * 判断手机号格式
     * 
     * @param targetPhoneNum
     *            目标手机号码
     * @return true:格式正确,false:格式不正确
     */
    private boolean checkPhoneFormat(final String targetPhoneNum) {
        return FormValidator.isValidPhone(targetPhoneNum);
    }

    /**
     * 判断密码格式
     * 
     * @param targetPassword
     *            目标密码
     * @return true:密码合法,false:密码非法
     */
    private boolean checkPasswordFormat(final String targetPassword) {
        return FormValidator.isValidPassword(targetPassword);
    }

    /**
     * 判断用户名格式
     */
    private boolean checkUserNameFormat(final String targetUsername){
        return FormValidator.isValidUsername(targetUsername);
    }

    /**
     * 判断昵称格式
     */
    private boolean checkNicknameFormat(final String targetNickname) {
        return FormValidator.isValidNickname(targetNickname);
    }

    private boolean checkRealNameFormat(final String realName){
        return FormValidator.isValidRealName(realName);
    }

    public LoginData getLoginData() {
        // If the store holds nothing, the field stays null and each later call queries the store
        // again.
        if (loginData == null) {
            // 如果登录数据为空，获取本地持久化数据
            loginData = getDataStore().getByKey("login_data", LoginData.class);
        }

        return loginData;
    }

    /** The signed-in user's id; null when nobody is signed in. */
    public String getUserId() {
        LoginData data = getLoginData();
        // Reads through getLoginData, so the first call may load the data from the store.
        return data != null && data.user != null ? data.user.userId : null;
    }

    private CacheStore getDataStore() {
        // Fetched through the App on each call rather than kept in a field.
        return app.getApiComponent().getCacheStore();
    }

    private ApplicationService getToastHelper() {
        // Every toast in this class goes through this ApplicationService.
        return app.getComponent().getApplicationService();
    }

}
