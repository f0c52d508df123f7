package com.norvevik.happygame.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /** Video players show the length as MM:SS, or HH:MM:SS from an hour on, capped at 99:59:59. */
    @Test
    public void durationIsMinutesAndSecondsThenHours() {
        assertEquals("00:00", DateUtils.formatDuration(0));
        assertEquals("00:59", DateUtils.formatDuration(59));
        assertEquals("59:59", DateUtils.formatDuration(3599));
        assertEquals("01:02:05", DateUtils.formatDuration(3725));
        // 100 hours is past the cap, so it shows 99:59:59 rather than 100:00:00.
        assertEquals("99:59:59", DateUtils.formatDuration(100 * 3600));
    }

    /** News lists date an item relative to now: minutes, hours, days, months of 30 days, years. */
    @Test
    public void timeAgoPicksTheLargestWholeUnit() {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        long minute = 60 * 1000L;
        long day = 24 * 60 * minute;
        // Less than a minute still reads as one minute, never zero.
        assertEquals("1分钟前", DateUtils.getTimeAgo(now, context));
        assertEquals("5分钟前", DateUtils.getTimeAgo(now - 5 * minute, context));
        // 185 minutes is 3 h 5 min, which is cut down to whole hours.
        assertEquals("3小时前", DateUtils.getTimeAgo(now - 185 * minute, context));
        assertEquals("2天前", DateUtils.getTimeAgo(now - 2 * day, context));
        // 65 days is two 30-day months plus 5 days, shown as 2 months.
        assertEquals("2个月前", DateUtils.getTimeAgo(now - 65 * day, context));
        assertEquals("1年前", DateUtils.getTimeAgo(now - 400 * day, context));
    }

    /** Match lists head each day with its date and Chinese weekday; the calendar steps over month ends. */
    @Test
    public void datesFormatWithChineseWeekdays() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so the exact millisecond comparisons hold.
        calendar.clear();
        calendar.set(2024, Calendar.JANUARY, 3, 20, 30);
        long millis = calendar.getTimeInMillis();

        assertEquals("星期三", DateUtils.getWeekdayName(calendar.getTime()));
        assertEquals("2024-01-03", DateUtils.formatDateOnly(millis));
        assertEquals("01/03 20:30", DateUtils.formatDate(millis, "MM/dd HH:mm"));
        // A date alone parses to local midnight, 20 h 30 min before the time set above.
        assertEquals(millis - (20 * 60 + 30) * 60 * 1000L, DateUtils.parseDateToMillis("2024-01-03"));
        assertEquals("2016-06-01", DateUtils.addDays("2016-05-31", 1));
    }
}
