/*
 * These tests check the texts DateUtils.format gives for a moment against a given "now", and the
 * texts from DateUtils.getFormatTime. With the last argument true, the text carries a clock time;
 * with false, it is only a day label. Every time is built as a local time with the at helper, so
 * the expected strings hold in any time zone. The cases pin each threshold in order: under a
 * minute or in the future, minutes, hours within the same calendar day, yesterday, month-day
 * within the year, and a full date for earlier years.
 */
package cn.zalvetro.android.company.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    private static final long MINUTE = 60 * 1000L;

    /** A local time, in milliseconds. */
    private static long at(int year, int month, int day, int hour, int minute) {
        // clear() drops the current time's fields, milliseconds included, so the result is an
        // exact whole minute. Calendar months count from zero, so at(2017, 4, 12, 15, 0) is 12
        // April 2017, 15:00.
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, hour, minute, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void momentTexts() {
        long now = at(2017, 4, 12, 15, 0);
        // 59 seconds back is still under one minute.
        assertEquals("刚刚", DateUtils.format(now - 59 * 1000L, now, true));
        // A moment after now also gives "刚刚", not a negative count.
        assertEquals("刚刚", DateUtils.format(now + 10 * MINUTE, now, true));
        assertEquals("1分钟前", DateUtils.format(now - MINUTE, now, true));
        // 59 min 59 s is cut down to 59 minutes, not rounded up to an hour.
        assertEquals("59分钟前", DateUtils.format(now - 59 * MINUTE - 59 * 1000L, now, true));
        assertEquals("1小时前", DateUtils.format(now - 60 * MINUTE, now, true));
        // Midnight of the same day is 15 hours back and still counts in hours.
        assertEquals("15小时前", DateUtils.format(at(2017, 4, 12, 0, 0), now, true));
        // One minute further back is the previous calendar day, so the text switches to yesterday,
        // although only 15 h 1 min have passed.
        assertEquals("昨天 23:59", DateUtils.format(at(2017, 4, 11, 23, 59), now, true));
        assertEquals("昨天 08:05", DateUtils.format(at(2017, 4, 11, 8, 5), now, true));
        assertEquals("04-10 23:59", DateUtils.format(at(2017, 4, 10, 23, 59), now, true));
        // The first moment of the year keeps the short month-day form; only the year before (next
        // line) gets the year.
        assertEquals("01-01 00:00", DateUtils.format(at(2017, 1, 1, 0, 0), now, true));
        assertEquals("2016-12-31 23:59", DateUtils.format(at(2016, 12, 31, 23, 59), now, true));
    }

    @Test
    public void minutesWinOverDayAndDaysAreCalendarDays() {
        long justAfterMidnight = at(2017, 1, 1, 0, 10);
        // 20 minutes across midnight and a new year: the minute rule is checked before the day and
        // year rules.
        assertEquals("20分钟前", DateUtils.format(at(2016, 12, 31, 23, 50), justAfterMidnight, true));
        // 4 h 10 min back, but on the previous calendar day, so yesterday wins over hours even
        // across the year change.
        assertEquals("昨天 20:00", DateUtils.format(at(2016, 12, 31, 20, 0), justAfterMidnight, true));
        assertEquals("昨天", DateUtils.format(at(2016, 12, 31, 20, 0), justAfterMidnight, false));
        assertEquals("2016-12-30 20:00", DateUtils.format(at(2016, 12, 30, 20, 0), justAfterMidnight, true));
    }

    @Test
    public void dayTexts() {
        long now = at(2017, 4, 12, 15, 0);
        assertEquals("今天", DateUtils.format(at(2017, 4, 12, 0, 0), now, false));
        // A later time on the current day, here 23:59 against 15:00, is still today in day mode.
        assertEquals("今天", DateUtils.format(at(2017, 4, 12, 23, 59), now, false));
        assertEquals("昨天", DateUtils.format(at(2017, 4, 11, 0, 0), now, false));
        // "MM-dd" is 5 characters; the collection header colours from index 5 on.
        assertEquals("04-10", DateUtils.format(at(2017, 4, 10, 23, 59), now, false));
        // The same month and day one year back must show the year.
        assertEquals("2016-04-12", DateUtils.format(at(2016, 4, 12, 15, 0), now, false));
    }

    @Test
    public void readsServerSecondsAndRejectsNonNumbers() {
        // getFormatTime reads seconds and compares against the real clock, so only "now" and a
        // fixed past date can be asserted.
        long nowSeconds = System.currentTimeMillis() / 1000;
        assertEquals("今天", DateUtils.getFormatTime(String.valueOf(nowSeconds), false));
        assertEquals("刚刚", DateUtils.getFormatTime(String.valueOf(nowSeconds), true));
        assertEquals("2017-03-15 16:25",
                DateUtils.getFormatTime(String.valueOf(at(2017, 3, 15, 16, 25) / 1000), true));
        // Each input must throw NumberFormatException; the decimal shows that only whole seconds
        // are accepted.
        for (String bad : new String[]{null, "", "abc", "1489566359.5"}) {
            try {
                DateUtils.getFormatTime(bad, true);
                fail("no exception for " + bad);
            } catch (NumberFormatException expected) {
            }
        }
    }
}
