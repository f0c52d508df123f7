/*
 * Tests the mastery simulator, whose point data comes from simdata.json shipped with the app.
 * `skill` finds a skill icon by page, row and slot inside the simulator's ViewPager. The `tap`
 * helpers click and then let the screen settle, `confirm` presses the simulator dialog's ok
 * button, and `menu` opens an entry of the toolbar's popup. One test spends points, saves the
 * build under a name, opens it from the saved list and shares it. The other checks when rows open,
 * what happens when the points run out, and what the reset does.
 */
package com.norvevik.happygame.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.norvevik.happygame.AppRunner;
import com.norvevik.happygame.R;
import com.norvevik.happygame.ServerTest;
import com.norvevik.happygame.ui.simulator.SimulatorActivity;
import com.norvevik.happygame.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** The mastery simulator: its points from the shipped simdata.json, saving, looking at and sharing a build. */
@RunWith(RobolectricTestRunner.class)
public class SimulatorTest extends ServerTest {
    /** The skill of the page's row (its slot's image id), as the user sees it. */
    private static View skill(Activity sim, int page, int row, int slot) {
        // Switches page without smooth scrolling so the new page's offset is final at once.
        android.support.v4.view.ViewPager pager = sim.findViewById(R.id.sim_view_pager);
        pager.setCurrentItem(page, false);
        AppRunner.settle();
        // The pager also keeps neighbouring pages as children; only the child whose left edge
        // equals the pager's scroll offset is on screen. For page 1 with a width w, scrollX is w
        // and that page's left is w.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() != pager.getScrollX()) continue;
            RecyclerView list = child.findViewById(R.id.sim_recycler_view);
            return list.findViewHolderForAdapterPosition(row).itemView.findViewById(slot);
        }
        // No child lies at the scroll offset, so the page was never laid out.
        throw new AssertionError("no page " + page);
    }

    private static void tap(Activity sim, int page, int row, int slot) {
        tap(skill(sim, page, row, slot));
    }

    /** Taps the view the menu or dialog shows, and lets the screen settle. */
    private static void tap(View view) {
        view.performClick();
        AppRunner.settle();
    }

    /** The ok button of the simulator's dialog, after the name (if given) is typed. */
    private static void confirm(String name) {
        // The dialog's root view is reached through its ok button, so the name field and the
        // button come from the same dialog.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.sigin_txt_ok).getRootView();
        // A null name leaves the field as it is, as the reset's confirmation needs.
        if (name != null) ((EditText) dialog.findViewById(R.id.ed_desc_save)).setText(name);
        tap(dialog.findViewById(R.id.sigin_txt_ok));
    }

    /** An entry of the toolbar's more menu. */
    private static void menu(Activity sim, int entry) {
        // The more icon opens a popup window; its entries are looked up in the latest popup's
        // content, not in the activity.
        tap(sim.findViewById(R.id.simple_toolbar_right_icon1));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry));
    }

    private static Activity simulator() throws Exception {
        // as the database hub's talent entry starts it: no extras
        Activity sim = AppRunner.launch(new Intent(RuntimeEnvironment.getApplication(), SimulatorActivity.class));
        // Lets the pages and their lists lay out before `skill` searches them.
        AppRunner.settle();
        return sim;
    }

    @Test
    public void aBuildSpentSavedLookedAtAndSharedOpensAgainFromTheSavedList() throws Exception {
        Activity sim = simulator();
        // A fresh build has 30 points and each of the three trees totals 0.
        assertTrue(AppRunner.texts(sim).containsAll(Arrays.asList("剩余点数：30", "凶猛\t0", "诡诈\t0", "坚决\t0")));
        tap(sim, 0, 0, R.id.img_left_sim_type1);
        tap(sim, 0, 1, R.id.img_centent_sim_type2);
        // The two taps spend 6 of the 30 points, 30 − 6 = 24, all in the first tree, and one skill
        // now reads 5/5.
        assertTrue(AppRunner.texts(sim).containsAll(Arrays.asList("剩余点数：24", "凶猛\t6", "5/5")));

        tap(sim.findViewById(R.id.img_sim_save));
        // The name typed here is the one the saved list and the share page show.
        confirm("速推流");
        assertEquals("方案保存成功", ShadowToast.getTextOfLatestToast());
        menu(sim, R.id.txt_sim_look);
        Activity look = AppRunner.next(sim);
        // The list shows the name and the three tree totals, 6/0/0.
        assertTrue(AppRunner.texts(look).containsAll(Arrays.asList("速推流", "6/0/0")));

        // the saved build, opened from the list, comes back from SharedPrefs
        RecyclerView saved = look.findViewById(R.id.rv_sim_look);
        tap(saved.findViewHolderForAdapterPosition(0).itemView);
        Activity again = AppRunner.next(look);
        // Settles so the restored build's pages are drawn before reading their texts.
        AppRunner.settle();
        assertTrue(AppRunner.texts(again).containsAll(Arrays.asList("剩余点数：24", "凶猛\t6", "诡诈\t0")));

        menu(again, R.id.txt_sim_share);
        Activity share = AppRunner.next(again);
        AppRunner.settle();
        assertTrue(AppRunner.texts(share).containsAll(Arrays.asList("速推流", "凶猛\t6")));
        // Storage must count as mounted for the screenshot to be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        tap(share.findViewById(R.id.img_share_sina));
        // the screenshot is taken and handed to Umeng, whose stand-in fails the share
        assertTrue(new File(Environment.getExternalStorageDirectory(), "sim.jpg").length() > 0);
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rowsOpenByPointsSpentThePointsRunOutAndResetGivesThemBack() throws Exception {
        Activity sim = simulator();
        tap(sim.findViewById(R.id.img_sim_save));
        // With no point spent yet, saving ends in this toast.
        assertEquals("方案数量已达上限", ShadowToast.getTextOfLatestToast());
        tap(sim, 0, 0, R.id.img_left_sim_type1);
        // the third row needs six points in the tree: five are not enough
        tap(sim, 0, 2, R.id.img_left_sim_type1);
        // The first tap spent 5 points (30 → 25); the row-2 tap spent nothing.
        assertTrue(AppRunner.texts(sim).containsAll(Arrays.asList("剩余点数：25", "凶猛\t5")));
        int[][] spend = {{0, 1, R.id.img_centent_sim_type2}, {0, 2, R.id.img_left_sim_type1}, {0, 3, R.id.img_right_sim_type2},
                {0, 4, R.id.img_right_sim_type1}, {0, 5, R.id.img_left_sim_type2}, {1, 0, R.id.img_right_sim_type1},
                {1, 1, R.id.img_left_sim_type2}, {1, 2, R.id.img_left_sim_type1}, {1, 3, R.id.img_left_sim_type2}};
        // Pages 0 and 1 are the first two trees; these nine taps spend the other 25 points.
        for (int[] skill : spend) tap(sim, skill[0], skill[1], skill[2]);
        // All 30 points are spent: 18 in the first tree plus 12 in the second.
        assertTrue(AppRunner.texts(sim).containsAll(Arrays.asList("剩余点数：0", "凶猛\t18", "诡诈\t12")));
        tap(sim, 2, 0, R.id.img_left_sim_type1);
        // With no points left, a tap on the third page changes nothing and its tree stays at 0.
        assertTrue(AppRunner.texts(sim).containsAll(Arrays.asList("剩余点数：0", "坚决\t0")));

        tap(sim.findViewById(R.id.but_sim_reload));
        // The reset asks first; its dialog is confirmed without typing a name.
        confirm(null);
        assertTrue(AppRunner.texts(sim).containsAll(Arrays.asList("剩余点数：30", "凶猛\t0", "诡诈\t0")));
    }
}
