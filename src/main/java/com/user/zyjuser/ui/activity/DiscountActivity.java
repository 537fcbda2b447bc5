/*
 * Lists the user's coupons, fetched with the login token, for the order total passed in the
 * "sum_price" extra. Each row shows the coupon title and its threshold-and-discount line.
 * choseDiscount checks a tapped coupon against the order total. If the total is high enough, it
 * returns the coupon's id and minus amount to the caller through setResult. Otherwise the screen
 * stays open with a toast.
 */
package com.user.zyjuser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.bean.DiscountBean;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.ui.adapter.ScreenRowAdapter;
import com.user.zyjuser.ui.adapter.ScreenRowCallBack;
import com.user.zyjuser.utils.ToastUtils;

/**
 * 选择优惠券：订单金额满足的可选，返回给结算页
 */
public class DiscountActivity extends BaseActivity {
    @BindView(R.id.list_title)
    TextView list_title;
    @BindView(R.id.list_recycler)
    RecyclerView list_recycler;

    /**
     * The order total as text, parsed again on each tap. It must be a numeric string, because
     * parseDouble throws on null or non-numeric input.
     */
    private String sumPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_list);
        ButterKnife.bind(this);
        list_title.setText("选择优惠券");
        sumPrice = getIntent().getStringExtra("sum_price");
        ScreenRowAdapter<DiscountBean.DataBean> adapter = new ScreenRowAdapter<DiscountBean.DataBean>(true) {
            @Override
            protected void bind(ViewHolder holder, DiscountBean.DataBean bean) {
                holder.title.setText(bean.getTitle());
                // The text reads "满" plus the threshold plus "减" plus the amount off. For example,
                // full 100 and minus 10 give 满100减10.
                holder.sub.setText("满" + bean.getFull() + "减" + bean.getMinus());
            }

            @Override
            protected void onRowClick(DiscountBean.DataBean bean) {
                choseDiscount(bean);
            }
        };
        list_recycler.setLayoutManager(new LinearLayoutManager(this));
        list_recycler.setAdapter(adapter);
        showProgressDialog("正在加载...");
        // Sends the stored token with the request, so the list belongs to the logged-in user.
        RequestApi.getDiscountList(1, Constants.getToken(this), new ScreenRowCallBack(this, adapter));
    }

    private void choseDiscount(DiscountBean.DataBean bean) {
        // Compares as doubles. A sum_price of "50" with full "100" is rejected, while "100" with
        // "100" passes because only a strictly smaller total is blocked.
        if (Double.parseDouble(sumPrice) < Double.parseDouble(bean.getFull())) {
            ToastUtils.showShort(this, "未达到使用条件");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id", bean.getId());
        intent.putExtra("minus", bean.getMinus());
        // The caller reads "id" and "minus" from this intent in its activity-result handler.
        // Backing out with no selection gives no OK result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
