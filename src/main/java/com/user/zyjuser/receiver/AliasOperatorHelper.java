package com.user.zyjuser.receiver;

import com.user.zyjuser.app.MyApplication;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送别名设置
 */
public class AliasOperatorHelper {

    private static int sequence = 0;

    public static void setAlias(String alias) {
        sequence++;
        JPushInterface.setAlias(MyApplication.getContext(), sequence, alias);
    }
}
