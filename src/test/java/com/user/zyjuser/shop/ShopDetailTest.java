/*
 * Exercises the seller page: category and review lists, adding and removing goods from the list,
 * the spec dialog and the cart panel, favourites, the map and share buttons, and the order of
 * checks made on submit. Tests that need no user call TestSupport.server, and the others log in a
 * distinct phone number. Each then opens the seller with ShopPage.open and acts through
 * ShopPage.tap and ShopPage.click, which both wait after their click. After cart changes, the
 * local table and the server cart are compared as the same sorted row strings. favourite reads the
 * favourite flag back through the shop detail request.
 */
package com.user.zyjuser.shop;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.bean.ShopListBean;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.activity.LoginActivity;
import com.user.zyjuser.ui.activity.PositionDisplayActivity;
import com.user.zyjuser.ui.activity.SettlementActivity;
import com.user.zyjuser.ui.activity.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.user.zyjuser.shop.ShopPage.click;
import static com.user.zyjuser.shop.ShopPage.firstDiscountGoodsAdded;
import static com.user.zyjuser.shop.ShopPage.count;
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
public class ShopDetailTest {

    @Test
    public void goodsAreListedByCategoryAndReviewsInTheirTab() {
        TestSupport.server();
        ShopDetailActivity shop = open("1"); // 老北京炸酱面馆
        View left = shop.findViewById(R.id.left_recycler), right = shop.findViewById(R.id.right_recycler);
        // Seller 1 has two categories on the left and three goods on the right across them.
        assertEquals(2, count(left));
        assertEquals("招牌面", text(row(left, 0), R.id.category_name));
        assertEquals("必选", text(row(left, 1), R.id.category_name));
        assertEquals(3, count(right));
        assertEquals("卤煮火烧", text(row(right, 1), R.id.title_goods));
        assertEquals("餐具", text(row(right, 2), R.id.title_goods));

        // 点分类：该分类高亮
        row(left, 1).performClick();
        // The clicked category takes the app colour, and the other one must then show a different
        // colour.
        int selected = ContextCompat.getColor(shop, R.color.app_color);
        assertEquals(selected, ((TextView) row(left, 1).findViewById(R.id.category_name)).getCurrentTextColor());
        assertTrue(selected != ((TextView) row(left, 0).findViewById(R.id.category_name)).getCurrentTextColor());

        // The review tab shows the review layout and hides the goods layout.
        click(shop, R.id.evaluation_tab_layout);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.evaluation_layout).getVisibility());
        assertEquals(View.GONE, shop.findViewById(R.id.goods_layout).getVisibility());
        View reviews = shop.findViewById(R.id.evaluation_recycler);
        assertEquals(2, count(reviews));
        assertEquals("用户8888", text(row(reviews, 0), R.id.name_author));
        assertEquals("面很劲道，酱香浓", text(row(reviews, 0), R.id.comment_author));
    }

    @Test
    public void plainGoodsAreAddedAndRemovedOnBothCarts() {
        String token = TestSupport.login("13710000001");
        ShopDetailActivity shop = open("5"); // 便民超市：矿泉水 2，抽纸 12，起送 0
        View goods = shop.findViewById(R.id.right_recycler);
        // Water is tapped once and tissues twice.
        tap(row(goods, 0), R.id.add_button);
        tap(row(goods, 1), R.id.add_button);
        tap(row(goods, 1), R.id.add_button);
        // 第三次加的是抽纸：本地表里矿泉水那一行不能被它改写
        assertEquals(rows("51/0/=1", "52/0/=2"), local());
        assertEquals(rows("51/0/=1", "52/0/=2"), server(token, "5"));
        assertEquals("2", text(row(goods, 1), R.id.number_goods));
        assertEquals("3", text(shop, R.id.count_goods_text));
        // 2 + 2 × 12 = 26 over 3 items.
        assertEquals("￥26", text(shop, R.id.total_money_text));

        tap(row(goods, 1), R.id.minus_button);
        assertEquals("1", text(row(goods, 1), R.id.number_goods));
        // Removing one tissue gives 2 + 12 = 14. The server row for 52 drops to 1 and is not
        // deleted.
        assertEquals("￥14", text(shop, R.id.total_money_text));
        assertEquals(rows("51/0/=1", "52/0/=1"), server(token, "5"));
    }

    @Test
    public void specDialogAddsTheChosenVariantAndTheCartPanelChangesIt() {
        String token = TestSupport.login("13710000002");
        ShopDetailActivity shop = open("10"); // 茶语奶茶：101 芝士奶盖茶(属性) 19，102 柠檬红茶(首单5折) 12，103 茉莉奶绿(规格) 15/18
        View goods = shop.findViewById(R.id.right_recycler);
        // Row 2 is 103; choosing 大杯 stores it as spec 1032 with no attribute.
        tap(row(goods, 2), R.id.add_button);
        pickAndAdd("大杯");
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        // 只有属性的商品不带上一件的规格，只有规格的商品不带上一件的属性
        tap(row(goods, 0), R.id.add_button);
        // Row 0 is 101, which has only attributes: 去冰 is stored and the spec stays 0.
        pickAndAdd("去冰");
        tap(row(goods, 2), R.id.add_button);
        // null keeps the preselected cup of 103, which lands as spec 1031, a row separate from the
        // large cup.
        pickAndAdd(null);
        List<String> want = rows("103/1032/=1", "101/0/去冰=1", "103/1031/=1");
        assertEquals(want, local());
        assertEquals(want, server(token, "10"));
        assertEquals("3", text(shop, R.id.count_goods_text));

        // 购物车面板：去冰 +1，中杯 -1 后整行消失
        click(shop, R.id.bottom_layout);
        assertEquals(View.VISIBLE, shop.findViewById(R.id.cart_layout_parent).getVisibility());
        View cart = shop.findViewById(R.id.cart_recycler);
        assertEquals(3, count(cart));
        // The panel's rows follow the order of adding: row 0 is the large cup, row 1 is 去冰 and row
        // 2 is the preselected cup.
        assertEquals("茉莉奶绿(大杯)", text(row(cart, 0), R.id.title_goods));
        tap(row(cart, 1), R.id.add_button);
        assertEquals("2", text(row(cart, 1), R.id.number_goods));
        // The preselected cup had one unit, so minus removes its whole row and the panel drops
        // from 3 rows to 2.
        tap(row(cart, 2), R.id.minus_button);
        assertEquals(2, count(cart));
        assertEquals(rows("103/1032/=1", "101/0/去冰=2"), server(token, "10"));
        // One large cup and two 去冰 teas: 18 + 2 × 19 = 56.
        assertEquals("￥56", text(shop, R.id.total_money_text));
        // 删掉一行后一秒内点剩下那一行的加号：加的是它
        row(cart, 0).findViewById(R.id.minus_button).performClick();
        TestSupport.quiet();
        tap(row(cart, 0), R.id.add_button);
        // Only the 去冰 row remains, now at 3, showing that the tap reached the row that moved into
        // position 0.
        assertEquals(rows("101/0/去冰=3"), server(token, "10"));
        // Tapping the dimmed background closes the cart panel.
        click(shop, R.id.background);
        assertEquals(View.GONE, shop.findViewById(R.id.cart_layout_parent).getVisibility());
    }

    @Test
    public void eachFirstDiscountGoodsHasOneDiscountedUnitAndAVariantAddedAgainKeepsItsRow() {
        String token = TestSupport.login("13710000007");
        // 先加 331 再加 31：31 不因 "331" 里有 "31" 而失去首单价；再加一份 31 只改它自己那一行
        ShopDetailActivity shop = firstDiscountGoodsAdded();
        // Row 0 is 31 again; the preselected spec and attribute match its existing row, so that
        // row grows to 2.
        tap(row(shop.findViewById(R.id.right_recycler), 0), R.id.add_button);
        pickAndAdd(null);
        List<String> want = rows("331/3311/=1", "31/311/少糖=2");
        assertEquals(want, local());
        assertEquals(want, server(token, "3"));
        // Only the first unit of each discounted goods is halved, so the second 31 is charged its
        // full 14.
        assertEquals("￥29", text(shop, R.id.total_money_text)); // 8 + 7 + 14
    }

    @Test
    public void favouriteIsKeptByTheServer() {
        TestSupport.server();
        ShopDetailActivity shop = open("2");
        click(shop, R.id.collect_image);
        // Without a login, the favourite button only toasts.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        String token = TestSupport.login("13710000003");
        shop = open("2");
        click(shop, R.id.collect_image);
        // The flag is read back from the server: 1 after the first click and 0 after the second.
        assertEquals(1, favourite(token, "2"));
        click(shop, R.id.collect_image);
        assertEquals(0, favourite(token, "2"));
    }

    @Test
    public void mapShowsTheSellersPosition() {
        TestSupport.server();
        ShopDetailActivity shop = open("1");
        click(shop, R.id.map_image);
        Intent it = shadowOf(shop).getNextStartedActivity();
        assertEquals(PositionDisplayActivity.class.getName(), it.getComponent().getClassName());
        // The map screen receives the seller's coordinates as strings.
        assertEquals("39.9290", it.getStringExtra("lat"));
        assertEquals("116.4100", it.getStringExtra("lng"));
    }

    @Test
    public void shareWithoutTheTargetAppReportsFailure() {
        TestSupport.server();
        ShopDetailActivity shop = open("1");
        click(shop, R.id.share_image);
        // The WeChat entry of the share dialog fails here and reports it with a toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }

    // 提交的检查依次是：登录、购物车为空、未到起送价、商家休息、必选商品
    @Test
    public void submitChecksLoginCartMinimumRestAndRequiredGoodsInOrder() {
        TestSupport.server();
        ShopDetailActivity shop = open("1"); // 起送 20；炸酱面 小碗18/大碗22，卤煮火烧 28，必选：餐具 1
        click(shop, R.id.submit_buttom);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // A guest is stopped first and sent to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        TestSupport.login("13710000004");
        shop = open("1");
        View goods = shop.findViewById(R.id.right_recycler);
        click(shop, R.id.submit_buttom);
        // Once logged in, an empty cart is the next refusal.
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        tap(row(goods, 0), R.id.add_button);
        pickAndAdd("小碗");
        click(shop, R.id.submit_buttom);
        // One small bowl at 18 is below the seller's minimum of 20.
        assertEquals("未达到商家起送价", ShadowToast.getTextOfLatestToast());
        tap(row(goods, 1), R.id.add_button);
        // 18 + 28 = 46 clears the minimum, so the missing required 餐具 in row 2 is what stops the
        // next submit.
        assertEquals("￥46", text(shop, R.id.total_money_text));
        click(shop, R.id.submit_buttom);
        assertEquals("请选择必选", ShadowToast.getTextOfLatestToast());
        tap(row(goods, 2), R.id.add_button);
        click(shop, R.id.submit_buttom);
        // 商家两种方式都有：弹出 到店/配送
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_zhuansong).performClick();
        Intent it = shadowOf(shop).getNextStartedActivity();
        assertEquals(SettlementActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("1", it.getStringExtra("seller_id"));
        // The delivery entry sends type 2, against 1 for in-store.
        assertEquals(2, it.getIntExtra("type", 0));

        shop = open("7"); // 花语花店：休息中，不接预约；红玫瑰花束 99
        tap(row(shop.findViewById(R.id.right_recycler), 0), R.id.add_button);
        click(shop, R.id.submit_buttom);
        // Seller 7 has one goods item in the cart, so the earlier checks pass and the resting
        // check is the one that refuses.
        assertEquals("商家休息，暂不能下单", ShadowToast.getTextOfLatestToast());
    }

    private static int favourite(String token, String sellerId) {
        // This stays -1 if onSuccess never runs, for example when the request fails.
        final int[] got = {-1};
        RequestApi.getShopDetail(6, token, sellerId, "", "", new MyCallBack() {
            public void onSuccess(int code, Object o) {
                got[0] = ((ShopListBean.ShopDetailBean) o).getIsFavourite();
            }

            public void onSuccessList(int code, List list) {
            }

            public void onFail(int code, String msg) {
            }
        });
        // The callback result is read only after quiet has let the request finish.
        TestSupport.quiet();
        return got[0];
    }
}
