/*
 * Exercises the fun guess pages, their bet dialogs and the bunch play page against the test
 * server, signing a user in through AccountTest wherever a bet is placed. open starts a page with
 * the GUESSFUNBMATCHID extra the guess centre passes, tap and find reach a shown text and click
 * its nearest clickable ancestor, dialog waits for a DialogFragment added under its class's simple
 * name, and balance parses the loaded balance label. Bets are checked by their effects: a toast,
 * pool sums, the balance when a bet window opens again, and rows in MyGameActivity. The bunch play
 * tests write the kept ids under the bunch_play_data_list preference before launching and read it
 * back after the page changes it.
 */
package com.norvevik.happygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.view.ViewGroup;
import android.widget.TextView;


import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.ui.dialog.BunchPlayHelpDialog;
import com.norvevik.happygame.ui.dialog.GuessDetailBetBunchPlayCleanHintDialog;
import com.norvevik.happygame.ui.dialog.GuessDetailBetBunchPlayHintDialog;
import com.norvevik.happygame.ui.dialog.RechargeDialog;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow.GuessFunBetDialogFragment;
import com.norvevik.happygame.ui.guess.guesscenter.GuessBunchPlayActivity;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.matchresult.GuessFunMatchResultDialog;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.series.GuessFunDetailSeriesActivity;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.single.GuessFunDetailSingleActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.ui.personal.MyGameActivity;
import com.norvevik.happygame.ui.personal.wallet.payment.PaymentActivity;
import com.norvevik.happygame.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The fun guesses: single match and series, their bet windows, bunch play. */
@RunWith(RobolectricTestRunner.class)
public class FunGuessTest extends ServerTest {
    /** Opens a fun guess page as the guess centre's list does. */
    private static FragmentActivity open(Class<? extends Activity> screen, int bMatchId) throws Exception {
        // Each fun guess page reads the match to show from this single int extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("GUESSFUNBMATCHID", bMatchId);
        return (FragmentActivity) AppRunner.launch(intent);
    }

    /** Taps the list item (or view) that shows the text. */
    private static void tap(View root, String text) {
        // The text must be showing; when it is not, find gives null and the loop's first getParent
        // call throws.
        View view = find(root, text);
        // Climbs until the view is a RecyclerView row or has a click listener; unlike
        // DatabaseTest's tap, AdapterView rows are not treated specially, and the loop also ends
        // at the root, whose parent is not a View, clicking it.
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            if (view.hasOnClickListeners()) break;
            view = (View) view.getParent();
        }
        // Nothing is returned; the tests read started activities from the page's own shadow.
        view.performClick();
        AppRunner.settle();
    }

    private static View find(View root, String text) {
        // The same depth-first search as in DatabaseTest, first shown match in child order wins;
        // here the text is compared before the shown check.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static Dialog dialog(FragmentActivity page, Class<? extends DialogFragment> type) {
        // Dialog fragments are looked up by their class's simple name as tag, so a page must add
        // them under that tag; the wait's result is not checked, so the lookup below may still
        // find nothing.
        AppRunner.idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        DialogFragment shown = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        // Null when the fragment never appeared; otherwise its dialog, through which the tests
        // reach the window's views.
        return shown == null ? null : shown.getDialog();
    }

    /** The balance a bet window or the bunch play shows, once loaded. */
    private static double balance(View window, int id) {
        TextView shown = window.findViewById(id);
        // An empty label means the balance request has not come back yet.
        assertTrue(AppRunner.idleUntil(() -> shown.getText().length() > 0));
        // The coin suffix is stripped before parsing, so a label of 1500 金币 gives 1500.0; any
        // other text makes parseDouble throw.
        return Double.parseDouble(shown.getText().toString().replace(" 金币", ""));
    }

    @Test
    public void singleFunGuessShowsTheMatchItsPoolsRoundsAndBets() throws Exception {
        FragmentActivity page = open(GuessFunDetailSingleActivity.class, 507);
        // the match, round 1's player and other guesses, the two bonus pools with their sums (each its own request)
        List<String> expected = Arrays.asList("LPL 趣味竞猜", "EDG", "SKT", "第一局", "第三局", "击杀最多选手", "最高赔率：3.20",
                "第一滴血", "总击杀单双", "第一局一血奖池", "500", "300金币", "650");
        // The wait's result is not asserted; the check that follows asserts each text on its own
        // so a failure names the missing one.
        AppRunner.idleUntil(() -> AppRunner.texts(page).containsAll(expected));
        List<String> texts = AppRunner.texts(page);
        for (String shown : expected) {
            assertTrue(shown, texts.contains(shown));
        }
        tap(page.getWindow().getDecorView(), "第二局");
        // Each round has its own guesses: the second shows others and no longer the first round's
        // first blood.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("第一座塔")));
        assertTrue(AppRunner.texts(page).contains("助攻最多选手"));
        assertFalse(AppRunner.texts(page).contains("第一滴血"));
        page.findViewById(R.id.rl_guessfun_head_team_a_logo).performClick();
        AppRunner.settle(); // ButterKnife takes clicks again once the main looper has run
        Intent team = shadowOf(page).getNextStartedActivity();
        assertEquals(CorpsDetailActivity.class.getName(), team.getComponent().getClassName());
        // The team id is passed as a String, not an int.
        assertEquals("501", team.getStringExtra("teamId"));
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every bet in my guesses
    public void aBetFromTheFunGuessIsSavedAndLowersTheBalance() throws Exception {
        AccountTest.signedIn(1001);
        FragmentActivity page = open(GuessFunDetailSingleActivity.class, 507);
        // Waits for the odds so the tap below finds them showing.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("1.85")));
        // an other guess: the first blood to EDG, the stake left at 100
        tap(page.getWindow().getDecorView(), "1.85");
        Dialog bet = dialog(page, GuessFunBetDialogFragment.class);
        double before = balance(bet.getWindow().getDecorView(), R.id.tv_guessfun_bet_other_balance);
        // The gain shown for the default stake is 100 × 1.85 = 185.00.
        assertTrue(AppRunner.texts(bet.getWindow().getDecorView()).contains("185.00"));
        bet.findViewById(R.id.tv_guessfun_bet_confirm).performClick();
        assertTrue(AppRunner.idleUntil(() -> "下注成功".equals(ShadowToast.getTextOfLatestToast())));
        // a bonus pool: 100 on SKT's first blood; the pool grows and the balance has gone down
        AppRunner.settle();
        tap(page.getWindow().getDecorView(), "200金币");
        Dialog pool = dialog(page, GuessFunBetDialogFragment.class);
        // The pool window's balance is already 100 lower from the first bet; doubles are compared
        // within 0.001.
        assertEquals(before - 100, balance(pool.getWindow().getDecorView(), R.id.tv_guessfun_bet_bonus_pool_balance), 0.001);
        pool.findViewById(R.id.tv_guessfun_bet_confirm).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("600")));
        // The tapped pool rises by the stake from 200 to 300金币, so that label now appears twice;
        // 600 is expected where 500 was shown before, and 650 stays.
        assertEquals(2, Collections.frequency(AppRunner.texts(page), "300金币"));
        assertTrue(AppRunner.texts(page).contains("650"));
        // my guesses list the bets on the match, and a bet's detail reads what it was on
        FragmentActivity games = (FragmentActivity) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MyGameActivity.class));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(games).contains("EDG  VS  SKT")));
        // AccountMoreTest.row gives the clickable row showing the text; its detail then shows the
        // side picked with the stake.
        AccountMoreTest.row(games.getWindow().getDecorView(), "第一滴血").performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(games).contains("EDG   100金币")));
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every bet in my guesses
    public void seriesFunGuessShowsTheSeriesAndItsHeroTeamPlayerAndOtherPages() throws Exception {
        AccountTest.signedIn(1001);
        FragmentActivity page = open(GuessFunDetailSeriesActivity.class, 801);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("LPL 春季赛系列竞猜")));
        assertTrue(AppRunner.texts(page).contains("2016/12/12-2017/01/01"));
        TabLayout tabs = page.findViewById(R.id.tl_guessfundetail_series_tablelayout);
        // One expected title per tab, in tab order, so the series page must have at most four
        // tabs.
        String[] pages = {"最多选用英雄", "冠军战队", "系列赛 MVP", "系列赛总局数"};
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            String shown = pages[i];
            assertTrue(shown, AppRunner.idleUntil(() -> AppRunner.texts(page).contains(shown)));
        }
        // the hero guess: pick Ryze in the bet window and bet on it
        tabs.getTabAt(0).select();
        tap(page.getWindow().getDecorView(), "最多选用英雄");
        Dialog bet = dialog(page, GuessFunBetDialogFragment.class);
        View window = bet.getWindow().getDecorView();
        double before = balance(window, R.id.tv_guessfun_bet_other_balance);
        // The image opens the option picker inside the same bet window, where the hero is picked
        // by name.
        bet.findViewById(R.id.iv_item_guessfun_bet_hero_player_team_img).performClick();
        AppRunner.settle();
        tap(window, "瑞兹");
        bet.findViewById(R.id.tv_guessfun_bet_select_confirm).performClick();
        AppRunner.settle();
        // The gain for the stake of 100 is 290.00, so the picked hero's odds are 2.90.
        assertTrue(AppRunner.texts(window).containsAll(Arrays.asList("瑞兹", "290.00")));
        bet.findViewById(R.id.tv_guessfun_bet_confirm).performClick();
        assertTrue(AppRunner.idleUntil(() -> "下注成功".equals(ShadowToast.getTextOfLatestToast())));
        AppRunner.settle();
        tap(page.getWindow().getDecorView(), "最多选用英雄");
        Dialog again = dialog(page, GuessFunBetDialogFragment.class);
        // The balance is read in a freshly opened bet window, so the saved bet shows as 100 less
        // than before.
        assertEquals(before - 100, balance(again.getWindow().getDecorView(), R.id.tv_guessfun_bet_other_balance), 0.001);
        // my guesses name the series the bet is on, not its teams
        FragmentActivity games = (FragmentActivity) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), MyGameActivity.class));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(games).contains("LPL 春季赛系列竞猜")));
    }

    @Test
    public void betWindowsSendALoggedOutUserToLoginAndTakeTheStakeRules() throws Exception {
        FragmentActivity page = open(GuessFunDetailSingleActivity.class, 507);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("1.85")));
        tap(page.getWindow().getDecorView(), "1.85");
        // Signed out, the odds tap starts the login instead of opening a bet window.
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        AccountTest.signedIn(1001);
        // a guess already drawn with two winners shows them
        tap(page.getWindow().getDecorView(), "MVP 选手");
        Dialog result = dialog(page, GuessFunMatchResultDialog.class);
        assertTrue(AppRunner.texts(result.getWindow().getDecorView()).containsAll(Arrays.asList("Faker", "Bang")));
        // Dismissed and settled so the result dialog no longer covers the page for the next tap.
        result.dismiss();
        AppRunner.settle();
        // a stake under 100 is refused; one above the balance goes to recharging; neither is sent
        tap(page.getWindow().getDecorView(), "1.85");
        Dialog bet = dialog(page, GuessFunBetDialogFragment.class);
        double before = balance(bet.getWindow().getDecorView(), R.id.tv_guessfun_bet_other_balance);
        EditText stake = bet.findViewById(R.id.et_guessfun_bet_input);
        // The stake is set in the window's input; 50 is under the minimum of 100 and is refused
        // with a toast.
        stake.setText("50");
        bet.findViewById(R.id.tv_guessfun_bet_confirm).performClick();
        AppRunner.settle();
        assertEquals("下注金额不能低于100金币", ShadowToast.getTextOfLatestToast());
        // A stake far above the balance opens the recharge dialog, whose confirm starts the
        // payment screen.
        stake.setText("99999");
        bet.findViewById(R.id.tv_guessfun_bet_confirm).performClick();
        assertTrue(AppRunner.idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag(RechargeDialog.class.getSimpleName()) != null));
        dialog(page, RechargeDialog.class).findViewById(R.id.tv_confirm).performClick();
        AppRunner.settle();
        assertEquals(PaymentActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        tap(page.getWindow().getDecorView(), "1.95");
        Dialog again = dialog(page, GuessFunBetDialogFragment.class);
        // Another odds' window shows the balance unchanged, so neither refused stake was sent.
        assertEquals(before, balance(again.getWindow().getDecorView(), R.id.tv_guessfun_bet_other_balance), 0.001);
    }

    @Test
    public void seriesBetWindowFiltersOptionsByTypeAndNameAndASeriesInPlayTakesNoBets() throws Exception {
        AccountTest.signedIn(1001);
        FragmentActivity page = open(GuessFunDetailSeriesActivity.class, 801);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("最多选用英雄")));
        tap(page.getWindow().getDecorView(), "最多选用英雄");
        Dialog bet = dialog(page, GuessFunBetDialogFragment.class);
        View window = bet.getWindow().getDecorView();
        bet.findViewById(R.id.iv_item_guessfun_bet_hero_player_team_img).performClick();
        AppRunner.settle();
        // the option types (a type list split at commas) and a typed name narrow the options
        assertTrue(AppRunner.texts(window).containsAll(Arrays.asList("全部", "打野", "中单", "辅助", "盲僧", "瑞兹")));
        tap(window, "辅助");
        // With a type picked, only options of that type stay: 瑞兹 stays and 盲僧 goes.
        assertTrue(AppRunner.texts(window).contains("瑞兹"));
        assertFalse(AppRunner.texts(window).contains("盲僧"));
        ((EditText) bet.findViewById(R.id.et_guessfun_bet_search)).setText("盲");
        AppRunner.settle();
        // Typing part of a name keeps only the options whose name fits: here 盲僧 shows and 瑞兹 does
        // not.
        assertTrue(AppRunner.texts(window).contains("盲僧"));
        assertFalse(AppRunner.texts(window).contains("瑞兹"));
        // nothing picked: the bet is not sent
        bet.findViewById(R.id.tv_guessfun_bet_select_confirm).performClick();
        AppRunner.settle();
        // Nothing was picked in the picker, so confirming gives a toast and the bet is not placed.
        assertEquals("请先选择英雄", ShadowToast.getTextOfLatestToast());
        page.finish();
        // Match 802 is a series already in play; tapping a guess shows a paused toast and no bet
        // window is added.
        FragmentActivity played = open(GuessFunDetailSeriesActivity.class, 802);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(played).contains("最多选用英雄")));
        tap(played.getWindow().getDecorView(), "最多选用英雄");
        assertEquals("该竞猜已暂停", ShadowToast.getTextOfLatestToast());
        assertEquals(null, played.getSupportFragmentManager().findFragmentByTag(GuessFunBetDialogFragment.class.getSimpleName()));
    }

    @Test
    @Config(qualifiers = "h2000dp") // a screen tall enough for every bet in my guesses
    public void bunchPlayShowsThePicksAndTheirOddsAndPlacesTheBet() throws Exception {
        AccountTest.signedIn(1001);
        // two picks gathered on the bet pages (GuessDetailBetFragment keeps their ids so)
        SharedPrefs.putString("bunch_play_data_list", "9007,9003,");
        FragmentActivity page = (FragmentActivity) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), GuessBunchPlayActivity.class));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("x2.10")));
        // the picks, their combined odds, the gain of the stake of 100 and the balance
        assertTrue(AppRunner.texts(page).containsAll(Arrays.asList("Kiev Major", "OG  VS  Liquid", "x1.95", "第一局一血", "获胜",
                "共2场比赛", "x4.10", "410.00")));
        // Called only to wait for the balance to load; its value is not used.
        balance(page.getWindow().getDecorView(), R.id.tv_guessbunchplay_balance);
        // a pick's arrow opens its match's guess page; the help icon explains the play
        page.findViewById(R.id.iv_guess_bunch_play_arrow_to_right).performClick();
        // The arrow of the first pick opens the guess page of that pick's match, 503.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(GuessDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(503, detail.getIntExtra("GUESSDETAILBMATCHID", 0));
        page.findViewById(R.id.iv_guessbunchplay_help).performClick();
        dialog(page, BunchPlayHelpDialog.class).dismiss();
        page.findViewById(R.id.tv_guessdetailbottom_confirm_bet).performClick();
        // The bet is placed with the default stake of 100.
        assertTrue(AppRunner.idleUntil(() -> "下注成功".equals(ShadowToast.getTextOfLatestToast())));
        // the picks are cleared; the empty page leads to my guesses and back to the guess centre
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("还没有选择比赛")));
        // Clearing the picks removes the preference, so reading it gives the default null.
        assertEquals(null, SharedPrefs.getString("bunch_play_data_list", null));
        page.findViewById(R.id.ll_guess_bunch_play_goto_myguess).performClick();
        AppRunner.settle();
        // my guesses list the bunch, and its detail each pick with its match
        FragmentActivity games = (FragmentActivity) AppRunner.next(page);
        assertTrue(games instanceof MyGameActivity);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(games).contains("串关竞猜")));
        AccountMoreTest.row(games.getWindow().getDecorView(), "串关竞猜").performClick();
        // The detail lists each pick with its match, so two texts end with the match name.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(games).stream().filter(t -> t.endsWith("OG VS Liquid")).count() == 2));
        page.findViewById(R.id.btn_guess_bunch_play_goto_guesscenter).performClick();
        AppRunner.settle();
        // The guess centre button finishes the bunch page.
        assertTrue(page.isFinishing());
    }

    @Test
    public void bunchPlayNeedsTwoPicksLeavesOutOverdueOnesCleansAndTakesTheServersRefusal() throws Exception {
        AccountTest.signedIn(1001);
        // one pick only: the bet needs two
        SharedPrefs.putString("bunch_play_data_list", "9101,");
        FragmentActivity page = (FragmentActivity) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), GuessBunchPlayActivity.class));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("x1.85")));
        // Each pick shows the date of its match.
        assertTrue(AppRunner.texts(page).contains("2016/12/12")); // the date of the pick's match
        page.findViewById(R.id.tv_guessdetailbottom_confirm_bet).performClick();
        AppRunner.settle();
        // The bet is refused on the page itself before anything is sent.
        assertEquals("串关至少需要选择两场比赛", ShadowToast.getTextOfLatestToast());
        page.finish();
        // a pick whose match can no longer be bet on: the hint drops it from the picks
        SharedPrefs.putString("bunch_play_data_list", "9003,9007,9008,");
        FragmentActivity overdue = (FragmentActivity) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), GuessBunchPlayActivity.class));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(overdue).contains("x1.85")));
        ((RecyclerView) overdue.findViewById(R.id.rv_guessbunchplay_data)).scrollToPosition(3);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(overdue).contains("共3场比赛")));
        overdue.findViewById(R.id.tv_guessdetailbottom_confirm_bet).performClick();
        // The third pick can no longer be bet on, so confirming opens the hint instead of placing
        // the bet.
        Dialog hint = dialog(overdue, GuessDetailBetBunchPlayHintDialog.class);
        hint.findViewById(R.id.tv_guessdetailbet_bunch_play_confirm).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(overdue).contains("共2场比赛")));
        assertFalse(AppRunner.texts(overdue).contains("x1.85"));
        // The dropped pick leaves the kept string in its order with the trailing comma, and its
        // odds of 1.85 are gone from the page.
        assertEquals("9003,9007,", SharedPrefs.getString("bunch_play_data_list", null));
        // cleaning, once confirmed, drops every pick
        overdue.findViewById(R.id.tv_guessbunchplay_clean).performClick();
        // The clean button only asks; picks go once its dialog is confirmed.
        dialog(overdue, GuessDetailBetBunchPlayCleanHintDialog.class).findViewById(R.id.tv_guessdetailbet_bunch_play_confirm).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(overdue).contains("还没有选择比赛")));
        assertEquals(null, SharedPrefs.getString("bunch_play_data_list", null));
        overdue.finish();
        // a kept id of a guess the server no longer has: it refuses the bet and the list is loaded again
        SharedPrefs.putString("bunch_play_data_list", "9003,9007,9999,");
        FragmentActivity refused = (FragmentActivity) AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), GuessBunchPlayActivity.class));
        // The unknown id gets no row from the server, so the page counts two picks while the kept
        // string still holds three ids.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(refused).contains("共2场比赛")));
        balance(refused.getWindow().getDecorView(), R.id.tv_guessbunchplay_balance);
        refused.findViewById(R.id.tv_guessdetailbottom_confirm_bet).performClick();
        // The server refuses the bet for the id it no longer has, and the page shows its message
        // as a toast.
        assertTrue(AppRunner.idleUntil(() -> "该竞猜无效或不存在".equals(ShadowToast.getTextOfLatestToast())));
        // a stake above the balance goes to recharging
        ((EditText) refused.findViewById(R.id.et_guessbunchplay_input)).setText("99999");
        // Settles so the page takes the typed stake before confirming.
        AppRunner.settle();
        refused.findViewById(R.id.tv_guessdetailbottom_confirm_bet).performClick();
        assertTrue(AppRunner.idleUntil(() -> refused.getSupportFragmentManager().findFragmentByTag(RechargeDialog.class.getSimpleName()) != null));
    }
}
