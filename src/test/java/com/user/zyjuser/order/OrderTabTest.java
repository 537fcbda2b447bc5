/*
 * End-to-end Robolectric tests of MainActivity's order tab against the local server. Orders are
 * created through OrderCalls and moved with setOrderStatus; then the tab's rows and the detail
 * screens they open are checked. Each test logs in with its own phone number so its orders stay
 * apart on the shared server. The tests cover both order kinds, load-more paging, leaving during a
 * load, failed and cancelled payment, cancelling, and rating.
 */
package com.user.zyjuser.order;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.bean.EvaluationBean;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.activity.AppraiseShopActivity;
import com.user.zyjuser.ui.activity.MainActivity;
import com.user.zyjuser.ui.activity.OrderDetailActivity;
import com.user.zyjuser.ui.activity.OrderDetailActivity2;
import com.user.zyjuser.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderTabTest {

    @Test
    public void theListOpensTheDetailOfEachKind() throws Exception {
        String token = TestSupport.login("13720000101");
        // A delivery order needs a saved default address before it can be placed.
        address(token);
        // Created first, so it appears in row 1: the list puts the newest order first.
        String delivery = OrderCalls.order(token, "");
        String inStore = OrderCalls.order(token, "go_shop");
        TestSupport.server().setOrderStatus(inStore, 2); // 已付款，未消费
        MainActivity main = orderTab();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("到店消费-未消费", rowText(list, 0, R.id.status));
        assertEquals("待付款", rowText(list, 1, R.id.status));
        // One item, because OrderCalls.order adds exactly one to the cart.
        assertEquals("杨枝甘露 等1件商品", rowText(list, 1, R.id.goodsNum));
        assertEquals(View.VISIBLE, OrderCalls.row(list, 1).findViewById(R.id.pay).getVisibility());

        // A delivery row opens OrderDetailActivity; an in-store row opens OrderDetailActivity2
        // below.
        OrderCalls.tap(OrderCalls.row(list, 1));
        OrderDetailActivity d = TestSupport.next(main);
        assertEquals("详情（待付款）", text(d, R.id.title));
        assertEquals(delivery, text(d, R.id.orderNum));
        assertEquals("等待支付", text(d, R.id.payType));
        // The phone shows only its first three and last four digits.
        assertEquals("137****0101", text(d, R.id.userPhone));
        // 17 agrees with the SELLER note for this user's first order: 18 for the goods, plus 2
        // delivery, minus 3 new-user discount.
        assertEquals("17", text(d, R.id.realPay));

        OrderCalls.tap(OrderCalls.row(list, 0));
        OrderDetailActivity2 d2 = TestSupport.next(main);
        assertEquals("到店消费（未消费）", text(d2, R.id.title));
        assertEquals(inStore, text(d2, R.id.orderNum));
        assertEquals(View.VISIBLE, d2.findViewById(R.id.layout_qr).getVisibility());
        Bitmap qr = ((BitmapDrawable) ((ImageView) d2.findViewById(R.id.img_qr)).getDrawable()).getBitmap();
        // The QR bitmap is 280 px wide.
        assertEquals(280, qr.getWidth());
        // the shop scans the order, and nothing that would let it act as the user
        assertEquals("{\"order_id\":\"" + inStore + "\"}", decode(qr));
    }

    @Test
    public void loadMoreAddsTheNextPageOfOrders() {
        String token = TestSupport.login("13720000104");
        // Twelve orders: the first page shows 10, and load more must fetch the other 2.
        for (int i = 0; i < 12; i++) {
            OrderCalls.order(token, "go_shop");
        }
        MainActivity main = orderTab();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(10, list.getAdapter().getItemCount());
        int[] inserted = new int[2];
        // Records the insert range, so the test can confirm that the adapter appended rows 10–11
        // rather than resetting.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoLoadmore();
        TestSupport.quiet();
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(10, inserted[0]);
        assertEquals(2, inserted[1]);
        // Row 11 is the oldest order, still unpaid.
        assertEquals("到店消费-待付款", rowText(list, 11, R.id.status));
    }

    @Test
    public void leavingWhileTheOrdersLoadIsNoCrash() {
        TestSupport.login("13720000105");
        // Built through a controller so the test can pause, stop and destroy it itself.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.quiet();
        c.get().findViewById(R.id.tab_order).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the order tab asks for the orders
        // The test passes if delivering the answer after destruction throws nothing.
        c.pause().stop().destroy();
        TestSupport.quiet(); // and the answer comes after its views are gone
        assertTrue(c.get().isDestroyed());
    }

    @Test
    public void payingAnUnpaidOrderEndsUnpaidAndItCanBeCancelled() {
        String token = TestSupport.login("13720000102");
        OrderCalls.order(token, "go_shop");
        MainActivity main = orderTab();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Both channels fail here. The order stays at status 1 and the row still shows unpaid.
        for (int way : new int[]{R.id.wxPay, R.id.aliPay}) {
            OrderCalls.tap(OrderCalls.row(list, 0).findViewById(R.id.pay));
            // The pay button opens a dialog, and the view id picks the channel.
            OrderCalls.tap(ShadowDialog.getLatestDialog().findViewById(way));
            assertEquals(1, OrderCalls.orders(token).get(0).getStatus());
            assertEquals("到店消费-待付款", rowText(list, 0, R.id.status));
        }
        // Only the last attempt's toast is checked.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // WeChat's answer to the list's payment comes back through its entry activity to the main screen
        PayResp cancelled = new PayResp();
        // errCode -2 produces the cancel toast below, and the order stays at status 1. The
        // broadcast reaches MainActivity, which is still alive.
        cancelled.errCode = -2;
        Robolectric.setupActivity(WXPayEntryActivity.class).onResp(cancelled);
        TestSupport.quiet();
        assertEquals("支付取消,请到待付款订单查询", ShadowToast.getTextOfLatestToast());
        assertEquals(1, OrderCalls.orders(token).get(0).getStatus());

        OrderCalls.tap(OrderCalls.row(list, 0));
        OrderDetailActivity2 d = TestSupport.next(main);
        // Cancelling closes the detail screen and the server stores status 7. The still-open list
        // shows it on its next layout.
        OrderCalls.tap(d.findViewById(R.id.cancel));
        assertTrue(d.isFinishing());
        assertEquals(7, OrderCalls.orders(token).get(0).getStatus());
        assertEquals("到店消费-已取消", rowText(list, 0, R.id.status));
    }

    @Test
    public void ratingAFinishedOrderAddsTheSellersReview() {
        String token = TestSupport.login("13720000103");
        String id = OrderCalls.order(token, "go_shop");
        // Status 5 shows as consumed, which enables the appraise button.
        TestSupport.server().setOrderStatus(id, 5);
        MainActivity main = orderTab();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals("到店消费-已消费", rowText(list, 0, R.id.status));
        OrderCalls.tap(OrderCalls.row(list, 0).findViewById(R.id.appraise));

        AppraiseShopActivity a = TestSupport.next(main);
        ((RatingBar) a.findViewById(R.id.rb_seller)).setRating(4);
        ((RatingBar) a.findViewById(R.id.rb_express)).setRating(5);
        ((EditText) a.findViewById(R.id.et_seller)).setText("奶茶好喝 13720000103");
        // The review text is unique to this test so the newest review can be matched.
        OrderCalls.tap(a.findViewById(R.id.btn_submit));
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        OrderCalls.Reply reviews = new OrderCalls.Reply();
        // Reviews are fetched directly. The first one is expected to be this test's review, with 4
        // as the seller star.
        RequestApi.getEvaluationList(1, OrderCalls.SELLER, reviews);
        TestSupport.quiet();
        EvaluationBean.EvaluationDetailBean mine = (EvaluationBean.EvaluationDetailBean) reviews.list.get(0);
        assertEquals("奶茶好喝 13720000103", mine.getText());
        assertEquals("4", mine.getStar());
        // The appraise button is now gone, so the list reloaded after the review was submitted.
        assertEquals(View.GONE, OrderCalls.row(list, 0).findViewById(R.id.appraise).getVisibility());
    }

    // 配送地址，与定位同在商家配送范围内
    private static void address(String token) {
        RequestApi.editAddress(1, token, "", "39.9087", "116.3975", "王五", "13720000101", "东城区东单", "", "5号", "", "", "1", new OrderCalls.Reply());
        // Waits until the address is stored before any order uses it.
        TestSupport.quiet();
    }

    /**
     * Waits after setup and again after the tab click, because each step starts requests whose
     * callbacks fill the views.
     */
    private static MainActivity orderTab() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        TestSupport.quiet();
        main.findViewById(R.id.tab_order).performClick();
        TestSupport.quiet();
        return main;
    }

    private static String decode(Bitmap qr) throws Exception {
        // RGBLuminanceSource takes ARGB ints row by row, so the stride passed to getPixels is the
        // width.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /**
     * The list is laid out again on every call, so rows reflect the adapter's latest data.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) OrderCalls.row(list, position).findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
