/*
 * Robolectric tests that drive the app's video screens: the home screen's third tab, the
 * VideoActivity channel screen, and the CommentActivity detail page reached from a row's comment
 * button or a link row's play button. Shared helpers build each path. videoTab launches home and
 * waits for the first video. videoLists finds the list fragments in the fragment tree, and row
 * scrolls a list until a row shows a given text. detail chains these to reach a video's page, and
 * logIn with send posts a comment and returns the toast it brought. The only state kept between
 * tests is the preference and the player's static flag, and freshStart resets both before each
 * test.
 */
package com.norvevik.happygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.norvevik.data.bean.login.LoginData;
import com.norvevik.data.bean.login.User;
import com.norvevik.happygame.App;
import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
import com.norvevik.happygame.share.ShareBottomFragment;
import com.norvevik.happygame.ui.information.video.CommentActivity;
import com.norvevik.happygame.ui.information.video.VideoActivity;
import com.norvevik.happygame.ui.information.video.VideoListFragment;
import com.norvevik.happygame.util.CommentActions;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.VideoPlayerView;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;
import com.sohu.cyan.android.sdk.http.response.TopicLoadResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/** Videos: the video tab of home, the video channel screen, and a video's detail page with its comments. */
@RunWith(RobolectricTestRunner.class)
public class VideoTest extends ServerTest {
    @Before
    public void freshStart() {
        // Written before each test, so every launch in it starts with this flag already true.
        SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", true);
        // the player library keeps "the user allowed mobile data" for the process: a test is a new process
        JCVideoPlayer.WIFI_TIP_DIALOG_SHOWED = false;
    }

    /** Home from the launcher, on its video tab, once the first video shows. */
    private static FragmentActivity videoTab() throws Exception {
        // The launcher activity is started from the package's own launch intent, and next gives
        // the activity it went on to; that activity is treated as home.
        Context context = RuntimeEnvironment.getApplication();
        FragmentActivity home = (FragmentActivity) AppRunner.next(
                AppRunner.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())));
        ((TabLayout) home.findViewById(R.id.tl_main_tabs)).getTabAt(2).select();
        // Asserting the wait's result makes a missing first video fail here rather than in a later
        // row lookup.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(home).contains("春季赛首周五佳操作")));
        return home;
    }

    /** The video lists under the fragment manager, in the order they were added. */
    private static List<VideoListFragment> videoLists(FragmentManager manager) {
        // Walked depth first, so the lists come out in fragment-manager order, each child manager
        // expanded in its parent's place; a VideoListFragment's own children are not searched.
        List<VideoListFragment> out = new ArrayList<>();
        // A null fragment list counts as empty and null slots are skipped, so a manager with
        // nothing added yields no lists.
        for (Fragment f : manager.getFragments() == null ? new ArrayList<Fragment>() : manager.getFragments()) {
            if (f instanceof VideoListFragment) out.add((VideoListFragment) f);
            else if (f != null) out.addAll(videoLists(f.getChildFragmentManager()));
        }
        return out;
    }

    private static RecyclerView list(Fragment page) {
        // The page must already have its view, or getView() returns null and this lookup throws.
        return (RecyclerView) page.getView().findViewById(R.id.recycler_view);
    }

    /** The list row that shows the text, scrolled to. */
    private static View row(RecyclerView list, String text) {
        // The item count is read again on every pass, so a page appended when the scroll reaches
        // the end widens the search; each position is scrolled to and the attached children are
        // checked after one idle step.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRunner.idleUntil(() -> true);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (AppRunner.texts(list.getChildAt(c)).contains(text)) return list.getChildAt(c);
            }
        }
        // The message lists the texts that were visible, to show what the list did hold.
        throw new AssertionError("no row " + text + " in " + AppRunner.texts(list));
    }

    private static boolean shareSheetShown(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only a share fragment whose dialog is showing counts, so a sheet that was added and
            // then dismissed does not.
            if (f instanceof ShareBottomFragment && ((ShareBottomFragment) f).getDialog().isShowing()) return true;
        }
        return false;
    }

    /** The detail page of the video, opened from its comment button in the video tab. */
    private static FragmentActivity detail(String title) throws Exception {
        FragmentActivity home = videoTab();
        // The first list found under home is the video tab's list.
        row(list(videoLists(home.getSupportFragmentManager()).get(0)), title)
                .findViewById(R.id.img_video_comment).performClick();
        Activity detail = AppRunner.next(home);
        assertTrue(detail instanceof CommentActivity);
        // Settling lets the detail page load before callers read its texts.
        AppRunner.settle();
        return (FragmentActivity) detail;
    }

    /** Logs user 1001 in as the login screen does on success: the app's login data and the comment account. */
    private static void logIn() {
        LoginData login = new LoginData();
        login.token = "token-1001";
        login.user = new User();
        login.user.userId = "1001";
        login.user.nickName = "玩家一";
        ((App) RuntimeEnvironment.getApplication()).getComponent().getDataComponent().saveLoginData(login);
        CommentActions.saveUserInfo(login.user.userId, login.user.nickName, null, App.cyanSdk);
    }

    /** Types the comment and taps send; answers the toast it brought. */
    private static String send(Activity detail, String comment) {
        // Clearing the toasts makes the wait below end only on a toast from this send, not on one
        // left by an earlier call.
        ShadowToast.reset();
        ((EditText) detail.findViewById(R.id.et_comment)).setText(comment);
        detail.findViewById(R.id.txt_send).performClick();
        // The wait's result is not asserted, so if no toast comes this returns null and the
        // caller's assertEquals fails.
        AppRunner.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theVideoTabPagesTheGamesVideosPlaysSharesAndOpensComments() throws Exception {
        // Registers the URL with the shadow player so it can be prepared: 185000 ms long, prepared
        // with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://video.example/401.mp4"),
                new ShadowMediaPlayer.MediaInfo(185000, 0));
        FragmentActivity home = videoTab();
        RecyclerView list = list(videoLists(home.getSupportFragmentManager()).get(0));
        // the first page: three videos of the first game (lol); the fourth comes when the list is scrolled to its end
        assertEquals(4, list.getAdapter().getItemCount()); // three videos and the loading row
        row(list, "全明星赛图文直播");
        // Before the end of the list is reached, a video of another game is absent, so the tab's
        // first page shows one game only.
        assertFalse(AppRunner.texts(list).contains("Major 预选赛回顾"));
        // The scroll to the last item is repeated on each check, since the next page is asked for
        // only when the list reaches its end; the new title appearing shows that page arrived.
        assertTrue(AppRunner.idleUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return AppRunner.texts(list).contains("新英雄技能演示");
        }));
        assertEquals(5, list.getAdapter().getItemCount()); // four videos and the footer: no more pages

        // the thumbnail plays the video, after the mobile-data question
        View first = row(list, "春季赛首周五佳操作");
        VideoPlayerView player = first.findViewById(R.id.videoplayer);
        player.thumbImageView.performClick();
        // The question appears because freshStart cleared the player's static flag; the positive
        // button accepts it and playback must then reach the playing state.
        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前为移动网络，继续播放将消耗流量", shadowOf(question).getMessage().toString());
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(AppRunner.idleUntil(() -> player.currentState == JCVideoPlayer.CURRENT_STATE_PLAYING));

        first.findViewById(R.id.img_video_share).performClick();
        assertTrue(AppRunner.idleUntil(() -> shareSheetShown(home)));

        first.findViewById(R.id.img_video_comment).performClick();
        // The comment button starts the detail page from home, which next returns.
        Activity detail = AppRunner.next(home);
        assertTrue(detail instanceof CommentActivity);
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("春季赛首周五佳操作")));
    }

    @Test
    public void theChannelScreenShowsAVideoPageForEachGame() throws Exception {
        FragmentActivity channels = (FragmentActivity) AppRunner.launch(
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(channels).contains("CS:GO")));
        TabLayout tabs = channels.findViewById(R.id.tab_layout);
        // One tab per game, the first labelled LOL.
        assertEquals(3, tabs.getTabCount());
        assertEquals("LOL", tabs.getTabAt(0).getText());
        List<VideoListFragment> pages = videoLists(channels.getSupportFragmentManager());
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(list(pages.get(1))).contains("Major 预选赛回顾")));
        assertTrue(AppRunner.texts(list(pages.get(0))).contains("春季赛首周五佳操作"));
        assertFalse(AppRunner.texts(list(pages.get(0))).contains("Major 预选赛回顾"));
        // The third game has no videos, so its page shows only the empty-state text and nothing
        // else.
        assertEquals("[暂无数据]", AppRunner.texts(list(pages.get(2))).toString());
        // Selecting the second tab and settling makes its page the visible one before its row is
        // scrolled to and tapped.
        tabs.getTabAt(1).select();
        AppRunner.settle();
        // a video's share button in this screen opens the share sheet too
        row(list(pages.get(1)), "Major 预选赛回顾").findViewById(R.id.img_video_share).performClick();
        assertTrue(AppRunner.idleUntil(() -> shareSheetShown(channels)));
    }

    @Test
    public void aSignedInUsersCommentIsListedOnTheDetailPageAndCountedInTheList() throws Exception {
        FragmentActivity detail = detail("打野路线教学");
        assertTrue(AppRunner.texts(detail).contains("暂无评论，快来抢沙发吧"));
        // SimpleDateFormat uses the JVM's default zone and locale, so the expected text follows
        // whatever zone the test runs in.
        assertTrue(AppRunner.texts(detail).contains(new SimpleDateFormat("MM/dd HH:mm").format(new Date(1481241600000L))));
        logIn();
        // The comment is sent only after logIn, so this succeeds where the same text fails in
        // aCommentNeedsTextAndASignedInUser.
        assertEquals("评论成功", send(detail, "好视频"));
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(detail).contains("好视频")));
        assertTrue(AppRunner.texts(detail).contains("玩家一"));
        assertFalse(AppRunner.texts(detail).contains("暂无评论，快来抢沙发吧"));
        // A successful send clears the input.
        assertEquals("", ((EditText) detail.findViewById(R.id.et_comment)).getText().toString());
        // The detail page is finished before a new home is launched, so the count is read from a
        // freshly loaded list.
        detail.finish();
        // the video tab, opened again, counts the comment
        FragmentActivity home = videoTab();
        TextView count = row(list(videoLists(home.getSupportFragmentManager()).get(0)), "打野路线教学")
                .findViewById(R.id.txt_video_comment);
        // The count becomes visible only once it holds the comment, so both the text and the
        // visibility are waited for.
        assertTrue(AppRunner.idleUntil(() -> "1".contentEquals(count.getText()) && count.getVisibility() == View.VISIBLE));
        TextView none = row(list(videoLists(home.getSupportFragmentManager()).get(0)), "春季赛首周五佳操作")
                .findViewById(R.id.txt_video_comment);
        // A video with no comments keeps its count view INVISIBLE rather than showing zero.
        assertEquals(View.INVISIBLE, none.getVisibility());
    }

    @Test
    public void aCommentNeedsTextAndASignedInUser() throws Exception {
        FragmentActivity detail = detail("打野路线教学");
        // Blank input made of spaces only is rejected as empty before any account check.
        assertEquals("评论内容不能为空", send(detail, "   "));
        // No logIn in this test, so a non-blank comment fails.
        assertEquals("评论失败", send(detail, "好视频"));
        AppRunner.settle();
        assertTrue(AppRunner.texts(detail).contains("暂无评论，快来抢沙发吧"));
        // After a failure the typed text stays in the input, unlike after a success.
        assertEquals("好视频", ((EditText) detail.findViewById(R.id.et_comment)).getText().toString());
    }

    @Test
    public void commentsComeTenAPageAndALikeCountsOnce() throws Exception {
        // twelve comments on the first video, posted before the page opens
        logIn();
        // The topic is loaded first because submitComment needs its topic_id; a failure in either
        // listener throws and fails the test.
        App.cyanSdk.loadTopic("V401", "", "", null, 10, 10, "", null, 1, 10, new CyanRequestListener<TopicLoadResp>() {
            @Override
            public void onRequestSucceeded(TopicLoadResp resp) {
                // Comments are posted in the order 1 to 12, so the last one posted is the newest.
                for (int i = 1; i <= 12; i++) {
                    App.cyanSdk.submitComment(resp.topic_id, "评论" + i, 0, "", 0, 0f, "", new CyanRequestListener<SubmitResp>() {
                        @Override
                        public void onRequestSucceeded(SubmitResp submitResp) {
                        }

                        @Override
                        public void onRequestFailed(CyanException e) {
                            throw new AssertionError(e.error_msg);
                        }
                    });
                }
            }

            @Override
            public void onRequestFailed(CyanException e) {
                throw new AssertionError(e.error_msg);
            }
        });
        FragmentActivity detail = detail("春季赛首周五佳操作");
        RecyclerView comments = detail.findViewById(R.id.recycler_view);
        // the newest ten, then the other two (the list asks for them at its end) and "no more comments"
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(comments).contains("评论1")));
        List<String> texts = AppRunner.texts(comments);
        // Newest first: the last comment posted comes before the third, and the third before the
        // first.
        assertTrue(texts.indexOf("评论12") < texts.indexOf("评论3") && texts.indexOf("评论3") < texts.indexOf("评论1"));
        assertTrue(texts.contains("暂无更多评论"));
        // Twelve comments plus the one footer row.
        assertEquals(12 + 1, comments.getAdapter().getItemCount());

        View newest = row(comments, "评论12");
        TextView likes = newest.findViewById(R.id.item_txt_comment_numbers);
        assertEquals("0", likes.getText().toString());
        // The first like raises the count from 0 to 1.
        newest.findViewById(R.id.item_btn_comment_like).performClick();
        assertTrue(AppRunner.idleUntil(() -> "1".contentEquals(likes.getText())));
        // A second like of the same comment leaves the count at 1, and the latest toast text is
        // the same as after the first like.
        newest.findViewById(R.id.item_btn_comment_like).performClick();
        AppRunner.settle();
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", likes.getText().toString());
    }

    @Test
    public void aLinkVideosPlayButtonOpensItsDetailWithTheLinkedPage() throws Exception {
        FragmentActivity home = videoTab();
        View link = row(list(videoLists(home.getSupportFragmentManager()).get(0)), "全明星赛图文直播");
        ((VideoPlayerView) link.findViewById(R.id.videoplayer)).startButton.performClick();
        FragmentActivity detail = (FragmentActivity) AppRunner.next(home);
        assertTrue(detail instanceof CommentActivity);
        AppRunner.settle();
        WebView page = detail.findViewById(R.id.fg_info_webview);
        // The detail page loads the linked page in its WebView and hides the video player in its
        // place.
        assertEquals("http://video.example/page/404.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.isShown());
        assertFalse(detail.findViewById(R.id.comment_videoplayer).isShown());
        assertTrue(AppRunner.texts(detail).contains("全明星赛图文直播"));
        // the toolbar's share icon opens the share sheet
        detail.findViewById(R.id.toolbar).findViewById(R.id.simple_toolbar_right_icon1).performClick();
        assertTrue(AppRunner.idleUntil(() -> shareSheetShown(detail)));
    }

    @Test
    public void offlineTheThumbnailShowsTheRetryHintAndALinkPageTheNetworkError() throws Exception {
        FragmentActivity home = videoTab();
        RecyclerView list = list(videoLists(home.getSupportFragmentManager()).get(0));
        // The network is dropped only after the list has loaded, so the rows are already there
        // when the taps come.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        VideoPlayerView player = row(list, "春季赛首周五佳操作").findViewById(R.id.videoplayer);
        player.thumbImageView.performClick();
        // With no network the tap shows the retry hint and the player stays in its normal state
        // instead of starting.
        assertTrue(player.findViewById(R.id.my_txt_error_restart).isShown());
        assertEquals(JCVideoPlayer.CURRENT_STATE_NORMAL, player.currentState);
        row(list, "全明星赛图文直播").findViewById(R.id.img_video_comment).performClick();
        Activity detail = AppRunner.next(home);
        AppRunner.settle();
        // The detail page shows its network-error view, and its WebView has never been given a
        // URL.
        assertTrue(detail.findViewById(R.id.ll_base_netconnet_error_root_view).isShown());
        assertNull(shadowOf((WebView) detail.findViewById(R.id.fg_info_webview)).getLastLoadedUrl());
    }
}
