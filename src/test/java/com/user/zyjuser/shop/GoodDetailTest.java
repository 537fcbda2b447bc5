/*
 * Checks the goods detail screen reached from a seller page: its name and price, the image banner
 * and its full-screen viewer, adding spec variants, adding and removing plain goods, and
 * first-order discount pricing. Both goodsPage overloads reach the screen the way the app does, by
 * tapping a goods image in the seller's right-hand list and taking the activity that click
 * started. Carts are compared on both sides through ShopPage.local and ShopPage.server, which
 * render rows in the same sorted gid/spec/attr=count form as ShopPage.rows.
 */
package com.user.zyjuser.shop;

import android.content.Intent;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.ui.activity.BannerActivity;
import com.user.zyjuser.ui.activity.GoodDetailActivity;
import com.user.zyjuser.ui.activity.SettlementActivity;
import com.user.zyjuser.ui.activity.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.user.zyjuser.shop.ShopPage.click;
import static com.user.zyjuser.shop.ShopPage.firstDiscountGoodsAdded;
import static com.user.zyjuser.shop.ShopPage.local;
import static com.user.zyjuser.shop.ShopPage.open;
import static com.user.zyjuser.shop.ShopPage.pickAndAdd;
import static com.user.zyjuser.shop.ShopPage.row;
import static com.user.zyjuser.shop.ShopPage.rows;
import static com.user.zyjuser.shop.ShopPage.server;
import static com.user.zyjuser.shop.ShopPage.tap;
import static com.user.zyjuser.shop.ShopPage.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodDetailTest {

    private static GoodDetailActivity goodsPage(int position) {
        return goodsPage(open("1"), position); // 老北京炸酱面馆：炸酱面 小碗18/大碗22，卤煮火烧 28
    }

    // 商家页点商品图进入商品页，如 app 所做
    private static GoodDetailActivity goodsPage(ShopDetailActivity shop, int position) {
        // Clicking the row's image is what starts the goods page. TestSupport.next then hands back
        // the started activity.
        row(shop.findViewById(R.id.right_recycler), position).findViewById(R.id.image_goods).performClick();
        return TestSupport.next(shop);
    }

    @Test
    public void goodsPageShowsItsImagesAddsTheChosenSpecAndOrders() {
        String token = TestSupport.login("13710000005");
        GoodDetailActivity page = goodsPage(0);
        assertEquals("老北京炸酱面", text(page, R.id.tv_good_name));
        // The page shows ￥22, which is the large bowl price and not the small bowl's 18.
        assertEquals("￥22", text(page, R.id.tv_good_price));

        // The banner's first child is its pager, and the pager's first child is the page of the
        // first image.
        ViewGroup pager = (ViewGroup) ((ViewGroup) page.findViewById(R.id.banner)).getChildAt(0);
        pager.getChildAt(0).performClick();
        Intent it = shadowOf(page).getNextStartedActivity();
        assertEquals(BannerActivity.class.getName(), it.getComponent().getClassName());
        List<String> images = it.getStringArrayListExtra("banner_list");
        assertEquals(1, images.size());
        assertTrue(images.get(0).endsWith("img/goods11.png"));
        // The viewer gets the single image path and position 0, the page that was tapped.
        assertEquals(0, it.getIntExtra("position", -1));
        BannerActivity full = Robolectric.buildActivity(BannerActivity.class, it).setup().get();
        ViewPager fullPager = full.findViewById(R.id.banner_pager);
        assertEquals(1, fullPager.getAdapter().getCount());
        fullPager.getChildAt(0).performClick();
        // Tapping the full-size image closes the viewer.
        assertTrue(full.isFinishing());

        // 小碗一份、大碗两份：第二次加大碗不能改写小碗那一行
        for (String spec : Arrays.asList("小碗", "大碗", "大碗")) {
            page.findViewById(R.id.add_button).performClick();
            // Each pass opens the spec dialog from the add button and picks one bowl size before
            // adding.
            pickAndAdd(spec);
        }
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(rows("11/111/=1", "11/112/=2"), local());
        assertEquals(rows("11/111/=1", "11/112/=2"), server(token, "1"));
        assertEquals("3", text(page, R.id.count_goods_text));
        // One small and two large bowls: 18 + 2 × 22 = 62, with 3 items counted.
        assertEquals("￥62", text(page, R.id.total_money_text));

        click(page, R.id.submit_buttom);
        // The in-store entry sends seller "1" and type 1 to the settlement screen. The delivery
        // entry sends type 2 in ShopDetailTest.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_go_shop).performClick();
        it = shadowOf(page).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("1", it.getStringExtra("seller_id"));
        assertEquals(1, it.getIntExtra("type", 0));
    }

    @Test
    public void plainGoodsAreAddedAndRemovedOnTheGoodsPage() {
        String token = TestSupport.login("13710000006");
        // Position 1 is 卤煮火烧 at 28, a goods item without specs, so it is stored with spec 0.
        GoodDetailActivity page = goodsPage(1);
        View root = page.getWindow().getDecorView();
        // The buttons are found from the window's decor view because tap searches under the view
        // it is given.
        tap(root, R.id.add_button);
        tap(root, R.id.add_button);
        assertEquals("2", text(page, R.id.number_goods));
        assertEquals("2", text(page, R.id.count_goods_text));
        // Two units at 28 give 56.
        assertEquals("￥56", text(page, R.id.total_money_text));
        assertEquals(rows("12/0/=2"), server(token, "1"));

        tap(root, R.id.minus_button);
        tap(root, R.id.minus_button);
        // At zero the count text is empty, the minus button hides, and both carts drop the row
        // entirely.
        assertEquals("", text(page, R.id.number_goods));
        assertEquals(View.GONE, page.findViewById(R.id.minus_button).getVisibility());
        assertEquals(rows(), local());
        assertEquals(rows(), server(token, "1"));
    }

    @Test
    public void eachFirstDiscountGoodsHasOneDiscountedUnitOnTheGoodsPage() {
        TestSupport.login("13710000008");
        // 先 331 后 31：31 不因 "331" 里有 "31" 而失去首单价
        GoodDetailActivity page = goodsPage(firstDiscountGoodsAdded(), 0);
        assertEquals("珍珠奶茶", text(page, R.id.tv_good_name));
        assertEquals("￥15", text(page, R.id.total_money_text)); // 8 + 7
    }
}
