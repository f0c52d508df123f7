/*
 * Robolectric tests of the database screens against the ServerTest server, on a screen 1200dp
 * high: the hub, the home match tab, the paged match list, league detail pages, and the hero and
 * rank web pages. find searches for a shown view by exact text. tap climbs from it to a list row
 * or a clickable ancestor, clicks it, settles and returns the next intent the application started,
 * which removes that intent from the queue. MatchListFragment.firstChildId is static state that
 * the tests share: opening a league sets it, and leagueDetail sets it by hand before launching the
 * detail. The down-server test replaces server so that the tests after it still find a running
 * one.
 */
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

import com.norvevik.happygame.App;
import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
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
import com.norvevik.happygame.widget.PinnedHeaderExpandableListView;
import com.norvevik.happygame.widget.SlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

/** The database: its hub, the match list tab, league detail with its pages, the hero and rank web pages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DatabaseTest extends ServerTest {
    private static Intent intent(Class<? extends Activity> type) {
        // An explicit intent on the application context, so launch builds exactly the given
        // activity.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The view that shows the text; null when none shows it. */
    private static View find(View root, String text) {
        // Exact equality, not a substring, and only views that are shown count.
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
        // Stops at a child of an AdapterView or RecyclerView, or at the first view with a click
        // listener. The text must sit under one of these, or the climb runs past the root and
        // throws. A missing text throws at once.
        while (!(view.getParent() instanceof AdapterView || view.getParent() instanceof RecyclerView) && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // An AdapterView row is clicked through the list, with its position and an id of 0, so
            // that the list's item listener runs.
            list.performItemClick(view, list.getPositionForView(view), 0);
            AppRunner.settle();
            // null when the tap started nothing. The queue is the application's, so a start from
            // any activity is seen.
            return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // RecyclerView rows and clickable views get a plain performClick.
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

    /** Taps the gallery's current page once it opens a league; the intent. */
    private static Intent tapGallery(Activity hub) {
        ViewPager gallery = hub.findViewById(R.id.cyc_dataviewpager);
        // A one-slot array, because the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        AppRunner.idleUntil(() -> {
            View page = null;
            for (int i = 0; i < gallery.getChildCount(); i++) {
                View child = gallery.getChildAt(i);
                // Picks the child whose left edge lies closest to the scroll offset, which is the
                // page in view. With scrollX 1080 and children at 0, 1080 and 2160, the middle one
                // wins.
                int distance = Math.abs(child.getLeft() - gallery.getScrollX());
                if (page == null || distance < Math.abs(page.getLeft() - gallery.getScrollX())) page = child;
            }
            // Tapping is retried until a tap starts an activity, since the pages may not hold
            // league data yet.
            return (started[0] = tap(page.findViewById(R.id.iv_database_gallery_match_img))) != null;
        });
        return started[0];
    }

    @Test
    public void theHubShowsTheGamesLeaguesAndVoteRanksAndItsEntriesOpenTheirScreens() throws Exception {
        Activity hub = AppRunner.launch(intent(DataBaseActivity.class));
        // the game list, the three most voted players and teams, and when the votes are counted
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(hub).containsAll(Arrays.asList("LOL", "DOTA2", "Uzi", "SKT"))));
        List<String> texts = AppRunner.texts(hub);
        // Two draw-time labels, the top three players with their votes and the top three teams.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("开奖时间：2017.01.16", "开奖时间：2017.01.23",
                "Uzi", "1200票", "Faker", "Clearlove", "SKT", "1800票", "EDG", "RNG")));
        // The players are listed in vote order.
        assertTrue(texts.indexOf("Uzi") < texts.indexOf("Faker") && texts.indexOf("Faker") < texts.indexOf("Clearlove"));
        // The fourth player is kept out of the hub, and only the full ranking below shows that
        // player.
        assertFalse(texts.contains("Mystic"));
        // the gallery's current page is the first league of the first game
        Intent league = tapGallery(hub);
        assertEquals(MatchDetailActivity.class.getName(), league.getComponent().getClassName());
        assertEquals("LPL Spring", league.getStringExtra("title"));
        assertEquals(201, league.getIntExtra("gameId", 0));
        // Opening a league stores the id of its first stage in the static field.
        assertEquals(401, MatchListFragment.firstChildId);
        // the entries
        Intent matches = tap(hub.findViewById(R.id.img_data_filter));
        assertEquals(MatchActivity.class.getName(), matches.getComponent().getClassName());
        assertEquals("lol", matches.getStringExtra("gameCode"));
        // Each entry's text paired with the activity it must start.
        Object[][] entries = {{"战队数据", CorpsActivity.class}, {"对战数据", BattleDataActivity.class},
                {"转会", TransferActivity.class}, {"天赋模拟", SimulatorActivity.class}};
        for (Object[] entry : entries) {
            assertEquals(((Class<?>) entry[1]).getName(), tap(hub, (String) entry[0]).getComponent().getClassName());
        }
        tap(hub, "英雄");
        // The hero entry opens a mask over the hub rather than a screen, and its images start the
        // hero page with a type.
        assertTrue(hub.findViewById(R.id.img_left_t1).isShown()); // the mask opens with the LOL and DOTA2 images
        assertEquals("lolyx", tap(hub.findViewById(R.id.img_left_t1)).getStringExtra("type"));
        // The equipment entry opens the same mask. Its right image gives the DOTA2 type.
        tap(hub, "装备");
        assertEquals("dota2zb", tap(hub.findViewById(R.id.img_right_t2)).getStringExtra("type"));
        // signed out, the ranks ask for a login first
        Intent login = tap(hub, "Faker");
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login carries a flag so that the hub can act on the rank request after signing in.
        assertTrue(login.getBooleanExtra("ISFROMDATABASEREQUESTLOGINANDRANKFLAG", false));
        // The player ranks' look link asks for a login too, with its own flag for the player
        // ranking.
        assertTrue(tap(hub.findViewById(R.id.txt_database_up_look)).getBooleanExtra("SHOWPLAYERRANKDIALOG", false));
    }

    @Test
    public void signedInTheRanksShowTheirDialogAndPageAndAnotherGameReloadsTheGallery() throws Exception {
        AccountTest.signedIn(1001);
        // Built without an intent, since the hub reads no extras.
        ActivityController<DataBaseActivity> controller = Robolectric.buildActivity(DataBaseActivity.class).setup();
        Activity hub = controller.get();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(hub).contains("Uzi")));
        // back from a login asked for by the team ranks' "look": the whole team ranking
        ((App) RuntimeEnvironment.getApplication()).getComponent().getEventBus().post("SHOWTEAMRANKDIALOG");
        AppRunner.settle();
        controller.pause().resume();
        AppRunner.settle();
        // "4" is the rank of the first team listed below the top three.
        assertTrue(AppRunner.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("SKT", "4", "WE")));
        ShadowDialog.getLatestDialog().cancel();
        // the whole player ranking: the first three on top, the others listed from 4
        tap(hub.findViewById(R.id.txt_database_up_look));
        Dialog ranks = ShadowDialog.getLatestDialog();
        List<String> texts = AppRunner.texts(ranks.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Uzi", "1200", "Faker", "Clearlove", "4", "Mystic", "400")));
        ranks.cancel();
        // Signed in, a team rank opens the rank web page.
        assertEquals(RankActivity.class.getName(), tap(hub, "SKT").getComponent().getClassName());
        // another game: its leagues in the gallery, and the match list opens on it
        tap(hub, "DOTA2");
        // The gallery reloads with the other game's leagues, so its current page now opens a DOTA2
        // league.
        assertEquals("Kiev Major", tapGallery(hub).getStringExtra("title"));
        assertEquals("dota2", tap(hub.findViewById(R.id.img_data_filter)).getStringExtra("gameCode"));
    }

    @Test
    public void theMatchTabListsTheGamesLeaguesAndALeagueOpensItsDetail() throws Exception {
        // Stored before the launch, as AccountMoreTest does before each test.
        SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", true);
        Context context = RuntimeEnvironment.getApplication();
        Activity home = AppRunner.next(AppRunner.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
        ((TabLayout) home.findViewById(R.id.tl_main_tabs)).getTabAt(3).select();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(home).contains("Demacia Cup")));
        List<String> texts = AppRunner.texts(home);
        // Each league is listed with its date range.
        assertTrue(texts.containsAll(Arrays.asList("LPL Spring", "01.16—04.30", "LCK Spring", "12.01—12.10")));
        // Only the current game's leagues are listed.
        assertFalse(texts.contains("Kiev Major"));
        Intent league = tap(home, "LCK Spring");
        assertEquals(MatchDetailActivity.class.getName(), league.getComponent().getClassName());
        assertEquals("LCK Spring", league.getStringExtra("title"));
        assertEquals(202, league.getIntExtra("gameId", 0));
        // Tapping a league in the tab also stores its first stage id, here 402 for the LCK league.
        assertEquals(402, MatchListFragment.firstChildId);
        // after its second page, another game picked in the home title lists that game from its first page
        View row = find(home.getWindow().getDecorView(), "LPL Spring");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView rows = (RecyclerView) row.getParent();
        // Scrolling to the last row asks for the second page, which holds the eleventh league.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        AppRunner.idleUntil(() -> AppRunner.texts(home).contains("All-Star"));
        // The title's game name opens a popup with a wheel of games.
        home.findViewById(R.id.tv_main_title_game_name).performClick();
        AppRunner.settle();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        SlideView<?> wheel = picker.findViewById(R.id.sv_main_game_filter_dialog_content);
        // Scrolls the wheel by the height of one item, and the lift below makes it settle on the
        // next game.
        wheel.scrollTo(0, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        long now = SystemClock.uptimeMillis();
        // obtain takes down time, event time, action, x, y and meta state. Only the lift is sent,
        // which is what ends the scroll.
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        AppRunner.settle();
        picker.findViewById(R.id.tv_main_game_filter_dialog_sure).performClick();
        // The list reloads for the new game from its first page, so DOTA2's league replaces the
        // LOL rows.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(rows).contains("Kiev Major")));
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void theMatchListLoadsTenLeaguesAPageAndTheNextAtItsEnd() throws Exception {
        // A screen 470dp high shows only part of the first page, so the second page loads only
        // after the scroll to the end.
        Activity list = AppRunner.launch(intent(MatchActivity.class).putExtra("gameCode", "lol"));
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(list).contains("LPL Spring")));
        // Ten leagues plus a loading row make 11.
        assertEquals(10 + 1, rows.getAdapter().getItemCount()); // ten leagues and the loading row
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(list).contains("All-Star")));
        // Eleven leagues plus a footer make 12. Eleven is fewer than a full page of ten more, so
        // the list ends here.
        assertEquals(11 + 1, rows.getAdapter().getItemCount()); // eleven leagues and the footer
    }

    @Test
    public void withTheServerDownTheMatchListShowsTheLeaguesItLoadedLast() throws Exception {
        Activity online = AppRunner.launch(intent(MatchActivity.class).putExtra("gameCode", "dota2"));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(online).contains("Kiev Major")));
        // settle lets the loaded leagues be stored before the server stops.
        AppRunner.settle();
        server.stop();
        server = AppRunner.startServer(); // for the next tests: this test's app keeps the stopped server's address
        Activity offline = AppRunner.launch(intent(MatchActivity.class).putExtra("gameCode", "lol"));
        // Although this list asks for lol, offline it shows DOTA2's league, because it shows what
        // was loaded last, whatever the game code.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(offline).contains("Kiev Major")));
    }

    /** The league detail as the match list opens it for the league's first stage. */
    private static Activity leagueDetail() throws Exception {
        // Set before the launch, because the detail is opened for this stage as the match list
        // would open it.
        MatchListFragment.firstChildId = 401;
        Activity detail = AppRunner.launch(intent(MatchDetailActivity.class).putExtra("title", "LPL Spring")
                .putExtra("logoUrl", (String) null).putExtra("gameId", 201));
        // The title shows the league's stage once the stage data arrives.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("LPL Spring 常规赛")));
        return detail;
    }

    private static View page(Activity detail, int index) {
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(index).select();
        AppRunner.settle();
        ViewPager pager = detail.findViewById(R.id.view_pager);
        // Relies on getItem returning the attached fragment, as in AccountMoreTest.
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    @Test
    public void theLeagueDetailShowsTheStagesIntroductionStandingsAndScheduleAndSwitchesStage() throws Exception {
        Activity detail = leagueDetail();
        List<String> intro = AppRunner.texts(page(detail, 0));
        assertTrue(intro.toString(), intro.containsAll(Arrays.asList("主办方：腾讯电竞", "比赛地点：上海", "总奖金：300万",
                "比赛时间：2017.01.16-2017.04.09", "赛制：BO3 双循环")));
        List<String> standings = AppRunner.texts(page(detail, 1));
        // From the first "1" on, each row is a rank, a team name and three figures. The fourth
        // team shows dashes instead of figures.
        assertEquals(Arrays.asList("1", "EDG", "1", "0", "3", "2", "OMG", "1", "0", "3", "3", "RNG", "0", "1", "0", "4", "WE", "-", "-", "-"),
                standings.subList(standings.indexOf("1"), standings.size()));
        View schedule = page(detail, 2);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(schedule).contains("2017-01-19")));
        assertTrue(AppRunner.texts(schedule).containsAll(Arrays.asList("2017-01-16", "已结束", "EDG", "2", "1", "RNG",
                "进行中", "可竞猜", "未开始", "常规赛 第二周")));
        // the top date is pinned over the list, as wide as the list
        java.lang.reflect.Field pinned = PinnedHeaderExpandableListView.class.getDeclaredField("headerView");
        pinned.setAccessible(true);
        View header = (View) pinned.get(schedule.findViewById(R.id.sd_explistview));
        assertEquals("2017-01-16", ((TextView) header.findViewById(R.id.sd_txt_group)).getText().toString());
        assertEquals(schedule.findViewById(R.id.sd_explistview).getWidth(), header.getWidth());
        assertTrue(header.getHeight() > 0);
        // the title offers the league's stages: the playoffs reload every page
        tap(detail.findViewById(R.id.rl_match_detail_title));
        Dialog stages = ShadowDialog.getLatestDialog();
        SlideView<?> wheel = stages.findViewById(R.id.game_slideview);
        // The wheel's first child holds the stage rows, and the row at index 2 names the playoffs.
        assertEquals("LPL Spring 季后赛", ((TextView) ((ViewGroup) wheel.getChildAt(0)).getChildAt(2)).getText().toString());
        wheel.scrollTo(0, ((ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight());
        long now = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        AppRunner.settle();
        tap(stages.findViewById(R.id.game_txt_ok));
        // Choosing the playoffs changes the title and reloads all three pages below.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("LPL Spring 季后赛")));
        assertTrue(AppRunner.texts(page(detail, 0)).containsAll(Arrays.asList("比赛地点：重庆", "总奖金：--")));
        // The playoffs have no standings yet.
        assertTrue(AppRunner.texts(page(detail, 1)).contains("暂无数据"));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(schedule).contains("2017-04-15")));
        // The schedule now starts at the playoffs, so the regular stage's first date is gone.
        assertFalse(AppRunner.texts(schedule).contains("2017-01-16"));
    }

    @Test
    public void aScheduledMatchOpensItsGuessAPlayedOneItsRecordAndTheTeamFilterNarrowsTheSchedule() throws Exception {
        View schedule = page(leagueDetail(), 2);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(schedule).contains("可竞猜")));
        // a date's header folds its matches in and out
        assertNull(tap(schedule, "2017-01-19"));
        // A match open for guessing leads to its guess page, with match id 501.
        Intent guess = tap(schedule, "可竞猜");
        assertEquals(GuessDetailActivity.class.getName(), guess.getComponent().getClassName());
        assertEquals(501, guess.getIntExtra("GUESSDETAILBMATCHID", 0));
        // A live match leads to its record, with the match id and both teams' names.
        Intent record = tap(schedule, "进行中");
        assertEquals(HistoryAgainstActivity.class.getName(), record.getComponent().getClassName());
        assertEquals(612, record.getIntExtra("BMATCHID", 0));
        assertEquals("OMG", record.getStringExtra("HOME_TEAM_NAME"));
        assertEquals("RNG", record.getStringExtra("VISIT_TEAM_NAME"));
        // the match the row opens is the row's
        TextView home = AppRunner.launch(record).findViewById(R.id.tv_guessdetail_head_left_team_name);
        assertTrue(AppRunner.idleUntil(() -> "OMG".equals(home.getText().toString())));
        // A match that has not started opens nothing.
        assertNull(tap(schedule, "未开始"));
        // the filter lists the stage's teams; one of them keeps only its matches
        tap(schedule, "全部战队");
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(filter.getContentView()).contains("OMG")));
        // The filter's list starts with the all-teams entry and then the stage's teams in the
        // server's order.
        assertEquals(Arrays.asList("全部战队", "EDG", "RNG", "WE", "OMG"), AppRunner.texts(filter.getContentView()).subList(0, 5));
        tap(filter.getContentView(), "WE");
        // Picking WE reloads the schedule. EDG plays WE in no match, so its name goes.
        assertTrue(AppRunner.idleUntil(() -> !AppRunner.texts(schedule).contains("EDG")));
        List<String> texts = AppRunner.texts(schedule);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("2017-01-16", "WE", "OMG", "2017-01-19", "RNG")));
        // A date with no WE match is left out entirely.
        assertFalse(texts.contains("2017-01-17"));
    }

    @Test
    public void theHeroPageShowsTheTypesPageOrThePassedAddress() throws Exception {
        Activity equipment = AppRunner.launch(intent(HeroActivity.class).putExtra("type", "lolzb"));
        // A type selects a fixed page for that type.
        assertEquals("http://heroes.example/static/lol/lolUniversal/equip.html",
                shadowOf((WebView) equipment.findViewById(R.id.fg_info_webview)).getLastLoadedUrl());
        Activity event = AppRunner.launch(intent(HeroActivity.class).putExtra("eventPlazaURL", "http://events.example/plaza/7.html"));
        // An eventPlazaURL is loaded as passed.
        assertEquals("http://events.example/plaza/7.html",
                shadowOf((WebView) event.findViewById(R.id.fg_info_webview)).getLastLoadedUrl());
    }

    @Test
    public void theRankPageOpensTheVotePageOfTheAppsServerForTheSignedInUser() throws Exception {
        AccountTest.signedIn(1001);
        Activity rank = AppRunner.launch(intent(RankActivity.class));
        String url = shadowOf((WebView) rank.findViewById(R.id.fg_info_webview)).getLastLoadedUrl();
        // The URL joins the server address, the page path, the user's loginToken and a
        // deviceToken.
        assertTrue(url, url.startsWith(server.url() + "assets/activity/hitBand/index.html?loginToken=token-1001&deviceToken="));
        // The language parameter comes last.
        assertTrue(url, url.endsWith("&language=zh_CN"));
    }

    @Test
    public void aPushedRankPageOpensOnlyWhenItAsksForALogin() throws Exception {
        AccountTest.signedIn(1001);
        Activity pushed = AppRunner.launch(intent(RankActivity.class).putExtra("receiver", "assets/activity/vote/week.html")
                .putExtra("shouldLogin", "1"));
        String url = shadowOf((WebView) pushed.findViewById(R.id.fg_info_webview)).getLastLoadedUrl();
        // With shouldLogin "1", the receiver path is loaded under the server address with the
        // user's loginToken.
        assertTrue(url, url.startsWith(server.url() + "assets/activity/vote/week.html?loginToken=token-1001&"));
        Activity open = AppRunner.launch(intent(RankActivity.class).putExtra("receiver", "assets/activity/vote/week.html")
                .putExtra("shouldLogin", "0"));
        // With shouldLogin "0", the page loads nothing, so the WebView has no URL.
        assertNull(shadowOf((WebView) open.findViewById(R.id.fg_info_webview)).getLastLoadedUrl());
    }
}
