/* Stand-in for the Umeng social SDK (com.umeng.socialize): the WeChat callback screen, a plain Activity that closes
 * at once (no WeChat answer ever comes here). */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
