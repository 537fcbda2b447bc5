/*
 * Test helpers around a local ShopServer. server() starts it once per JVM and publishes its
 * address through the server.url property. quiet() drains both Robolectric's main looper and
 * BuildApi's OkHttp dispatcher, so requests and their posted callbacks finish before assertions.
 * login, next and open drive real activities through those two. Call server(), directly or through
 * login, before anything reads server.url.
 */
package com.user.zyjuser;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.ui.activity.LoginActivity;

import org.robolectric.Robolectric;

import butterknife.internal.DebouncingOnClickListener;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.OkHttpClient;
import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests and the start: the shop server stand-in on loopback, and waiting for the app's pending work.
 */
public class TestSupport {
    /**
     * Used as amap.location when no value is already set.
     */
    public static final String LOCATION = "39.9087,116.3975,北京市,北京市,东城区,110101";
    private static ShopServer server;

    /** Starts the server once and points the app at it; a location given with -D wins. */
    public static synchronized ShopServer server() {
        if (server == null) {
            // Port 0 lets the system choose a free port. server.url is written only on this first
            // start, so a test that changes it must restore it.
            server = ShopServer.start(0);
            System.setProperty("server.url", server.url());
        }
        try {
            // ButterKnife lets one click through per main-looper turn; a test that ended right after a click leaves it shut
            Field f = DebouncingOnClickListener.class.getDeclaredField("enabled");
            f.setAccessible(true);
            // This runs on every call, not just the first, so each test starts with clicks
            // accepted.
            f.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        // Filled only when unset, so a value from the command line or set earlier is kept.
        if (System.getProperty("amap.location") == null) {
            System.setProperty("amap.location", LOCATION);
        }
        return server;
    }

    /** Idles the main looper and waits for OkHttp's calls, until both are quiet. */
    public static void quiet() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        OkHttpClient c = client();
        // Each of up to 200 rounds idles the looper, then polls the dispatcher every 10 ms for up
        // to 10 s. It returns once a round sees no calls and an idle looper, because callbacks can
        // start new calls. After 200 rounds it returns silently.
        for (int i = 0; i < 200; i++) {
            looper.idle();
            boolean busy = false;
            long end = System.currentTimeMillis() + 10000;
            // Counting queued calls as well as running ones covers calls that are waiting for a
            // dispatcher slot.
            while (c.dispatcher().runningCallsCount() + c.dispatcher().queuedCallsCount() > 0
                    && System.currentTimeMillis() < end) {
                busy = true;
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
            if (!busy && looper.isIdle()) {
                return;
            }
        }
    }

    /** Runs the app's clock on by the given milliseconds (animations, delayed posts), quiet after each step. */
    public static void runFor(long millis) {
        // Time advances in 100 ms steps, so runFor(250) moves the clock 300 ms, in steps at t = 0,
        // 100 and 200.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            quiet();
        }
    }

    // http.BuildApi's OkHttpClient
    private static OkHttpClient client() {
        try {
            // The static field is read on each call, so quiet() watches the same client instance
            // the app uses.
            Field f = Class.forName("com.user.zyjuser.http.BuildApi").getDeclaredField("client");
            f.setAccessible(true);
            return (OkHttpClient) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Logs in through LoginActivity with the code the server printed; returns the saved token. */
    public static String login(String phone) {
        // Ensures the server runs and server.url is set before the activity sends anything.
        server();
        LoginActivity a = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        a.findViewById(R.id.btn_code).performClick();
        // The code request must finish before lastCode can return the code the server issued for
        // this phone.
        quiet();
        ((EditText) a.findViewById(R.id.et_code)).setText(server.lastCode(phone));
        a.findViewById(R.id.btn_login).performClick();
        quiet();
        // The token is read back from what the app saved after a successful login.
        return Constants.getToken(a);
    }

    /** Builds and resumes the activity that the given one started last. */
    public static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // opened only once.
        T a = open(shadowOf(from).getNextStartedActivity());
        quiet();
        return a;
    }

    /** Builds and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent it) {
        try {
            // The class comes from the intent's component, so the intent must be explicit. setup()
            // runs the lifecycle up to resumed and visible with that intent.
            return Robolectric.buildActivity((Class<T>) Class.forName(it.getComponent().getClassName()), it).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
