/*
 * Walks the app from its launcher intent through each activity that the previous one starts. On
 * the guide it jumps to the last page and taps the enter button. When no further activity is
 * started, it selects each tab of the screen it has reached. Every screen goes through show, which
 * settles the looper, prints the visible texts and writes a numbered PNG of the whole window. The
 * shots counter is shared by all calls, so file names sort in the order the screens were reached.
 */
package com.norvevik.happygame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.norvevik.happygame.ui.welcome.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Follows the app's start as a user would: the launcher, the guide (first run), home and its four tabs;
 * prints each screen's texts and writes a screenshot of it to target/screens. Run by {@link Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {
    /**
     * Incremented before each file is named, so the first screenshot's name starts with 01.
     */
    private int shots;

    @Test
    public void tour() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity screen = AppRunner.launch(launcher);
        while (screen != null) {
            show(screen.getClass().getSimpleName(), screen);
            if (screen instanceof GuideActivity) {
                Activity guide = screen;
                ViewPager pager = guide.findViewById(R.id.vp_fragment_guide_content);
                // Jumps straight to the guide's last page. The enter button exists only once that
                // page's fragment has built its views, hence the wait that follows.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                AppRunner.idleUntil(() -> guide.findViewById(R.id.tv_guidepagerthreefragment_enter) != null);
                show("GuideActivity, last page", guide);
                guide.findViewById(R.id.tv_guidepagerthreefragment_enter).performClick();
            }
            Activity current = screen;
            // The loop ends when next returns null. The screen left at that point is handed to
            // tabs.
            screen = AppRunner.next(screen);
            if (screen == null) {
                tabs(current);
            }
        }
    }

    /** Home: each of the four tabs, once its data is shown. */
    private void tabs(Activity home) throws Exception {
        TabLayout tabs = home.findViewById(R.id.tl_main_tabs);
        ViewPager pager = home.findViewById(R.id.vp_main_pager);
        // Returns without output when the last screen has no tab layout, so a run ending somewhere
        // other than home still passes.
        if (tabs == null) return;
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i);
            // The tab's title is the texts of its custom view joined by spaces. Only the selected
            // page's view is printed, while the screenshot still covers the whole window.
            String title = String.join(" ", AppRunner.texts(tabs.getTabAt(i).getCustomView()));
            show(home.getClass().getSimpleName() + ", tab " + title, home, page.getView());
        }
    }

    private void show(String name, Activity screen) throws Exception {
        show(name, screen, screen.getWindow().getDecorView());
    }

    /** Prints the texts of the part of the screen given, and writes a screenshot of the whole screen. */
    private void show(String name, Activity screen, View part) throws Exception {
        AppRunner.settle();
        System.out.println("== " + name);
        for (String text : AppRunner.texts(part)) {
            System.out.println("   " + text.replace('\n', ' '));
        }
        View root = screen.getWindow().getDecorView();
        // A view not yet laid out has width or height 0, which createBitmap rejects. Clamping both
        // to at least 1 still yields a file.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Every run of characters that are neither letters nor digits becomes one underscore. For
        // example, "GuideActivity, last page" taken as the fourth shot gives
        // 04-GuideActivity_last_page.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shots, name.replaceAll("[^\\p{L}\\p{N}]+", "_")));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (screenshot " + file + ")");
    }
}
