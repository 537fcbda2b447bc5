/*
 * Robolectric tests that call RequestApi directly against the local ShopServer. Each request gets
 * a Got recorder, and quiet() waits for the HTTP call and its posted callback, so the returned Got
 * shows which branch ran and with what. callsWithoutScreen runs one logged-in user through steps
 * whose server state builds on each other, so their order matters. threeOutcomes repoints
 * server.url to produce a refusal by the server, an HTTP error and a connection failure.
 */
package com.user.zyjuser.http;

import android.net.Uri;

import com.user.zyjuser.TestSupport;
import com.user.zyjuser.bean.ADBean;
import com.user.zyjuser.bean.CartListBean;
import com.user.zyjuser.bean.ExpressLocationBean;
import com.user.zyjuser.bean.MessageBean;
import com.user.zyjuser.bean.PayBean;
import com.user.zyjuser.bean.ShopListBean;
import com.user.zyjuser.bean.UpdateBean;
import com.user.zyjuser.bean.UserInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The RequestApi calls no screen makes, called as a screen would; and RequestApi's three outcomes. */
@RunWith(RobolectricTestRunner.class)
public class RequestApiTest {

    /** Records which callback branch was taken, with its data. */
    static class Got implements MyCallBack {
        /**
         * Stays null if no callback ran, and then the casts on data in the tests fail.
         */
        String branch;
        Object data;

        public void onSuccess(int code, Object o) { branch = "ok"; data = o; }

        public void onSuccessList(int code, List list) { branch = "list"; data = list; }

        public void onFail(int code, String msg) { branch = "fail"; data = msg; }
    }

    /**
     * Returns only after quiet(), so callbacks posted to the main looper have already run. A new
     * Got per call keeps results from mixing.
     */
    private static Got call(Consumer<MyCallBack> request) {
        Got g = new Got();
        request.accept(g);
        TestSupport.quiet();
        return g;
    }

    @Test
    public void callsWithoutScreen() throws IOException {
        ShopServer server = TestSupport.server();
        // login comes first: it starts the server and supplies the token that the later calls use.
        String phone = "13730000201", t = TestSupport.login(phone);

        // The same ad request with two different location arguments yields two different images.
        ADBean.DataBean ad = (ADBean.DataBean) call(c -> RequestApi.getAdData(1, "北京市", "北京市", "东城区", c)).data;
        assertTrue(ad.getImage().endsWith("img/ad_bj.png"));
        ad = (ADBean.DataBean) call(c -> RequestApi.getAdData(1, "上海市", "上海市", "黄浦区", c)).data;
        assertTrue(ad.getImage().endsWith("img/ad.png"));

        // A fresh login sees exactly one message, carrying the welcome title.
        List<?> msgs = (List<?>) call(c -> RequestApi.getMessageList(1, t, "1", "1", "10", c)).data;
        assertEquals(1, msgs.size());
        assertEquals("欢迎注册", ((MessageBean.DataBean) msgs.get(0)).getTitle());

        UserInfoBean.DataBean info = (UserInfoBean.DataBean) call(c -> RequestApi.getUserInfo(1, t, c)).data;
        assertEquals(phone, info.getPhone());
        // updateUserName passes the new name to onSuccess. The second getUserInfo below confirms
        // that both the name and the uploaded image URL were stored.
        assertEquals("小明", call(c -> RequestApi.updateUserName(1, t, "小明", c)).data);
        Uri head = Uri.fromFile(file("head.jpg"));
        // Uploads a three-byte file; the returned URL points under the upload path.
        String img = (String) call(c -> RequestApi.updateHeadImg(1, head, t, c)).data;
        assertTrue(img.contains("img/upload/"));
        info = (UserInfoBean.DataBean) call(c -> RequestApi.getUserInfo(1, t, c)).data;
        assertEquals("小明", info.getName());
        assertEquals(img, info.getHeadimg());

        // Reporting version 1 returns update data for version 2. Reporting 2 goes to onFail with
        // the up-to-date message, so "already current" arrives as a failure.
        assertEquals(2, ((UpdateBean.DataBean) call(c -> RequestApi.updateApp(1, "android", "1", c)).data).getVersion());
        Got latest = call(c -> RequestApi.updateApp(1, "android", "2", c));
        assertEquals("fail", latest.branch);
        assertEquals("已是最新版本", latest.data);

        List<String> ids = new ArrayList<>();
        // Category 2, page 1, two per page. Sellers come back in the server's order, expected as
        // 10 then 3.
        for (Object s : (List<?>) call(c -> RequestApi.getCategoryGoods(1, "2", 1, 2, c)).data)
            ids.add(((ShopListBean.ShopDetailBean) s).getSeller_id());
        assertEquals("[10, 3]", ids.toString());

        // an order at 便民超市 (39.9100,116.4000), delivered by the nearest rider (1) to an address in its range
        String address = (String) call(c -> RequestApi.editAddress(1, t, "", "39.9200", "116.4100", "张三", phone,
                "东四", "", "1号", "", "", "1", c)).data;
        // Puts goods 51 from seller 5 in the cart so getPayBack can build an order from it,
        // delivered to the address id that editAddress returned.
        call(c -> RequestApi.changeCartNumber(1, t, "5", "51", 0, 2, "", c));
        String order = ((PayBean.PayDetailBean) call(c -> RequestApi.getPayBack(1, t, "5", address, "", "", "", c)).data).getOrder_id();

        // The expected rider point is the midpoint of the shop (39.9100, 116.4000) and the address
        // (39.9200, 116.4100), printed with six decimals.
        server.setOrderStatus(order, 4);
        ExpressLocationBean.DataBean at = (ExpressLocationBean.DataBean) call(c -> RequestApi.getExpressLocation(1, "1", c)).data;
        assertEquals("39.915000,116.405000", at.getLat() + "," + at.getLng());

        server.setOrderStatus(order, 5);
        Uri a = Uri.fromFile(file("a.jpg")), b = Uri.fromFile(file("b.jpg"));
        // After status 5, the order is rated with text and two images, and onSuccess receives "2".
        Got rated = call(c -> RequestApi.appriseShop(1, "seller", t, order, "5", "好", a, b, c));
        assertEquals("ok", rated.branch);
        assertEquals("2", rated.data);

        // againOrder answers with the seller id "5", and the cart holds the same 2 items again.
        assertEquals("5", call(c -> RequestApi.againOrder(1, t, order, c)).data);
        assertEquals(2, ((CartListBean) call(c -> RequestApi.getCartList(1, t, "5", c)).data).getData().getGoods_number());

        // A second delete of the same address reaches onFail with the not-found message.
        assertEquals("ok", call(c -> RequestApi.deleteAddress(1, t, address, c)).branch);
        assertEquals("地址不存在", call(c -> RequestApi.deleteAddress(1, t, address, c)).data);
    }

    @Test
    public void threeOutcomes() throws IOException {
        // Calling server() also starts the server. The URL is kept so the finally block can
        // restore it.
        String url = TestSupport.server().url();
        // The server answers an unknown token with a message, which RequestApi passes to onFail.
        assertEquals("请先登录", call(c -> RequestApi.deleteAddress(1, "no-such-token", "1", c)).data);
        // a refused settlement preview and pay info reach onFail with the server's msg
        assertEquals("请先登录", call(c -> RequestApi.getSettleOrder(1, "no-such-token", "5", "", "", "", "", c)).data);
        assertEquals("订单不存在", call(c -> RequestApi.getWXPayInfo(1, "no-such-order", c)).data);
        int port;
        // Binding port 0 and then closing the socket yields a port that is very likely unused, so
        // connecting to it is refused quickly.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        try {
            // the server answers an unknown path with 404: no body reaches RequestApi
            System.setProperty("server.url", url + "none/");
            // A 404 yields GET_DATA_FAIL, which differs from NET_FAIL for a refused connection.
            assertEquals(RequestApi.GET_DATA_FAIL, call(c -> RequestApi.deleteAddress(1, "x", "1", c)).data);
            System.setProperty("server.url", "http://127.0.0.1:" + port + "/web/app/");
            assertEquals(RequestApi.NET_FAIL, call(c -> RequestApi.deleteAddress(1, "x", "1", c)).data);
            // Several request kinds are checked so that each one's failure path reports NET_FAIL.
            assertEquals(RequestApi.NET_FAIL, call(c -> RequestApi.getUserInfo(1, "x", c)).data);
            assertEquals(RequestApi.NET_FAIL, call(c -> RequestApi.getWXPayInfo(1, "x", c)).data);
            assertEquals(RequestApi.NET_FAIL, call(c -> RequestApi.goTixian(1, "x", "6222000011112222", "3", "张三", c)).data);
        } finally {
            // Restoring matters for later tests in this JVM: server() writes server.url only on
            // the server's first start.
            System.setProperty("server.url", url);
        }
    }

    /**
     * Writes a three-byte file into the app cache directory. Only the upload needs it; the content
     * is arbitrary.
     */
    private static File file(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }
}
