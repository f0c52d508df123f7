/*
 * Drives the two scroll pickers, MainSlideView and HorizontalPicker, inside a real Robolectric
 * activity and checks which item they report after a tap or a released scroll. Each test adds its
 * picker to the shared root layout and runs the main looper so layout happens. It then sets the
 * scroll by hand and calls release(), which lifts the finger and gives the snap and the listeners
 * time to run.
 */
package com.norvevik.happygame.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.norvevik.data.bean.info.InfoListGameType;
import com.norvevik.happygame.widget.HorizontalPicker;
import com.norvevik.happygame.widget.MainSlideView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    /**
     * Each test instance gets a freshly created activity. setUp makes the root its content view,
     * so views added to the root are measured and laid out.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final LinearLayout root = new LinearLayout(activity);

    @Before
    public void setUp() {
        activity.setContentView(root);
    }

    /**
     * Sends a bare ACTION_UP at (0,0) straight to onTouchEvent, as if a finger lifted after a
     * scroll. It then advances the paused main looper by one second so that posted snap scrolls
     * and callbacks run.
     */
    private void release(View view) {
        long now = SystemClock.uptimeMillis();
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The game picker of the main page and the guess list: it stops on the nearest game and reports
     * its position counting the blank row above the first game (the callers subtract one) and its code.
     */
    @Test
    public void gameWheelSnapsToTheNearestGame() {
        MainSlideView wheel = new MainSlideView(activity);
        // The wheel is given a height of 0, yet the check below expects it three rows tall, so the
        // wheel sizes itself.
        root.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        List<InfoListGameType.DataListBean> games = new ArrayList<>();
        for (String code : new String[]{"lol", "dota2", "csgo"}) {
            InfoListGameType.DataListBean game = new InfoListGameType.DataListBean();
            game.gameCode = code;
            games.add(game);
        }
        wheel.setItems(games);
        // Array cells let the anonymous listener store the position and code it receives.
        final Object[] selected = new Object[2];
        wheel.setOnSlideViewListener(new MainSlideView.OnSlideViewListener() {
            @Override
            public void onSelected(int position, String gameCode) {
                selected[0] = position;
                selected[1] = gameCode;
            }
        });
        // Runs the pending layout so the rows have real heights before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout rows = (LinearLayout) wheel.getChildAt(0);
        int rowHeight = rows.getChildAt(0).getHeight();
        assertEquals(rowHeight * 3, wheel.getHeight());

        // Scrolls five thirds of a row down, so the nearest whole offset is 2 rows. The test
        // expects position 3, which is csgo when the blank row is counted.
        wheel.scrollTo(0, rowHeight * 2 - rowHeight / 3);
        release(wheel);
        assertEquals(3, selected[0]);
        assertEquals("csgo", selected[1]);
    }

    /**
     * The date strip of the hot guesses: the selected date is centred, a tap reports that date and a
     * swipe reports the date it stops nearest to.
     */
    @Test
    public void dateStripReportsTappedAndSwipedDates() {
        HorizontalPicker picker = new HorizontalPicker(activity);
        root.addView(picker, new LinearLayout.LayoutParams(600, 100));
        picker.setValues(new String[]{"01月01日", "01月02日", "01月03日", "01月04日"});
        picker.setSelectedItem(1);
        final int[] clicked = {-1};
        final int[] selected = {-1};
        picker.setOnItemClickedListener(new HorizontalPicker.OnItemClickedListener() {
            @Override
            public void onItemClicked(int index) {
                clicked[0] = index;
            }
        });
        picker.setOnItemSelectedListener(new HorizontalPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                selected[0] = index;
            }
        });
        // Lets layout and the initial centring scroll finish before scrollX is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(200, picker.getScrollX());

        ((LinearLayout) picker.getChildAt(0)).getChildAt(3).performClick();
        // The click is reported only once the looper has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, clicked[0]);

        // Moves the strip from 200 to 130. After release it is expected to report index 1 through
        // the selection listener, not the click listener.
        picker.scrollTo(130, 0);
        release(picker);
        assertEquals(1, selected[0]);
    }
}
