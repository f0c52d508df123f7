/*
 * Robolectric tests that open the home screen's left menu, sign in as a test user of the
 * ServerTest server and follow each account entry to the screen it starts. intentOf takes the next
 * intent an activity started, and started builds and sets up that activity from it, so extras pass
 * through as on a device. row, tapRow and page find list rows or fragment views by the text they
 * show. Most tests check the screen and then call the server's own endpoints with get to confirm
 * that the change reached it. Since intentOf removes each intent it reads, starts must be consumed
 * in the order they happen.
 */
package com.norvevik.happygame.ui;

import static com.norvevik.happygame.ui.AccountTest.get;
import static com.norvevik.happygame.ui.AccountTest.homeWithLeftMenu;
import static com.norvevik.happygame.ui.AccountTest.shows;
import static com.norvevik.happygame.ui.AccountTest.signedIn;
import static com.norvevik.happygame.ui.AccountTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
import com.norvevik.happygame.ui.database.corps.CorpsActivity;
import com.norvevik.happygame.ui.database.corps.CorpsDetailActivity;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.ui.information.InfoDetailActivity;
import com.norvevik.happygame.ui.information.InfoImgZoomActivity;
import com.norvevik.happygame.ui.information.video.CommentActivity;
import com.norvevik.happygame.ui.guess.guesscenter.GuessDetailActivity;
import com.norvevik.happygame.ui.personal.FocusActivity;
import com.norvevik.happygame.ui.personal.message.GuessMatchActivity;
import com.norvevik.happygame.ui.personal.message.MessageCenterActivity;
import com.norvevik.happygame.ui.personal.collect.ArticleCollectFragment;
import com.norvevik.happygame.ui.personal.collect.CollectPagerActivity;
import com.norvevik.happygame.ui.personal.collect.VideoCollectFragment;
import com.norvevik.happygame.ui.personal.MyGainActivity;
import com.norvevik.happygame.ui.personal.MyGameActivity;
import com.norvevik.happygame.ui.personal.wallet.WalletActivity;
import com.norvevik.happygame.ui.personal.wallet.payment.PaymentActivity;
import com.norvevik.happygame.util.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The account's pages reached from the left menu: wallet, payment and orders, followed teams, my bets and gains,
 * bookmarks, messages. Each test changes only its own list of user 1001 (1002 follows no team).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountMoreTest extends ServerTest {
    /**
     * Runs before every test, so this boolean preference is already stored when homeWithLeftMenu
     * or any other activity is built.
     */
    @Before
    public void skipTheGuide() {
        SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", true);
    }

    /** The intent of the activity the given one started, which must be of the type. */
    static Intent intentOf(Activity from, Class<? extends Activity> type) {
        // The click that starts an activity may do so from posted work, so this waits for a
        // started intent before reading one. peek leaves the queue as it is.
        AppRunner.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // get removes the intent from the activity's queue, so a later intentOf on the same
        // activity sees the start after this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with the two class names when the wrong screen was started. An intent without a
        // component would fail here with a NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The activity the given one started, started in turn as Android would; its controller. */
    static <T extends Activity> ActivityController<T> started(Activity from, Class<T> type) {
        // setup takes the activity through create, start, resume and visible. Building it from the
        // captured intent hands it the extras the caller put in.
        return Robolectric.buildActivity(type, intentOf(from, type)).setup();
    }

    static String text(Activity activity, int id) {
        // The id must name a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether some text the activity shows contains the part. */
    static boolean showsPart(Activity activity, String part) {
        // Matches substrings, so "95金币" would also be found in a text "195金币". The result is
        // idleUntil's own boolean, so a text that never appears gives false rather than throwing.
        return AppRunner.idleUntil(() -> AppRunner.texts(activity).stream().anyMatch(t -> t.contains(part)));
    }

    /** The row of a list (a RecyclerView's child) that shows a text containing the part; null if none does. */
    static View row(View root, String part) {
        // Depth-first search. Only a TextView that is shown counts, so texts of hidden or
        // recycled-out views are skipped.
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(part)) {
            // Climbs to the ancestor whose parent is the RecyclerView, which is the whole row that
            // the adapter bound.
            View view = root;
            while (view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
            // A match outside any RecyclerView gives null for this branch only, and the search
            // carries on through the remaining siblings.
            return view.getParent() instanceof RecyclerView ? view : null;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = row(group.getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void tapRow(Activity activity, String part) {
        // Waits for the text first, so a missing row fails with the part as the message. A text
        // shown only outside a list still leaves row null and throws on the click.
        assertTrue(part, showsPart(activity, part));
        row(activity.getWindow().getDecorView(), part).performClick();
        // Runs the work the click posted, such as a started activity or a reload, before the
        // caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Each text that contains the part counts once, so a row whose two texts both contain it
     * counts twice.
     */
    static int rows(Activity activity, String part) {
        int n = 0;
        for (String t : AppRunner.texts(activity)) if (t.contains(part)) n++;
        return n;
    }

    @Test
    public void followedTeamsAreListedOneUnfollowsAndAnItemOpensTheTeam() throws Exception {
        signedIn(1001);
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        RecyclerView logos = (RecyclerView) home.get().findViewById(R.id.rv_personal_team_focus_list);
        // User 1001 follows two teams. The logo strip fills only once the server's answer arrives,
        // hence the wait.
        assertTrue(AppRunner.idleUntil(() -> logos.getAdapter().getItemCount() == 2));
        tap(home.get(), R.id.ll_personal_team_focus);
        Activity focus = started(home.get(), FocusActivity.class).get();
        assertTrue(shows(focus, "RNG"));
        assertTrue(shows(focus, "SKT"));
        tapRow(focus, "SKT");
        Intent team = intentOf(focus, CorpsDetailActivity.class);
        // The team id goes as a String extra, not an int, so getStringExtra is the read that must
        // match.
        assertEquals("502", team.getStringExtra("teamId"));
        // The image in a row unfollows its team. The row's other views open the team, as the SKT
        // row did above.
        row(focus.getWindow().getDecorView(), "RNG").findViewById(R.id.item_img_focus).performClick();
        assertTrue(AppRunner.idleUntil(() -> !AppRunner.texts(focus).contains("RNG")));
        assertTrue(AppRunner.texts(focus).contains("SKT"));
        // Two followed teams drop to one on the server, not only in the list.
        assertTrue(get(server.url() + "userCenter/teamAtten/query?loginToken=token-1001").contains("\"totalCount\":1"));
    }

    @Test
    public void withNoTeamFollowedTheLeftMenuLeadsToTheTeamsHome() throws Exception {
        signedIn(1002);
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        assertTrue(shows(home.get(), "玩家二"));
        AppRunner.settle();
        // User 1002 follows nothing, so the menu shows a hint in place of logos. settle first lets
        // the empty answer arrive.
        assertTrue(home.get().findViewById(R.id.tv_personal_team_focus_hint).isShown());
        tap(home.get(), R.id.ll_personal_team_focus);
        // With no team followed, the same entry starts the team list rather than FocusActivity.
        intentOf(home.get(), CorpsActivity.class);
    }

    @Test
    public void myGamesListTheBetsByStatusAndOneOpensItsDetail() throws Exception {
        signedIn(1001);
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        tap(home.get(), R.id.ll_personal_mygame);
        ActivityController<MyGameActivity> controller = started(home.get(), MyGameActivity.class);
        Activity games = controller.get();
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) games.findViewById(R.id.viewpager);
        android.support.v4.app.FragmentPagerAdapter tabs = (android.support.v4.app.FragmentPagerAdapter) pager.getAdapter();
        // all bets; those not settled yet; those won
        String[] shown = {"EDG  VS  RNG,EDG  VS  RNG,SKT  VS  SSG", "EDG  VS  RNG", "EDG  VS  RNG"};
        // Index 0 is all bets, 1 those unsettled and 2 those won, in the order of the shown array.
        for (int i = 0; i < 3; i++) {
            pager.setCurrentItem(i);
            // Relies on getItem returning the fragment the pager already attached. page is read
            // once before the wait, so a null view makes every check false.
            View page = tabs.getItem(i).getView();
            String expected = shown[i];
            // Keeps only the match titles, which contain " VS ", then sorts and joins them. For
            // tab 0 the texts SKT  VS  SSG, EDG  VS  RNG and EDG  VS  RNG sort into the first
            // expected string.
            assertTrue(expected, AppRunner.idleUntil(() -> page != null && expected.equals(String.join(",",
                    AppRunner.texts(page).stream().filter(t -> t.contains(" VS ")).sorted().toArray(String[]::new)))));
        }
        // The won tab shows the payout of the winning bet.
        assertTrue(AppRunner.texts(tabs.getItem(2).getView()).contains("猜中:195.00金币"));
        // The detail opens inside MyGameActivity itself, so the next asserts read the same
        // activity, not a started one.
        row(tabs.getItem(2).getView(), "EDG").performClick();
        assertTrue(shows(games, "LPL 春季赛"));
        assertTrue(AppRunner.texts(games).contains("EDG   100金币"));
        // turned, the detail comes back with its bet
        controller.recreate();
        assertTrue(shows(controller.get(), "EDG   100金币"));
    }

    @Test
    public void myGainsListTheIncomeADayAndADayItsBets() throws Exception {
        signedIn(1001);
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        tap(home.get(), R.id.ll_personal_mygain);
        Activity gains = started(home.get(), MyGainActivity.class).get();
        // Substring checks, because the amounts sit inside longer day texts.
        assertTrue(showsPart(gains, "95金币"));
        assertTrue(showsPart(gains, "-50金币"));
        // Tapping a day's row lists that day's bets in place of the days.
        tapRow(gains, "-50金币");
        assertTrue(showsPart(gains, "LCK 春季赛"));
        // Only the LCK bet belongs to that day, so no LPL text may remain.
        assertFalse(AppRunner.texts(gains).stream().anyMatch(t -> t.contains("LPL")));
    }

    /** The view of the activity's fragment of the class (searched through the child fragments too). */
    static View page(Activity activity, Class<?> type) {
        // The activity must be a support FragmentActivity, or the cast throws.
        return page(((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static View page(android.support.v4.app.FragmentManager manager, Class<?> type) {
        // Skips a null list and, below, null entries, both of which the support FragmentManager
        // may hold.
        if (manager.getFragments() == null) return null;
        for (android.support.v4.app.Fragment fragment : manager.getFragments()) {
            if (fragment == null) continue;
            // Depth-first: the first fragment of the type in a manager's list wins before its
            // children are searched.
            if (type.isInstance(fragment)) return fragment.getView();
            View view = page(fragment.getChildFragmentManager(), type);
            if (view != null) return view;
        }
        return null;
    }

    @Test
    public void bookmarksAreListedOneIsRemovedAndAnItemOpensItsPage() throws Exception {
        signedIn(1001);
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        tap(home.get(), R.id.ll_personal_collect);
        Activity collect = started(home.get(), CollectPagerActivity.class).get();
        // The fragment may not exist yet, so page is looked up again on every check.
        assertTrue(AppRunner.idleUntil(() -> page(collect, ArticleCollectFragment.class) != null
                && AppRunner.texts(page(collect, ArticleCollectFragment.class)).contains("Spring split opens with an upset")));
        View articles = page(collect, ArticleCollectFragment.class);
        assertTrue(AppRunner.texts(articles).contains("Patch notes: jungle changes"));
        // The content area of a row opens the bookmarked item, while iv_personal_collect_make
        // removes the bookmark.
        row(articles, "Patch notes").findViewById(R.id.ll_personal_collect_content).performClick();
        Intent article = intentOf(collect, InfoDetailActivity.class);
        // Id is read as an int, with 0 when absent.
        assertEquals(102, article.getIntExtra("Id", 0));
        row(articles, "Gallery").findViewById(R.id.ll_personal_collect_content).performClick();
        // A gallery bookmark opens the image zoom screen instead of the article screen.
        intentOf(collect, InfoImgZoomActivity.class);
        row(articles, "Spring split").findViewById(R.id.iv_personal_collect_make).performClick();
        assertTrue(AppRunner.idleUntil(() -> !AppRunner.texts(articles).contains("Spring split opens with an upset")));
        // Three bookmarks drop to two on the server after one removal.
        assertTrue(get(server.url() + "app/bookmark/findPageList?loginToken=token-1001").contains("\"totalCount\":2"));
        // two removed before either answer comes: each answer takes its own row away
        row(articles, "Gallery").findViewById(R.id.iv_personal_collect_make).performClick();
        row(articles, "Patch notes").findViewById(R.id.iv_personal_collect_make).performClick();
        assertTrue(AppRunner.idleUntil(() -> !AppRunner.texts(articles).contains("Gallery: the finals stage")
                && !AppRunner.texts(articles).contains("Patch notes: jungle changes")));
        ((android.support.v4.view.ViewPager) collect.findViewById(R.id.viewpager)).setCurrentItem(1);
        assertTrue(AppRunner.idleUntil(() -> page(collect, VideoCollectFragment.class) != null
                && AppRunner.texts(page(collect, VideoCollectFragment.class)).contains("打野路线教学")));
        row(page(collect, VideoCollectFragment.class), "打野路线教学").findViewById(R.id.ll_personal_collect_content).performClick();
        // A video bookmark opens the comment screen.
        intentOf(collect, CommentActivity.class);
    }

    @Test
    public void messagesAreListedAndOpeningOneMarksItReadAndLeadsWhereItsTypeSays() throws Exception {
        signedIn(1001);
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        // The unread dot shows only after the message count arrives from the server.
        assertTrue(AppRunner.idleUntil(() -> home.get().findViewById(R.id.iv_personal_message_unread).isShown()));
        tap(home.get(), R.id.rl_personal_message_parent_view);
        Activity messages = started(home.get(), MessageCenterActivity.class).get();
        // Stopping home here lets the restart below run its lifecycle again, which is where the
        // dot is checked again.
        home.pause().stop();
        assertTrue(shows(messages, "签到提醒"));
        assertTrue(AppRunner.texts(messages).containsAll(java.util.Arrays.asList("竞猜结果", "版本更新")));
        // an article's message opens the article; a match's the match's guess page; a notice is only read
        tapRow(messages, "版本更新");
        Intent article = intentOf(messages, InfoDetailActivity.class);
        assertEquals(101, article.getIntExtra("Id", 0));
        tapRow(messages, "竞猜结果");
        Intent match = intentOf(messages, GuessDetailActivity.class);
        assertEquals(501, match.getIntExtra(GuessDetailActivity.EXTRA_MATCH_ID, 0));
        tapRow(messages, "签到提醒");
        AppRunner.settle();
        // After opening all three messages the server counts no unread ones.
        assertTrue(get(server.url() + "app/messageCenter/getUnreadMessageCount?loginToken=token-1001").contains("\"data\":0"));
        messages.finish();
        // Brings home back through restart and resume as after leaving the message center, and the
        // dot must then hide.
        home.restart().resume();
        assertTrue(AppRunner.idleUntil(() -> !home.get().findViewById(R.id.iv_personal_message_unread).isShown()));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp") // a screen tall enough for every match of the list
    public void aGuessPushListsTheMatchesOfItsGameLeadingToTheGuessPage() throws Exception {
        // as NotificationClickReceiver starts it for a push of type 2
        Activity matches = AppRunner.launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), GuessMatchActivity.class)
                .putExtra("GAME_CODE", "lol"));
        assertTrue(showsPart(matches, "EDG"));
        assertTrue(showsPart(matches, "SKT"));
        // An exact match, unlike the substring checks above, so OG must not be shown as a text on
        // its own.
        assertFalse(AppRunner.texts(matches).contains("OG"));
        // The item layout inside the SSG row is the part that opens the guess page, here for match
        // 502.
        row(matches.getWindow().getDecorView(), "SSG").findViewById(R.id.rl_guessmatch_item).performClick();
        assertEquals(502, intentOf(matches, GuessDetailActivity.class).getIntExtra(GuessDetailActivity.EXTRA_MATCH_ID, 0));
        // the class filter: only the LCK's matches
        tap(matches, R.id.iv_guessmatch_title_match_filter);
        // The popup appears and fills after posted work, so the latest popup is fetched afresh on
        // each check.
        assertTrue(AppRunner.idleUntil(() -> latestPopup() != null && latestPopup().isShowing()
                && AppRunner.texts(latestPopup().getContentView()).contains("LCK 春季赛")));
        android.widget.PopupWindow filter = latestPopup();
        // row needs the popup's list to be a RecyclerView, or it gives null and the click throws.
        row(filter.getContentView(), "LCK 春季赛").performClick();
        // Picking a class only marks it. The sure button applies the filter.
        filter.getContentView().findViewById(R.id.tv_guessmatch_matchfilter_sure).performClick();
        // Only LCK matches remain, so EDG goes while SKT stays.
        assertTrue(AppRunner.idleUntil(() -> !AppRunner.texts(matches).contains("EDG")));
        assertTrue(AppRunner.texts(matches).contains("SKT"));
    }

    static android.widget.PopupWindow latestPopup() {
        // The newest popup any code showed, taken from the application's shadow rather than from
        // an activity.
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void loggedOutTheWalletAndThePaymentPageSendTheUserToLogin() throws Exception {
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        tap(home.get(), R.id.tv_personal_wallet);
        // Signed out, the wallet entry starts login straight away.
        intentOf(home.get(), com.norvevik.happygame.ui.login.LoginActivity.class);
        tap(home.get(), R.id.tv_personal_gold);
        Activity payment = started(home.get(), PaymentActivity.class).get();
        // The payment page is built anyway, and it starts login itself and finishes.
        intentOf(payment, com.norvevik.happygame.ui.login.LoginActivity.class);
        assertTrue(payment.isFinishing());
    }

    @Test
    public void walletShowsBalanceAndHistoryAndOnlyAPaymentTheBillingServiceReportsCreditsIt() throws Exception {
        signedIn(1001);
        ActivityController<HomeActivity> home = homeWithLeftMenu();
        tap(home.get(), R.id.tv_personal_wallet);
        ActivityController<WalletActivity> wallet = started(home.get(), WalletActivity.class);
        assertTrue(shows(wallet.get(), "竞猜获胜"));
        // User 1001 starts with a balance of 1000.
        assertEquals("1000", text(wallet.get(), R.id.tv_wallet_balance));
        assertTrue(AppRunner.texts(wallet.get()).contains("+195"));
        tap(wallet.get(), R.id.tv_wallet_recharge);
        ActivityController<PaymentActivity> payment = started(wallet.get(), PaymentActivity.class);
        // Stopping the wallet lets the restart below make it load the balance again.
        wallet.pause().stop();
        WebView page = (WebView) payment.get().findViewById(R.id.wv_payment);
        // The page URL is set after the order is created, so the test waits for a loaded URL.
        assertTrue(AppRunner.idleUntil(() -> shadowOf(page).getLastLoadedUrl() != null));
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url() + "payment/pay?orderId="));
        // the billing service's page: the order stays unpaid, and the balance with it
        assertTrue(get(url).contains("\"status\":\"unpaid\""));
        wallet.restart().resume();
        AppRunner.settle();
        assertEquals("1000", text(wallet.get(), R.id.tv_wallet_balance));
        // the test reports the payment done, as the billing service would: the balance and history show it
        String orderId = url.substring(url.indexOf("orderId=") + 8);
        // The first notice for the order marks it paid and credits it.
        assertTrue(get(server.url() + "payment/notify?orderId=" + orderId + "&amount=100").contains("\"status\":\"paid\""));
        // A second notice for the same order answers with code 2, and the balance below shows no
        // second credit.
        assertTrue(get(server.url() + "payment/notify?orderId=" + orderId + "&amount=100").contains("\"code\":2"));
        wallet.pause().resume();
        // 1000 plus the 100 paid gives 1100. pause and resume make the wallet reload.
        assertTrue(AppRunner.idleUntil(() -> "1100".equals(text(wallet.get(), R.id.tv_wallet_balance))));
        assertEquals("100", text(wallet.get(), R.id.tv_wallet_month_in));
        assertTrue(shows(wallet.get(), "+100"));
        // the gold entry of the left menu opens the payment page too; the order entry the shop's order page
        tap(home.get(), R.id.tv_personal_gold);
        intentOf(home.get(), PaymentActivity.class);
        tap(home.get(), R.id.ll_personal_order);
        Activity orders = started(home.get(), com.norvevik.happygame.ui.personal.OrderDetailActivity.class).get();
        String orderUrl = shadowOf((WebView) orders.findViewById(R.id.fg_info_webview)).getLastLoadedUrl();
        assertTrue(orderUrl, orderUrl.startsWith(server.url() + "platform/shop/orderUrl?loginToken=token-1001"));
        String list = get(orderUrl);
        // The shop's order list holds the order just paid and the listed P9001 entry.
        assertTrue(list, list.contains(orderId) && list.contains("P9001"));
    }
}
