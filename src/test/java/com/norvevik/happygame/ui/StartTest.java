/*
 * Tests the start of the app: the launcher intent leads to the guide on a first run, or to home
 * when the SharedPrefs flag WELCOMEFRAGMENTNOTOPENGUIDE is set. The home test selects each of the
 * four tabs and waits for server data in it. It then picks another game in the title's wheel
 * picker and checks that two tabs reload. The last test signs a user in and waits for the win
 * prompt dialog, whose button moves the home pager to the guess tab.
 */
package com.norvevik.happygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
import com.norvevik.happygame.ui.dialog.WinPromptDialog;
import com.norvevik.happygame.ui.home.HomeActivity;
import com.norvevik.happygame.ui.welcome.GuideActivity;
import com.norvevik.happygame.util.SharedPrefs;
import com.norvevik.happygame.widget.MainSlideView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The start: splash, the guide on first run, home with its four tabs and the win prompt. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends ServerTest {
    private static Activity launcher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Uses the package manager's launch intent, so the test starts from whichever activity the
        // manifest marks as the launcher.
        return AppRunner.launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseEnterButtonOpensHome() throws Exception {
        // The flag is unset here, so the launcher goes on to the guide.
        Activity guide = AppRunner.next(launcher());
        assertTrue(guide instanceof GuideActivity);
        ViewPager pager = guide.findViewById(R.id.vp_fragment_guide_content);
        // The enter button exists only on the third page, index 2, so the pager is moved there and
        // the test waits for that page's view.
        pager.setCurrentItem(2);
        AppRunner.idleUntil(() -> guide.findViewById(R.id.tv_guidepagerthreefragment_enter) != null);
        guide.findViewById(R.id.tv_guidepagerthreefragment_enter).performClick();
        assertTrue(AppRunner.next(guide) instanceof HomeActivity);
        assertTrue(guide.isFinishing());
        // Entering home also sets the flag that makes later starts skip the guide.
        assertTrue(SharedPrefs.getBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", false));
    }

    @Test
    public void homeShowsFourTabsFilledFromTheServerAndTheGamePickerReloadsThem() throws Exception {
        SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", true);
        Activity home = AppRunner.next(launcher());
        assertTrue(home instanceof HomeActivity);
        TabLayout tabs = home.findViewById(R.id.tl_main_tabs);
        assertEquals(4, tabs.getTabCount());
        // news, guess centre, videos, match database: each shows the first game's items from the server
        String[] firstItems = {"Spring split opens with an upset", "EDG", "春季赛首周五佳操作", "LPL Spring"};
        for (int i = 0; i < 4; i++) {
            tabs.getTabAt(i).select();
            String item = firstItems[i];
            // The item doubles as the failure message, so a tab that never fills is named by what
            // it should show.
            assertTrue(item, AppRunner.idleUntil(() -> AppRunner.texts(home).contains(item)));
        }
        TextView game = home.findViewById(R.id.tv_main_title_game_name);
        game.performClick();
        AppRunner.settle();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MainSlideView wheel = picker.getContentView().findViewById(R.id.sv_main_game_filter_dialog_content);
        // The height of one row of the wheel, taken from the first row of its first child.
        int row = ((android.view.ViewGroup) wheel.getChildAt(0)).getChildAt(0).getHeight();
        // Scrolls down exactly one row, so the entry below the first one sits in the wheel's slot.
        wheel.scrollTo(0, row);
        long now = android.os.SystemClock.uptimeMillis();
        // A touch-up at the current time, with down and event time equal and no coordinates, lets
        // the wheel react as it does when a drag ends.
        wheel.onTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
        AppRunner.settle();
        // The sure button applies the game picked in the wheel.
        picker.getContentView().findViewById(R.id.tv_main_game_filter_dialog_sure).performClick();
        tabs.getTabAt(3).select();
        // Once another game is picked, the database and news tabs show that game's items.
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(home).contains("Kiev Major")));
        tabs.getTabAt(0).select();
        assertTrue(AppRunner.idleUntil(() -> AppRunner.texts(home).contains("Major qualifiers: the final eight")));
    }

    @Test
    public void aLoggedInWinnerSeesTheWinPromptWhoseButtonOpensTheGuessTab() throws Exception {
        SharedPrefs.putBoolean("WELCOMEFRAGMENTNOTOPENGUIDE", true);
        AccountTest.signedIn(1001);
        // Signed in as user 1001, so the home opened from the launcher asks the server whether
        // this user won.
        FragmentActivity home = (FragmentActivity) AppRunner.next(launcher());
        // The dialog is found by its tag, the simple class name of WinPromptDialog, once the
        // server's answer has shown it.
        assertTrue(AppRunner.idleUntil(() ->
                home.getSupportFragmentManager().findFragmentByTag(WinPromptDialog.class.getSimpleName()) != null));
        Fragment prompt = home.getSupportFragmentManager().findFragmentByTag(WinPromptDialog.class.getSimpleName());
        TextView button = ((WinPromptDialog) prompt).getDialog().findViewById(R.id.tv_win_prompt_goto_guess);
        // the button says where it goes, and the dialog keeps its layout's 300dp width
        assertEquals(home.getString(R.string.win_prompt_goto_guess), button.getText().toString());
        float density = home.getResources().getDisplayMetrics().density;
        // 300dp in pixels is 300 × density rounded, so 300 at a density of 1.0 and 600 at 2.0.
        assertEquals(Math.round(300 * density), ((android.view.View) button.getParent()).getWidth());
        button.performClick();
        AppRunner.settle();
        ViewPager pager = home.findViewById(R.id.vp_main_pager);
        // The guess tab is the pager's page 1, the second of the four tabs.
        assertEquals(1, pager.getCurrentItem());
    }
}
