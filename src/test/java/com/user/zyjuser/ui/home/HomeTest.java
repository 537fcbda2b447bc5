/*
 * Tests the home tab of MainActivity and supplies the helpers that CategoryTest and SearchTest
 * share. choose() writes a city's six fields into SPUtils under KEYS, before a screen starts.
 * names() binds every adapter position to read shop names, including rows that are not laid out.
 * offline() points the app's server URL at a closed port while an action runs, then restores it.
 * filterAfterLoadMoreStartsFromTheFirstPage() holds the checks that both the home and category
 * screens must pass.
 */
package com.user.zyjuser.ui.home;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.ui.activity.CityActivity;
import com.user.zyjuser.ui.activity.MainActivity;
import com.user.zyjuser.utils.SPUtils;

import net.masonliu.gridviewpager.GridViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The six fields line up by index with KEYS; this array is public because SearchTest picks the
     * same city.
     */
    public static final String[] BEIJING = {"北京市", "北京市", "东城区", "39.9288", "116.4160", "110101"};
    private static final String[] SHANGHAI = {"上海市", "上海市", "黄浦区", "31.2317", "121.4846", "310101"};
    private static final String[] KEYS = {"province", "city", "area", "lat", "lng", "area_code"};

    /** Saves a city as the city picker does. */
    public static void choose(String[] city) {
        // The loop runs over KEYS.length, so a city array with fewer than six entries throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < KEYS.length; i++) SPUtils.put(RuntimeEnvironment.getApplication(), KEYS[i], city[i]);
    }

    /** Opens the main screen on the home tab; the location stand-in answers at once. */
    public static ActivityController<MainActivity> openHome() {
        TestSupport.server();
        // Robolectric's setup() takes the activity through create, start and resume, and the home
        // tab's first requests go out during those steps.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.quiet();
        return c;
    }

    /** The shop names the list's rows show, the header left out. */
    public static List<String> names(RecyclerView list) {
        RecyclerView.Adapter a = list.getAdapter();
        List<String> out = new ArrayList<>();
        // A BaseQuickAdapter puts its header rows at the first positions, so starting at the
        // header count skips them; other adapters are read from position 0.
        int from = a instanceof BaseQuickAdapter ? ((BaseQuickAdapter) a).getHeaderLayoutCount() : 0;
        for (int i = from; i < a.getItemCount(); i++) {
            // Each row is bound into a fresh holder instead of being read from the RecyclerView's
            // children, so positions outside the laid-out area are included too.
            RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(text(h.itemView, R.id.shop_name));
        }
        return out;
    }

    public static String text(View root, int id) {
        // A view that is missing or is not a TextView makes this fail with a NullPointerException
        // or a ClassCastException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The number of banners a banner pager holds. */
    public static int banners(View root, int id) {
        // getRealCount counts the banners themselves rather than the positions the looping adapter
        // exposes to the ViewPager.
        return ((LoopPagerAdapter) ((RollPagerView) root.findViewById(id)).getViewPager().getAdapter()).getRealCount();
    }

    @Test
    public void homeShowsChosenCitySortedAndFiltered() {
        // The city is saved before the screen is opened, so home starts on Beijing and shows only
        // Beijing's seven sellers.
        choose(BEIJING);
        MainActivity main = openHome().get();
        View home = main.findViewById(R.id.container);
        RecyclerView list = home.findViewById(R.id.recycler);
        assertEquals("东城区", text(home, R.id.title_address_text));
        assertEquals(Arrays.asList("老北京炸酱面馆", "一点甜奶茶", "麦香汉堡", "甜心蛋糕坊", "便民超市", "鲜果时光", "花语花店"), names(list));
        assertEquals(2, banners(home, R.id.viewPager1));
        assertEquals(1, banners(home, R.id.viewPager2));
        home.findViewById(R.id.viewPager1).performClick();
        // The first banner pager links to a seller, so clicking it starts a screen carrying
        // seller_id "1".
        assertEquals("1", shadowOf(main).getNextStartedActivity().getStringExtra("seller_id"));
        GridView cells = (GridView) ((GridViewPager) home.findViewById(R.id.gridView)).getChildAt(0);
        assertEquals(4, cells.getAdapter().getCount());
        assertEquals("美食", text(cells.getChildAt(0), R.id.category_name));

        // Sorting by sales and then by distance each reload the same seven sellers in a new order.
        home.findViewById(R.id.volume_text).performClick();
        TestSupport.quiet();
        assertEquals(Arrays.asList("一点甜奶茶", "麦香汉堡", "老北京炸酱面馆", "便民超市", "甜心蛋糕坊", "鲜果时光", "花语花店"), names(list));
        home.findViewById(R.id.distance_text).performClick();
        TestSupport.quiet();
        assertEquals(Arrays.asList("老北京炸酱面馆", "甜心蛋糕坊", "一点甜奶茶", "麦香汉堡", "便民超市", "花语花店", "鲜果时光"), names(list));

        // the filter: nothing chosen, then sellers with a new-user reduction, in the distance order
        home.findViewById(R.id.filtrate_text).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Pressing go with nothing chosen only shows a toast; the list is left unchanged.
        pop.getContentView().findViewById(R.id.go_text).performClick();
        assertEquals("请选择筛选条件", ShadowToast.getTextOfLatestToast());
        pop.getContentView().findViewById(R.id.new_user_layout).performClick();
        pop.getContentView().findViewById(R.id.go_text).performClick();
        TestSupport.quiet();
        // Only the three sellers with a new-user reduction remain, still in the distance order
        // chosen before.
        assertEquals(Arrays.asList("老北京炸酱面馆", "一点甜奶茶", "鲜果时光"), names(list));
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        // no city chosen yet: every seller, ten a page
        MainActivity main = openHome().get();
        RecyclerView list = main.findViewById(R.id.recycler);
        // The first page holds ten sellers; the load-more adds the last two.
        assertEquals(10, names(list).size());
        ((SmartRefreshLayout) main.findViewById(R.id.refresh)).autoLoadmore();
        TestSupport.quiet();
        List<String> all = names(list);
        assertEquals(12, all.size());
        assertEquals(Arrays.asList("鲜果时光", "花语花店"), all.subList(10, 12));
    }

    @Test
    public void aFilterAfterLoadMoreStartsFromTheFirstPage() {
        filterAfterLoadMoreStartsFromTheFirstPage(openHome().get());
    }

    /** On a seller list of every seller (home or category): after a load-more, a filter closed empty or searched starts from page 1. */
    public static void filterAfterLoadMoreStartsFromTheFirstPage(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        SmartRefreshLayout refresh = screen.findViewById(R.id.refresh);
        List<String> first = names(list);
        // the filter closed with nothing chosen
        refresh.autoLoadmore();
        TestSupport.quiet();
        screen.findViewById(R.id.filtrate_text).performClick();
        // The popup is dismissed with nothing chosen.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        TestSupport.quiet();
        // The list is back to the ten first-page rows, so dismissing after a load-more reloaded
        // page one instead of keeping twelve rows.
        assertEquals(first, names(list));
        // a filter chosen and searched
        refresh.autoLoadmore();
        TestSupport.quiet();
        screen.findViewById(R.id.filtrate_text).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(R.id.new_user_layout).performClick();
        pop.getContentView().findViewById(R.id.go_text).performClick();
        TestSupport.quiet();
        // These five filtered sellers come from page one; had the load-more's page number been
        // kept, a later page would have been asked for.
        assertEquals(Arrays.asList("茶语奶茶", "老北京炸酱面馆", "一点甜奶茶", "本帮面馆", "鲜果时光"), names(list));
    }

    @Test
    public void aFailedLoadMoreAsksForTheSamePageAgain() {
        MainActivity main = openHome().get();
        RecyclerView list = main.findViewById(R.id.recycler);
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh);
        // The failed load-more leaves the first ten rows untouched.
        offline(refresh::autoLoadmore);
        assertEquals(10, names(list).size());
        refresh.autoLoadmore();
        TestSupport.quiet();
        // The retry puts the second page's two sellers after the ten, so the failed request did
        // not use up page two.
        assertEquals(Arrays.asList("鲜果时光", "花语花店"), names(list).subList(10, 12));
    }

    /** Runs the action with the app's requests sent to a closed loopback port, as with no network; then the server again. */
    public static void offline(Runnable action) {
        String url = System.getProperty("server.url");
        // Port 0 binds any free port; try-with-resources closes it before the action runs, so
        // connections to that port are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("server.url", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        try {
            action.run();
            // quiet() runs while the closed address is still set, so the failing requests finish
            // before the real URL is put back.
            TestSupport.quiet();
        } finally {
            // The URL is restored in finally, so a failing action does not leave later tests
            // offline.
            System.setProperty("server.url", url);
        }
    }

    @Test
    public void locationPromptAndCityPickerSwitchTheCity() {
        // Shanghai is saved while the device location lies in 东城区, so home opens on Shanghai and
        // offers to switch.
        choose(SHANGHAI);
        ActivityController<MainActivity> c = openHome();
        MainActivity main = c.get();
        RecyclerView list = main.findViewById(R.id.recycler);
        assertEquals(Arrays.asList("茶语奶茶", "本帮面馆", "沪上快餐", "果园鲜果", "邻家便利"), names(list));
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("是否切换到当前位置：东城区", text(prompt.getWindow().getDecorView(), R.id.content));
        // Accepting the prompt moves home to 东城区 and reloads it with Beijing's seven sellers.
        prompt.findViewById(R.id.right).performClick();
        TestSupport.quiet();
        assertEquals("东城区", text(main.findViewById(R.id.container), R.id.title_address_text));
        assertEquals(7, names(list).size());

        main.findViewById(R.id.address_layout).performClick();
        // Main is paused and stopped as if left for the picker, and is later restarted and
        // resumed, the point where it picks up the new city.
        c.pause().stop();
        CityActivity picker = TestSupport.next(main);
        RecyclerView cities = picker.findViewById(R.id.list_recycler);
        // Child 3 of the city list is 浦东新区; picking it closes the picker.
        cities.getChildAt(3).performClick(); // 浦东新区
        assertTrue(picker.isFinishing());
        c.restart().resume();
        TestSupport.quiet();
        assertEquals("浦东新区", text(main.findViewById(R.id.container), R.id.title_address_text));
        // 浦东新区 gives the same five sellers as Shanghai's 黄浦区 did at the start.
        assertEquals(Arrays.asList("茶语奶茶", "本帮面馆", "沪上快餐", "果园鲜果", "邻家便利"), names(list));
    }
}
