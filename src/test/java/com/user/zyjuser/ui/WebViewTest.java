/*
 * Checks WebViewActivity as started through IntentUtils.startWebActivity with a title and a URL. A
 * banner page shows back but not close, takes its title from the page, and steps back through
 * history before finishing. A page with the ad title shows close, and back takes it to
 * MainActivity. The page's bridge answers a token request with a javascript: call only for pages
 * under the test server's URL.
 */
package com.user.zyjuser.ui;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.constants.URLS;
import com.user.zyjuser.ui.activity.MainActivity;
import com.user.zyjuser.ui.activity.WebViewActivity;
import com.user.zyjuser.utils.IntentUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    @Test
    public void bannerPageShowsTitleAndStepsBack() {
        TestSupport.server();
        // A bare activity serves as the starter. TestSupport.next then builds the web activity
        // from the intent it started.
        Activity from = Robolectric.setupActivity(Activity.class);
        IntentUtils.startWebActivity(from, "banner2", URLS.REQUEST_HELP);
        WebViewActivity page = TestSupport.next(from);
        WebView web = page.findViewById(R.id.web);
        ShadowWebView sw = shadowOf(web);
        assertEquals(URLS.REQUEST_HELP, sw.getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_back).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_close).getVisibility());

        // the page names itself, then the user follows a link on it
        sw.getWebChromeClient().onReceivedTitle(web, "使用帮助");
        assertEquals("使用帮助", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // With two history entries, the first back only steps back a page; the second finishes.
        sw.pushEntryToHistory(URLS.REQUEST_HELP);
        sw.pushEntryToHistory(URLS.REQUEST_ABOUT);
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());

        // an ad page closes to the main screen
        IntentUtils.startWebActivity(from, "广告", URLS.REQUEST_ABOUT);
        WebViewActivity ad = TestSupport.next(from);
        assertEquals(View.VISIBLE, ad.findViewById(R.id.iv_close).getVisibility());
        ad.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(ad).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void theUsersTokenGoesOnlyToPagesOfTheAppsServer() throws Exception {
        String token = TestSupport.login("13720000201");
        Activity from = Robolectric.setupActivity(Activity.class);
        // Only a page of the app's server receives setUserToken. For the other page, the last
        // loaded URL is still the page itself.
        assertEquals("javascript:setUserToken('" + token + "')", askToken(from, TestSupport.server().url() + "page/dessert_week"));
        assertEquals("http://other.example/page", askToken(from, "http://other.example/page"));
    }

    // A banner opens the url, whose page asks the app's bridge for the token; returns what the web view was sent last.
    private static String askToken(Activity from, String url) throws Exception {
        IntentUtils.startWebActivity(from, "banner2", url);
        WebView web = TestSupport.<WebViewActivity>next(from).findViewById(R.id.web);
        // The bridge is looked up by the name it was registered under. setAccessible lets the
        // reflective call go through even when the bridge's class is not public.
        Object bridge = shadowOf(web).getJavascriptInterface("TuQi");
        Method ask = bridge.getClass().getMethod("getUserToken");
        ask.setAccessible(true);
        ask.invoke(bridge);
        TestSupport.quiet();
        return shadowOf(web).getLastLoadedUrl();
    }
}
