/*
 * Runs the app as one Robolectric test that a person drives from standard input. The session
 * starts the test server and launches the manifest's launcher activity. Then, for each line, it
 * applies a command to a view found by resource name in the topmost window, lets the app settle,
 * and prints that window's visible views. Its own back stack of ActivityControllers runs in step
 * with the request codes: push adds to both, and transition() follows the starts and finishes the
 * shadows record. Both print and find number views with the same walk of views(), so "#N" in the
 * output is the N that tap takes.
 */
package com.user.zyjuser.start;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.user.zyjuser.TestSupport;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/** The session AppStart runs: the server, the launcher activity, then commands from standard input. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // a tall screen, so that lists show their rows under the headers
public class AppSession {

    // The back stack, with the request code each activity was started with (-1: none).
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Kept index for index with stack. Every add or remove on one is matched on the other, so
     * transition() can hand the popped activity's request code back to the one beneath it.
     */
    private final List<Integer> requests = new ArrayList<>();
    /**
     * Set in session() before the first push, because push and idName compare against its package
     * name.
     */
    private Application app;
    /**
     * ShadowToast keeps returning the same latest toast until another one shows, so this reference
     * makes print report each toast once.
     */
    private Toast lastToast;

    @Test
    public void session() throws Exception {
        ShopServer server = TestSupport.server();
        app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent names the launcher component. A request code of -1
        // means no result goes back when it finishes.
        push(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        // The first pass runs "screen", which only prints, so the launcher's screen appears before
        // any input. The loop ends at end of input or on "quit".
        for (String line = "screen"; line != null && !line.trim().equals("quit"); line = in.readLine()) {
            try {
                // Settling follows every command, so print shows the app's reaction. An error in
                // either step is printed, and the screen still prints after it.
                command(line.trim());
                settle();
            } catch (Throwable e) {
                // The cause is printed when there is one, because a reflective invoke (refresh,
                // more) wraps the app's own exception.
                System.out.println("error: " + (e.getCause() != null ? e.getCause() : e));
                e.printStackTrace();
            }
            // The stack empties only when transition() pops the last finishing activity, for
            // example after back on the root screen.
            if (stack.isEmpty()) {
                System.out.println("(app closed)");
                break;
            }
            print();
        }
        server.stop();
    }

    /**
     * This throws on an empty stack, so callers run only while the stack holds an activity.
     */
    private Activity cur() {
        return stack.get(stack.size() - 1).get();
    }

    private void command(String line) throws Exception {
        // The limit of 3 keeps spaces in the text of "type": "type et_name a b" gives the text "a
        // b".
        String[] p = line.split("\\s+", 3);
        String cmd = p[0];
        String arg = p.length > 2 ? p[2] : "";
        // Any command with an id looks up its view before dispatch. Only tap reads the third part
        // as the occurrence N: "tap btn 2" finds the second btn, while "row list 2" finds the
        // first list. A third part of tap that is not a number throws and is printed as an error.
        View v = p.length < 2 ? null : find(p[1], cmd.equals("tap") && !arg.isEmpty() ? Integer.parseInt(arg.trim()) : 1);
        if (cmd.equals("back")) {
            back();
        } else if (!cmd.matches("tap|row|scroll|type|refresh|more") || p.length < 2) {
            if (!cmd.matches("screen|")) {
                System.out.println("commands: tap ID [N], row ID N, scroll ID N, type ID TEXT, refresh ID, more ID, back, screen, quit");
            }
        } else if (v == null) {
            System.out.println("no view: " + p[1]);
        } else {
            if (cmd.equals("tap")) {
                // As a finger: the touch goes up to the first clickable parent.
                View t = v;
                // The climb stops below an AdapterView, so a list's parent is never clicked for a
                // child that isn't clickable; list rows are reached through row. If no parent is
                // clickable, the view itself is clicked.
                while (!t.isClickable() && t.getParent() instanceof View && !(t.getParent() instanceof AdapterView)) {
                    t = (View) t.getParent();
                }
                (t.isClickable() ? t : v).performClick();
            } else if (cmd.equals("row")) {
                row(v, arg.isEmpty() ? 1 : Integer.parseInt(arg.trim()));
            } else if (cmd.equals("scroll")) {
                scroll(v, arg.isEmpty() ? 1 : Integer.parseInt(arg.trim()));
            } else if (cmd.equals("type")) {
                ((TextView) v).setText(arg);
            } else {
                // SmartRefreshLayout: called by name so this compiles without it
                v.getClass().getMethod(cmd.equals("refresh") ? "autoRefresh" : "autoLoadmore").invoke(v);
            }
        }
    }

    private void row(View v, int n) {
        // a view that holds a pager (a banner): its row is the pager's page in sight
        for (int i = 0; v instanceof ViewGroup && !(v instanceof ViewPager) && i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i) instanceof ViewPager) {
                v = ((ViewGroup) v).getChildAt(i);
            }
        }
        // The bound is the whole child count. For an AdapterView these are the laid-out rows, so N
        // counts from the first row in sight.
        if (!(v instanceof ViewGroup) || n < 1 || n > ((ViewGroup) v).getChildCount()) {
            System.out.println("no row " + n);
        } else if (v instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) v;
            // For example, with first visible position 4 and N = 2, child 1 is clicked as adapter
            // position 5.
            int pos = a.getFirstVisiblePosition() + n - 1;
            a.performItemClick(a.getChildAt(n - 1), pos, a.getItemIdAtPosition(pos));
        } else {
            ViewGroup g = (ViewGroup) v; // a RecyclerView's laid-out rows, or the page in sight of a pager
            for (int i = 0; i < g.getChildCount(); i++) {
                // Only children in sight count. N reaches zero once and then goes negative, so
                // exactly one child is clicked. In a pager, row 1 is the current page.
                if (inSight(g, g.getChildAt(i)) && --n == 0) {
                    g.getChildAt(i).performClick();
                }
            }
        }
    }

    // The list's N-th row, counted from its start as row counts before any scroll, comes to the top
    // of the list (or as near as its end allows); row then counts from the first row in sight.
    private void scroll(View v, int n) {
        // The N-th adapter position needs scrollToPositionWithOffset, which only
        // LinearLayoutManager offers here.
        if (!(v instanceof RecyclerView) || !(((RecyclerView) v).getLayoutManager() instanceof LinearLayoutManager)) {
            System.out.println("not a list: " + idName(v));
        } else if (n < 1 || n > ((RecyclerView) v).getAdapter().getItemCount()) {
            System.out.println("no row " + n);
        } else {
            ((LinearLayoutManager) ((RecyclerView) v).getLayoutManager()).scrollToPositionWithOffset(n - 1, 0);
        }
    }

    private void back() {
        // The topmost window closes first, as a real back key would. A dialog is cancelled, which
        // also runs its cancel listener, and a popup is dismissed. Only the bare activity gets
        // onBackPressed, and transition() pops it if that finishes it.
        Object w = windowOf(top());
        if (w instanceof Dialog) {
            ((Dialog) w).cancel();
        } else if (w instanceof PopupWindow) {
            ((PopupWindow) w).dismiss();
        } else {
            cur().onBackPressed();
        }
    }

    // The Dialog or the PopupWindow (outer instance of its PopupDecorView) that a window root shows.
    private static Object windowOf(View root) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs are matched by the identity of their decor view. peekDecorView does not
            // create a decor that doesn't exist yet.
            if (d.getWindow() != null && d.getWindow().peekDecorView() == root) {
                return d;
            }
        }
        try {
            // A non-static inner class instance holds its outer instance in this field, so a
            // popup's decor yields its PopupWindow. Roots without the field, such as an activity's
            // decor, land in the catch and give null.
            Field f = root.getClass().getDeclaredField("this$0");
            f.setAccessible(true);
            return f.get(root);
        } catch (Exception e) {
            return null;
        }
    }

    /** The current activity's last shown dialog or popup, else its decor. */
    @SuppressWarnings("unchecked")
    private View top() {
        View decor = cur().getWindow().getDecorView();
        try {
            // WindowManagerGlobal is a hidden class reached by reflection. Its mViews list holds
            // the root of every added window and is copied before walking.
            Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
            Field f = wmg.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> roots = new ArrayList<>((List<View>) f.get(wmg.getMethod("getInstance").invoke(null)));
            // Walking from the end finds the most recently added window first.
            for (int i = roots.size() - 1; i >= 0; i--) {
                View r = roots.get(i);
                Context c = r.getContext();
                // Dialog contexts can wrap the activity in ContextWrappers; unwrapping stops at
                // the activity, which is itself a ContextWrapper. A root belongs to the current
                // activity only if unwrapping reaches that exact instance.
                while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                    c = ((ContextWrapper) c).getBaseContext();
                }
                // This skips the activity's own decor, roots not shown, and the windows of
                // activities lower in the stack.
                if (r != decor && r.isShown() && c == cur()) {
                    return r;
                }
            }
        } catch (ReflectiveOperationException e) {
            // Rethrown unchecked, so the session loop prints it as an error.
            throw new RuntimeException(e);
        }
        return decor;
    }

    private void print() {
        System.out.println("== " + cur().getClass().getSimpleName());
        View top = top();
        if (top != cur().getWindow().getDecorView()) {
            Object w = windowOf(top);
            // When windowOf finds neither a dialog nor a popup, the line reads "-- popup" with no
            // class name.
            System.out.println("-- " + (w instanceof Dialog ? "dialog " : "popup ") + (w == null ? "" : w.getClass().getSimpleName()));
        }
        Toast t = ShadowToast.getLatestToast();
        // Comparing references catches a new toast even when its text matches the last one.
        if (t != null && t != lastToast) {
            lastToast = t;
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        Map<String, Integer> seen = new HashMap<>();
        for (Object[] o : views()) {
            View v = (View) o[0];
            String name = idName(v);
            // Each level of depth indents two spaces: a string of 2 × depth NUL characters turned
            // into spaces.
            StringBuilder s = new StringBuilder(new String(new char[2 * (Integer) o[1]]).replace('\0', ' '));
            s.append(name == null ? "-" : name);
            // put returns the previous count. The first "btn" gets null and no suffix, the second
            // gets 1 and prints " #2", the third " #3". Nameless views are counted under the null
            // key, but the suffix is never shown for them.
            Integer n = seen.put(name, seen.containsKey(name) ? seen.get(name) + 1 : 1);
            s.append(name != null && n != null ? " #" + (n + 1) : ""); // the N of tap ID N
            if (v instanceof TextView) {
                CharSequence text = ((TextView) v).getText();
                if (text.length() > 0) {
                    // Newlines are escaped so each view stays on one output line.
                    s.append(" \"").append(text.toString().replace("\n", "\\n")).append('"');
                } else if (v instanceof EditText) {
                    // An empty EditText shows its hint instead.
                    s.append(" (hint ").append(((EditText) v).getHint()).append(')');
                }
                if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) {
                    s.append(" [checked]");
                }
            } else if (!(v instanceof ImageView)) {
                // Text views and images print no class; any other view prints its simple class
                // name in angle brackets.
                s.append(" <").append(v.getClass().getSimpleName()).append('>');
            }
            if (v instanceof WebView) {
                s.append(' ').append(shadowOf((WebView) v).getLastLoadedUrl()); // the page it was asked to load
            }
            System.out.println(s);
        }
    }

    // An activity's views from its content (no window chrome), a dialog's or popup's from the root.
    private List<Object[]> views() {
        List<Object[]> out = new ArrayList<>();
        View top = top();
        View content = top.findViewById(android.R.id.content);
        // The activity is walked from android.R.id.content when that exists. A dialog or popup is
        // walked from its window root.
        walk(top == cur().getWindow().getDecorView() && content != null ? content : top, 0, out);
        return out;
    }

    private void walk(View v, int depth, List<Object[]> out) {
        // A view that isn't shown hides its whole subtree.
        if (!v.isShown()) {
            return;
        }
        // Only views with a name or visible text are listed. depth grows after listing, so the
        // children of a listed view indent one step more, while those of an unlisted container
        // keep its depth.
        if (idName(v) != null || v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(new Object[]{v, depth++});
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                if (inSight(g, g.getChildAt(i))) {
                    walk(g.getChildAt(i), depth, out);
                }
            }
        }
    }

    // Children wholly beside their parent (other pager pages) are out of sight. A pager's page
    // scroll runs on drawing, which never happens here: its current item is the page in sight.
    private static boolean inSight(ViewGroup g, View c) {
        // x is the child's left edge within the visible area. For a pager 360 wide on item 1, the
        // page at left 360 gives x = 0 and is in sight; the page at left 0 gives x = -360 and x +
        // width = 0, so it is out.
        int x = c.getLeft() - (g instanceof ViewPager ? ((ViewPager) g).getCurrentItem() * g.getWidth() : g.getScrollX());
        // Zero widths, before any layout, count as in sight, so views not yet measured are still
        // listed.
        return g.getWidth() == 0 || c.getWidth() == 0 || x + c.getWidth() > 0 && x < g.getWidth();
    }

    private String idName(View v) {
        try {
            // Views without a positive id get no name. Only ids from the app's package or from
            // android are named, so ids from other packages print as "-".
            String pkg = v.getId() > 0 ? v.getResources().getResourcePackageName(v.getId()) : "";
            return pkg.equals(app.getPackageName()) || pkg.equals("android") ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (RuntimeException e) {
            return null; // a generated id
        }
    }

    private View find(String id, int n) {
        // This uses the same list and order as print, so N = 1 is the first match. An N below 1
        // never reaches zero and returns null.
        for (Object[] o : views()) {
            if (id.equals(idName((View) o[0])) && --n == 0) {
                return (View) o[0];
            }
        }
        return null;
    }

    // Runs the app's pending work and one second of its clock, following starts and finishes.
    private void settle() throws Exception {
        // transition() returns true while it moved the stack. The cap of 20 rounds stops an
        // activity that keeps starting others from holding the session forever.
        int rounds = 0;
        do {
            TestSupport.quiet();
            TestSupport.runFor(1000);
        } while (transition() && ++rounds < 20);
    }

    private void push(Intent intent, int request) throws Exception {
        ComponentName c = intent.getComponent();
        // An implicit intent or one for another package is only reported, not started.
        if (c == null || !c.getPackageName().equals(app.getPackageName())) {
            System.out.println("(outside the app: " + intent + ")");
            return;
        }
        // A singleTask activity already on the stack gets the intent; the ones above it finish, and
        // transition() closes them and brings it to the front as a back would
        int at = stack.size() - 1;
        // The launch mode comes from the manifest through the package manager.
        boolean singleTask = app.getPackageManager().getActivityInfo(c, 0).launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        // This searches from the top down for an activity of the requested class.
        while (singleTask && at >= 0 && !stack.get(at).get().getClass().getName().equals(c.getClassName())) {
            at--;
        }
        if (singleTask && at >= 0) {
            for (int i = at + 1; i < stack.size(); i++) {
                stack.get(i).get().finish();
            }
            // newIntent reaches the existing instance. The finished ones above it stay on the
            // stack until transition() removes them.
            stack.get(at).newIntent(intent);
            return;
        }
        // The order follows Android's: the previous activity pauses, setup() creates, starts and
        // resumes the new one, and only then does the previous one stop.
        ActivityController<? extends Activity> prev = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (prev != null) {
            prev.pause();
        }
        stack.add(Robolectric.buildActivity(Class.forName(c.getClassName()).asSubclass(Activity.class), intent).setup());
        requests.add(request);
        if (prev != null) {
            prev.stop();
        }
    }

    private boolean transition() throws Exception {
        if (stack.isEmpty()) {
            return false;
        }
        ShadowActivity sa = shadowOf(cur());
        // Android's startActivity passes request code -1, so plain starts show up here too. Those
        // push with -1 and get no result later.
        ShadowActivity.IntentForResult started = sa.getNextStartedActivityForResult();
        if (started != null) {
            // Taking the same start from the other list keeps both lists in step, so the next
            // round does not see it again.
            sa.getNextStartedActivity(); // the same start, from the second list
            push(started.intent, started.requestCode);
            return true;
        }
        // Finished activities below the top are destroyed with no result. Going downward keeps the
        // remaining indices valid. With [Main, A, B] cleared by a singleTask Main, this removes A,
        // and the code below pops B and resumes Main.
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                // With an int argument, List.remove removes by index, not by value.
                requests.remove(i);
                stack.remove(i).destroy();
            }
        }
        // A top that isn't finishing means nothing moved, which ends settle's rounds.
        if (!cur().isFinishing()) {
            return false;
        }
        // This must run before the stack shrinks, because it indexes by stack.size() - 1.
        int request = requests.remove(stack.size() - 1);
        ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
        done.pause();
        if (!stack.isEmpty()) {
            // As on Android, the activity beneath restarts and receives the result before it
            // resumes; the finished one stops and is destroyed after that.
            stack.get(stack.size() - 1).restart();
            if (request >= 0) {
                ShadowActivity d = shadowOf(done.get());
                // These are the result code and intent the finished activity set for itself.
                shadowOf(cur()).callOnActivityResult(request, d.getResultCode(), d.getResultIntent());
            }
            stack.get(stack.size() - 1).resume();
        }
        done.stop().destroy();
        return true;
    }
}
