/*
 * Checks DateUtils' formatting of times into text. One test sets the JVM-wide default time zone
 * and @After puts it back, since other tests share that default.
 */
package com.user.zyjuser.utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {
    /**
     * JUnit creates a new instance for each test, so this holds the zone that was in force before
     * each one.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void serverSecondsShownAsLocalTime() {
        // Fixing the zone makes the expected strings hold whatever zone the machine runs in.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        // 1700000000 s is 2023-11-15 06:13:20 in Beijing; the order screens pass seconds * 1000, reviews the seconds text
        assertEquals("2023-11-15 06:13:20", DateUtils.sdfDateY2s(1700000000 * 1000.0));
        assertEquals("2023-11-15", DateUtils.sdfDateY2d(1700000000 * 1000.0));
        assertEquals("2023-11-15", DateUtils.timeStamp2Date("1700000000"));
    }

    @Test
    public void long2StringGivesUncappedMinutesAndSeconds() {
        assertEquals("02:05", DateUtils.long2String(125000));
        // 3725000 ms is 3725 s, which is 62 min 5 s; minutes are not wrapped into hours.
        assertEquals("62:05", DateUtils.long2String(3725000));
        // past 2^31 ms
        assertEquals("36666:40", DateUtils.long2String(2200000000L));
    }

    @Test
    public void sdfDateDayLabelsEachStepFromItsOwnValue() {
        // 90 seconds shows as one minute, so partial minutes are dropped; likewise 90 minutes
        // shows as one hour.
        assertAgo(90 * 1000, "1分钟前");
        assertAgo(90 * 60 * 1000, "1小时前");
        // The deprecated Date constructor counts years from 1900 and months from 0, so 101, 1, 3
        // is 3 February 2001.
        assertEquals("2001-02-03 04:05:06", DateUtils.sdfDateDay(new Date(101, 1, 3, 4, 5, 6)));
        // a day in January one less than today's day is not yesterday (unless it is January or the 1st)
        Date now = new Date(), january = new Date(now.getYear(), 0, now.getDate() - 1, 4, 5, 6);
        if (now.getMonth() > 0 && now.getDate() > 1) {
            assertEquals(DateUtils.sdfDateM2m(january.getTime()), DateUtils.sdfDateDay(january));
        }
    }

    /** Checks the label of a time so long ago, when that time is still on today's date (the method counts only today). */
    private static void assertAgo(long millis, String label) {
        Date time = new Date(System.currentTimeMillis() - millis);
        String result = DateUtils.sdfDateDay(time);
        Date now = new Date();
        if (now.getDate() == time.getDate() && now.getMonth() == time.getMonth() && now.getYear() == time.getYear()) {
            assertEquals(label, result);
        }
    }
}
