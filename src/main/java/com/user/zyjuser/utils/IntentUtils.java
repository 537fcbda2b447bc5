/*
 * Builds explicit Intents for the app's screens, puts in the extras each screen reads under fixed
 * keys, and starts them. Plain screens go through startActivity on the given Context. The address
 * and coupon pickers need an Activity, because they use startActivityForResult with request codes
 * 0 and 1, which the caller's onActivityResult has to tell apart.
 */
package com.user.zyjuser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.user.zyjuser.ui.activity.AddressActivity;
import com.user.zyjuser.ui.activity.AppraiseShopActivity;
import com.user.zyjuser.ui.activity.CityActivity;
import com.user.zyjuser.ui.activity.DiscountActivity;
import com.user.zyjuser.ui.activity.LoginActivity;
import com.user.zyjuser.ui.activity.MainActivity;
import com.user.zyjuser.ui.activity.OrderDetailActivity;
import com.user.zyjuser.ui.activity.OrderDetailActivity2;
import com.user.zyjuser.ui.activity.PositionDisplayActivity;
import com.user.zyjuser.ui.activity.SearchActivity;
import com.user.zyjuser.ui.activity.ShopDetailActivity;
import com.user.zyjuser.ui.activity.WebViewActivity;

/**
 * 页面跳转
 */
public class IntentUtils {

    public static void startMainActivity(Context context) {
        // No intent flags are set; from a non-Activity context Android requires
        // FLAG_ACTIVITY_NEW_TASK, so these helpers expect an Activity context.
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public static void startLoginActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static void startCityActivity(Context context) {
        context.startActivity(new Intent(context, CityActivity.class));
    }

    /**
     * 商家详情
     */
    public static void startShopDetailActivity(Context context, String sellerId) {
        Intent intent = new Intent(context, ShopDetailActivity.class);
        // seller_id is put as a String; SearchAdapter writes the same key and type directly.
        intent.putExtra("seller_id", sellerId);
        context.startActivity(intent);
    }

    /**
     * 外卖订单详情
     */
    public static void startOrderDetailActivity(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        // Both order detail screens receive the order under the key id; only the target class
        // differs.
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    /**
     * 到店消费订单详情
     */
    public static void startOrderDetailActivity2(Context context, String orderId) {
        Intent intent = new Intent(context, OrderDetailActivity2.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    public static void startSearchActivity(Context context, String cateId) {
        Intent intent = new Intent(context, SearchActivity.class);
        // cate_id is put as a String here.
        intent.putExtra("cate_id", cateId);
        context.startActivity(intent);
    }

    public static void startWebActivity(Context context, String type, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // Passes type and url as two separate String extras.
        intent.putExtra("type", type);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 收货地址，type为"result"时选中地址后返回（requestCode 0）
     */
    public static void startAddressActivity(Activity activity, String type) {
        Intent intent = new Intent(activity, AddressActivity.class);
        intent.putExtra("type", type);
        // Request code 0 marks the result as an address; it must stay different from the coupon
        // picker's 1.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 选择优惠券（requestCode 1）
     */
    public static void startDisActivity(Activity activity, String sellerId, String sumPrice) {
        Intent intent = new Intent(activity, DiscountActivity.class);
        // Only sum_price is attached; the result comes back under request code 1.
        intent.putExtra("sum_price", sumPrice);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * 评价商家和骑手
     */
    public static void startAppraiseShopActivity(Context context, String orderId, String sellerHead, String sellerName,
                                                 String expressName, String expressHead) {
        Intent intent = new Intent(context, AppraiseShopActivity.class);
        // Passes five String extras: the order, plus the name and head image of both seller and
        // courier.
        intent.putExtra("order_id", orderId);
        intent.putExtra("seller_head", sellerHead);
        intent.putExtra("seller_name", sellerName);
        intent.putExtra("express_name", expressName);
        intent.putExtra("express_head", expressHead);
        context.startActivity(intent);
    }

    /**
     * 地图上显示位置
     */
    public static void startAmapPositionActivity(Context context, String expressId, String lat, String lng) {
        Intent intent = new Intent(context, PositionDisplayActivity.class);
        // Latitude and longitude are passed as Strings, not numbers.
        intent.putExtra("lat", lat);
        intent.putExtra("lng", lng);
        context.startActivity(intent);
    }
}
