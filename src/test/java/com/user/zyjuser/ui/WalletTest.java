/*
 * Tests the wallet-side screens against the test server. Each test logs in with its own phone
 * number and creates server state straight through RequestApi, such as favourite sellers and
 * friends registered with the user's invite code. It then checks what the screens load, including
 * the balance that drops after an accepted withdrawal.
 */
package com.user.zyjuser.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.activity.MoneyActivity;
import com.user.zyjuser.ui.activity.MyCollectShopActivity;
import com.user.zyjuser.ui.activity.RecomendActivity;
import com.user.zyjuser.ui.activity.ShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Favourite sellers, the invite page, red packets, balance, withdrawal and its records. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Ignores every outcome. Each request is followed by TestSupport.quiet(), and its effect is
     * checked on the screens instead.
     */
    private static final MyCallBack NONE = new MyCallBack() {
        public void onSuccess(int code, Object o) { }

        public void onSuccessList(int code, List list) { }

        public void onFail(int code, String msg) { }
    };

    @Test
    public void favouriteSellers() {
        String token = TestSupport.login("13730000101");
        MyCollectShopActivity a = Robolectric.setupActivity(MyCollectShopActivity.class);
        TestSupport.quiet();
        // With nothing collected yet, the empty view shows.
        assertEquals(View.VISIBLE, a.findViewById(R.id.noData).getVisibility());

        RequestApi.collectShop(1, token, "3", 1, NONE);
        TestSupport.quiet();
        // Row 1 later opens seller "1", the second one collected, so the rows follow the order of
        // collecting.
        RequestApi.collectShop(1, token, "1", 1, NONE);
        TestSupport.quiet();
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        TestSupport.quiet();
        RecyclerView list = a.findViewById(R.id.recyclerview);
        assertEquals(View.GONE, a.findViewById(R.id.noData).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("一点甜奶茶", rowText(list, 0, R.id.shop_name));
        // findViewHolderForAdapterPosition returns a holder only for a laid-out row; without one,
        // this throws.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent it = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopDetailActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("1", it.getStringExtra("seller_id"));
    }

    @Test
    public void inviteShareAndRedPackets() {
        TestSupport.login("13730000102");
        RecomendActivity rec = Robolectric.setupActivity(RecomendActivity.class);
        TestSupport.quiet();
        assertEquals("每邀请一位好友注册，您可获得5元奖励，可提现。", text(rec, R.id.content));
        // The invite code is read off the screen and used by the friend's registration.
        inviteFriend(text(rec, R.id.tv_qr), "13730000103");

        rec.findViewById(R.id.recomend).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.wechat).performClick();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.copyurl).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The copy button puts the invite URL on the clipboard, and the URL must contain a numeric
        // invitation id.
        String url = ((ClipboardManager) rec.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(url, url.matches("http://shop\\.example/web/app/login/invite_page\\?invitaion=\\d+&qrCode=yqCode"));

        TestSupport.quiet();
        rec.findViewById(R.id.layout_hongbao).performClick();
        Activity hongbao = TestSupport.next(rec);
        // The five values are joined with spaces and compared in one check: one invited friend,
        // worth the 5 named in the content text.
        assertEquals("￥5 ￥5 ￥5 1人 1人", text(hongbao, R.id.tv_gethongbao) + " " + text(hongbao, R.id.tv_today_shouyi) + " "
                + text(hongbao, R.id.tv_total_shouyi) + " " + text(hongbao, R.id.tv_doday_invite) + " " + text(hongbao, R.id.tv_total_invite));
        hongbao.findViewById(R.id.layout_invate).performClick();
        Activity invites = TestSupport.next(hongbao);
        RecyclerView list = invites.findViewById(R.id.list_recycler);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("用户0103  ￥5", rowText(list, 0, R.id.row_title));
    }

    @Test
    public void withdrawalAgainstBalance() {
        ShopServer server = TestSupport.server();
        TestSupport.login("13730000104");
        RecomendActivity rec = Robolectric.setupActivity(RecomendActivity.class);
        TestSupport.quiet();
        inviteFriend(text(rec, R.id.tv_qr), "13730000105");
        rec.findViewById(R.id.layout_money).performClick();
        // Built by hand with a controller, so the test can pause and resume MoneyActivity around
        // the withdrawal, as Android would.
        ActivityController<MoneyActivity> money = Robolectric.buildActivity(MoneyActivity.class,
                shadowOf(rec).getNextStartedActivity()).setup();
        TestSupport.quiet();
        MoneyActivity m = money.get();
        assertEquals("￥5", text(m, R.id.tv_gethongbao));
        m.findViewById(R.id.layout_invate).performClick();
        assertEquals(1, ((RecyclerView) TestSupport.next(m).findViewById(R.id.list_recycler)).getAdapter().getItemCount());

        m.findViewById(R.id.tv_tixian).performClick();
        money.pause();
        Activity tixian = TestSupport.next(m);
        ((EditText) tixian.findViewById(R.id.et_money)).setText("3");
        ((EditText) tixian.findViewById(R.id.et_count)).setText("6222000011112222");
        // Without a name, the form is refused.
        tixian.findViewById(R.id.tv_tixian).performClick();
        TestSupport.quiet();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        ((EditText) tixian.findViewById(R.id.et_name)).setText("张三");
        ((EditText) tixian.findViewById(R.id.et_money)).setText("9");
        // 9 is more than the balance of 5, so it is refused; 3 is then accepted.
        tixian.findViewById(R.id.tv_tixian).performClick();
        TestSupport.quiet();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        ((EditText) tixian.findViewById(R.id.et_money)).setText("3");
        tixian.findViewById(R.id.tv_tixian).performClick();
        TestSupport.quiet();
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(tixian.isFinishing());

        money.resume();
        TestSupport.quiet();
        // After resume, the balance reads 5 − 3 = 2.
        assertEquals("￥2", text(m, R.id.tv_gethongbao));
        m.findViewById(R.id.layout_tixian).performClick();
        RecyclerView records = TestSupport.next(m).findViewById(R.id.list_recycler);
        assertEquals(1, records.getAdapter().getItemCount());
        assertEquals("￥3  审核中", rowText(records, 0, R.id.row_title));
    }

    // a friend registers with the inviter's code, from the friend's own phone
    private static void inviteFriend(String code, String phone) {
        RequestApi.sendMessage(phone);
        TestSupport.quiet();
        RequestApi.userLogin(1, phone, TestSupport.server().lastCode(phone), code, "", "", "", NONE);
        TestSupport.quiet();
    }

    /**
     * Throws if the view is missing or isn't a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String rowText(RecyclerView list, int pos, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id)).getText().toString();
    }
}
