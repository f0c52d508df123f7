package com.norvevik.happygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.login.User;
import com.norvevik.happygame.App;
import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ui.database.corps.CorpsActivity;
import com.norvevik.happygame.ui.database.historyagainst.HistoryAgainstActivity;
import com.norvevik.happygame.ui.database.match.MatchActivity;
import com.norvevik.happygame.ui.database.match.MatchDetailActivity;
import com.norvevik.happygame.ui.database.match.MatchListFragment;
import com.norvevik.happygame.ui.database.newdatabase.DataBaseActivity;
import com.norvevik.happygame.ui.database.newdatabase.HeroActivity;
import com.norvevik.happygame.ui.database.newdatabase.RankActivity;
import com.norvevik.happygame.ui.database.newdatabase.battledata.BattleDataActivity;
import com.norvevik.happygame.ui.database.transfer.TransferActivity;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.ui.simulator.SimulatorActivity;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.SlideView;
import com.norvevik.stub.StubServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The database: its hub, the match list tab, league detail with its pages, the hero and rank web pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DatabaseTest {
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

    private static Intent intent(Class<? extends Activity> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    private static void signIn() {
        LoginData login = new LoginData();
        login.token = "token-1001";
        login.user = new User();
        login.user.userId = "1001";
        ((App) RuntimeEnvironment.getApplication()).getComponent().getDataComponent().saveLoginData(login);
    }

    /** The view that shows the text; null when none shows it. */
    private static View find(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the list row, or else the clickable view, that shows the text; the intent it started, if any. */
    private static Intent tap(View root, String text) {
        View view = find(root, text);
        while (!(view.getParent() instanceof AdapterView || view.getParent() instanceof RecyclerView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            list.performItemClick(view, list.getPositionForView(view), 0);
            AppRunner.settle();
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return tap(view);
    }

    private static Intent tap(Activity activity, String text) {
        return tap(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view; the intent it started, if any. */
    private static Intent tap(View view) {
        view.performClick();
        AppRunner.settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theHubShowsTheGamesLeaguesAndVoteRanksAndItsEntriesOpenTheirScreens() throws Exception {
        Activity hub = AppRunner.launch(intent(DataBaseActivity.class));
        // the game list, the three most voted players and teams, and when the votes are counted
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(hub).containsAll(Arrays.asList("LOL", "DOTA2", "Uzi", "SKT"))));
        List<String> texts = AppRunner.texts(hub);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("开奖时间：2017.01.16", "开奖时间：2017.01.23",
                "Uzi", "1200票", "Faker", "Clearlove", "SKT", "1800票", "EDG", "RNG")));
        assertTrue(texts.indexOf("Uzi") < texts.indexOf("Faker") && texts.indexOf("Faker") < texts.indexOf("Clearlove"));
        assertFalse(texts.contains("Mystic"));
        // the gallery's current page is the first league of the first game
        ViewPager gallery = hub.findViewById(R.id.cyc_dataviewpager);
        assertTrue(AppRunner.idleUntil(() -> gallery.getAdapter().getCount() > 3));
        View page = null;
        for (int i = 0; i < gallery.getChildCount(); i++) {
            View child = gallery.getChildAt(i);
            if (page == null || Math.abs(child.getLeft() - gallery.getScrollX()) < Math.abs(page.getLeft() - gallery.getScrollX())) page = child;
        }
        Intent league = tap(page.findViewById(R.id.iv_database_gallery_match_img));
        assertEquals(MatchDetailActivity.class.getName(), league.getComponent().getClassName());
        assertEquals("LPL Spring", league.getStringExtra("title"));
        assertEquals(201, league.getIntExtra("gameId", 0));
        assertEquals(401, MatchListFragment.firstChildId);
        // the entries
        Intent matches = tap(hub.findViewById(R.id.img_data_filter));
        assertEquals(MatchActivity.class.getName(), matches.getComponent().getClassName());
        assertEquals("lol", matches.getStringExtra("gameCode"));
        Object[][] entries = {{"战队数据", CorpsActivity.class}, {"对战数据", BattleDataActivity.class},
                {"转会", TransferActivity.class}, {"天赋模拟", SimulatorActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), tap(hub, (String) entry[0]).getComponent().getClassName());
        }
        tap(hub, "英雄");
        assertEquals("lolyx", tap(hub.findViewById(R.id.img_left_t1)).getStringExtra("type"));
        tap(hub, "装备");
        assertEquals("dota2zb", tap(hub.findViewById(R.id.img_right_t2)).getStringExtra("type"));
        // signed out, the ranks ask for a login first
        Intent login = tap(hub, "Faker");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("ISFROMDATABASEREQUESTLOGINANDRANKFLAG", false));
        assertTrue(tap(hub.findViewById(R.id.txt_database_up_look)).getBooleanExtra("SHOWPLAYERRANKDIALOG", false));
    }
}
