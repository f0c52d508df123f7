/*
 * Drives the news part of the app end to end under Robolectric, against the server held in the
 * inherited server field: the feed and its paging, the article, gallery and link screens, header
 * and banner taps, the rank page for a vote reward, the timed sign-in reminder, pushes tapped
 * while the app was not running, the update dialogs and download, and the share sheet's bookmark,
 * copy-link and share items. Most tests start from home(), which launches the app as the launcher
 * would and waits for the first article. Small view-tree helpers then find the feed, a banner page
 * or the share sheet and tap them. Intents are read from the activity shadows, and AppRunner
 * launches them only when the next screen is needed.
 */
package com.norvevik.happygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.norvevik.data.bean.info.InfoMatchBean;
import com.norvevik.happygame.App;
import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
import com.norvevik.happygame.receiver.NotificationClickReceiver;
import com.norvevik.happygame.share.ShareBottomFragment;
import com.norvevik.happygame.ui.database.corps.CorpsActivity;
import com.norvevik.happygame.ui.database.newdatabase.RankActivity;
import com.norvevik.happygame.ui.database.newdatabase.battledata.BattleDataActivity;
import com.norvevik.happygame.ui.information.InfoAdapter;
import com.norvevik.happygame.ui.information.InfoDetailActivity;
import com.norvevik.happygame.ui.information.InfoFragment;
import com.norvevik.happygame.ui.information.InfoImgZoomActivity;
import com.norvevik.happygame.ui.login.LoginActivity;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.ZoomImageView;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** News: the feed, the app update, the article detail, the image gallery and the share sheet with its bookmark. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends ServerTest {
    /**
     * Runs before every test, so each launch in this class starts with this boolean preference
     * already true. home() expects the launcher activity to lead straight on to the home screen.
     */
    @Before
    public void skipTheGuide() {
        SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", true);
    }

    /**
     * InfoFragment.hasCoinReward is static and outlives a test in the same JVM.
     * aLoggedInUserWithAVoteRewardIsShownTheRankPage leaves it at 1, so it is put back to 0 after
     * each test.
     */
    @After
    public void forgetTheReward() {
        InfoFragment.hasCoinReward = 0;
    }

    private static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /**
     * Rewrites the version code that the shadow package manager reports for this package. The
     * update check then compares the server's versions with it. Tests call it before home(), so
     * the check made at launch sees the new value.
     */
    private static void setVersionCode(int code) {
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = code;
    }

    /** The launcher, as Android starts it, and the home it leads to, its news tab showing the first article. */
    private static FragmentActivity home() throws Exception {
        Context context = app();
        // Builds the intent from the package manager's launch intent, so the test enters through
        // the same activity a user would.
        Activity welcome = AppRunner.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        // AppRunner.next follows the welcome activity to whatever it starts next, which is cast to
        // the home FragmentActivity.
        FragmentActivity home = (FragmentActivity) AppRunner.next(welcome);
        // The feed loads from the server asynchronously. Waiting for the first article's title
        // guarantees the adapter is filled before any caller counts or taps rows.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(home).contains("Spring split opens with an upset")));
        return home;
    }

    private static RecyclerView feed(Activity home) {
        // Returns the first RecyclerView, in depth-first order, whose adapter is an InfoAdapter,
        // or null if the screen has none. Other lists on the home screen are skipped by the
        // adapter check.
        return find(home.getWindow().getDecorView(), RecyclerView.class, v -> ((RecyclerView) v).getAdapter() instanceof InfoAdapter);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, java.util.function.Predicate<View> test) {
        // The type is checked before the predicate, so a predicate may cast to T safely, as feed's
        // does. The root is tested before its children, and children are searched in index order,
        // so the first match in pre-order wins.
        if (type.isInstance(root) && test.test(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) return found;
            }
        }
        // Null means no view in the whole subtree matched. Callers that tap the result assume a
        // match exists.
        return null;
    }

    /** Taps the feed's item of the title (scrolled to it first); answers the intent it started. */
    private static Intent tapArticle(Activity home, String title) {
        RecyclerView feed = feed(home);
        InfoAdapter adapter = (InfoAdapter) feed.getAdapter();
        // Adapter positions count the header rows, while titles() does not. For example, with one
        // header and the title third in the list (index 2), the row is 3.
        int row = titles(adapter).indexOf(title) + adapter.getHeaderLayoutCount();
        feed.scrollToPosition(row);
        // scrollToPosition only requests a layout, so the holder is null until the looper has
        // bound that row. The wait prevents a null holder on the next line.
        AppRunner.idleUntil(() -> feed.findViewHolderForAdapterPosition(row) != null);
        feed.findViewHolderForAdapterPosition(row).itemView.performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each tap's intent
        // is read once. The result is null if the click started nothing.
        return shadowOf(home).getNextStartedActivity();
    }

    /** The titles of the feed's articles, in order. */
    private static List<String> titles(InfoAdapter adapter) {
        List<String> out = new ArrayList<>();
        // Only positions after the headers are read. Rows whose view type is negative are left
        // out.
        for (int row = adapter.getHeaderLayoutCount(); row < adapter.getItemCount(); row++) {
            if (adapter.getItemViewType(row) >= 0) {
                // getItem takes an index without the headers, so the header count is subtracted
                // from the adapter position. The item's data is cast to the article bean to read
                // its title.
                out.add(((InfoMatchBean.DataListBean) adapter.getItem(row - adapter.getHeaderLayoutCount()).getData()).title);
            }
        }
        return out;
    }

    private static ShareBottomFragment sheet(FragmentActivity activity) {
        // The result of idleUntil is ignored. If no sheet appears, the lookup below returns null
        // and the caller fails on its first use of it.
        AppRunner.idleUntil(() -> sheetOrNull(activity) != null);
        ShareBottomFragment sheet = sheetOrNull(activity);
        // Lets the dialog finish laying out before callers read or click its views.
        AppRunner.settle();
        return sheet;
    }

    private static ShareBottomFragment sheetOrNull(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a sheet whose dialog is currently showing counts. A dismissed sheet still held
            // by the fragment manager is skipped, so opening the sheet again finds the new one,
            // and a dismissed sheet reads as null.
            if (f instanceof ShareBottomFragment && ((ShareBottomFragment) f).getDialog() != null
                    && ((ShareBottomFragment) f).getDialog().isShowing()) return (ShareBottomFragment) f;
        }
        return null;
    }

    private static String collectText(ShareBottomFragment sheet) {
        // Reads the label of the bookmark item. The tests compare it with the bookmarked and
        // not-bookmarked labels.
        return ((TextView) sheet.getDialog().findViewById(R.id.tv_sharebottom_collect)).getText().toString();
    }

    private static String htmlOf(Activity detail) {
        WebView web = detail.findViewById(R.id.wv_info_detail);
        // Null until the detail screen has passed HTML to loadDataWithBaseURL. Tests poll this to
        // know the article body has arrived.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? null : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    // ---- news feed ----

    @Test
    public void theFeedPagesDownAndAnArticleOpensItsDetail() throws Exception {
        FragmentActivity home = home();
        RecyclerView feed = feed(home);
        InfoAdapter adapter = (InfoAdapter) feed.getAdapter();
        // The first page of the feed holds ten articles.
        assertEquals(10, titles(adapter).size());
        // paging down: the eleventh LoL article comes with the second page, the last one
        feed.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(AppRunner.idleUntil(() -> titles(adapter).size() == 11));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(home).contains("Looking back at the worlds")));

        Intent open = tapArticle(home, "Transfer window: who moves");
        assertEquals(InfoDetailActivity.class.getName(), open.getComponent().getClassName());
        // Runs the intent the tap produced, so the detail screen loads the article chosen in the
        // feed.
        Activity detail = AppRunner.launch(open);
        assertTrue(AppRunner.idleUntil(() -> htmlOf(detail) != null));
        assertTrue(htmlOf(detail).contains("<p>Three top laners change teams.</p>"));
        assertTrue(AppRunner.texts(detail).contains("Transfer window: who moves"));
    }

    @Test
    public void eachKindOfArticleOpensItsOwnScreen() throws Exception {
        FragmentActivity home = home();
        // Articles of the gallery kind open the image zoom screen. The article's picture list
        // travels as a JSON string extra, along with the author's name.
        Intent gallery = tapArticle(home, "Gallery: the finals stage");
        assertEquals(InfoImgZoomActivity.class.getName(), gallery.getComponent().getClassName());
        assertTrue(gallery.getStringExtra("json").contains("The trophy lift"));
        assertEquals("Photo desk", gallery.getStringExtra("nickName"));
        // three pictures: the detail with the first picture
        Intent three = tapArticle(home, "Three teams to watch");
        assertEquals(InfoDetailActivity.class.getName(), three.getComponent().getClassName());
        // An article with three pictures opens the ordinary detail screen, passing only its first
        // picture as the "img" extra.
        assertEquals("http://img.example/article/108-1.png", three.getStringExtra("img"));
        // a link: the detail opens the linked page
        Intent link = tapArticle(home, "Live blog: all-star weekend");
        // An article that carries a link passes it in the "linking" extra. The detail screen then
        // loads that URL instead of HTML.
        assertEquals("http://news.example/live/allstar", link.getStringExtra("linking"));
        Activity page = AppRunner.launch(link);
        assertEquals("http://news.example/live/allstar", shadowOf((WebView) page.findViewById(R.id.wv_info_detail)).getLastLoadedUrl());
    }

    @Test
    public void theHeaderAndTheBannerOpenTheirPages() throws Exception {
        FragmentActivity home = home();
        // The two header shortcuts each start their own activity. Each result is taken from the
        // queue right after its click, so the two do not mix.
        home.findViewById(R.id.ll_database_team_data).performClick();
        assertEquals(CorpsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.ll_database_against_data).performClick();
        assertEquals(BattleDataActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        // the first banner: its page in the detail; the third one ends in "login": the login while logged out
        Banner banner = home.findViewById(R.id.banner);
        // The banner's page indicator shows "1/3" once its three items have loaded.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(banner).contains("1/3")));
        tapBanner(banner, "春季赛开幕");
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("http://news.example/article/detail?id=101", page.getStringExtra("bannerURL"));
        // The advert id travels with the banner URL. getIntExtra's default of 0 makes a missing
        // extra fail the check.
        assertEquals(301, page.getIntExtra("adverId", 0));
        Activity detail = AppRunner.launch(page);
        assertEquals("http://news.example/article/detail?id=101", shadowOf((WebView) detail.findViewById(R.id.wv_info_detail)).getLastLoadedUrl());
        tapBanner(banner, "积分排行榜");
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login screen is started with this flag set to true.
        assertTrue(login.getBooleanExtra("ISFROMLEFTMENUREQUESTLOGINFLAG", false));
    }

    /** Turns the banner to the page of the title and taps it. */
    private static void tapBanner(Banner banner, String title) {
        // Waits until the banner is showing the wanted title, so the page tapped below is that
        // item's page.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(banner).contains(title)));
        // The banner's first child is taken to be its ViewPager.
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        AppRunner.settle();
        // A ViewPager lays its pages side by side, each one pager-width wide. The page on screen
        // is the direct child whose left edge equals the current index times that width. For
        // example, index 2 with a width of 480 gives a left edge of 960.
        View shown = find(pager, View.class, v -> v.getParent() == pager && v.getLeft() == pager.getCurrentItem() * pager.getWidth());
        shown.performClick();
    }

    @Test
    public void aLoggedInUserWithAVoteRewardIsShownTheRankPage() throws Exception {
        AccountTest.signedIn(1001);
        FragmentActivity home = home();
        // the check posts the rank page to the feed's end mark, shown once the last page is in
        RecyclerView feed = feed(home);
        // The first scroll to the end loads the second page, which adds the eleventh article.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        assertTrue(AppRunner.idleUntil(() -> titles((InfoAdapter) feed.getAdapter()).size() == 11));
        // The list has grown, so a second scroll is needed to reach its new last row, the end mark
        // that the rank check is posted to.
        feed.scrollToPosition(feed.getAdapter().getItemCount() - 1);
        assertTrue(AppRunner.idleUntil(() -> {
            // peekNextStartedActivity leaves the intent queued. Polling with it does not consume
            // an activity that the test might otherwise miss.
            Intent next = shadowOf(home).peekNextStartedActivity();
            return next != null && RankActivity.class.getName().equals(next.getComponent().getClassName());
        }));
        // The flag is static and is reset by forgetTheReward after the test.
        assertEquals(1, InfoFragment.hasCoinReward);
    }

    @Test
    public void twoMinutesOnTheNewsRemindAnUnsignedUserToSignInOnce() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every computation-scheduler timer in the app now runs on the TestScheduler. Time only
        // moves when the test advances it, so the two-minute threshold can be checked to the
        // second.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            home();
            NotificationManager notifications = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
            // At 119 seconds, one second short of two minutes, no notification may exist yet.
            clock.advanceTimeBy(119, TimeUnit.SECONDS);
            AppRunner.settle();
            assertEquals(0, shadowOf(notifications).size());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            // The next second reaches 120 seconds, and the reminder is posted.
            assertTrue(AppRunner.idleUntil(() -> shadowOf(notifications).size() == 1));
            // The reminder is posted under id 55. Its tap intent carries the same id, so the
            // receiver can tell which notification was tapped.
            Notification reminder = shadowOf(notifications).getNotification(55);
            assertEquals("签到提醒", shadowOf(reminder).getContentTitle().toString());
            Intent tap = shadowOf(reminder.contentIntent).getSavedIntent();
            assertEquals(NotificationClickReceiver.class.getName(), tap.getComponent().getClassName());
            assertEquals(55, tap.getIntExtra("id", 0));
            // once only
            notifications.cancelAll();
            clock.advanceTimeBy(10, TimeUnit.MINUTES);
            AppRunner.settle();
            assertEquals(0, shadowOf(notifications).size());
        } finally {
            // Puts the RxJava schedulers back even if an assertion failed, so later tests do not
            // run on the frozen test clock.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void aPushTappedWhileTheAppWasNotRunningOpensItsPageOnceHomeIsReady() throws Exception {
        // Builds the push's article by hand: type 3 with a one-picture JSON list.
        InfoMatchBean.DataListBean bean = new InfoMatchBean.DataListBean();
        bean.articleId = 107;
        bean.type = 3;
        bean.title = "Gallery: the finals stage";
        bean.imgJson = "[{\"img\":\"http://img.example/article/107-1.png\",\"describe\":\"The stage before the show\"}]";
        Intent gallery = pendingPush(new Intent().putExtra("id", 1).putExtra("bean", bean));
        assertEquals(InfoImgZoomActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(107, gallery.getIntExtra("Id", 0));
        // pushType is static. Seeing it back at 0 shows home consumed the pending push after
        // opening its page.
        assertEquals(0, InfoFragment.pushType);
        // the rank push that asks for a login, and the sign-in reminder, while logged out: the login
        Intent rank = pendingPush(new Intent().putExtra("id", 6).putExtra("data", "2").putExtra("shouldLogin", "1"));
        assertEquals(LoginActivity.class.getName(), rank.getComponent().getClassName());
        assertEquals("2", rank.getStringExtra("receiver"));
        Intent signin = pendingPush(new Intent().putExtra("id", 55));
        assertEquals(LoginActivity.class.getName(), signin.getComponent().getClassName());
        assertTrue(signin.getBooleanExtra("ISFROMLEFTMENUREQUESTLOGINANDSIGNINFLAG", false));
    }

    /** The push receiver's start of the app, followed to home; answers what home opened next. */
    private static Intent pendingPush(Intent push) throws Exception {
        // Delivers the tap straight to the receiver. With the app not running, the receiver starts
        // an activity on the application context, and the test takes that intent from the
        // application's shadow.
        new NotificationClickReceiver().onReceive(app(), push);
        // Launches the activity the receiver started and follows it to the home screen.
        Activity home = AppRunner.next(AppRunner.launch(shadowOf(app()).getNextStartedActivity()));
        // The pending page is opened only once home is ready, so the test waits for home to start
        // something before taking it.
        AppRunner.idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    // ---- app update ----

    @Test
    public void aNewerVersionIsDownloadedFromTheServerAndHandedToTheInstaller() throws Exception {
        setVersionCode(14);
        // Deletes any file left by an earlier run, so the length checked below comes from this
        // download alone.
        File apk = new File(app().getExternalFilesDir(null), "lydj.apk");
        apk.delete();
        FragmentActivity home = home();
        // With version code 14, the server reports a newer version, and an update AlertDialog
        // appears after launch.
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(update.getWindow().getDecorView()).contains("1. 新增赛事提醒\n2. 修复已知问题"));
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        // on mobile data it asks first
        AlertDialog reminder = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(reminder.getWindow().getDecorView()).contains("温馨提示"));
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.idleUntil(() -> {
            Intent next = shadowOf(home).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        }));
        Intent install = shadowOf(home).getNextStartedActivity();
        // The installer gets a content URI from the app's FileProvider for the saved file, with
        // the APK MIME type.
        assertEquals("content://com.norvevik.happygame.fileprovider/external/lydj.apk", install.getData().toString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // 2621440 bytes is 2.5 × 1024 × 1024, the full size the server sends.
        assertEquals(2621440, apk.length());
        // the progress dialog was shown while it came, and is gone
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("下载成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDownloadCutOffClosesItsDialogAndSaysSo() throws Exception {
        setVersionCode(14);
        home();
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle();
        // Stopping the server after the first click makes the download started by the second click
        // fail.
        server.stop();
        try {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertTrue(AppRunner.idleUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Restarts the server and puts it back in the inherited field, so later tests, and the
            // base class, see a running one.
            server = AppRunner.startServer();
        }
    }

    @Test
    public void theSameOrAnOlderVersionOffersNoUpdateAndAnUnsupportedOneMustUpdate() throws Exception {
        // Version codes 15 and 16 offer no update. ShadowDialog keeps the last dialog for the
        // whole test, so a null here means neither launch showed one.
        for (int code : new int[]{15, 16}) {
            setVersionCode(code);
            home();
            AppRunner.settle();
            assertNull(ShadowDialog.getLatestDialog());
        }
        // Code 9 is below the supported range, so the update is forced.
        setVersionCode(9);
        home();
        assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(update.getWindow().getDecorView()).contains("此版本已停止支持，请更新\n更新后方可继续使用"));
        // A forced update hides the negative button, leaving no way to dismiss the dialog.
        assertFalse(update.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
    }

    // ---- article detail, share sheet and bookmark ----

    @Test
    public void theArticleDetailSharesAndBookmarksFromItsToolbar() throws Exception {
        AccountTest.signedIn(1001);
        // Opens the detail screen directly, with the article id, title and image extras.
        FragmentActivity detail = (FragmentActivity) AppRunner.launch(new Intent(app(), InfoDetailActivity.class)
                .putExtra("Id", 110).putExtra("title", "Transfer window: who moves").putExtra("img", "http://img.example/article/110.png"));
        assertTrue(AppRunner.idleUntil(() -> htmlOf(detail) != null));
        detail.findViewById(R.id.simple_toolbar_right_icon1).performClick();
        ShareBottomFragment sheet = sheet(detail);
        assertEquals("收藏", collectText(sheet));
        // While signed in, the bookmark item sends the bookmark to the server and reports success
        // in a toast.
        sheet.getDialog().findViewById(R.id.ll_sharebottom_collect).performClick();
        assertTrue(AppRunner.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));

        // the server keeps it: the sheet opened again shows it kept, and a tap removes it
        detail.findViewById(R.id.simple_toolbar_right_icon1).performClick();
        ShareBottomFragment again = sheet(detail);
        // The label is reloaded from the server each time the sheet opens. Seeing it bookmarked
        // proves the server stored the bookmark.
        assertTrue(AppRunner.idleUntil(() -> "已收藏".equals(collectText(again))));
        again.getDialog().findViewById(R.id.ll_sharebottom_collect).performClick();
        assertTrue(AppRunner.idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast())));
        detail.findViewById(R.id.simple_toolbar_right_icon1).performClick();
        ShareBottomFragment third = sheet(detail);
        // Settles before reading, so the label reflects the server's answer after the removal.
        AppRunner.settle();
        assertEquals("收藏", collectText(third));

        // copy link
        third.getDialog().findViewById(R.id.ll_sharebottom_copy_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the article's detail URL for id 110, with the language suffix
        // appended.
        assertEquals("http://news.example/article/detail?id=110&zh_CN", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theGalleryTurnsItsPicturesAndSharesTheArticle() throws Exception {
        AccountTest.signedIn(1001);
        FragmentActivity home = home();
        FragmentActivity gallery = (FragmentActivity) AppRunner.launch(tapArticle(home, "Gallery: the finals stage"));
        TextView desc = gallery.findViewById(R.id.txt_zoom_desc);
        assertTrue(AppRunner.idleUntil(() -> desc.getText().toString().contains("The stage before the show")));
        assertTrue(desc.getText().toString().startsWith("1/3"));
        assertTrue(AppRunner.texts(gallery).contains("Photo desk"));
        ViewPager pager = gallery.findViewById(R.id.zoom_viewPager);
        // Turning the pager updates the description at once. The counter and caption are checked
        // without waiting.
        pager.setCurrentItem(pager.getCurrentItem() + 1);
        assertTrue(desc.getText().toString().startsWith("2/3"));
        assertTrue(desc.getText().toString().contains("Fans in the stands"));
        // a tap on the picture hides the bars, another shows them
        AppRunner.settle();
        // A ViewPager's scroll offset lies inside the bounds of the page on screen. The
        // ZoomImageView whose span contains scrollX is therefore the current picture, not a
        // neighbour kept in the pager.
        View picture = find(pager, ZoomImageView.class, v -> v.getLeft() <= pager.getScrollX() && pager.getScrollX() < v.getRight());
        View top = gallery.findViewById(R.id.layoutTop);
        // A synthetic tap is used instead of performClick, since the picture reacts to touch
        // events.
        tap(picture);
        assertTrue(AppRunner.idleUntil(() -> top.getVisibility() == View.GONE));
        tap(picture);
        assertTrue(AppRunner.idleUntil(() -> top.getVisibility() == View.VISIBLE));
        // the seed keeps this article among the user's bookmarks
        gallery.findViewById(R.id.iv_infoimgzoomfragment_more).performClick();
        ShareBottomFragment sheet = sheet(gallery);
        // The server's seed data already holds this article among user 1001's bookmarks, so the
        // sheet opens showing it bookmarked.
        assertTrue(AppRunner.idleUntil(() -> "已收藏".equals(collectText(sheet))));
    }

    @Test
    public void aVideosSheetKeepsItsBookmarkApartFromTheArticles() throws Exception {
        AccountTest.signedIn(1001);
        FragmentActivity home = home();
        ((android.support.design.widget.TabLayout) home.findViewById(R.id.tl_main_tabs)).getTabAt(2).select();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(home).contains("春季赛首周五佳操作")));
        // the first video (401) is among the user's bookmarks in the seed: the tap removes it
        find(home.getWindow().getDecorView(), View.class, v -> v.getId() == R.id.img_video_share && v.isShown()).performClick();
        ShareBottomFragment sheet = sheet(home);
        assertTrue(AppRunner.idleUntil(() -> "已收藏".equals(collectText(sheet))));
        sheet.getDialog().findViewById(R.id.ll_sharebottom_collect).performClick();
        assertTrue(AppRunner.idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast())));
        find(home.getWindow().getDecorView(), View.class, v -> v.getId() == R.id.img_video_share && v.isShown()).performClick();
        ShareBottomFragment again = sheet(home);
        AppRunner.settle();
        // After the removal, reopening shows the not-bookmarked label for the video. The article
        // bookmarks from the seed data do not affect it.
        assertEquals("收藏", collectText(again));
    }

    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // A down and an up event at the same point, 50 ms apart and sharing one down time. This
        // makes a single short tap, well under a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 20, 0));
    }

    @Test
    public void loggedOutTheBookmarkLeadsToTheLoginAndSharingReportsTheMissingApp() throws Exception {
        // No account is signed in here, unlike the bookmark tests above.
        FragmentActivity detail = (FragmentActivity) AppRunner.launch(new Intent(app(), InfoDetailActivity.class)
                .putExtra("Id", 111).putExtra("title", "Coach's corner: drafting").putExtra("img", "http://img.example/article/111.png"));
        detail.findViewById(R.id.simple_toolbar_right_icon1).performClick();
        ShareBottomFragment sheet = sheet(detail);
        sheet.getDialog().findViewById(R.id.ll_sharebottom_collect).performClick();
        // When logged out, the bookmark item starts the login screen instead of calling the
        // server.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        AppRunner.settle();
        // The sheet closes as it hands over to the login screen.
        assertNull(sheetOrNull(detail));

        detail.findViewById(R.id.simple_toolbar_right_icon1).performClick();
        sheet(detail).getDialog().findViewById(R.id.iv_sharebottom_weixin).performClick();
        // Robolectric has no messaging app installed, so the share item reports that the app is
        // missing in a toast.
        assertTrue(AppRunner.idleUntil(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast())));
    }
}
