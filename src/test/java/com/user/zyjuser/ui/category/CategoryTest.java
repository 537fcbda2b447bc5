/*
 * Drives the category screens under Robolectric, reusing HomeTest's helpers for opening home,
 * reading row names, label text and banner counts, and going offline. One path starts on home,
 * clicks a category cell into Fenlei2Activity, then a sub-category row into CategoryShopActivity,
 * checking titles, banners, rows and sort orders at each step. The other tests build a screen
 * directly through open(), with the "全部" title and the test server started first. They cover
 * filters closed after a load-more, a failed load-more retried, and a web banner fetched from the
 * test server.
 */
package com.user.zyjuser.ui.category;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.ui.activity.CategoryShopActivity;
import com.user.zyjuser.ui.activity.Fenlei2Activity;
import com.user.zyjuser.ui.activity.MainActivity;
import com.user.zyjuser.ui.activity.WebViewActivity;
import com.user.zyjuser.ui.home.HomeTest;

import net.masonliu.gridviewpager.GridViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static com.user.zyjuser.ui.home.HomeTest.banners;
import static com.user.zyjuser.ui.home.HomeTest.names;
import static com.user.zyjuser.ui.home.HomeTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    @Test
    public void categoryPageAndSubCategorySellers() {
        // no city chosen: the sellers of every city
        MainActivity main = HomeTest.openHome().get();
        // The GridViewPager's child 0 is its first page, a GridView of category cells, so the cell
        // at child 0 is the first category.
        GridView cells = (GridView) ((GridViewPager) main.findViewById(R.id.gridView)).getChildAt(0);
        cells.getChildAt(0).performClick(); // 美食
        Fenlei2Activity cate = TestSupport.next(main);
        View page = cate.getWindow().getDecorView();
        assertEquals("美食", text(page, R.id.top_title));
        // On this screen the title comes from top_title while title_layout stays hidden.
        assertEquals(View.GONE, page.findViewById(R.id.title_layout).getVisibility());
        assertEquals(1, banners(page, R.id.viewPager1));
        assertEquals(1, banners(page, R.id.viewPager2));
        RecyclerView subs = page.findViewById(R.id.gridView);
        // The adapter holds two sub-categories, and the first laid-out row shows 快餐简餐.
        assertEquals(2, subs.getAdapter().getItemCount());
        assertEquals("快餐简餐", text(subs.getChildAt(0), R.id.category_name));
        RecyclerView list = page.findViewById(R.id.recycler);
        // No city has been chosen, so sellers of both cities appear, in the order the screen opens
        // with.
        assertEquals(Arrays.asList("老北京炸酱面馆", "本帮面馆", "麦香汉堡", "沪上快餐"), names(list));
        // Sorting by sales gives the same order that the sub-category screen later opens with.
        page.findViewById(R.id.volume_text).performClick();
        TestSupport.quiet();
        assertEquals(Arrays.asList("沪上快餐", "麦香汉堡", "本帮面馆", "老北京炸酱面馆"), names(list));

        // The sub-category screen takes its title from the row clicked and lists only that
        // sub-category's two sellers.
        subs.getChildAt(0).performClick();
        CategoryShopActivity shops = TestSupport.next(cate);
        assertEquals("快餐简餐", text(shops.getWindow().getDecorView(), R.id.title_activity));
        // opens sorted by sales; 推荐 sorts by recommendation
        assertEquals(Arrays.asList("沪上快餐", "麦香汉堡"), names(shops.findViewById(R.id.recycler)));
        shops.findViewById(R.id.recommend_text).performClick();
        TestSupport.quiet();
        assertEquals(Arrays.asList("麦香汉堡", "沪上快餐"), names(shops.findViewById(R.id.recycler)));
    }

    @Test
    public void aFilterAfterLoadMoreStartsFromTheFirstPageAndClosingItKeepsTheRows() {
        // The category screen opened with no category shows every seller, so HomeTest's
        // expectations for the full list hold here as well.
        HomeTest.filterAfterLoadMoreStartsFromTheFirstPage(open(Fenlei2Activity.class));

        // a sub-category's sellers: the filter closed with a choice left unsearched keeps the rows shown
        CategoryShopActivity shops = open(CategoryShopActivity.class);
        RecyclerView rows = shops.findViewById(R.id.recycler);
        List<String> first = names(rows);
        shops.findViewById(R.id.filtrate_text).performClick();
        // A choice is made in the popup but go is never pressed, so no filtered search is sent.
        popup().getContentView().findViewById(R.id.new_user_layout).performClick();
        popup().dismiss();
        ((SmartRefreshLayout) shops.findViewById(R.id.refresh)).autoLoadmore();
        TestSupport.quiet();
        // Only the first ten rows are compared, because the load-more appends the second page
        // behind the ten rows kept from the first.
        assertEquals(first, names(rows).subList(0, 10));
    }

    @Test
    public void aFailedLoadMoreEndsAndAsksForTheSamePageAgain() {
        CategoryShopActivity shops = open(CategoryShopActivity.class);
        RecyclerView rows = shops.findViewById(R.id.recycler);
        SmartRefreshLayout refresh = shops.findViewById(R.id.refresh);
        // The load-more is run while requests go to a closed port, so it fails; isLoading being
        // false shows the loading state ended anyway.
        HomeTest.offline(refresh::autoLoadmore);
        assertFalse(refresh.isLoading());
        refresh.autoLoadmore();
        TestSupport.quiet();
        // Twelve rows means the retry fetched page two (ten rows plus two), so the failed attempt
        // did not move the page on.
        assertEquals(12, names(rows).size());
    }

    // A category screen whose intent names no category: every seller, ten a page.
    private static <T extends Activity> T open(Class<T> screen) {
        // The server is started before setup(), because the screen sends its first requests while
        // it is being built.
        TestSupport.server();
        Intent it = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", "全部");
        T a = Robolectric.buildActivity(screen, it).setup().get();
        TestSupport.quiet();
        return a;
    }

    private static PopupWindow popup() {
        // Robolectric's shadow of the application reports the popup shown most recently, which is
        // the filter popup opened by the click before it.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void aWebBannerOpensItsPageOnTheServer() throws Exception {
        MainActivity main = HomeTest.openHome().get();
        ((GridView) ((GridViewPager) main.findViewById(R.id.gridView)).getChildAt(0)).getChildAt(1).performClick(); // 甜点饮品
        Fenlei2Activity cate = TestSupport.next(main);
        // Clicking the second banner pager opens a WebViewActivity for that banner.
        cate.findViewById(R.id.viewPager2).performClick();
        WebViewActivity web = TestSupport.next(cate);
        String url = shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl();
        // The URL is printed on failure; it has to point at the test server, not at an outside
        // host.
        assertTrue(url, url.startsWith(TestSupport.server().url()));
        // With the delimiter \A the Scanner reads the whole response as a single token, so next()
        // returns the entire page.
        String html = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(html, html.contains("<title>甜品周 满30减5</title>"));
    }
}
