/*
 * Helpers shared by the seller page and goods page tests. open builds ShopDetailActivity for a
 * seller id, and row and count reach RecyclerView items. tap and click press a view and then wait,
 * and pickAndAdd drives the spec dialog. local, server and rows turn both carts and the expected
 * values into sorted, comparable string lists. firstDiscountGoodsAdded combines open, row, tap and
 * pickAndAdd. pickAndAdd must follow a tap that opened the spec dialog.
 */
package com.user.zyjuser.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.user.zyjuser.R;
import com.user.zyjuser.TestSupport;
import com.user.zyjuser.bean.CartListBean;
import com.user.zyjuser.bean.GoodsDBModel;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.activity.ShopDetailActivity;

import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.view.View.MeasureSpec.AT_MOST;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;

/** What the seller and goods page tests share: open a seller as its callers do, reach list rows, read both carts. */
final class ShopPage {

    static ShopDetailActivity open(String sellerId) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), ShopDetailActivity.class).putExtra("seller_id", sellerId);
        // Callers read the lists right after open, so the wait for the page to load happens here
        // once instead of in every test.
        ShopDetailActivity a = Robolectric.buildActivity(ShopDetailActivity.class, it).setup().get();
        TestSupport.quiet();
        return a;
    }

    /** 一点甜奶茶 (31 珍珠奶茶、331 芋泥奶茶，都是首单5折的规格商品，中杯 14、16), with 331 and then 31 added: "331" holds "31". */
    static ShopDetailActivity firstDiscountGoodsAdded() {
        ShopDetailActivity shop = open("3");
        View goods = shop.findViewById(R.id.right_recycler);
        // Row 2 is 331 and row 0 is 31. They are added in that order so that a check matching by
        // substring would find "31" inside "331".
        tap(row(goods, 2), R.id.add_button);
        pickAndAdd(null);
        tap(row(goods, 0), R.id.add_button);
        pickAndAdd(null);
        return shop;
    }

    /** Lays the list out tall enough for all its rows and returns the row at position. */
    static View row(View list, int position) {
        // The list is 480 wide and may grow to 8000 tall. A RecyclerView only creates holders for
        // rows it has laid out, so this lets all rows be bound.
        list.measure(makeMeasureSpec(480, EXACTLY), makeMeasureSpec(8000, AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        // findViewHolderForAdapterPosition returns null for a position with no laid-out holder,
        // and the itemView read then throws.
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    static int count(View list) {
        return ((RecyclerView) list).getAdapter().getItemCount();
    }

    /** Taps a button of a row and lets the add animation land. */
    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        // A fixed second on the clock, longer than quiet. The cart panel test avoids tap when its
        // next click must fall within that second.
        TestSupport.runFor(1000);
    }

    /**
     * Taps a view of the page and lets the main looper run: ButterKnife's click listener ignores every click until a
     * runnable it posts has run, so a test must not end (nor click again) before that.
     */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        TestSupport.quiet();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searches the whole window, so views outside the content view are found too.
        return text(a.getWindow().getDecorView(), id);
    }

    /** In the open spec dialog: taps the tag with that title (null: keep the preselected ones), then "add". */
    static void pickAndAdd(String tag) {
        // The latest dialog is the spec dialog opened by the add tap just before.
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        if (tag != null) {
            // Takes the first view with that exact text in depth-first order. If no view has it,
            // withText returns null and the click throws.
            withText(d, tag).performClick();
        }
        d.findViewById(R.id.add_text).performClick();
        TestSupport.quiet();
    }

    private static View withText(View v, String s) {
        // Checks the view itself before its children, so a parent TextView wins over its
        // descendants. Only ViewGroups are descended into.
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View hit = withText(((ViewGroup) v).getChildAt(i), s);
            if (hit != null) {
                return hit;
            }
        }
        return null;
    }

    /** The local cart rows, as sorted "gid/spec/attr=count". */
    static List<String> local() {
        List<String> rows = new ArrayList<>();
        for (GoodsDBModel m : DataSupport.findAll(GoodsDBModel.class)) {
            // A null attribute becomes an empty string, so goods without attributes read as
            // "51/0/=1", the same form as the server's rows.
            rows.add(m.getGid() + "/" + m.getSpec() + "/" + (m.getAttr() == null ? "" : m.getAttr()) + "=" + m.getCount());
        }
        // Sorting makes the order in which rows were stored irrelevant; rows sorts the expected
        // values the same way.
        Collections.sort(rows);
        return rows;
    }

    /** The server's cart of this user at this seller, in the same form. */
    static List<String> server(String token, String sellerId) {
        // A one-element array, because the anonymous callback can only write through an
        // effectively final local.
        final CartListBean[] got = new CartListBean[1];
        RequestApi.getCartList(4, token, sellerId, new MyCallBack() {
            public void onSuccess(int code, Object o) {
                got[0] = (CartListBean) o;
            }

            public void onSuccessList(int code, List list) {
            }

            public void onFail(int code, String msg) {
            }
        });
        // got[0] is read after quiet. If onFail ran instead, it is still null and the loop below
        // throws.
        TestSupport.quiet();
        List<String> rows = new ArrayList<>();
        for (CartListBean.CartDetailBean.CartGoodsBean g : got[0].getData().getGoods()) {
            rows.add(g.getGoods_id() + "/" + g.getSpec() + "/" + g.getAttr() + "=" + g.getNumber());
        }
        Collections.sort(rows);
        return rows;
    }

    static List<String> rows(String... rows) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, rows);
        // Sorted like local and server, so expected rows may be listed in any order.
        Collections.sort(list);
        return list;
    }
}
