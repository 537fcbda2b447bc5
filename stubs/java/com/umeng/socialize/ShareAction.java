/* Stand-in for the Umeng social SDK (com.umeng.socialize): no share target app is installed here, so share() logs
 * what it was asked to share, then reports onStart and onError. */
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private SHARE_MEDIA platform;
    private UMImage image;
    private UMWeb web;
    private UMShareListener listener;

    /**
     * The activity is ignored here; the real action launches the share from it.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        Log.i("UMShare", "share platform=" + platform
                + (web != null ? " url=" + web.toUrl() + " title=" + web.getTitle() : "")
                + (image != null ? " image=" + image.getResId() : ""));
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new Throwable("没有安装此应用"));
        }
    }
}
