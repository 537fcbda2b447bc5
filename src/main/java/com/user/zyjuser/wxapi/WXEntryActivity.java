/*
 * Empty subclass that inherits all of its WeChat callback handling from the Umeng library's
 * WXCallbackActivity.
 */
package com.user.zyjuser.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
