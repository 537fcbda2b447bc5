/*
 * Order-test helpers that call RequestApi directly for seller SELLER and goods GOODS. Each call is
 * followed by quiet(), so its Reply is filled when the helper returns. order() adds one item to
 * the cart first, so every call makes a new one-item order. The caller needs a token from
 * TestSupport.login.
 */
package com.user.zyjuser.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.user.zyjuser.TestSupport;
import com.user.zyjuser.bean.OrderBean;
import com.user.zyjuser.bean.PayBean;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own calls that the order tests share: fill a cart (as the goods' "+" does), place an order (as settlement's
 * commit does), read the user's orders (as the order tab does), and tap a list row.
 */
final class OrderCalls {
    static final String SELLER = "3"; // 一点甜奶茶：无满减，新用户立减3，配送费2，起送10
    static final String GOODS = "32"; // 杨枝甘露 18

    static void cart(String token, int count) {
        // The reply is ignored. quiet() only ensures the cart change is stored before order()
        // settles.
        RequestApi.changeCartNumber(3, token, SELLER, GOODS, 0, count, "", new Reply());
        TestSupport.quiet();
    }

    /** type "go_shop" for an in-store order, "" for delivery to the user's default address. */
    static String order(String token, String type) {
        cart(token, 1);
        Reply r = new Reply();
        // With type "", delivery uses the default address, so one must be saved first. If the call
        // failed, data stays null and the cast below throws.
        RequestApi.getPayBack(2, token, SELLER, "", "", "", type, r);
        TestSupport.quiet();
        return ((PayBean.PayDetailBean) r.data).getOrder_id();
    }

    static List<OrderBean.DataBean> orders(String token) {
        Reply r = new Reply();
        // Requests the first page of 10 orders. Only the list branch is kept, so null means no
        // list came back.
        RequestApi.getOrderList(1, token, "10", "1", r);
        TestSupport.quiet();
        return r.list;
    }

    /** The row's view, the list laid out first. */
    static View row(RecyclerView list, int position) {
        // RecyclerView creates row views only after it is laid out: 480 px exactly by up to 4000
        // px. A row outside that height has no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void tap(View v) {
        v.performClick();
        TestSupport.quiet();
    }

    /**
     * Each field keeps the last value its branch received, so a reused Reply still holds earlier
     * results.
     */
    static class Reply implements MyCallBack {
        Object data;
        List list;
        String fail;

        public void onSuccess(int code, Object object) {
            data = object;
        }

        public void onSuccessList(int code, List list) {
            this.list = list;
        }

        public void onFail(int code, String errorMsg) {
            fail = errorMsg;
        }
    }
}
