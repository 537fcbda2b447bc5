/*
 * Submits two ratings for one order, one for the shop and one for the rider, each with a star
 * score and a text. Submit sends both requests at once with the same callback. answered counts the
 * replies and failMsg keeps the last error. Only after both replies does answer close the dialog,
 * show the outcome, broadcast an order refresh and finish.
 */
package com.user.zyjuser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.user.zyjuser.R;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.constants.Constants;
import com.user.zyjuser.http.MyCallBack;
import com.user.zyjuser.http.RequestApi;
import com.user.zyjuser.utils.ToastUtils;

import java.util.List;

/**
 * 评价订单：商家和骑手各一个评分和评语
 */
public class AppraiseShopActivity extends BaseActivity {
    @BindView(R.id.iv_seller_head)
    ImageView iv_seller_head;
    @BindView(R.id.tv_seller_name)
    TextView tv_seller_name;
    @BindView(R.id.rb_seller)
    RatingBar rb_seller;
    @BindView(R.id.et_seller)
    EditText et_seller;
    @BindView(R.id.iv_express_head)
    ImageView iv_express_head;
    @BindView(R.id.tv_express_name)
    TextView tv_express_name;
    @BindView(R.id.rb_express)
    RatingBar rb_express;
    @BindView(R.id.et_express)
    EditText et_express;

    private String orderId;
    private int answered = 0;
    private String failMsg = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appraise_shop);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        orderId = intent.getStringExtra("order_id");
        tv_seller_name.setText(intent.getStringExtra("seller_name"));
        tv_express_name.setText(intent.getStringExtra("express_name"));
        Glide.with(this).load(intent.getStringExtra("seller_head")).into(iv_seller_head);
        Glide.with(this).load(intent.getStringExtra("express_head")).into(iv_express_head);
    }

    @OnClick(R.id.btn_submit)
    public void onSubmitClicked() {
        String token = Constants.getToken(this);
        // Reset before each submit, so a retry after a failure counts from zero and does not reuse
        // an old error.
        answered = 0;
        failMsg = "";
        showProgressDialog("正在提交...");
        // Ratings are truncated to int, e.g. 3.5 stars is sent as "3"; the callback does not check
        // the request codes 1 and 2.
        RequestApi.appriseShop(1, "seller", token, orderId, "" + (int) rb_seller.getRating(),
                et_seller.getText().toString().trim(), null, null, myCallBack);
        RequestApi.appriseExpress(2, "express", token, orderId, "" + (int) rb_express.getRating(),
                et_express.getText().toString().trim(), myCallBack);
    }

    MyCallBack myCallBack = new MyCallBack() {
        @Override
        public void onSuccess(int code, Object object) {
            answer();
        }

        @Override
        public void onSuccessList(int code, List list) {
        }

        @Override
        public void onFail(int code, String errorMsg) {
            failMsg = errorMsg;
            answer();
        }
    };

    /*两个评价都返回后结束，并刷新订单列表*/
    private void answer() {
        answered++;
        // The first reply returns early. For example, if the seller rating succeeds (answered 1)
        // and the rider rating fails (answered 2), the toast shows the rider's error.
        if (answered < 2) {
            return;
        }
        dismissProgressDialog();
        ToastUtils.showShort(this, TextUtils.isEmpty(failMsg) ? "评价成功" : failMsg);
        // The broadcast is sent even when a rating failed, so the order list refreshes either way.
        Intent refresh = new Intent(Constants.BROADCAST);
        refresh.putExtra("type", "RefreshOrder");
        sendBroadcast(refresh);
        finish();
    }
}
