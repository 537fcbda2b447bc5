/*
 * Holds the WeChat Pay app and merchant identifiers as string constants.
 */
package com.user.zyjuser.wxpay;

public class Constant {
    //微信支付
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static final String MCH_ID = "YOUR_WECHAT_MCH_ID";
}
