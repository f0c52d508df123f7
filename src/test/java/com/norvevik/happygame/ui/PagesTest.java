/*
 * Robolectric tests that drive several screens against the test server inherited from ServerTest:
 * shake setup, the activity plaza, push messages and the template screen. `appRunning` fills the
 * system's task list so the app counts as running. `push` feeds a JSON message to the push
 * service, waits for the notification it posts, and runs the click receiver on that notification's
 * intent. Each test first sets its SharedPrefs flags or a signed-in user. It then checks the
 * intents started, the toasts, the views, or the records the server keeps.
 */
package com.norvevik.happygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import com.google.gson.JsonElement;
import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
import com.norvevik.happygame.receiver.NotificationClickReceiver;
import com.norvevik.happygame.service.MyPushIntentService;
import com.norvevik.happygame.ui.database.newdatabase.HeroActivity;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.ui.information.InfoDetailActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.ui.main.MainActivity;
import com.norvevik.happygame.ui.personal.action.ActionPlazaActivity;
import com.norvevik.happygame.ui.personal.shake.ShakeSetupActivity;
import com.norvevik.happygame.ui.welcome.WelcomeActivity;
import com.norvevik.happygame.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** The other pages: shake setup, the activity plaza, push messages, the template screen. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest extends ServerTest {
    /**
     * Every helper reaches system services through this application, so shadows set on them are
     * the ones the app code sees.
     */
    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The app counts as running while a task of its package is on the system's list. */
    private static void appRunning() {
        // Only baseActivity is filled in; a task whose base is HomeActivity is enough for the app
        // to count as running.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(app(), HomeActivity.class);
        // Replaces the shadow's task list with this single entry.
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** Hands a push message to the push service as Umeng does, and taps the notification it shows. */
    private static Notification push(String type, String data, String messageId) {
        // Values are pasted into the JSON unescaped, so type, data and messageId must not hold
        // quotes or backslashes; push("1", "102", "7001") gives the title "Push 1" that the news
        // test checks.
        String body = "{\"body\":{\"title\":\"Push " + type + "\",\"text\":\"text\"},\"extra\":{\"type\":\"" + type
                + "\",\"data\":\"" + data + "\",\"messageId\":\"" + messageId + "\"}}";
        Intent message = new Intent(app(), MyPushIntentService.class).putExtra("body", body);
        // Runs the service's start command directly, with flags 0 and start id 1, instead of going
        // through the system.
        Robolectric.buildService(MyPushIntentService.class, message).create().startCommand(0, 1);
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification may be posted after the start command returns, so this polls for it and
        // fails the test if none comes.
        assertTrue(AppRunner.idleUntil(() -> shadowOf(manager).size() > 0));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The pending intent is not fired: its saved intent goes straight to a new receiver's
        // onReceive, so the tap's effects are in place when this returns.
        new NotificationClickReceiver().onReceive(app(), shadowOf(notification.contentIntent).getSavedIntent());
        return notification;
    }

    @Test
    public void shakeSetupKeepsTheSwitchAndTheStakeThatTheBetPageReads() throws Exception {
        // setup() takes the page through create, start and resume, so its views are ready to find.
        ActivityController<ShakeSetupActivity> controller = Robolectric.buildActivity(ShakeSetupActivity.class).setup();
        Activity page = controller.get();
        EditText stake = page.findViewById(R.id.et_shakesetup_sum_input);
        SeekBar bar = page.findViewById(R.id.sb_shakesetup_sum_setup);
        // The stake starts at 100.
        assertEquals("100", stake.getText().toString());
        stake.setText("2500");
        // The bar moves in steps of 100: typing 2500 gives 2500 / 100 = 25.
        assertEquals(25, bar.getProgress());
        stake.setText("20000");
        // A stake above the top is cut back: 20000 shows as 10000.
        assertEquals("10000", stake.getText().toString());
        controller.pause().stop();
        // The stake is stored when the page stops, and the key holds the stake itself (10000), not
        // the bar's position.
        assertEquals(10000, SharedPrefs.getInt("SHAKESETUPSEEKBARPROGRESS", 0));
        // the switch turns shake betting off: the stake is hidden and the flag the bet page reads is set
        controller.start().resume();
        page.findViewById(R.id.sc_shakesetup_switch).performClick();
        assertTrue(SharedPrefs.getBoolean("SHAKESETUPSWITCH", false));
        assertEquals(View.GONE, page.findViewById(R.id.ll_shakesetup_bet_sum).getVisibility());
        // A page built fresh reads the stored flag back; with the flag true its switch shows
        // unchecked.
        Activity again = Robolectric.buildActivity(ShakeSetupActivity.class).setup().get();
        assertFalse(((android.widget.CompoundButton) again.findViewById(R.id.sc_shakesetup_switch)).isChecked());
    }

    @Test
    public void activityPlazaListsTheShownActivitiesAndOpensThemByTheirRules() throws Exception {
        // Set so the start skips the guide, as entering home from the guide does in StartTest.
        SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", true);
        HomeActivity home = AccountTest.homeWithLeftMenu().get();
        home.findViewById(R.id.ll_personal_action_plaza).performClick();
        // The activity home started when the plaza entry was tapped.
        Activity plaza = AppRunner.next(home);
        assertTrue(plaza instanceof ActionPlazaActivity);
        // The plaza's list comes from the server, so the test waits for one of its titles before
        // reading the rest.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(plaza).contains("Fan art contest")));
        List<String> texts = AppRunner.texts(plaza);
        assertTrue(texts.contains("Spring split guessing week"));
        // The server's list holds this entry, but the page leaves it out.
        assertFalse(texts.contains("Hidden draft"));
        RecyclerView list = plaza.findViewById(R.id.recycler_view);
        // an activity that is over only says so
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(plaza.getString(R.string.event_plaza_fragment_over), ShadowToast.getTextOfLatestToast());
        // one that needs login sends a logged-out user to login
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // getNextStartedActivity takes intents off a queue, so each check sees only what the tap
        // just before it started; the over item at position 1 started nothing.
        assertEquals(LoginActivity.class.getName(), shadowOf(plaza).getNextStartedActivity().getComponent().getClassName());
        // an open one opens its page
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent page = shadowOf(plaza).getNextStartedActivity();
        assertEquals(HeroActivity.class.getName(), page.getComponent().getClassName());
        // The page's URL is handed on in the extra eventPlazaURL.
        assertEquals("http://action.example/art/index.html?from=app", page.getStringExtra("eventPlazaURL"));
    }

    @Test
    public void aNewsPushTappedWhileTheAppIsClosedOpensTheArticleAfterTheStartAndIsMarkedRead() throws Exception {
        SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", true);
        // Signed in as user 1001, whose message list the server keeps.
        AccountTest.signedIn(1001);
        // the phone's IMEI, which the push service sends on as the channel name
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("864000000000001");
        // Type 1 carries the article id 102 as its data; 7001 is the id under which the server's
        // message record is found below.
        Notification notification = push("1", "102", "7001");
        assertEquals("Push 1", notification.extras.getString(Notification.EXTRA_TITLE));
        // No task is set here, so the app is not running and the tap starts WelcomeActivity, not
        // the article.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        // Welcome opens home, and home then opens the article, so the article's id has to survive
        // both starts.
        Activity home = AppRunner.next(AppRunner.launch(next));
        assertTrue(home instanceof HomeActivity);
        Activity article = AppRunner.next(home);
        assertTrue(article instanceof InfoDetailActivity);
        // The data of the push, 102, arrives as the article's Id extra.
        assertEquals(102, article.getIntent().getIntExtra("Id", 0));
        // Polls the server's messages until record 7001 is marked read. It stops at the first
        // record with that id, and keeps waiting while no such record exists.
        assertTrue(AppRunner.idleUntil(() -> {
            for (JsonElement m : server.list("messages")) {
                if (m.getAsJsonObject().get("messageId").getAsString().equals("7001")) {
                    return m.getAsJsonObject().get("readStatus").getAsInt() == 1;
                }
            }
            return false;
        }));
    }

    @Test
    public void pushesTappedWhileTheAppRunsOpenTheirPagesOrLogin() throws Exception {
        // The app now counts as running, so a tap opens its page directly instead of through
        // WelcomeActivity.
        appRunning();
        // Type 3 opens a match; 502 is the match id and the message id is left empty.
        push("3", "502", "");
        Intent match = shadowOf(app()).getNextStartedActivity();
        assertEquals(GuessDetailActivity.class.getName(), match.getComponent().getClassName());
        // The push data 502 arrives as the match id extra.
        assertEquals(502, match.getIntExtra("GUESSDETAILBMATCHID", 0));
        // a sign-in reminder sends a logged-out user to login, flagged to sign in afterwards
        Intent signin = new Intent(app(), NotificationClickReceiver.class).putExtra("id", 4);
        new NotificationClickReceiver().onReceive(app(), signin);
        Intent login = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("ISFROMLEFTMENUREQUESTLOGINANDSIGNINFLAG", false));
        // a match push that lost its data only says so
        new NotificationClickReceiver().onReceive(app(), new Intent(app(), NotificationClickReceiver.class).putExtra("id", 3));
        assertEquals(app().getString(R.string.internal_server_error), ShadowToast.getTextOfLatestToast());
        // The two earlier starts were already taken off the queue, so null means this tap started
        // nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theTemplateScreenClosesFromItsToolbar() throws Exception {
        // The template screen is launched on its own, with no extras.
        Activity main = AppRunner.launch(new Intent(app(), MainActivity.class));
        assertNotNull(main.findViewById(R.id.toolbar));
        main.findViewById(R.id.simple_toolbar_navigation_icon).performClick();
        assertTrue(main.isFinishing());
    }
}
