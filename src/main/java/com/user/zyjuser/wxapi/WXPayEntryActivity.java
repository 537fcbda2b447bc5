/*
 * Receives the WeChat SDK payment result. onCreate hands the launching intent to the SDK, which
 * calls back onResp. onResp rebroadcasts the error code app-wide and closes the screen. A listener
 * must register for action GLOBAL_BROADCAST and check that type is WXPayResult.
 */
package com.user.zyjuser.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.user.zyjuser.wxpay.Constant;

/**
 * 微信支付结果回调：以全局广播告诉发起支付的页面
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If handleIntent delivers no callback, onResp never runs and the activity stays open.
        WXAPIFactory.createWXAPI(this, Constant.APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Intent intent = new Intent("GLOBAL_BROADCAST");
        intent.putExtra("type", "WXPayResult");
        // The code is sent as a string, so -2 arrives as "-2".
        intent.putExtra("errCode", String.valueOf(resp.errCode));
        sendBroadcast(intent);
        // Finishing right away keeps this screen from showing.
        finish();
    }
}
