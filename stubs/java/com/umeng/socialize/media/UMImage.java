/* Stand-in for the Umeng social SDK (com.umeng.socialize): an image to share, from a resource. */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }
}
