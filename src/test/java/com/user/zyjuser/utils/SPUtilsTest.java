/*
 * Checks that SPUtils.get returns the type of its default argument, that a stored Double reads
 * back as its String form, and that a key never written returns the default.
 */
package com.user.zyjuser.utils;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SPUtilsTest {

    /** The getter follows the default's type; a Double (HomeFragment's lat/lng) comes back as its String. */
    @Test
    public void typesFollowTheDefault() {
        Context c = RuntimeEnvironment.getApplication();
        SPUtils.put(c, "token", "abc");
        SPUtils.put(c, "versionCode", 3);
        SPUtils.put(c, "isLogin", true);
        SPUtils.put(c, "lat", 39.9087);
        assertEquals("abc", SPUtils.get(c, "token", ""));
        assertEquals(3, SPUtils.get(c, "versionCode", 0));
        assertEquals(true, SPUtils.get(c, "isLogin", false));
        assertEquals("39.9087", SPUtils.get(c, "lat", ""));
        // "lng" was never written here, so the default "" is returned.
        assertEquals("", SPUtils.get(c, "lng", ""));
    }
}
