/*
 * Holds app-wide keys and mutable static state. The SP_ strings are preference keys read through
 * SPUtils, and the two getters wrap those reads for the token and the login flag. The non-final
 * static fields act as process-wide flags and values shared by every screen that sets or reads
 * them. They return to their initial values whenever the process starts again.
 */
package com.user.zyjuser.constants;

import android.content.Context;

import com.user.zyjuser.app.MyApplication;
import com.user.zyjuser.bean.MPoint;
import com.user.zyjuser.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class Constants {
    //全局广播
    public static final String BROADCAST = "GLOBAL_BROADCAST";
    //保存用户信息字段
    public static final String SP_IsLogin = "isLogin";
    public static final String SP_VOICE = "SP_VOICE";
    public static final String SP_SHAKE = "SP_SHAKE";
    public static final String SP_Token = "token";
    public static final String SP_USER_HEAD_BG_STRING  = "SP_USER_HEAD_BG_STRING";
    public static final String SP_USER_HEAD_URL  = "SP_USER_HEAD_URL";
    public static final String SP_USER_HEAD_STRING  = "SP_USER_HEAD_STRING";
    public static final String SP_ADImgString  = "ADImgString";
    public static final String SP_VersionCode  = "versionCode";


    public static final String SP_Province = "province";
    public static final String Chose_City = "Chose_City";
    public static final String SP_City = "city";
    public static final String SP_Area = "area";
    public static final String SP_Area_code = "area_code";
    public static final String SP_Lng = "lng";
    public static final String SP_Lat = "lat";

    //全局广播标记
    public static final String BROADCAST_JPUSH = "BROADCAST_JPUSH";
    public static boolean isStartOpen = false;
    /**
     * Unlike SERVER_PORT, this field is not final, so code can reassign it at run time; the two
     * together form the host and port pair.
     */
    public static String SERVER_HOST = "192.168.222.167";
    public static final int SERVER_PORT = 5656;
    /**
     * Mutable static counter with no synchronization, so every caller shares and changes the same
     * value.
     */
    public static int notificationId = 0;
    public static final String APK_NAME = "update";
    public static String PAY_ORDER_ID = "";
    //pointList,计算坐标
    public static List<MPoint> pointList = new ArrayList<>();

    public static boolean ISJIESUAN = false; // 是否跳转到结算界面

    public static boolean ISCHANGECITY = false; // 是否进行了切换城市操作

    public static boolean IS_CREATE_ORDERFRAGMENT = false; // 是否打开了订单管理界面

    public static String WX_PAY_ACTIVITY = "";





    /**
     * 获取用户Token
     *
     * @param context
     * @return
     */
    public static String getToken(Context context) {
        // Reads through MyApplication's context rather than the context parameter. When no token
        // is stored, it returns the empty-string default rather than null.
        String token = (String) SPUtils.get(MyApplication.getContext(), SP_Token, "");
        return token;
    }

    /**
     * 获取用户是否登录状态
     *
     * @param context
     * @return
     */
    public static boolean getIsLogin(Context context) {
        // False is the default for a missing key. The cast unboxes, so a null result from SPUtils
        // would throw NullPointerException and a non-Boolean result would throw
        // ClassCastException.
        boolean isLogin = (boolean) SPUtils.get(context, SP_IsLogin, false);
        return isLogin;
    }

}
