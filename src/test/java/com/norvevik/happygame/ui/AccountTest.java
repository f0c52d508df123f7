/*
 * Drives the account screens under Robolectric against the class's server. A signed-in state is
 * written straight into the app's data component, and home is built from the intent the launcher
 * screen starts, with the left drawer open. The tests type into fields and tap views, poll the UI
 * with AppRunner.idleUntil, and read the server's JSON over HTTP with get() to confirm each change
 * reached it. The static helpers are also used by AccountMoreTest.
 */
package com.norvevik.happygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.login.User;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.norvevik.happygame.App;
import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.ui.personal.EditProfileActivity;
import com.norvevik.happygame.ui.personal.signin.SigninActivity;
import com.norvevik.happygame.util.CommonUtils;
import com.norvevik.happygame.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Scanner;

/** The account: the personal centre (home's left menu), login, register, password reset, profile edit, sign-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {
    // the tests share the class's server (the App reads its address when it is created, before each test): those
    // that change a user each use their own (1001 is left as seeded, 1002 resets its password and signs in, 1003 edits)
    @Before
    public void skipTheGuide() {
        // Set after ServerTest's @Before has cleared all preferences, since JUnit runs the
        // superclass's @Before methods first.
        SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", true);
    }

    static CommonUtils account() {
        // The data component holds the login: saveLoginData, getLoginData, isLoggedIn,
        // encryptPassword and getDeviceToken are all reached through it.
        return ((App) RuntimeEnvironment.getApplication()).getComponent().getDataComponent();
    }

    /** Signs in the seed's user (1001, 1002 or 1003) as a login would have saved it. */
    static void signedIn(int userId) {
        LoginData login = new LoginData();
        // The token is "token-" plus the id, for example token-1001, the same form the server URLs
        // in these tests use.
        login.token = "token-" + userId;
        login.user = new User();
        login.user.userId = String.valueOf(userId);
        // 1001 gets 13800000000. Other ids append the id minus 1000 to the ten-digit prefix, so
        // 1002 gets 13800000002 and 1003 gets 13800000003.
        login.user.mobilePhone = userId == 1001 ? "13800000000" : "1380000000" + (userId - 1000);
        account().saveLoginData(login);
    }

    /** Home, reached from the launcher, with its left menu pulled out from the left edge. */
    static ActivityController<HomeActivity> homeWithLeftMenu() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher screen starts home by itself. Only its started intent is kept, and home is
        // built from it.
        Activity welcome = AppRunner.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        AppRunner.idleUntil(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        ActivityController<HomeActivity> home =
                Robolectric.buildActivity(HomeActivity.class, shadowOf(welcome).getNextStartedActivity()).setup();
        ((DrawerLayout) home.get().findViewById(R.id.dl_home_drawer)).openDrawer(GravityCompat.START, false);
        // The drawer is opened without animation. settle lets the menu's loads update its views
        // before callers read them.
        AppRunner.settle();
        return home;
    }

    static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        // Some fields are composite views whose inner EditText has the id et_content. A plain
        // EditText is used as it is.
        EditText edit = view instanceof EditText ? (EditText) view : (EditText) view.findViewById(R.id.et_content);
        edit.setText(text);
    }

    /** Taps the view; ButterKnife takes the next tap only once the main looper has run. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean shows(Activity activity, String text) {
        // Matches a whole text exactly, unlike AccountMoreTest.showsPart, which matches
        // substrings.
        return AppRunner.idleUntil(() -> AppRunner.texts(activity).contains(text));
    }

    static boolean toasted(String text) {
        // Only the latest toast is compared, so the expected text must be the last toast shown
        // while polling.
        return AppRunner.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // With \A as the delimiter, next() returns the whole body as one token. An empty body
            // throws NoSuchElementException, and closing the Scanner closes the stream.
            return s.useDelimiter("\\A").next();
        }
    }

    /** The code the server's SMS sent to the phone, as the phone shows it. */
    String sms(String phone) throws Exception {
        String body = get(server.url() + "sms/outbox?phone=" + phone);
        // Keeps only the digits of the data field. If the body has no such field, the whole body
        // comes back unchanged.
        return body.replaceAll(".*\"data\":\"(\\d+)\".*", "$1");
    }

    /** LoginActivity as the left menu's login entry starts it. */
    static Activity loginFromLeftMenu(ActivityController<HomeActivity> home) throws Exception {
        tap(home.get(), R.id.tv_personal_login);
        // next returns the activity that home started. Home is then paused and stopped as it would
        // be under login, so restart().resume() can replay the return.
        Activity login = AppRunner.next(home.get());
        assertTrue(login instanceof LoginActivity);
        home.pause().stop();
        return login;
    }

    static void login(Activity login, String phone, String password) {
        type(login, R.id.et_loginfragment_input_phone_and_account_content, phone);
        type(login, R.id.le_password, password);
        // tap idles the looper, so the login request is sent before the caller polls for its
        // outcome.
        tap(login, R.id.btn_login);
    }

    @Test
    public void theLeftMenuShowsTheUserBalanceTeamsUnreadMessagesAndSigninState() throws Exception {
        signedIn(1001);
        HomeActivity home = homeWithLeftMenu().get();
        assertTrue(shows(home, "玩家一"));
        assertTrue(shows(home, "13800000000"));
        assertTrue(shows(home, "1000金币"));
        RecyclerView teams = (RecyclerView) home.findViewById(R.id.rv_personal_team_focus_list);
        // The team list fills asynchronously. Two is user 1001's seeded number of followed teams.
        assertTrue(AppRunner.idleUntil(() -> teams.isShown() && teams.getAdapter().getItemCount() == 2));
        assertTrue(home.findViewById(R.id.iv_personal_message_unread).isShown());
        assertEquals("签到", ((TextView) home.findViewById(R.id.tv_personal_sigin_status)).getText().toString());
        assertFalse(home.findViewById(R.id.tv_personal_login).isShown());
    }

    @Test
    public void loggedOutTheLeftMenuOffersLoginAndItsLoginShowsTheUserOnReturn() throws Exception {
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        assertTrue(home.get().findViewById(R.id.tv_personal_login).isShown());
        assertTrue(home.get().findViewById(R.id.tv_personal_team_focus_hint).isShown());
        // an entry that needs login leads to login
        tap(home.get(), R.id.ll_personal_collect);
        // This consumes the intent started by the bookmark entry, so loginFromLeftMenu then sees
        // only its own login intent.
        assertEquals(LoginActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());
        Activity login = loginFromLeftMenu(home);
        login(login, "13800000000", "abc123");
        assertTrue(AppRunner.idleUntil(login::isFinishing));
        // A successful login finishes with RESULT_OK, which is what home receives on return.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        home.restart().resume();
        assertTrue(shows(home.get(), "玩家一"));
        assertFalse(home.get().findViewById(R.id.tv_personal_login).isShown());
    }

    @Test
    public void loginRefusesAWrongPasswordAnEmptyAccountAndAFailedWeChatSignIn() throws Exception {
        Activity login = loginFromLeftMenu(homeWithLeftMenu());
        // Each attempt reuses the same activity. The toast shows which rule refused it: empty
        // account, wrong password or unknown phone.
        login(login, "", "abc123");
        assertTrue(toasted("请输入手机号或账号"));
        login(login, "13800000000", "wrong99");
        assertTrue(toasted("用户名或密码错误"));
        login(login, "13900000009", "abc123");
        assertTrue(toasted("用户不存在"));
        // WeChat sign-in goes through Umeng, whose stand-in reports WeChat missing
        tap(login, R.id.tv_login_weixin);
        // The third-party sign-in cannot complete here and ends with the timeout string.
        assertTrue(toasted(login.getString(R.string.str_time_out)));
        tap(login, R.id.tv_login_sina);
        AppRunner.settle();
        assertFalse(login.isFinishing());
        // The other third-party entry leaves the page open and the user logged out.
        assertFalse(account().isLoggedIn());
    }

    @Test
    public void registerWithTheSmsCodeThenTheNewUserLogsIn() throws Exception {
        Activity login = loginFromLeftMenu(homeWithLeftMenu());
        tap(login, R.id.tv_register);
        AppRunner.settle();
        type(login, R.id.le_phone, "13900000001");
        // The send-code button is the tv_right inside the code field's composite view.
        login.findViewById(R.id.le_verifycode).findViewById(R.id.tv_right).performClick();
        assertTrue(toasted(login.getString(R.string.login_get_verify_code_succ)));
        type(login, R.id.le_password, "pass123");
        type(login, R.id.le_password_again, "pass123");
        // A code that is certain to be wrong: if the server sent 000000, 111111 is typed,
        // otherwise 000000.
        type(login, R.id.le_verifycode, "000000".equals(sms("13900000001")) ? "111111" : "000000");
        tap(login, R.id.btn_register);
        assertTrue(toasted("验证码错误"));
        // The code read from the server's outbox then registers the user, which also logs them in.
        type(login, R.id.le_verifycode, sms("13900000001"));
        tap(login, R.id.btn_register);
        assertTrue(AppRunner.idleUntil(login::isFinishing));
        assertTrue(account().isLoggedIn());
        // the phone is taken now; and the new account logs in with its password
        account().saveLoginData(new LoginData());
        // Empty login data has signed the user out. A fresh login page then logs in with the
        // password set at registration.
        Activity again = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login(again, "13900000001", "pass123");
        assertTrue(AppRunner.idleUntil(again::isFinishing));
        assertEquals("13900000001", account().getLoginData().user.mobilePhone);
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        Activity login = loginFromLeftMenu(homeWithLeftMenu());
        tap(login, R.id.tv_forget_password);
        AppRunner.settle();
        type(login, R.id.le_phone, "13800000002");
        login.findViewById(R.id.le_verifycode).findViewById(R.id.tv_right).performClick();
        assertTrue(toasted(login.getString(R.string.login_get_verify_code_succ)));
        type(login, R.id.le_password, "new456");
        type(login, R.id.le_password_again, "new456");
        type(login, R.id.le_verifycode, sms("13800000002"));
        // Confirm sends the phone, the code and the new password.
        tap(login, R.id.tv_confirm);
        // back on the login page
        assertTrue(AppRunner.idleUntil(() -> login.findViewById(R.id.btn_login) != null && login.findViewById(R.id.btn_login).isShown()));
        // Back on the login page, the seeded password is refused and the new one is accepted.
        login(login, "13800000002", "abc123");
        assertTrue(toasted("用户名或密码错误"));
        login(login, "13800000002", "new456");
        assertTrue(AppRunner.idleUntil(login::isFinishing));
    }

    @Test
    public void afterLoginTheFlagsSendTheUserToSigninOrRank() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity login = AppRunner.launch(new Intent(context, LoginActivity.class)
                .putExtra("ISFROMLEFTMENUREQUESTLOGINANDSIGNINFLAG", true));
        login(login, "13800000000", "abc123");
        // With the flag extra, a successful login goes on to the sign-in page.
        assertTrue(AppRunner.next(login) instanceof SigninActivity);
        // Empty login data signs out between the two cases, so the second login runs from scratch.
        account().saveLoginData(new LoginData());
        Activity rank = AppRunner.launch(new Intent(context, LoginActivity.class)
                .putExtra("ISFROMDATABASEREQUESTLOGINANDRANKFLAG", true));
        login(rank, "13800000000", "abc123");
        // With the rank flag, the next screen is the rank activity, compared by simple name.
        assertEquals("RankActivity", AppRunner.next(rank).getClass().getSimpleName());
    }

    @Test
    public void profileEditSavesNicknameSexAndPasswordOnTheServerAndLogsOut() throws Exception {
        signedIn(1003);
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        tap(home.get(), R.id.ll_personal_setting);
        Activity profile = AppRunner.next(home.get());
        assertTrue(profile instanceof EditProfileActivity);
        assertTrue(shows(profile, "玩家三"));
        tap(profile, R.id.ll_edit_profile_nickname);
        AppRunner.settle();
        type(profile, R.id.et_nickname, "新名字");
        tap(profile, R.id.tv_right);
        assertTrue(shows(profile, "新名字"));
        tap(profile, R.id.ll_edit_profile_sex);
        AppRunner.settle();
        // The sex picker is a support DialogFragment whose tag is its class's full name.
        android.support.v4.app.DialogFragment sex = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) profile).getSupportFragmentManager()
                        .findFragmentByTag("com.norvevik.happygame.ui.personal.SelectSexFragment");
        sex.getDialog().findViewById(R.id.tv_female).performClick();
        assertTrue(shows(profile, "女"));
        // the server kept both: the next load of the profile shows them
        String info = get(server.url() + "app/gameUser/findGameUserInfo?loginToken=token-1003");
        // Choosing female is stored on the server as sex "0".
        assertTrue(info, info.contains("\"nickName\":\"新名字\"") && info.contains("\"sex\":\"0\""));
        tap(profile, R.id.ll_edit_profile_password);
        AppRunner.settle();
        type(profile, R.id.et_old_password, "wrong99");
        type(profile, R.id.et_new_password, "new456");
        type(profile, R.id.ei_new_password_again, "new456");
        tap(profile, R.id.tv_right);
        assertTrue(toasted("密码错误"));
        type(profile, R.id.et_old_password, "abc123");
        tap(profile, R.id.tv_right);
        // The profile's root layout shows again once the password page has closed after a
        // successful change.
        assertTrue(AppRunner.idleUntil(() -> profile.findViewById(R.id.ll_edit_profile_root).isShown()));
        // The server compares the password in the form encryptPassword produces: the new one gets
        // code 200, the old one code 11.
        assertTrue(get(server.url() + "v2/login?account=13800000003&password=" + account().encryptPassword("new456")).contains("\"code\":200"));
        assertTrue(get(server.url() + "v2/login?account=13800000003&password=" + account().encryptPassword("abc123")).contains("\"code\":11"));
        tap(profile, R.id.tv_edit_profile_logout);
        AppRunner.settle();
        android.support.v4.app.DialogFragment logout = (android.support.v4.app.DialogFragment)
                ((android.support.v4.app.FragmentActivity) profile).getSupportFragmentManager()
                        .findFragmentByTag("com.norvevik.happygame.ui.dialog.LogoutDialog");
        logout.getDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppRunner.idleUntil(profile::isFinishing));
        assertFalse(account().isLoggedIn());
        // After logout the server refuses the token with code 22.
        assertTrue(get(server.url() + "app/gameUser/findGameUserInfo?loginToken=token-1003").contains("\"code\":22"));
    }

    @Test
    public void anAvatarPickedWithThePickerIsUploadedAndSavedAsTheUsers() throws Exception {
        signedIn(1002);
        Context context = RuntimeEnvironment.getApplication();
        Activity profile = AppRunner.launch(new Intent(context, EditProfileActivity.class));
        tap(profile, R.id.ll_edit_profile_avatar);
        // The picker's intent is consumed here and handed back together with the grid's result
        // below.
        Intent pick = shadowOf(profile).getNextStartedActivity();
        ActivityController<ImageGridActivity> grid = Robolectric.buildActivity(ImageGridActivity.class, pick).setup();
        // the system's chooser answers with an image file
        Intent choose = shadowOf(grid.get()).getNextStartedActivityForResult().intent;
        // The grid asks for a file through a GET_CONTENT chooser, answered here with a file
        // written to the cache directory.
        assertEquals(Intent.ACTION_GET_CONTENT, choose.getAction());
        File image = new File(context.getCacheDir(), "me.png");
        // The bytes are only stored, uploaded and served back. The last check reads them from the
        // server.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0, 0, 13});
        shadowOf(grid.get()).receiveResult(choose, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(grid.get().isFinishing());
        // The grid's result code and intent are relayed by hand to the profile under the original
        // request intent.
        shadowOf(profile).receiveResult(pick, shadowOf(grid.get()).getResultCode(), shadowOf(grid.get()).getResultIntent());
        // headImg is set once the upload has answered.
        assertTrue(AppRunner.idleUntil(() -> account().getLoginData().user.headImg != null));
        String avatar = account().getLoginData().user.headImg;
        // The saved avatar is a URL under the server's upload path, ending with the file's name.
        assertTrue(avatar, avatar.startsWith(server.url() + "upload/") && avatar.endsWith("me.png"));
        assertTrue(get(server.url() + "app/gameUser/findGameUserInfo?loginToken=token-1002").contains(avatar));
        assertTrue(get(avatar).contains("PNG")); // the image is served where the profile loads it from
    }

    @Test
    public void theSigninPageSignsInOnceADayAndTheLeftMenuShowsTheDays() throws Exception {
        signedIn(1002);
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        assertEquals("签到", ((TextView) home.get().findViewById(R.id.tv_personal_sigin_status)).getText().toString());
        tap(home.get(), R.id.ll_personal_signin_parent_view);
        Activity signin = AppRunner.next(home.get());
        assertTrue(signin instanceof SigninActivity);
        home.pause().stop();
        WebView page = (WebView) signin.findViewById(R.id.fg_info_webview);
        String url = shadowOf(page).getLastLoadedUrl();
        // The sign-in page's URL carries the login token as a query parameter.
        assertTrue(url, url.startsWith(server.url() + "assets/html/signin.html?") && url.contains("loginToken=token-1002"));
        // the web view's request (Robolectric's WebView does not fetch): the server records the sign-in
        assertTrue(get(url).contains("\"haveSignedToday\":1,\"signDays\":1"));
        // A second request on the same day still reports one signed day, so a day is counted only
        // once.
        assertTrue(get(url).contains("\"haveSignedToday\":1,\"signDays\":1"));
        signin.finish();
        home.restart().resume();
        // On return, home's sign-in label changes to the count of signed days, here 1.
        assertTrue(AppRunner.idleUntil(() -> "1".equals(
                ((TextView) home.get().findViewById(R.id.tv_personal_sigin_status)).getText().toString())));
    }

    @Test
    public void theSigninPageOffersTheReminderOnceAndSavesTheAnswer() throws Exception {
        signedIn(1002);
        Activity signin = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), SigninActivity.class));
        // The reminder dialog opens by itself when the page is entered.
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.sigin_txt_ok).performClick();
        assertTrue(toasted(signin.getString(R.string.str_sign_warn_success)));
        AppRunner.settle();
        String conf = get(server.url() + "push/conf?deviceToken=" + account().getDeviceToken());
        // The answer is saved on the server under the device token: signRemind "N" and sign "Y".
        assertTrue(conf, conf.contains("\"signRemind\":\"N\"") && conf.contains("\"sign\":\"Y\""));
    }
}
