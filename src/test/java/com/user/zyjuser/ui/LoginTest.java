/*
 * Covers two sign-in paths against the test server. The first is a login with the code the server
 * issues. The second is a WeChat sign-in whose uid the server has never seen: it leads to the
 * phone-binding screen, and once a phone is bound, the same uid signs straight in. Tokens are
 * expected to be 32 characters long, and the push alias to have the form "user_" followed by
 * digits.
 */
package com.user.zyjuser.ui;

import android.content.Intent;
import android.widget.EditText;

import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.app.MyApplication;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.ui.activity.LinkPhoneActivity;
import com.user.zyjuser.ui.activity.LoginActivity;
import com.user.zyjuser.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import shopserver.ShopServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void loginWithPrintedCode() {
        String token = TestSupport.login("13730000301");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals(32, token.length());
        assertEquals(true, SPUtils.get(MyApplication.getContext(), "isLogin", false));
        assertTrue(JPushInterface.getAlias().matches("user_\\d+"));
    }

    @Test
    public void wechatSignInOfUnboundAccountBindsPhone() {
        ShopServer server = TestSupport.server();
        String phone = "13730000302";
        // A fresh uid on every run, so the server has never seen it. The started intent's openid
        // is later asserted equal to this property.
        System.setProperty("umeng.uid", "unbound_wx_" + System.nanoTime());
        try {
            LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
            login.findViewById(R.id.btn_wechat).performClick();
            TestSupport.quiet();
            assertTrue(login.isFinishing());
            // peek leaves the start in place for TestSupport.next to take.
            Intent it = shadowOf(login).peekNextStartedActivity();
            assertEquals(System.getProperty("umeng.uid"), it.getStringExtra("openid"));
            assertEquals("微信用户", it.getStringExtra("name"));
            assertEquals("", it.getStringExtra("url"));
            // No token is stored before the phone is bound.
            assertEquals("", Constants.getToken(login));

            LinkPhoneActivity link = TestSupport.next(login);
            ((EditText) link.findViewById(R.id.et_phone)).setText(phone);
            link.findViewById(R.id.btn_massage).performClick();
            TestSupport.quiet();
            // locked while the countdown (a worker thread of its own) runs
            assertFalse(link.findViewById(R.id.btn_massage).isClickable());
            // no code yet
            link.findViewById(R.id.commit).performClick();
            TestSupport.quiet();
            assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
            assertFalse(link.isFinishing());

            ((EditText) link.findViewById(R.id.et_massage)).setText(server.lastCode(phone));
            link.findViewById(R.id.commit).performClick();
            TestSupport.quiet();
            assertTrue(link.isFinishing());
            String token = Constants.getToken(link);
            assertEquals(32, token.length());
            assertEquals(true, SPUtils.get(link, "isLogin", false));
            String alias = JPushInterface.getAlias();

            // the server now knows the account: the next WeChat sign-in logs straight in
            LoginActivity again = Robolectric.setupActivity(LoginActivity.class);
            again.findViewById(R.id.btn_wechat).performClick();
            TestSupport.quiet();
            assertNull(shadowOf(again).getNextStartedActivity());
            assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
            // A fresh login yields a new token for the same account, while the push alias stays
            // the same.
            assertNotEquals(token, Constants.getToken(again));
            assertEquals(alias, JPushInterface.getAlias());
        } finally {
            // Cleared in finally, so later tests don't run with this uid.
            System.clearProperty("umeng.uid");
        }
    }
}
