/* Stand-in for the Umeng social SDK (com.umeng.socialize): sign-in answers at once with a plain local account
 * ("uid" from the system property umeng.uid, default "local_wx_user"; "name" 微信用户; "iconurl" ""). */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    /** The action code of a profile request. */
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI sInstance;

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", System.getProperty("umeng.uid", "local_wx_user"));
        data.put("name", "微信用户");
        data.put("iconurl", "");
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }
}
