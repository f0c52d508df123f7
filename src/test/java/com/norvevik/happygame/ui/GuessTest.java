/*
 * Robolectric tests drive the guess centre through its real screens: each test launches home or a
 * match's guess detail, taps views found by their shown text, and waits with AppRunner.idleUntil
 * until the expected texts, toasts, dialogs or started intents appear. The private helpers work
 * together: withText finds a shown view by its exact text, tap climbs from that view to a
 * clickable ancestor, and nextStarted pops the next intent an activity started. Some state lives
 * outside any one activity (ClickFilter.lastClickTime, SharedPrefs,
 * GuessDetailActivity.EXTRA_GAME_CODE), so it is reset or set before anything is launched.
 */
package com.norvevik.happygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvevik.data.bean.login.LoginData;
import com.norvevik.happygame.App;
import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.ui.database.historyagainst.HistoryAgainstActivity;
import com.norvevik.happygame.ui.dialog.GuessDetailBetBunchPlayDialog;
import com.norvevik.happygame.ui.dialog.GuessDetailBetBunchPlayHintDialog;
import com.norvevik.happygame.ui.dialog.RechargeDialog;
import com.norvevik.happygame.ui.guess.guesscenter.GuessBunchPlayActivity;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailBottomFragment;
import com.norvevik.happygame.ui.guess.guesscenter.TeamSearchActivity;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.series.GuessFunDetailSeriesActivity;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.single.GuessFunDetailSingleActivity;
import com.norvevik.happygame.ui.information.InfoDetailActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.ClickFilter;
import com.norvevik.happygame.util.CommentActions;
import com.norvevik.happygame.util.SharedPrefs;
import com.sohu.cyan.android.sdk.api.CyanSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The guess centre: the match list tab and its filter, team search, and a match's guess detail with its pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1800dp")
public class GuessTest extends ServerTest {
    /**
     * Runs before each test, so every launch sees the guide preference already set and no click
     * remembered from an earlier test.
     */
    @Before
    public void skipTheGuide() {
        // the last click time stays in a static field: each test starts from none, as the app's clock does
        ClickFilter.lastClickTime = 0;
        // Written before any activity starts, so home is reached the way it is on a later run,
        // which guessTab relies on.
        SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", true);
    }

    /** Home, as the launcher opens it on a later run, showing the guess tab. */
    private static Activity guessTab() throws Exception {
        // The launch intent comes from the package manager for this package, as the launcher's
        // would; AppRunner.next then follows it to the activity the launched one starts in turn,
        // and that activity is used as home.
        Context context = RuntimeEnvironment.getApplication();
        Activity home = AppRunner.next(AppRunner.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
        TabLayout tabs = home.findViewById(R.id.tl_main_tabs);
        // Tabs are zero-based, so index 1 is the second tab, the guess tab.
        tabs.getTabAt(1).select();
        return home;
    }

    /** The guess tab's page in home's pager. */
    private static View guessPage(Activity home) {
        // Starts from the series list, which is on the guess page, and climbs parents until the
        // next one up is the ViewPager. The result is the pager's direct child holding the whole
        // guess page, so texts read from it leave out the other pages.
        View view = home.findViewById(R.id.rv_guesscenter_series);
        while (!(view.getParent() instanceof ViewPager)) view = (View) view.getParent();
        return view;
    }

    /** The view showing the text, or null. */
    private static View withText(View root, String text) {
        // Depth-first, parent before children, and the first match wins. contentEquals compares
        // the characters of any CharSequence, so styled text matches too. A view that is not
        // shown, whether hidden itself or under a hidden ancestor, never matches, so pages and
        // dialogs that are out of view do not answer.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        // Null when no shown TextView under root has exactly this text; partial matches do not
        // count.
        return null;
    }

    /** Taps the view showing the text, or its ancestor with the id (0: the list item it is in). */
    private static void tap(View root, String text, int id) {
        // The text must be shown under root, because the climb starts from the view withText
        // returns. With id 0 the climb stops at the view whose parent is a RecyclerView, the list
        // item. Otherwise it stops at the view itself or at its first ancestor with that id.
        // Example: tap(page, "SSG", R.id.rl_guesscenter_item) climbs from the team name up to its
        // match row.
        View view = withText(root, text);
        while (id == 0 ? !(view.getParent() instanceof RecyclerView) : view.getId() != id) view = (View) view.getParent();
        view.performClick();
    }

    private static Intent nextStarted(Activity from) {
        // peekNextStartedActivity leaves the intent queued, so the wait can poll it.
        // getNextStartedActivity then removes it, so calls made one after another on the same
        // activity return successive starts in order rather than the same intent twice.
        AppRunner.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void guessTabListsTheMatchesByDateAndTheFilterNarrowsThemByMatchClass() throws Exception {
        Activity home = guessTab();
        View page = guessPage(home);
        // The list arrives asynchronously; waiting for KT, which sits on a later row than SSG,
        // lets the texts be read once both parts are in.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("KT")));
        List<String> texts = AppRunner.texts(page);
        // the series above, then the single matches: those played (oldest first), then those to come
        assertTrue(texts.contains("LPL 春季赛 系列竞猜"));
        assertTrue(texts.indexOf("SSG") < texts.indexOf("KT"));
        // A played match's score, matched exactly with the spaces around the colon.
        assertTrue(texts.contains("2   :   0"));

        home.findViewById(R.id.iv_main_title_match_filter).performClick();
        // The filter is a PopupWindow reached through the application shadow's latest popup; the
        // wait covers both null and not yet showing before its content is used.
        assertTrue(AppRunner.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Runs pending work so the popup's entries exist and are shown before tap searches them.
        AppRunner.settle();
        View popup = filter.getContentView();
        // Tapping the all-classes entry here leaves no class selected, which the filter refuses
        // with the toast checked next. The following tap then selects LCK alone.
        tap(popup, "全部赛事", 0);
        assertEquals("请至少选择一项赛事", ShadowToast.getTextOfLatestToast());
        tap(popup, "LCK 春季赛", 0);
        popup.findViewById(R.id.tv_guesscenter_match_filter_sure).performClick();
        // the list reloads in two steps (the matches played, then those to come)
        List<String> lck = Arrays.asList("LCK 春季赛 系列竞猜", "(进行中)", "LCK 春季赛", "SKT", "第二局", "SSG", "LCK 春季赛", "SKT", "KT", "串关");
        // The expected list is the page's whole text with dates removed by withoutDates, so one
        // check covers both order and exclusion: only LCK entries remain, with the series first.
        // idleUntil keeps polling through the two-step reload, while the list still holds only
        // part of the result.
        assertTrue(AppRunner.idleUntil(() -> lck.equals(withoutDates(AppRunner.texts(page)))));
        // Confirming the choice also closes the popup.
        assertFalse(filter.isShowing());

        // a two-sided match opens its guess detail, a fun one the fun guess, a series the series, the float button the bunch play
        tap(page, "SSG", R.id.rl_guesscenter_item);
        // Each tap is followed at once by nextStarted, so intents are popped in the order they
        // were started. SSG's row carries match id 502 and status 2, the same values
        // theLivePageShowsEachBoOfAMatchBeingPlayedOrOver passes to detail directly.
        Intent detail = nextStarted(home);
        assertEquals(GuessDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(502, detail.getIntExtra("GUESSDETAILBMATCHID", 0));
        assertEquals(2, detail.getIntExtra("MATCHSTATUS", 0));
        // A fun match uses its own extra key, GUESSFUNBMATCHID, and no status is checked.
        tap(page, "KT", R.id.rl_guesscenter_item);
        Intent fun = nextStarted(home);
        assertEquals(GuessFunDetailSingleActivity.class.getName(), fun.getComponent().getClassName());
        assertEquals(506, fun.getIntExtra("GUESSFUNBMATCHID", 0));
        // Series entries use a different row id, ll_guesscenter_item, so the climb stops there.
        tap(page, "LCK 春季赛 系列竞猜", R.id.ll_guesscenter_item);
        Intent series = nextStarted(home);
        assertEquals(GuessFunDetailSeriesActivity.class.getName(), series.getComponent().getClassName());
        assertEquals(702, series.getIntExtra("GUESSFUNBMATCHID", 0));
        // The bunch play float button belongs to the page, not to a row.
        page.findViewById(R.id.rl_guesscenter_bunch_play).performClick();
        assertEquals(GuessBunchPlayActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // all match classes again (the filter is kept for the app's run)
        home.findViewById(R.id.iv_main_title_match_filter).performClick();
        AppRunner.settle();
        // The same PopupWindow instance is shown again, so its content view still holds the
        // entries. The wait for EDG, a team from an LPL match that was absent from the LCK-only
        // list, proves the list reloaded.
        tap(filter.getContentView(), "全部赛事", 0);
        filter.getContentView().findViewById(R.id.tv_guesscenter_match_filter_sure).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("EDG")));
    }

    @Test
    public void theTitleSearchFindsATeamByNameAndOpensItsDetail() throws Exception {
        Activity home = guessTab();
        home.findViewById(R.id.iv_main_title_team_search).performClick();
        // AppRunner.next returns the activity that home started from the title's search button.
        Activity search = AppRunner.next(home);
        assertTrue(search instanceof TeamSearchActivity);
        // A group heading shown before anything is typed.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(search).contains("韩国战队")));
        EditText name = search.findViewById(R.id.search_edTxt);
        // The search reacts to the edit text alone, with no submit tap; a name with no match
        // yields the not-found message.
        name.setText("xyz");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(search).contains("没有找到该战队")));
        // Lower-case input finds EDG, so the match ignores case, and SKT drops out of the results.
        name.setText("edg");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(search).contains("EDG")));
        assertFalse(AppRunner.texts(search).contains("SKT"));
        tap(search.getWindow().getDecorView(), "EDG", 0);
        Intent team = nextStarted(search);
        assertEquals(CorpsDetailActivity.class.getName(), team.getComponent().getClassName());
        // The team id travels as the String "501", while match ids travel as ints.
        assertEquals("501", team.getStringExtra("teamId"));
    }

    /** The match's guess detail, as a match of the guess list opens it. */
    private static FragmentActivity detail(int bMatchId, int matchStatus) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuessDetailActivity.class);
        intent.putExtra("GUESSDETAILBMATCHID", bMatchId);
        intent.putExtra("MATCHSTATUS", matchStatus);
        // A static field, set before the launch so the activity can read it while starting; it
        // stays set for later launches in the same test.
        GuessDetailActivity.EXTRA_GAME_CODE = "lol";
        return (FragmentActivity) AppRunner.launch(intent);
    }

    /** The bet slip the detail shows, once its balance is in. */
    private static GuessDetailBottomFragment betSlip(FragmentActivity detail) {
        // Waits for three things in turn: the fragment is attached under its tag, its dialog
        // exists, and the balance text is non-empty, since the balance can be filled in after the
        // slip appears.
        assertTrue(AppRunner.idleUntil(() -> slip(detail) != null && slip(detail).getDialog() != null
                && ((TextView) slip(detail).getDialog().findViewById(R.id.tv_guessdetailbottom_balance)).length() > 0));
        return slip(detail);
    }

    private static GuessDetailBottomFragment slip(FragmentActivity detail) {
        // The tag is the class's simple name. Null before a slip is shown and again after it is
        // dismissed, which the tests use to detect that it closed.
        return (GuessDetailBottomFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(GuessDetailBottomFragment.class.getSimpleName());
    }

    @Test
    public void aSignedInUserBetsOnAnOptionAndTheStakeLeavesTheBalance() throws Exception {
        AccountTest.signedIn(1001);
        FragmentActivity detail = detail(501, 1);
        View root = detail.getWindow().getDecorView();
        // Waits for one guess title to appear, then reads every text at once.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("第一局一血")));
        List<String> texts = AppRunner.texts(detail);
        assertTrue(texts.containsAll(Arrays.asList("EDG", "RNG", "LPL 春季赛", "获胜", "最高赔率：1.85", "最高赔率：2.10")));

        // Tapping an odds text climbs to its list item, which picks that option and opens the
        // slip.
        tap(root, "最高赔率：1.85", 0);
        Dialog sheet = betSlip(detail).getDialog();
        assertEquals("1000.00", ((TextView) sheet.findViewById(R.id.tv_guessdetailbottom_balance)).getText().toString());
        // The plus button raises the stake to 110; the gain shown is 110 × 1.85 = 203.50, with two
        // decimals.
        sheet.findViewById(R.id.iv_guessdetailbottom_plus).performClick();
        EditText stake = sheet.findViewById(R.id.et_guessdetailbottom_input);
        assertEquals("110", stake.getText().toString());
        assertEquals("203.50", ((TextView) sheet.findViewById(R.id.tv_guessdetailbottom_gain)).getText().toString());
        AppRunner.settle();
        sheet.findViewById(R.id.tv_guessdetailbottom_confirm_bet).performClick();
        assertTrue(AppRunner.idleUntil(() -> "下注成功".equals(ShadowToast.getTextOfLatestToast())));
        // After the success toast the slip closes itself, so its tag lookup turns null.
        assertTrue(AppRunner.idleUntil(() -> slip(detail) == null));

        // the next slip shows the balance the server keeps
        tap(root, "最高赔率：2.10", 0);
        // A new slip reads the balance again: 1000.00 − 110 = 890.00, the balance after the bet.
        assertEquals("890.00", ((TextView) betSlip(detail).getDialog().findViewById(R.id.tv_guessdetailbottom_balance)).getText().toString());
    }

    @Test
    public void aShakePicksABetWithTheShakeSetupStakeAndABunchPlayPickIsCounted() throws Exception {
        AccountTest.signedIn(1001);
        // The stake a shake uses; the slip it opens shows 300.
        SharedPrefs.putInt("SHAKESETUPSEEKBARPROGRESS", 300);
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Adding an accelerometer to the shadow makes getDefaultSensor return it, so the detail
        // has a sensor to listen to.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        FragmentActivity detail = detail(501, 1);
        View root = detail.getWindow().getDecorView();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("第一局一血")));

        // the first tap of the dice explains the shake and starts listening; a shake then opens a slip
        root.findViewById(R.id.iv_guessdetailbet_random_bet).performClick();
        // Exactly one listener after the first dice tap shows that listening began.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        for (float force : new float[]{0, 100}) {
            // two samples over 70 ms apart (the detector's real-time sampling): still, then a jolt
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // idleFor runs delayed main-thread work, while sleep moves the real time the detector
            // compares between samples.
            Thread.sleep(100);
            shadowOf(sensors).sendSensorEventToListeners(
                    SensorEventBuilder.newBuilder(accelerometer, new float[]{force, force, force}).build());
        }
        Dialog sheet = betSlip(detail).getDialog();
        assertEquals("300", ((EditText) sheet.findViewById(R.id.et_guessdetailbottom_input)).getText().toString());
        // The shake also turns the vibrator on for 1000 ms.
        assertEquals(1000, shadowOf((Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // Dismissed so that later dialogs are not stacked under it; settle lets the dismissal
        // finish.
        slip(detail).dismiss();
        AppRunner.settle();

        // the bunch play button of a guess offers its options; the one picked joins the bunch
        ((ViewGroup) withText(root, "获胜").getParent()).findViewById(R.id.iv_guessdetail_betting_bunch_play).performClick();
        AppRunner.settle();
        DialogFragment bunch = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(GuessDetailBetBunchPlayDialog.class.getSimpleName());
        tap(bunch.getDialog().getWindow().getDecorView(), "RNG", 0);
        AppRunner.settle();
        // The pick is stored in the preference as a comma-terminated entry, and the float counter
        // shows 1.
        assertEquals("9102,", SharedPrefs.getString("bunch_play_data_list", null));
        assertEquals("1", ((TextView) root.findViewById(R.id.tv_guesscenter_bunch_play_sum)).getText().toString());

        // the same guess again: a hint that the pick is replaced, then the new pick takes its place
        ((ViewGroup) withText(root, "获胜").getParent()).findViewById(R.id.iv_guessdetail_betting_bunch_play).performClick();
        // A second tap on the same guess shows the replacement hint first.
        AppRunner.settle();
        DialogFragment hint = (DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag(GuessDetailBetBunchPlayHintDialog.class.getSimpleName());
        hint.getDialog().findViewById(R.id.tv_guessdetailbet_bunch_play_confirm).performClick();
        AppRunner.settle();
        // Confirming the hint opens the options again, so the dialog is looked up by tag anew
        // instead of reusing the old reference.
        bunch = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(GuessDetailBetBunchPlayDialog.class.getSimpleName());
        tap(bunch.getDialog().getWindow().getDecorView(), "EDG", 0);
        AppRunner.settle();
        assertEquals("9101,", SharedPrefs.getString("bunch_play_data_list", null));
        // After picking EDG the stored entry changes while the counter stays at 1, so the pick was
        // replaced, not added.
        assertEquals("1", ((TextView) root.findViewById(R.id.tv_guesscenter_bunch_play_sum)).getText().toString());
    }

    @Test
    public void aStakeAboveTheBalanceOffersARechargeAndAGuestIsSentToLogin() throws Exception {
        AccountTest.signedIn(1001);
        FragmentActivity detail = detail(501, 1);
        View root = detail.getWindow().getDecorView();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("获胜")));
        tap(root, "最高赔率：1.85", 0);
        Dialog sheet = betSlip(detail).getDialog();
        ((EditText) sheet.findViewById(R.id.et_guessdetailbottom_input)).setText("90");
        sheet.findViewById(R.id.tv_guessdetailbottom_confirm_bet).performClick();
        // 90 is below the minimum stake, so the slip shows the limit toast from the string
        // resource and stays open.
        assertEquals(detail.getString(R.string.guessbetting_min_limit), ShadowToast.getTextOfLatestToast());
        Thread.sleep(600); // the slip takes a tap every half second (ClickFilter)
        AppRunner.settle();
        ((EditText) sheet.findViewById(R.id.et_guessdetailbottom_input)).setText("1001");
        // 1001 exceeds the balance of 1000.00 by one; confirming opens the recharge dialog and
        // closes the slip.
        sheet.findViewById(R.id.tv_guessdetailbottom_confirm_bet).performClick();
        assertTrue(AppRunner.idleUntil(() ->
                detail.getSupportFragmentManager().findFragmentByTag(RechargeDialog.class.getSimpleName()) != null));
        assertTrue(AppRunner.idleUntil(() -> slip(detail) == null));

        ((App) RuntimeEnvironment.getApplication()).getComponent().getDataComponent().saveLoginData(new LoginData());
        Thread.sleep(600);
        tap(root, "最高赔率：2.10", 0);
        // Only the dialog is awaited here, not a balance.
        assertTrue(AppRunner.idleUntil(() -> slip(detail) != null && slip(detail).getDialog() != null));
        slip(detail).getDialog().findViewById(R.id.tv_guessdetailbottom_confirm_bet).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    /** Shows the detail's page with the title. */
    private static void page(Activity detail, String title) {
        TabLayout tabs = detail.findViewById(R.id.tab_layout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Compares the title with each tab's text. If nothing matches, the current tab stays;
            // if several match, the last one is selected.
            if (title.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        }
    }

    @Test
    public void theAnalysisComparesTheTeamsListsTheirHistoryAndNewsAndTheServerKeepsTheSupportVote() throws Exception {
        AccountTest.signedIn(1001);
        FragmentActivity detail = detail(501, 1);
        View root = detail.getWindow().getDecorView();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("获胜")));
        page(detail, "分析");
        // the compare, the history and the news come by requests of their own
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).containsAll(Arrays.asList("Team interview after the derby",
                "对战胜率- 3场", "67%", "33%", "对战", "2016/07/31  LPL 夏季赛", "Spring split opens with an upset"))));
        List<String> texts = AppRunner.texts(detail);
        // the finished matches of the two teams, newest first
        assertTrue(texts.indexOf("1") > texts.indexOf("2") && texts.containsAll(Arrays.asList("0", "2")));
        // A news item not about these teams is left out.
        assertFalse(texts.contains("Patch notes: jungle changes"));

        tap(root, "Team interview after the derby", 0);
        Intent news = nextStarted(detail);
        assertEquals(InfoDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals(104, news.getIntExtra("Id", 0));
        // The text "1" is a score in the history; climbing to its history layout opens
        // HistoryAgainstActivity for match 504, the finished match used in the live test.
        tap(root, "1", R.id.ll_guessdetail_analysis_history);
        Intent history = nextStarted(detail);
        assertEquals(HistoryAgainstActivity.class.getName(), history.getComponent().getClassName());
        assertEquals(504, history.getIntExtra("BMATCHID", 0));

        // the vote for EDG: 31 of 51 supporters; the detail opened again shows the count the server kept
        root.findViewById(R.id.iv_like_left).performClick();
        // 31 of 51 supporters is 31 / 51 = 60.8%, shown as 61%; the other 20 give 39.2%, shown as
        // 39%.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("61%")));
        assertTrue(AppRunner.texts(detail).contains("39%"));
        FragmentActivity again = detail(501, 1);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(again).contains("61%")));
        // In the reopened detail the vote controls are no longer shown.
        assertFalse(again.findViewById(R.id.layout_like).isShown());
    }

    @Test
    public void aSignedInUserDiscussesTheMatch() throws Exception {
        AccountTest.signedIn(1001);
        // the login screen makes the user the comment account (LoginFragment2 through CommentActions)
        CommentActions.saveUserInfo("1001", "玩家一", "", CyanSdk.getInstance(RuntimeEnvironment.getApplication()));
        FragmentActivity detail = detail(501, 1);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("获胜")));
        page(detail, "讨论");
        AppRunner.settle();
        detail.findViewById(R.id.txt_send).performClick();
        // An empty input is refused with a toast before anything is sent.
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        AppRunner.settle();
        ((EditText) detail.findViewById(R.id.et_comment)).setText("EDG 加油");
        detail.findViewById(R.id.txt_send).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("EDG 加油")));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(AppRunner.texts(detail).contains("玩家一"));
        // Once posted, the comment shows with the name given to saveUserInfo, and the input is
        // cleared.
        assertEquals("", ((EditText) detail.findViewById(R.id.et_comment)).getText().toString());
    }

    @Test
    public void theLivePageShowsEachBoOfAMatchBeingPlayedOrOver() throws Exception {
        FragmentActivity live = detail(502, 2);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(live).contains("获胜")));
        page(live, "直播");
        // 35:20 belongs to the first game, which is shown first; tapping the second game's tab
        // switches the data to 12:05.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(live).contains("35:20")));
        assertTrue(AppRunner.texts(live).containsAll(Arrays.asList("第一局", "第二局", "经济", "62.4k", "51.0k")));
        tap(live.getWindow().getDecorView(), "第二局", 0);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(live).contains("12:05")));
        // the match's push switch: the server keeps the watch, and the detail opened again shows it on
        SwitchCompat push = live.findViewById(R.id.si_guess_push);
        assertFalse(push.isChecked());
        push.performClick();
        // Lets the toggle's request finish before a second detail reads the switch state.
        AppRunner.settle();
        FragmentActivity again = detail(502, 2);
        assertTrue(AppRunner.idleUntil(() -> ((SwitchCompat) again.findViewById(R.id.si_guess_push)).isChecked()));

        // a finished match has no bet page: its first page is the live data
        FragmentActivity over = detail(504, 3);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(over).contains("31:40")));
        TabLayout tabs = over.findViewById(R.id.tab_layout);
        // Match 504 with status 3 has three tabs, with the live data first and no bet page.
        assertEquals(3, tabs.getTabCount());
        assertEquals("赛况", tabs.getTabAt(0).getText().toString());
        assertTrue(AppRunner.texts(over).contains("第三局"));
    }

    private static List<String> withoutDates(List<String> texts) {
        // Works on a copy, so the caller's list is left untouched. matches() needs the whole
        // string to fit, so a text like "03/21 18:00" is dropped, while "2016/07/31  LPL 夏季赛" is
        // kept.
        List<String> out = new ArrayList<>(texts);
        out.removeIf(t -> t.matches("\\d\\d/\\d\\d \\d\\d:\\d\\d"));
        return out;
    }
}
