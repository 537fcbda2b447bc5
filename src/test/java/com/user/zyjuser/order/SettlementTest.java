/*
 * Drives the order confirmation screen end to end under Robolectric. Each test logs in a phone
 * number, fills the server cart through OrderCalls, and opens the seller page. It then picks
 * in-store or delivery from the submit popup and acts on the SettlementActivity that the shop page
 * started. The address and red packet screens are opened from the intents the settlement screen
 * requests for a result, and their results are handed back by hand. Every click is followed by
 * TestSupport.quiet before its effects are asserted. The final check is always the order list the
 * server returns for that token.
 */
package com.user.zyjuser.order;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.bean.OrderBean;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.activity.MainActivity;
import com.user.zyjuser.ui.activity.SettlementActivity;
import com.user.zyjuser.ui.activity.ShopDetailActivity;
import com.user.zyjuser.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.user.zyjuser.order.OrderCalls.SELLER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    @Test
    public void addressAndRedPacketChangeTheTotalsAndWeChatSubmitLeavesAnUnpaidOrder() {
        String token = login("13720000001");
        OrderCalls.cart(token, 1);
        SettlementActivity s = settle(R.id.tv_zhuansong);
        assertEquals("确认订单", text(s, R.id.tv_title));
        assertEquals(1, ((RecyclerView) s.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        // The pay button below shows the total less the 3 first-order discount: 20 - 3 = 17.
        assertEquals("20", text(s, R.id.total)); // 18 + 配送费 2
        assertEquals("3", text(s, R.id.first_discount_text));
        assertEquals("支付 ￥17", text(s, R.id.commit));
        // A visible add prompt means no delivery address is chosen yet.
        assertEquals(View.VISIBLE, s.findViewById(R.id.add).getVisibility());

        // 没有地址：在地址页的表单里新增一个，再点选它
        s.findViewById(R.id.add).performClick();
        // The add click asked for the address screen with a result request, so its intent is built
        // into a real activity here and the form can be filled in.
        ShadowActivity.IntentForResult pick = shadowOf(s).getNextStartedActivityForResult();
        Activity address = TestSupport.open(pick.intent);
        TestSupport.quiet();
        type(address, R.id.et_name, "张三");
        type(address, R.id.et_phone, "13720000001");
        type(address, R.id.et_address_title, "东城区东单");
        type(address, R.id.et_address_detail, "3号楼");
        address.findViewById(R.id.btn_add).performClick();
        TestSupport.quiet();
        // Tapping the first row of the address list is what sets the address screen's result code
        // and intent, read back on the next line.
        OrderCalls.tap(OrderCalls.row(address.findViewById(R.id.list_recycler), 0));
        // The settlement screen only learns the chosen address through this call, which passes it
        // the address screen's result as the answer to the original request.
        shadowOf(s).receiveResult(pick.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        TestSupport.quiet();
        assertEquals("张三", text(s, R.id.name));
        assertEquals("东城区东单3号楼", text(s, R.id.address));
        // Once an address is set the add prompt is hidden in favour of the name and address
        // fields.
        assertEquals(View.GONE, s.findViewById(R.id.add).getVisibility());

        // 选红包：新人红包满20减3
        View redPacket = s.findViewById(R.id.discount_layout);
        assertEquals(View.VISIBLE, redPacket.getVisibility());
        redPacket.performClick();
        pick = shadowOf(s).getNextStartedActivityForResult();
        Activity discount = TestSupport.open(pick.intent);
        TestSupport.quiet();
        // The first red packet row is picked and its result is handed back exactly as the address
        // was.
        OrderCalls.tap(OrderCalls.row(discount.findViewById(R.id.list_recycler), 0));
        shadowOf(s).receiveResult(pick.intent, shadowOf(discount).getResultCode(), shadowOf(discount).getResultIntent());
        TestSupport.quiet();
        assertEquals("-￥3", text(s, R.id.tipText));
        assertEquals("3", text(s, R.id.discount_text));
        // The red packet takes another 3 off: 17 - 3 = 14. The same 14 is what the server stores
        // as the order's last price below.
        assertEquals("支付 ￥14", text(s, R.id.commit));

        // 微信支付：没有装微信，下单后订单仍待付款
        s.findViewById(R.id.commit).performClick();
        TestSupport.quiet();
        List<OrderBean.DataBean> orders = OrderCalls.orders(token);
        assertEquals(1, orders.size());
        // Status 1 is what this test expects when payment cannot start, so the order stays unpaid.
        // A delivery order carries sending "1", while the in-store order in the next test carries
        // "3".
        assertEquals(1, orders.get(0).getStatus());
        assertEquals("14", orders.get(0).getLast_price());
        assertEquals("1", orders.get(0).getSending());
    }

    @Test
    public void alipaySubmitOfAnInStoreOrderEndsUnpaid() throws Exception {
        String token = login("13720000002");
        OrderCalls.cart(token, 2);
        // tv_go_shop picks the in-store entry, so the title changes and the address block is
        // hidden.
        SettlementActivity s = settle(R.id.tv_go_shop);
        assertEquals("确认订单(到店消费)", text(s, R.id.tv_title));
        assertEquals(View.GONE, s.findViewById(R.id.layout_address).getVisibility());
        // 36 matches two units at the 18 seen in the first test, with no delivery fee added.
        assertEquals("36", text(s, R.id.total)); // 到店无配送费
        s.findViewById(R.id.aliPay).performClick();
        TestSupport.quiet(); // ButterKnife lets one click through per looper turn
        s.findViewById(R.id.commit).performClick();
        TestSupport.quiet();
        // A failed Alipay payment toasts, starts MainActivity and finishes the settlement screen.
        // The order still remains on the server, unpaid.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
        assertTrue(s.isFinishing());
        // back to the one main screen that is open, not a second one
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                s.getPackageManager().getActivityInfo(new ComponentName(s, MainActivity.class), 0).launchMode);
        List<OrderBean.DataBean> orders = OrderCalls.orders(token);
        assertEquals(1, orders.size());
        assertEquals(1, orders.get(0).getStatus());
        assertEquals("3", orders.get(0).getSending());
    }

    @Test
    public void anEmptyCartIsRefused() {
        String token = login("13720000003");
        // The shop is opened with nothing in the cart, so submit must refuse before any activity
        // starts.
        ShopDetailActivity shop = shop();
        shop.findViewById(R.id.submit_buttom).performClick();
        assertEquals("请先选择商品", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(shop).getNextStartedActivity());

        // 结算页开着时购物车被清空：提交不生成订单
        OrderCalls.cart(token, 1);
        // The settlement screen is built while the cart holds one item. The server cart is then
        // emptied, so commit must not create an order from what the screen had loaded.
        SettlementActivity s = settle(R.id.tv_go_shop);
        OrderCalls.cart(token, 0);
        s.findViewById(R.id.commit).performClick();
        TestSupport.quiet();
        assertEquals(0, OrderCalls.orders(token).size());
    }

    @Test
    public void anAddressOutOfTheDeliveryRangeIsRefusedOnCommit() {
        String token = login("13720000004");
        OrderCalls.cart(token, 1);
        // 默认地址在上海，商家在北京
        RequestApi.editAddress(1, token, "", "31.2317", "121.4846", "李四", "13720000004",
                "黄浦区南京东路", "", "1号", "", "", "1", new OrderCalls.Reply());
        // The edit must have finished before settle, because the settlement screen shows this
        // address as its default.
        TestSupport.quiet();
        SettlementActivity s = settle(R.id.tv_zhuansong);
        assertEquals("李四", text(s, R.id.name));
        // The range check already runs when the screen loads: it toasts and leaves the delivery
        // fee at 0.
        assertEquals("地址不在商家配送范围内", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(s, R.id.peisong));
        // Clearing the toast here proves that the toast checked after commit comes from commit and
        // not from the earlier load.
        ShadowToast.reset();
        s.findViewById(R.id.commit).performClick();
        TestSupport.quiet();
        assertEquals("地址不在商家配送范围内", ShadowToast.getTextOfLatestToast());
        assertEquals(0, OrderCalls.orders(token).size());
    }

    // 定位在商家配送范围内（地址页新增的地址用它）
    private static String login(String phone) {
        String token = TestSupport.login(phone);
        // Both coordinates are stored as strings, in the same form that editAddress receives its
        // latitude and longitude.
        SPUtils.put(RuntimeEnvironment.getApplication(), "lat", "39.9087");
        SPUtils.put(RuntimeEnvironment.getApplication(), "lng", "116.3975");
        return token;
    }

    private static ShopDetailActivity shop() {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("seller_id", SELLER);
        // setup takes the activity through create, start and resume, so its views and click
        // handlers exist before the caller clicks.
        ShopDetailActivity shop = Robolectric.buildActivity(ShopDetailActivity.class, it).setup().get();
        TestSupport.quiet();
        return shop;
    }

    // 从商家页提交，在弹出的"到店消费/外卖配送"中选一个
    private static SettlementActivity settle(int choice) {
        ShopDetailActivity shop = shop();
        shop.findViewById(R.id.submit_buttom).performClick();
        // Submit shows a popup window, not a dialog; the application shadow keeps the latest one.
        // choice is the id of its in-store (tv_go_shop) or delivery (tv_zhuansong) entry.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(choice).performClick();
        // The activity the shop page started on that choice is returned for the caller to drive.
        return TestSupport.next(shop);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }
}
