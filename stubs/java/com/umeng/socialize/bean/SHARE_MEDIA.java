/* Stand-in for the Umeng social SDK (com.umeng.socialize): the share / sign-in platforms. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
