/*
 * Tests the team database screens against the test server: the teams home and its hot list, team
 * search, team detail with following, the against and battle data pages, head-to-head, and
 * transfers. `shows` polls until a text appears. `tapItem` waits for a visible row of a
 * RecyclerView that shows a text and taps it. `tap` clicks and then runs the main looper, so the
 * next tap is taken. Changes the server keeps, such as follows and votes, are checked by launching
 * the page again. Static state of DataBaseFragment and HomeActivity is reset so it does not carry
 * into other tests.
 */
package com.norvevik.happygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvevik.data.bean.database.AgainstDetialBean;
import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
import com.norvevik.happygame.ui.database.againstdata.AgainstDataActivity;
import com.norvevik.happygame.ui.database.corps.CorpsActivity;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.ui.database.corps.SearchActivity;
import com.norvevik.happygame.ui.database.corps.newcorps.HotMoreActivity;
import com.norvevik.happygame.ui.database.historyagainst.HistoryAgainstActivity;
import com.norvevik.happygame.ui.database.newdatabase.DataBaseFragment;
import com.norvevik.happygame.ui.database.newdatabase.battledata.BattleDataActivity;
import com.norvevik.happygame.ui.database.transfer.TransferActivity;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The team database: teams home, team search, team detail, against and battle data, head-to-head, transfers. */
@RunWith(RobolectricTestRunner.class)
public class TeamTest extends ServerTest {
    /**
     * Runs before each test, because a static value survives from one test to the next within the
     * same run.
     */
    @Before
    public void forgetTheHubsGame() {
        // static: the game the database hub picked last, if an earlier test showed it
        DataBaseFragment.sharedGameCode = null;
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns whether the text appeared before the wait gave up; callers assert on it.
     */
    private static boolean shows(Activity activity, String text) {
        return AppRunner.idleUntil(() -> AppRunner.texts(activity).contains(text));
    }

    /** Taps the item of the list that shows the text. */
    private static void tapItem(RecyclerView list, String text) {
        // The wait's result is not kept, so the row is looked up again just before the tap.
        AppRunner.idleUntil(() -> find(list, text) != null);
        tap(find(list, text));
    }

    /** Taps the view and lets what it starts run (ButterKnife takes the next tap only once the main looper ran). */
    private static void tap(View view) {
        view.performClick();
        AppRunner.settle();
    }

    /**
     * Only rows that are attached to the list and shown are searched; the first match in child
     * order wins, and null means no such row.
     */
    private static View find(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).isShown() && AppRunner.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    public void teamsHomeShowsHotTeamsAndTheRankingWhoseMoreAndGameArrowsWork() throws Exception {
        // InfoFragment's header, DataBaseFragment and PersonalFragment start it with no extras
        Activity home = AppRunner.launch(new Intent(context(), CorpsActivity.class));
        // SSG is the last entry of the ranking, so once it shows, the whole page has loaded.
        assertTrue(shows(home, "SSG"));
        List<String> texts = AppRunner.texts(home);
        // the first five of the six hot teams, then the lol ranking by world ranking
        assertEquals(Arrays.asList("EDG", "SKT", "RNG", "OG", "Liquid", "战队排行", "120", "SKT", "100", "RNG",
                "90", "EDG", "60", "4", "SSG"), texts.subList(4, texts.size()));
        // The right arrow switches the ranking to the next game, DOTA2.
        tap(home.findViewById(R.id.img_corps_right));
        assertTrue(shows(home, "DOTA2"));
        RecyclerView rank = home.findViewById(R.id.recycler_view);
        // Waits for the DOTA2 ranking's three rows before counting them.
        AppRunner.idleUntil(() -> rank.getChildCount() == 3);
        assertEquals(3, rank.getChildCount());
        tapItem(rank, "Liquid");
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(CorpsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The team id goes on as a string extra, here Liquid's 505.
        assertEquals("505", detail.getStringExtra("teamId"));
        // "more" hands all six hot teams on
        tap(home.findViewById(R.id.txt_corps_more_hot));
        Activity more = AppRunner.next(home);
        assertTrue(more instanceof HotMoreActivity);
        assertTrue(shows(more, "SSG"));
        // a hot team opens no detail while the database hub has picked no game, its detail once it picked lol
        tapItem((RecyclerView) more.findViewById(R.id.hot_recycler_view), "EDG");
        // With no game picked in the hub, the tap shows this toast and starts nothing.
        assertEquals(context().getString(R.string.str_desc_teamNofi), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(more).getNextStartedActivity());
        DataBaseFragment.sharedGameCode = "lol";
        tapItem((RecyclerView) more.findViewById(R.id.hot_recycler_view), "EDG");
        // With lol picked, EDG's detail opens with its id, 501.
        assertEquals("501", shadowOf(more).getNextStartedActivity().getStringExtra("teamId"));
    }

    @Test
    public void teamSearchShowsLabelsAndTheirTeamsAndFindsTeamsByName() throws Exception {
        // as AgainstDataFragment opens it: picking a team, no game
        Activity search = AppRunner.launch(new Intent(context(), SearchActivity.class).putExtra("ISFROMAGAINSTDATA", true));
        assertTrue(shows(search, "韩国战队"));
        // Tapping a label lists the teams filed under it.
        tapItem((RecyclerView) search.findViewById(R.id.lable_recycler_view), "韩国战队");
        assertTrue(shows(search, "SSG"));
        assertTrue(AppRunner.texts(search).contains("SKT"));
        EditText box = search.findViewById(R.id.search_edTxt);
        box.setText("ed");
        assertTrue(shows(search, "EDG"));
        // Typing replaces the label's teams with the search results: "ed" finds EDG and no longer
        // shows SSG.
        assertFalse(AppRunner.texts(search).contains("SSG"));
        tapItem((RecyclerView) search.findViewById(R.id.recycler_view), "EDG");
        assertTrue(search.isFinishing());
        // Picking a team ends the search with result code 10086 and the picked team, as a
        // Serializable, in the extra info.
        assertEquals(10086, shadowOf(search).getResultCode());
        AgainstDetialBean.DataListBean team =
                (AgainstDetialBean.DataListBean) shadowOf(search).getResultIntent().getSerializableExtra("info");
        assertEquals("501", team.id);
    }

    @Test
    public void aSearchOfNoTeamSaysSoAndAnEmptyOneSendsNothing() throws Exception {
        Activity search = AppRunner.launch(new Intent(context(), SearchActivity.class).putExtra("ISFROMAGAINSTDATA", true));
        EditText box = search.findViewById(R.id.search_edTxt);
        box.setText("xyz");
        // A name with no team shows the not-found text instead of a list.
        assertTrue(shows(search, context().getString(R.string.str_not_team)));
        box.setText("ed");
        assertTrue(shows(search, "EDG"));
        // an empty box keeps the last results and asks the server nothing (an empty name would find every team)
        box.setText("");
        // Lets any request the empty box might start come back before the list is checked.
        AppRunner.settle();
        assertTrue(AppRunner.texts(search).contains("EDG"));
        assertFalse(AppRunner.texts(search).contains("SKT"));
    }

    @Test
    public void teamDetailShowsTheTeamAndFollowingChangesTheServersData() throws Exception {
        // Signed in, so the follow button goes to the server instead of to login.
        AccountTest.signedIn(1001);
        // as the teams home opens it
        Intent open = new Intent(context(), CorpsDetailActivity.class).putExtra("titleName", "EDG").putExtra("teamId", "501");
        Activity detail = AppRunner.launch(open);
        assertTrue(shows(detail, "Edward Gaming"));
        assertTrue(shows(detail, "RNG"));
        List<String> texts = AppRunner.texts(detail);
        // On failure the message lists every text the page shows.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("粉丝：1200", "英雄联盟", "WIN 12 DEFFEAT 4",
                "胜率", "75%", "SKT")));
        // Only the ending is compared, so whatever comes before it in the same text is not
        // checked.
        assertTrue(texts.stream().anyMatch(text -> text.endsWith(" S6 总决赛")));
        assertTrue(texts.contains("关注"));
        tap(detail.findViewById(R.id.layout_orps_detail_focus));
        assertTrue(shows(detail, "已关注"));
        assertEquals(context().getString(R.string.str_desc_focues_success), ShadowToast.getTextOfLatestToast());
        // the next load reads the follow back; unfollowing undoes it
        Activity again = AppRunner.launch(open);
        assertTrue(shows(again, "已关注"));
        tap(again.findViewById(R.id.layout_orps_detail_focus));
        // The unfollow's result arrives later, so the test waits for its toast instead of reading
        // it at once.
        assertTrue(AppRunner.idleUntil(() -> context().getString(R.string.str_desc_focues_cannel).equals(ShadowToast.getTextOfLatestToast())));
        Activity third = AppRunner.launch(open);
        assertTrue(shows(third, "Edward Gaming"));
        // `shows` waits only for a text to appear, so the looper is run before checking that one
        // is absent.
        AppRunner.settle();
        assertFalse(AppRunner.texts(third).contains("已关注"));
        // EDG plays two games: the switch loads its dota2 team
        assertTrue(third.findViewById(R.id.layout_orps_detail_game).isShown());
        // The dota2 switch reloads the page with EDG's team in that game.
        tap(third.findViewById(R.id.ll_corps_detail_dota2));
        assertTrue(shows(third, "Edward Gaming Youth"));
        assertTrue(AppRunner.texts(third).contains("WIN 5 DEFFEAT 7"));
    }

    @Test
    public void aSignedOutFollowGoesToLogin() throws Exception {
        Activity detail = AppRunner.launch(new Intent(context(), CorpsDetailActivity.class)
                .putExtra("titleName", "SKT").putExtra("teamId", "502"));
        assertTrue(shows(detail, "SK Telecom T1"));
        // No user is signed in in this test.
        tap(detail.findViewById(R.id.layout_orps_detail_focus));
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void againstDataComparesTwoTeamsPickedInTheSearch() throws Exception {
        // nothing in the code starts it: through its manifest entry
        Activity against = AppRunner.launch(new Intent(context(), AgainstDataActivity.class));
        assertTrue(shows(against, "LCK"));
        for (String name : new String[]{"EDG", "SKT"}) {
            // EDG goes to the left side and SKT to the right.
            int side = name.equals("EDG") ? R.id.ll_database_leftarea : R.id.ll_database_rightarea;
            tap(against.findViewById(side));
            Intent sent = shadowOf(against).getNextStartedActivity();
            // The search that the side started is launched here by hand; a name is typed and the
            // matching team is picked, which finishes the search.
            Activity search = AppRunner.launch(sent);
            ((EditText) search.findViewById(R.id.search_edTxt)).setText(name);
            tapItem((RecyclerView) search.findViewById(R.id.recycler_view), name);
            assertTrue(search.isFinishing());
        }
        // both sides hold a team: the analysis of the two shows
        assertTrue(shows(against, "对战胜率- 2" + context().getString(R.string.analysis_match_times)));
        assertTrue(AppRunner.texts(against).containsAll(Arrays.asList("EDG", "SKT", "50%")));
    }

    @Test
    public void battleDataPicksTwoTeamsAndItsDetailComparesThemWithTheirHistory() throws Exception {
        AccountTest.signedIn(1001);
        // as DataBaseFragment and InfoFragment's header start it
        Activity battle = AppRunner.launch(new Intent(context(), BattleDataActivity.class));
        RecyclerView up = battle.findViewById(R.id.battle_rv_up);
        RecyclerView down = battle.findViewById(R.id.battle_rv_down);
        // The upper team is picked straight from the upper list.
        tapItem(up, "EDG");
        // the lower team comes through the search, which returns it for request 10086
        tap(battle.findViewById(R.id.battle_img_down));
        ShadowActivity.IntentForResult request = shadowOf(battle).getNextStartedActivityForResult();
        // Only the low 16 bits are compared: the support library puts a fragment's index in the
        // upper bits when a fragment starts an activity for a result.
        assertEquals(10086, request.requestCode & 0xffff);
        Activity search = AppRunner.launch(request.intent);
        ((EditText) search.findViewById(R.id.search_edTxt)).setText("sk");
        tapItem((RecyclerView) search.findViewById(R.id.recycler_view), "SKT");
        // The search's result code and intent are handed back to the battle page by hand, as a
        // real return would deliver them.
        shadowOf(battle).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        tap(battle.findViewById(R.id.btn_battle_ok));
        Intent open = shadowOf(battle).getNextStartedActivity();
        // The detail gets the picked lower team as TEAMBID, SKT's id 502.
        assertEquals("502", open.getStringExtra("TEAMBID"));
        Activity detail = AppRunner.launch(open);
        assertTrue(shows(detail, "对战胜率- 2" + context().getString(R.string.analysis_match_times)));
        List<String> texts = AppRunner.texts(detail);
        // On failure the message lists every text the detail shows.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("EDG VS SKT", "世界排名：1", "胜率", "83%")));
        assertTrue(texts.stream().anyMatch(text -> text.endsWith(" S6 总决赛")));
        // related news: the game's articles tagged with either team
        assertTrue(shows(detail, "Spring split opens with an upset"));
        assertTrue(AppRunner.texts(detail).contains("Team interview after the derby"));
        // the support vote: one supporter of SKT before, this user's vote for EDG makes it half and half
        assertTrue(detail.findViewById(R.id.layout_like).isShown());
        tap(detail.findViewById(R.id.iv_like_left));
        assertTrue(AppRunner.idleUntil(() -> detail.findViewById(R.id.layout_percent).isShown()));
        assertEquals("50%", ((TextView) detail.findViewById(R.id.like_txt_leftPercent)).getText().toString());
    }

    @Test
    public void battleDataAsksForTwoDifferentTeams() throws Exception {
        Activity battle = AppRunner.launch(new Intent(context(), BattleDataActivity.class));
        RecyclerView up = battle.findViewById(R.id.battle_rv_up);
        RecyclerView down = battle.findViewById(R.id.battle_rv_down);
        // Only the upper team is picked before ok is pressed.
        tapItem(up, "EDG");
        tap(battle.findViewById(R.id.btn_battle_ok));
        assertEquals(context().getString(R.string.str_desc_select_team), ShadowToast.getTextOfLatestToast());
        // Picking in the lower list the team already picked above is refused with a toast.
        tapItem(down, "EDG");
        assertEquals(context().getString(R.string.database_choose_another), ShadowToast.getTextOfLatestToast());
        // the dota2 tab lists that game's teams
        tap(battle.findViewById(R.id.ll_corps_detail_dota2));
        assertTrue(shows(battle, "OG"));
        // The dota2 list does not hold the lol team EDG.
        assertFalse(AppRunner.texts(battle).contains("EDG"));
    }

    @Test
    public void headToHeadShowsAPlayedMatchsGamesAndTakesASupportVote() throws Exception {
        AccountTest.signedIn(1001);
        // from a team detail's history
        Activity detail = AppRunner.launch(new Intent(context(), CorpsDetailActivity.class)
                .putExtra("titleName", "OG").putExtra("teamId", "504"));
        RecyclerView history = detail.findViewById(R.id.recycler_view_history);
        tapItem(history, "Liquid");
        Activity h2h = AppRunner.next(detail);
        assertTrue(h2h instanceof HistoryAgainstActivity);
        assertTrue(shows(h2h, "Kiev Major 预选赛"));
        TabLayout tabs = h2h.findViewById(R.id.tab_layout);
        // The match's games come as tabs; the test waits for all three before reading the first
        // one's label.
        assertTrue(AppRunner.idleUntil(() -> tabs.getTabCount() == 3));
        assertEquals(context().getString(R.string.guessdetail_bo1), tabs.getTabAt(0).getText().toString());
        // A number formatted in thousands with two decimals and a k.
        assertTrue(shows(h2h, "40.00k"));
        tap(h2h.findViewById(R.id.iv_like_right));
        // With this vote, the right side's share reads 100%.
        assertTrue(shows(h2h, "100%"));
        // the vote is kept: the next load shows the share, not the buttons
        Activity again = AppRunner.launch(new Intent(context(), HistoryAgainstActivity.class).putExtra("BMATCHID", 604)
                .putExtra("HOME_TEAM_ID", "504").putExtra("HOME_TEAM_NAME", "OG").putExtra("VISIT_TEAM_NAME", "Liquid"));
        assertTrue(shows(again, "100%"));
        // A user who has voted sees the share and no longer the vote buttons.
        assertFalse(again.findViewById(R.id.layout_like).isShown());
    }

    @Test
    public void aPlayedMatchWithoutGamesShowsTheEmptyPage() throws Exception {
        // Match 603, EDG against RNG, has no games.
        Activity h2h = AppRunner.launch(new Intent(context(), HistoryAgainstActivity.class).putExtra("BMATCHID", 603)
                .putExtra("HOME_TEAM_ID", "501").putExtra("HOME_TEAM_NAME", "EDG").putExtra("VISIT_TEAM_NAME", "RNG"));
        assertTrue(shows(h2h, "LPL 夏季赛"));
        // The match title still shows, and the empty-data text stands in place of the games.
        assertTrue(shows(h2h, context().getString(R.string.database_empty_data)));
    }

    @Test
    public void transfersShowARegionsMovesPagedAndAnotherRegionOnChoice() throws Exception {
        // as DataBaseFragment and DiscoverFragment start it
        ActivityController<TransferActivity> controller =
                Robolectric.buildActivity(TransferActivity.class, new Intent(context(), TransferActivity.class)).setup();
        Activity transfers = controller.get();
        // Mystic is among the first page of the region's moves.
        assertTrue(shows(transfers, "Mystic"));
        assertTrue(AppRunner.texts(transfers).contains("LPL"));
        RecyclerView list = transfers.findViewById(R.id.recycler_view);
        // the sixteenth move of the region comes with the second page
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertTrue(AppRunner.idleUntil(() -> {
            // Scrolls again on each poll, since the item count grows once the second page arrives;
            // Baolan is on that page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return AppRunner.texts(transfers).contains("Baolan");
        }));
        tap(transfers.findViewById(R.id.tv_transfer_title_right_region));
        AppRunner.settle();
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Picking LCK in the region popup reloads the list with that region's moves.
        tapItem((RecyclerView) regions.getContentView().findViewById(R.id.rv_transfer_region_content), "LCK");
        assertTrue(shows(transfers, "Faker"));
        assertFalse(AppRunner.texts(transfers).contains("Mystic"));
        // once a transfer page was closed, the next one shows the kept moves without asking the server
        try {
            // The page is taken through pause, stop and destroy, so the moves it kept are in place
            // for the next page.
            controller.pause().stop().destroy();
            Activity cached = AppRunner.launch(new Intent(context(), TransferActivity.class));
            assertTrue(shows(cached, "Faker"));
            assertFalse(AppRunner.texts(cached).contains("Mystic"));
        } finally {
            // HomeActivity.isRunning is static, and it is set back to false even when an assertion
            // fails, so its value does not carry into later tests.
            HomeActivity.isRunning = false;
        }
    }
}

