/*
 * Checks the guide screen that the launcher opens. Three taps on the page in sight of its
 * ViewPager should each move to the next page. After the third tap the guide starts MainActivity
 * and finishes itself.
 */
package com.user.zyjuser.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GuidanceTest {

    @Test
    public void guidePagesLeadToMainScreen() {
        TestSupport.server();
        // the manifest's launcher
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity guide = TestSupport.open(launch);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        // Before each tap, the current item must equal the number of taps so far: 0, 1, 2.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            currentPage(pager).performClick();
            TestSupport.quiet();
        }
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The page in sight is the child whose left edge is the current item times the pager
            // width, the same rule AppSession uses. For example, item 2 of a pager 360 wide is at
            // left 720.
            if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page in sight");
    }
}
