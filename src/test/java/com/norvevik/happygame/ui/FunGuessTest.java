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
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.login.User;
import com.norvevik.happygame.App;
import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.betwindow.GuessFunBetDialogFragment;
import com.norvevik.happygame.ui.guess.guesscenter.guessfun.single.GuessFunDetailSingleActivity;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.stub.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

/** The fun guesses: single match and series, their bet windows, bunch play. */
@RunWith(RobolectricTestRunner.class)
public class FunGuessTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppRunner.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void forgetSettings() {
        SharedPrefs.clear();
    }

    private static void logIn() {
        LoginData login = new LoginData();
        login.token = "token-1001";
        login.user = new User();
        login.user.userId = "1001";
        ((App) RuntimeEnvironment.getApplication()).getComponent().getDataComponent().saveLoginData(login);
    }

    /** Opens a fun guess page as the guess centre's list does. */
    private static FragmentActivity open(Class<? extends Activity> screen, int bMatchId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("GUESSFUNBMATCHID", bMatchId);
        return (FragmentActivity) AppRunner.launch(intent);
    }

    /** Taps the list item (or view) that shows the text. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            if (view.hasOnClickListeners()) break;
            view = (View) view.getParent();
        }
        view.performClick();
        AppRunner.settle();
    }

    private static View find(View root, String text) {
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
        AppRunner.idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()) != null);
        DialogFragment shown = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        return shown == null ? null : shown.getDialog();
    }

    @Test
    public void singleFunGuessShowsTheMatchItsPoolsRoundsAndBets() throws Exception {
        FragmentActivity page = open(GuessFunDetailSingleActivity.class, 504);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("第一滴血")));
        List<String> texts = AppRunner.texts(page);
        // the match, round 1's player and other guesses, the two bonus pools with their sums
        for (String shown : new String[]{"LPL 趣味竞猜", "EDG", "SKT", "第一局", "第三局", "击杀最多选手", "最高赔率：3.20",
                "总击杀单双", "第一局一血奖池", "500", "300金币", "650"}) {
            assertTrue(shown, texts.contains(shown));
        }
        tap(page.getWindow().getDecorView(), "第二局");
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("第一座塔")));
        assertTrue(AppRunner.texts(page).contains("助攻最多选手"));
        assertFalse(AppRunner.texts(page).contains("第一滴血"));
        page.findViewById(R.id.rl_guessfun_head_team_a_logo).performClick();
        AppRunner.settle(); // ButterKnife takes clicks again once the main looper has run
        Intent team = shadowOf(page).getNextStartedActivity();
        assertEquals(CorpsDetailActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("501", team.getStringExtra("teamId"));
    }

    @Test
    public void aBetFromTheFunGuessIsSavedAndLowersTheBalance() throws Exception {
        logIn();
        FragmentActivity page = open(GuessFunDetailSingleActivity.class, 504);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("1.85")));
        // an other guess: the first blood to EDG, the stake left at 100
        tap(page.getWindow().getDecorView(), "1.85");
        Dialog bet = dialog(page, GuessFunBetDialogFragment.class);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(bet.getWindow().getDecorView()).contains("1000.00 金币")));
        assertTrue(AppRunner.texts(bet.getWindow().getDecorView()).contains("185.00"));
        bet.findViewById(R.id.tv_guessfun_bet_confirm).performClick();
        assertTrue(AppRunner.idleUntil(() -> "下注成功".equals(ShadowToast.getTextOfLatestToast())));
        // a bonus pool: 100 on SKT's first blood; the pool grows and the balance has gone down
        AppRunner.settle();
        tap(page.getWindow().getDecorView(), "200金币");
        Dialog pool = dialog(page, GuessFunBetDialogFragment.class);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(pool.getWindow().getDecorView()).contains("900.00")));
        pool.findViewById(R.id.tv_guessfun_bet_confirm).performClick();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(page).contains("600")));
        assertEquals(2, Collections.frequency(AppRunner.texts(page), "300金币"));
        assertTrue(AppRunner.texts(page).contains("650"));
    }
}
